package com.syrelor.sndrctsettoremot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad that the splash waits for.
 */
public class MyApplication extends Application {

    /**
     * True while a full-screen ad is up.
     */
    public static boolean needToShow;

    AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Shows the app-open ad if one is loaded. The listener is called when it is dismissed or
     * fails to show, and at once when there is none.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        private boolean isLoadingAd;
        /**
         * Set when the last load failed; the splash reads and clears it.
         */
        boolean isFaildLoadingAd;

        boolean isAdAvailable() {
            return appOpenAd != null;
        }

        boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        /**
         * Loads the splash unit, appopensplash; "11" means no unit.
         */
        void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable() || DNLIN_SNDRCT_Splash_Activity.appopensplash.equalsIgnoreCase("11")) {
                return;
            }
            isLoadingAd = true;
            isFaildLoadingAd = false;
            AppOpenAd.load(context, DNLIN_SNDRCT_Splash_Activity.appopensplash, ConsentSDK.getAdRequest(context), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoadingAd = false;
                    isFaildLoadingAd = true;
                }
            });
        }

        void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
            if (!isAdAvailable()) {
                listener.onShowAdComplete();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    listener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    listener.onShowAdComplete();
                }
            });
            appOpenAd.show(activity);
        }
    }
}
