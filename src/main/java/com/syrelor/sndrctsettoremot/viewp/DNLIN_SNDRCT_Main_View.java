/*
 * Shows six remote-control pages as swipeable tabs. An adaptive banner sits below them, and it is
 * requested only if a network is connected at creation. The "value" extra picks the first page,
 * and each later page change is passed to a static listener held by the list adapter. The back
 * image and the system back key both run onBackPressed. That method shows a cached interstitial,
 * loads one on demand behind a blocking dialog, or skips ads. Each way out then asks HelperResizer
 * to load another interstitial and starts the remote list activity. Its settings come from static
 * strings on the splash activity.
 */
package com.syrelor.sndrctsettoremot.viewp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Splash_Activity;
import com.syrelor.sndrctsettoremot.HelperResizer;
import com.syrelor.sndrctsettoremot.MyApplication;
import com.syrelor.sndrctsettoremot.R;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteInterface;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteListActivity;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteListAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DNLIN_SNDRCT_Main_View extends AppCompatActivity {
    /**
     * Looked up only inside loadAdaptiveBanner, so it stays null when the device was offline at
     * creation.
     */
    FrameLayout adContainerView;
    public static int val;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    ImageView back;
    public DNLIN_SNDRCT_RemoteInterface remoteInterface;
    /**
     * Created only when a banner is requested, so it is null offline, which is why onDestroy
     * checks it.
     */
    private AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_main_view);
        back = findViewById(R.id.back);
        // Connectivity is checked once here, so a connection that appears later gets no banner for
        // this activity.
        if (isNetworkAvailable()) {
            loadAdaptiveBanner();
        }
        // With no extra this defaults to 0, the first tab. ViewPager clamps an out-of-range index,
        // so 9 opens the last page (index 5).
        int value = getIntent().getIntExtra("value", 0);
        this.viewPager = findViewById(R.id.pager);
        addTabs(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Tab labels come from the adapter's getPageTitle, so addTabs must run before this.
        tabLayout.setupWithViewPager(this.viewPager);
        viewPager.setCurrentItem(value);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The listener is added after setCurrentItem, so the starting page is not reported through
        // onPageSelected; only later changes are.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // The listener is static and set elsewhere. When nothing has registered it, page
                // changes are silently ignored.
                if (DNLIN_SNDRCT_RemoteListAdapter.remoteInterface != null) {
                    DNLIN_SNDRCT_RemoteListAdapter.remoteInterface.onRemoteItemClick1(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The call order fixes the page indexes: "Remote 1" is index 0 and "Remote 6" is index 5. The
     * "value" extra refers to these indexes.
     */
    private void addTabs(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new DNLIN_SNDRCT_First(), "Remote 1");
        adapter.addFrag(new DNLIN_SNDRCT_Second(), "Remote 2");
        adapter.addFrag(new DNLIN_SNDRCT_Third(), "Remote 3");
        adapter.addFrag(new DNLIN_SNDRCT_Fourth(), "Remote 4");
        adapter.addFrag(new DNLIN_SNDRCT_Five(), "Remote 5");
        adapter.addFrag(new DNLIN_SNDRCT_Six(), "Remote 6");
        viewPager.setAdapter(adapter);
    }

    /**
     * This never calls super or finish, so this activity stays under the list activity it starts.
     */
    @Override
    public void onBackPressed() {
        try {

            // The cached ad is used only when one exists. If the back ad string equals "11"
            // (ignoring case), both ad branches are skipped.
            if (HelperResizer.interstitialAd != null &&
                    !DNLIN_SNDRCT_Splash_Activity.fullscreen_main_view_back.equalsIgnoreCase("11")) {

                // Set before showing, and cleared again on dismissal or failure to show.
                MyApplication.needToShow = true;
                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplication.needToShow = false;

                        // A replacement shared interstitial is requested before moving to the list
                        // screen.
                        HelperResizer.loadInterstitial(getApplicationContext());

                        startActivity(new Intent(DNLIN_SNDRCT_Main_View.this, DNLIN_SNDRCT_RemoteListActivity.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MyApplication.needToShow = false;
                        // Called when fullscreen content failed to show.
                        HelperResizer.loadInterstitial(getApplicationContext());

                        startActivity(new Intent(DNLIN_SNDRCT_Main_View.this, DNLIN_SNDRCT_RemoteListActivity.class));

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        HelperResizer.interstitialAd = null;
                    }
                });
                // Navigation happens only in the dismiss or failure callbacks, so the screen stays
                // put until the ad closes.
                HelperResizer.interstitialAd.show(DNLIN_SNDRCT_Main_View.this);
            } else if (!DNLIN_SNDRCT_Splash_Activity.fullscreen_main_view_back.equalsIgnoreCase("11")
                    && DNLIN_SNDRCT_Splash_Activity.ads_loading_flg_all.equalsIgnoreCase("1")) {
                // This branch runs when no ad is cached and ads_loading_flg_all is "1". It loads
                // an ad using fullscreen_main_view_back as the ad unit ID.
                final ProgressDialog dialog;
                dialog = new ProgressDialog(this);
                // A non-cancelable dialog blocks input until one of the load callbacks dismisses
                // it.
                dialog.setCancelable(false);
                dialog.setMessage("Showing Ads...");
                dialog.show();


                InterstitialAd.load(this, DNLIN_SNDRCT_Splash_Activity.fullscreen_main_view_back, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd ) {
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;

                                HelperResizer.loadInterstitial(getApplicationContext());

                                startActivity(new Intent(DNLIN_SNDRCT_Main_View.this, DNLIN_SNDRCT_RemoteListActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.needToShow = false;
                                // Called when fullscreen content failed to show.
                                HelperResizer.loadInterstitial(getApplicationContext());

                                startActivity(new Intent(DNLIN_SNDRCT_Main_View.this, DNLIN_SNDRCT_RemoteListActivity.class));

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // An ad loaded here is shown directly and never stored in
                        // HelperResizer.interstitialAd.
                        MyApplication.needToShow = true;
                        mInterstitialAd.show(DNLIN_SNDRCT_Main_View.this);
                        // The isShowing check avoids dismissing a dialog that is already gone.
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }

                        // A failed load still reaches the list screen, after dismissing the
                        // dialog, so the user is never stuck waiting.
                        HelperResizer.loadInterstitial(getApplicationContext());

                        startActivity(new Intent(DNLIN_SNDRCT_Main_View.this, DNLIN_SNDRCT_RemoteListActivity.class));

                    }
                });


            } else {

                // Used when ads are turned off by either flag: it navigates at once and only
                // queues an interstitial for later.
                HelperResizer.loadInterstitial(getApplicationContext());

                startActivity(new Intent(this, DNLIN_SNDRCT_RemoteListActivity.class));
            }
        } catch (Exception e) {

            // Catches any exception, for example a null settings string making equalsIgnoreCase
            // throw. Back still leads to the list screen.
            HelperResizer.loadInterstitial(getApplicationContext());

            startActivity(new Intent(this, DNLIN_SNDRCT_RemoteListActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no banner was requested at creation.
        if (adView1 != null) {
            adView1.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must run after setContentView, because it looks up the container in the inflated layout.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView1 = new AdView(this);
        adView1.setAdUnitId(DNLIN_SNDRCT_Splash_Activity.banner_main_view);
        adContainerView.addView(adView1);
        AdSize adSize = getAdSize();
        // The size must be set before loadAd. The view is already attached to the container, which
        // gives it a window for the load.
        adView1.setAdSize(adSize);
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp. For example, 1080 px at density 2.75 gives 392.7, and
        // the int cast truncates it to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Keeps two parallel lists, where index i holds both the fragment and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in addTabs. A position outside the list throws
            // IndexOutOfBoundsException.
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        /**
         * Both lists grow together, which keeps each title aligned with its fragment for
         * getPageTitle.
         */
        public void addFrag(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }


}
