/*
 * Stand-in for LG's IR SDK (com.lge.hardware.IRBlaster), which cannot be had here. It sends
 * through the platform's ConsumerIrManager.
 */
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Handler;
import android.os.Looper;

public class IRBlaster {
    private final ConsumerIrManager manager;

    private IRBlaster(ConsumerIrManager manager) {
        this.manager = manager;
    }

    public static boolean isSdkSupported(Context context) {
        return context.getSystemService(Context.CONSUMER_IR_SERVICE) != null;
    }

    /**
     * Null without an IR service; otherwise the blaster, reported ready on the main thread.
     */
    public static IRBlaster getIRBlaster(Context context, final IRBlasterCallback callback) {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (manager == null) {
            return null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.IRBlasterReady();
            }
        });
        return new IRBlaster(manager);
    }

    /**
     * The pattern is in microseconds.
     */
    public void sendIRPattern(int carrierFrequency, int[] pattern) {
        manager.transmit(carrierFrequency, pattern);
    }
}
