/*
 * Lists the remote names found under "codes" in a RecyclerView, with this activity passed to the
 * adapter as its click callback. A tap stores the chosen name under "CableRemote" in the
 * "spwremote" preferences, the key DNLIN_SNDRCT_RemoteActivity1 reads in init. One callback then
 * opens DNLIN_SNDRCT_Main_View with the position, and the other sets Main_View's static val. A
 * banner ad is loaded only when a network is connected. Both the back view and the back key start
 * DNLIN_SNDRCT_Start_Activity.
 */
package com.syrelor.sndrctsettoremot.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Splash_Activity;
import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Start_Activity;
import com.syrelor.sndrctsettoremot.R;
import com.syrelor.sndrctsettoremot.viewp.DNLIN_SNDRCT_Main_View;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DNLIN_SNDRCT_RemoteListActivity extends AppCompatActivity implements DNLIN_SNDRCT_RemoteInterface, DNLIN_SNDRCT_RemoteInterface1 {
    RecyclerView recyclerView;
    DNLIN_SNDRCT_RemoteListAdapter remoteListAdapter;
    /**
     * Holds the listed remote names; the positions the adapter reports are indexes into this list.
     */
    ArrayList<String> SET_TOP_LIST;
    private AdView adView;
    FrameLayout adContainerView;
    ImageView back;

    public static Context getContext() {
        return mContext;
    }

    public static Context mContext;
    SharedPreferences sharedPreferences;
    /**
     * Static, so its 0/1 state carries over between instances of this screen; every click flips
     * it.
     */
    public static int index= 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_remote_list);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext = this;

        initData();
        // The banner is created only when a connected network exists; otherwise adView stays null.
        if (isNetworkAvailable()) {

            loadAdaptiveBanner();


        }


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the start screen without finishing this one.
                Intent start= new Intent(DNLIN_SNDRCT_RemoteListActivity.this, DNLIN_SNDRCT_Start_Activity.class);
                startActivity(start);
            }
        });
    }

    private void initData() {
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        sharedPreferences = this.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // The order of the names returned by DNLIN_SNDRCT_Utl.lst decides the positions that both
        // click callbacks receive.
        SET_TOP_LIST = DNLIN_SNDRCT_Utl.lst("codes");
        remoteListAdapter = new DNLIN_SNDRCT_RemoteListAdapter(mContext, SET_TOP_LIST, this);

        recyclerView.setAdapter(remoteListAdapter);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public void onRemoteItemClick(int position) {

        String selectedRemote = SET_TOP_LIST.get(position);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CableRemote", selectedRemote);
        editor.apply();

        // Both branches start Main_View with the position under "value"; they differ only in how
        // they flip index.
        if (index == 0) { // اضغطة أولى
            index = 1;
            Intent intent = new Intent(this, DNLIN_SNDRCT_Main_View.class);

            intent.putExtra("value", position);
            startActivity(intent);

        } else { // اضغطة ثانية
            index = 0;
            Intent intent = new Intent(this, DNLIN_SNDRCT_Main_View.class);

            intent.putExtra("value", position);
            startActivity(intent);

        }

    }

    @Override
    public void onRemoteItemClick1(int val) {
        String selectedRemote = SET_TOP_LIST.get(val);
        sharedPreferences = this.getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CableRemote", selectedRemote);
        editor.apply();

        if (index == 0) { // اضغطة أولى
            index =1;
            DNLIN_SNDRCT_Main_View.val = val;

        } else { // اضغطة ثانية
            index = 0;
            DNLIN_SNDRCT_Main_View.val = val;

        }

    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(DNLIN_SNDRCT_RemoteListActivity.this, DNLIN_SNDRCT_Start_Activity.class));
    }
    @Override
    protected void onDestroy() {
        // adView exists only if the banner was loaded in onCreate.
        if (adView != null) {
            adView.destroy();
        }
        // Code files are still read through getContext() once this screen is gone.
        mContext = getApplicationContext();
        super.onDestroy();
    }

    /**
     * The AdView is added to its container, and its size is set before loadAd, which requires a
     * size. The request comes from ConsentSDK.
     */
    private void loadAdaptiveBanner() {

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(DNLIN_SNDRCT_Splash_Activity.banner_remote_list);
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banners take their width in dp: 1080 pixels at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
