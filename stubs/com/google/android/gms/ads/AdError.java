/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here. An ad
 * service is not rebuilt: every load answers that no ad came, as the service does with nothing
 * to serve.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
