package com.syrelor.sndrctsettoremot;

import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one preloaded interstitial for the remote pager's Back.
 */
public class HelperResizer {

    public static InterstitialAd interstitialAd;

    /**
     * Requests an interstitial with the fullscreen_preload unit; "11" means no unit, so nothing
     * is requested.
     */
    public static void loadInterstitial(Context ctx) {
        if (DNLIN_SNDRCT_Splash_Activity.fullscreen_preload.equalsIgnoreCase("11")) {
            return;
        }
        InterstitialAd.load(ctx, DNLIN_SNDRCT_Splash_Activity.fullscreen_preload, ConsentSDK.getAdRequest(ctx), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }
}
