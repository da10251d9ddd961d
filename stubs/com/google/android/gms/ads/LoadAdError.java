/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here. An ad
 * service is not rebuilt: every load answers that no ad came, as the service does with nothing
 * to serve.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The service's answer when it has no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
