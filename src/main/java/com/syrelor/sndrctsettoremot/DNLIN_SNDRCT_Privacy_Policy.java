/*
 * Screen that loads the privacy policy page into a WebView, with zoom controls and JavaScript
 * turned on, and keeps the screen awake while it is open. The page address comes from a string
 * resource.
 */
package com.syrelor.sndrctsettoremot;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class DNLIN_SNDRCT_Privacy_Policy extends AppCompatActivity{

    WebView wv;

    ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_privacy_policy);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        wv = findViewById(R.id.wv);

        WebSettings ws = wv.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link taps inside this WebView rather than handing them to
        // a browser. The inner subclass only defers to the default behaviour.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getResources().getString(R.string.privacy));
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed already finishes the activity, so the extra finish() has no further
        // effect.
        super.onBackPressed();

        finish();


    }


    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String u){

            return super.shouldOverrideUrlLoading(v, u);
        }
    }


}
