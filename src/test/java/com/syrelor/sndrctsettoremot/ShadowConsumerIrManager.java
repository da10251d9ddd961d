/*
 * Replaces ConsumerIrManager in tests that install it. hasIrEmitter answers from a static flag,
 * and transmit records each frequency and pattern in static lists. That state is shared by every
 * instance, so tests call reset() before use.
 */
package com.syrelor.sndrctsettoremot;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's IR emitter, for the tests: it answers hasIrEmitter() and keeps what was sent.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static boolean hasEmitter;
    public static final List<Integer> frequencies = new ArrayList<>();
    public static final List<int[]> patterns = new ArrayList<>();

    public static void reset() {
        hasEmitter = true;
        frequencies.clear();
        patterns.clear();
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        // The pattern is cloned so that later writes by the sender to its array cannot change what
        // was recorded.
        patterns.add(pattern.clone());
    }
}
