/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here. An ad
 * service is not rebuilt: every load answers that no ad came, as the service does with nothing
 * to serve.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked (in dp), at the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
