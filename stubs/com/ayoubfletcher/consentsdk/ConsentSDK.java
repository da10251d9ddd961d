/*
 * Stand-in for ConsentSDK (com.ayoubfletcher.consentsdk), which cannot be had here. It decides
 * from the device's country whether the user is in the EEA, and asks for consent in a plain
 * dialog that names the privacy policy.
 */
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentSDK {

    /** The EU members, Iceland, Liechtenstein and Norway. */
    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES",
            "SE", "IS", "LI", "NO");

    private final Context context;
    private final String logTag;
    private final String privacyPolicy;
    private final String publisherId;

    private ConsentSDK(Builder builder) {
        context = builder.context;
        logTag = builder.logTag;
        privacyPolicy = builder.privacyPolicy;
        publisherId = builder.publisherId;
    }

    public interface ConsentCallback {
        void onResult(boolean isAccepted);
    }

    /**
     * The network's country, else the SIM's, else the locale's.
     */
    public static boolean isUserLocationWithinEea(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        if (TextUtils.isEmpty(country) && telephony != null) {
            country = telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return EEA_COUNTRIES.contains(country.toUpperCase(Locale.ROOT));
    }

    public static AdRequest getAdRequest(Context context) {
        // This stub ignores the context and always returns a plain request. The real library
        // instead marks the request for non-personalized ads when the user has not agreed to
        // personalized ones.
        return new AdRequest.Builder().build();
    }

    /**
     * Shows the consent dialog, kept in Builder.dialog; its buttons answer true or false.
     */
    public void checkConsent(final ConsentCallback callback) {
        Log.d(logTag, "Asking consent for publisher " + publisherId);
        Builder.dialog = new AlertDialog.Builder(context)
                .setTitle("Your privacy")
                .setMessage("We and our ad partners use data to show you ads. Read how in our privacy policy: "
                        + privacyPolicy)
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onResult(false);
                    }
                })
                .show();
    }

    public static class Builder {
        public static Dialog dialog;

        private final Context context;
        private String logTag = "ConsentSDK";
        private String privacyPolicy;
        private String publisherId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }
}
