package com.syrelor.sndrctsettoremot.list;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * IR sender used on HTC phones below API 23. It sends through the platform's ConsumerIrManager
 * of the given context, which start() fetches.
 */
public class DNLIN_SNDRCT_ConsumerIrManagerCompat {

    private final Context mContext;
    private ConsumerIrManager mManager;

    private DNLIN_SNDRCT_ConsumerIrManagerCompat(Context context) {
        mContext = context;
    }

    public static DNLIN_SNDRCT_ConsumerIrManagerCompat createInstance(Context context) {
        return new DNLIN_SNDRCT_ConsumerIrManagerCompat(context);
    }

    public void start() {
        mManager = (ConsumerIrManager) mContext.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The pattern is handed on unchanged. Without a manager this throws, and the callers show
     * their HTC toast.
     */
    public void transmit(int carrierFrequency, int[] pattern) {
        mManager.transmit(carrierFrequency, pattern);
    }
}
