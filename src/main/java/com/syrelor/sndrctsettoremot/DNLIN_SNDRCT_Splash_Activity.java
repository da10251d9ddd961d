/*
 * Splash screen that first loads cached ad settings from preferences and then, when online,
 * fetches a remote key$value list. Matching entries overwrite the public static settings that
 * other screens read, and the new values are saved. Control then passes to nextActivity, which
 * shows the EEA consent dialog when needed. goToMain then either waits a fixed delay or runs a
 * countdown that waits for an app-open ad. Every path ends in Next(), which opens the start screen
 * and finishes this one. Network callbacks arrive off the main thread, so each hands control back
 * with runOnUiThread.
 */
package com.syrelor.sndrctsettoremot;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNLIN_SNDRCT_Splash_Activity extends AppCompatActivity
{
    /**
     * Fixed wait in milliseconds used by goToMain when the app-open-on-splash setting holds "11".
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private static final int SPLAH = 1;
    ImageView splslogo, imageView, splgif,nametext;
    /**
     * These initial values are replaced in getOnlineIds by cached preference values, which default
     * to "11", before any remote values are applied.
     */
    public static String ads_loading_flg = "1", ads_loading_flg_all = "1";
    public static String banner_remote_list = "11", banner_main_view = "11", fullscreen_preload = "11", fullscreen_start = "11", fullscreen_main_view_back = "11",
            nativeid_start = "11", appopen = "11", appopensplash = "11",
            pubid = "11";
      public static boolean  isFromPlayStore = false;

    private ConsentSDK consentSDK;

    /**
     * Length in seconds of the countdown that waits for the app-open ad on this screen.
     */
    public static long appopenSplashtime = 30;

    /**
     * Written by the countdown on each tick and reset to 0 in goToMain and onFinish.
     */
    private long secondsRemaining;

    SharedPreferences sharedPreferences;
    /**
     * This editor is shared with the network callback, which stores the fetched values through it.
     */
    SharedPreferences.Editor myEdit;

     VideoView dis_vid_pla;

    TextView fadingText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_splash_activity);
        splslogo = findViewById(R.id.splslogo);
        nametext = findViewById(R.id.nametext);
        splgif = findViewById(R.id.splgif);

            // The width works out to the full screen width, since ×1080/1080 cancels out. The
            // height scales a 1920-pixel design to the real screen: a 2400 px tall screen gives
            // 2400*839/1920 = 1048 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels *1080) / 1080, (getResources().getDisplayMetrics().heightPixels * 839) / 1920);
            layoutParams.gravity = Gravity.TOP;
            splslogo.setLayoutParams(layoutParams);


           LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels *1080) / 1080, (getResources().getDisplayMetrics().heightPixels * 252) / 1920);
            layoutParams1.gravity = Gravity.CENTER;
            nametext.setLayoutParams(layoutParams1);

        Glide.with(this)
                .asGif()
                .load(R.raw.rem_play)
                .into(splgif);


        // Everything after the layout setup is driven from here: fetch settings, run the consent
        // check, then continue.
        getOnlineIds();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, netInfo is null and the method returns false rather than
        // throwing.
        return netInfo != null && netInfo.isConnected();
    }

    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                    .addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url
                    .addPublisherId(getString(R.string.publisher_id)) // Add your admob publisher id
                .build();
    }

    void setPref() {
        SharedPreferences preferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences preferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return preferences.getBoolean("isDone", false);
    }

    /**
     * Returns true only when the installer package is one of the two listed names. A missing
     * installer or any exception gives false.
     */
    public static boolean isStoreVersion(Context context) {
        final List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        try {
            final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return !TextUtils.isEmpty(installer) && validInstallers.contains(installer);
        } catch (Exception ignored) {
        }
        return false;
    }

    void nextActivity() {
        initConsentSDK(getApplicationContext());

        // The consent dialog appears only if it has not been completed before, the device is
        // online and the user is located in the EEA. Otherwise the flow moves straight on.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isAccepted) {
                    // Completion is recorded whatever the answer, so later launches skip the
                    // dialog, and the flow continues after the dialog is dismissed.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {
            goToMain();
        }
    }

    public void goToMain() {
        secondsRemaining = 0;
        // Starts loading an app-open ad only if none is ready, so the countdown below has
        // something to wait for.
        if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) getApplication()).appOpenAdManager.loadAd(this);
            }

            // A value other than "11" turns on the ad-waiting countdown; "11" falls back to the
            // fixed 3-second delay.
            if (!appopensplash.equalsIgnoreCase("11")) {
                createTimer(appopenSplashtime);
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        Next();
                    }


                }, SPLASH_DISPLAY_LENGTH);
            }


        }

    private void getOnlineIds() {

        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // Cached values from the last successful fetch are read first, so the app still has
        // settings when offline or when the fetch fails.
        ads_loading_flg_all = sharedPreferences.getString("ads_loading_flg_all", "11");
        ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        banner_remote_list = sharedPreferences.getString("banner_remote_list", "11");
        banner_main_view = sharedPreferences.getString("banner_main_view", "11");
        fullscreen_preload = sharedPreferences.getString("fullscreen_preload", "11");
        fullscreen_start = sharedPreferences.getString("fullscreen_start", "11");
        fullscreen_main_view_back = sharedPreferences.getString("fullscreen_main_view_back", "11");
        nativeid_start =sharedPreferences.getString("nativeid_start", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        appopensplash = sharedPreferences.getString("appopensplash", "11");
        pubid = sharedPreferences.getString("pubid", "11");


        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();

                // The address is the stored config_url (or a fallback), followed by the package
                // name and "V7.txt".
                String url = sharedPreferences.getString("config_url", "https://ads-config.example/") + getPackageName() + "V7.txt";
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls back on a background thread, so continuing, which shows
                        // dialogs and starts activities, is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nextActivity();

                            }
                        });


                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // On a non-2xx status, the flow still moves on with the cached values, and
                        // the response is closed before the exception is thrown.
                        if (!response.isSuccessful()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nextActivity();
                                }
                            });
                            response.close();
                            throw new IOException("Unexpected code " + response);
                        } else {


                            Headers responseHeaders = response.headers();
                            for (int i = 0; i < responseHeaders.size(); i++) {
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }


                            // Example: "appopen$abc#pubid$xyz" gives two entries, which set
                            // appopen to "abc" and pubid to "xyz".
                            String str = response.body().string();
                            str = str.trim();
                            // Remote config: entries separated by '#', each written as key$value.
                            String ads[] = str.split("#");


                            for (int i = 0; i < ads.length; i++) {

                                // An entry without a value is skipped. "pubid$" splits to just
                                // ["pubid"] because Java drops trailing empty strings, so its
                                // length is 1.
                                if (ads[i].split("\\$").length < 2) {
                                    continue;
                                }

                                // Keys that match no case are ignored. For "a$b$c", only "b" is
                                // used as the value.
                                switch (ads[i].split("\\$")[0].trim()) {

                                    case "ads_loading_flg_all":
                                        ads_loading_flg_all = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "ads_loading_flg":
                                        ads_loading_flg = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "banner_remote_list":
                                        banner_remote_list = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "banner_main_view":
                                        banner_main_view = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "fullscreen_preload":
                                        fullscreen_preload = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "fullscreen_start":
                                        fullscreen_start = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "fullscreen_main_view_back":
                                        fullscreen_main_view_back = ads[i].split("\\$")[1].trim();

                                        break;


                                    case "nativeid_start":
                                        nativeid_start = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "appopen":
                                        appopen = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "appopensplash":
                                        appopensplash = ads[i].split("\\$")[1].trim();

                                        break;
                                    case "pubid":
                                        pubid = ads[i].split("\\$")[1].trim();

                                        break;

                                    default:
                                        break;
                                }
                            }


                            // Every setting is written back, including ones the response left
                            // unchanged. commit() stores them synchronously before continuing, so
                            // the next launch reads these values at startup.
                            myEdit.putString("ads_loading_flg",ads_loading_flg);
                            myEdit.putString("ads_loading_flg_all",ads_loading_flg_all);
                            myEdit.putString("banner_remote_list",banner_remote_list);
                            myEdit.putString("banner_main_view",banner_main_view);
                            myEdit.putString("fullscreen_preload",fullscreen_preload);
                            myEdit.putString("fullscreen_start",fullscreen_start);
                            myEdit.putString("fullscreen_main_view_back",fullscreen_main_view_back);
                            myEdit.putString("nativeid_start",nativeid_start);
                            myEdit.putString("appopen",appopen);
                            myEdit.putString("appopensplash",appopensplash);
                            myEdit.putString("pubid",pubid);
                            myEdit.commit();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nextActivity();
                                }
                            });

                        }
                    }
                });

            } catch (Exception e) {
                // If building or queuing the request throws, the flow continues with the cached
                // values.
                nextActivity();
            }

        } else {
            nextActivity();
        }

    }

    /**
     * The single exit from this screen: it opens the start screen and removes the splash from the
     * back stack.
     */
    public void Next()
    {
        Intent i = new Intent(DNLIN_SNDRCT_Splash_Activity.this, DNLIN_SNDRCT_Start_Activity.class);
        startActivity(i);
        finish();

    }

    /**
     * The countdown ticks once a second and checks each tick whether to give up or show the ad.
     * Every branch that leaves this screen cancels the timer so neither a later tick nor onFinish
     * runs Next() again.
     */
    private void createTimer(long seconds) {
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example with seconds = 30: the first tick gets about 29999 ms, and
                        // 29999/1000 + 1 = 30, which is not below 30. The checks below therefore
                        // start only on the next tick, about one second in.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);

                        // Losing the network means no ad can arrive, so the splash moves on at
                        // once.
                        if ((secondsRemaining < seconds) && !isNetworkAvailable() ) {
                            MyApplication.needToShow = false;
                            Next();

                            this.cancel();
                    }else  if ((secondsRemaining < seconds) && ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd() ) {
                            MyApplication.needToShow = false;

                        ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                            Next();
                            this.cancel();

                    } else if ((secondsRemaining < seconds) && ((MyApplication) getApplication()).appOpenAdManager.isAdAvailable() ) {
                            Application application = getApplication();

                            // If the application is not an instance of MyApplication, move on to the start screen.
                            if (!(application instanceof MyApplication)) {
                                MyApplication.needToShow = false;
                                Next();
                                this.cancel();
                                return;

                            }
                            ((MyApplication) application)
                                    .showAdIfAvailable(DNLIN_SNDRCT_Splash_Activity.this, new MyApplication.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete() {
                                            MyApplication.needToShow = false;

                                            Next();

                                        }
                                    });

                            // The timer is cancelled right after the show request, so onFinish
                            // cannot try to show a second ad.
                            this.cancel();


                        }
                    }


                    @Override
                    public void onFinish() {
                        // Reached only if no tick branch fired during the whole countdown. A final
                        // show attempt is made, and the flow moves on when it reports completion.
                        secondsRemaining = 0;

                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, move on to the start screen.
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            Next();
                            return;

                        }
                        ((MyApplication) application)
                                .showAdIfAvailable(DNLIN_SNDRCT_Splash_Activity.this, new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        MyApplication.needToShow = false;
                                        Next();

                                    }
                                });


                    }
                };
        countDownTimer.start();


    }


}
