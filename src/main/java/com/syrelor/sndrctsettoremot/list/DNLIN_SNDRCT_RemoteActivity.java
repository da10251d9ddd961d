/*
 * Shows a full-screen TV remote whose buttons send infrared codes from a JSON file named after the
 * remote saved in the "spwremote" preferences. onCreate sets mContext and then calls init, which
 * binds the views, loads the codes and picks one IR back end by manufacturer and API level. Resize
 * runs after init because it reads the view fields init fills. A press reaches onClick with the
 * pressed view, which gives optional beep and vibration feedback and looks up the code by the
 * view's tag. SendIR parses that code and sends it through the back end chosen by conditions that
 * repeat init's, so the two must change together.
 */
package com.syrelor.sndrctsettoremot.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Start_Activity;
import com.syrelor.sndrctsettoremot.R;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class DNLIN_SNDRCT_RemoteActivity extends AppCompatActivity {
    ConsumerIrManager CIR;
    String soundSetting, vibrateSetting;
    static Context mContext;
    SharedPreferences preferences;
    String AVAIL_VERSION;
    /**
     * Set only in init's generic branch; when true, SendIR's ConsumerIrManager path turns carrier
     * cycle counts into microseconds before transmit.
     */
    boolean toMicroseconds = false;
    /**
     * Holds the result of hasIrEmitter, assigned inside the condition in init; stays false below
     * KitKat or if that call throws.
     */
    public boolean IRb = false;
    int currentapiVersion;
    MediaPlayer mp;
    String savedRemote;
    String manufacturer;
    String defaultRemote;
    Object irService;
    Method writeIrsendMethod;
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    /**
     * Copied from the "LGIRst" preference in init; when true, LG devices skip the LG SDK and take
     * the generic branch in both init and SendIR.
     */
    boolean LGIRst = false;
    private IRBlaster mIR;
    int count = 0;
    /**
     * Codes of the loaded remote keyed by button tag; stays null if loading fails, and then each
     * press throws inside onClick's try and nothing is sent.
     */
    JSONObject currentRemote = null;
    boolean mIR_ready = false;
    RelativeLayout circle;
    LinearLayout top_btn,center_btn,chlay,vollay,remoteBG;
    ImageView PowerBtn,MuteBtn;


    ImageView imageButton17,imageButton21,imageButton13,imageButton14,imageButton15,imageButton16,imageButton10,
            imageButton11,imageButton9,imageButton12,imageButton18,imageButton19,imageButton22,imageButton23,
            imageButton8,imageButton27,imageButton24,imageButton25,imageButton26,imageButton28,imageButton29,
            imageButton2,imageButton3,imageButton4,imageButton30,imageButton5,imageButton32,imageButton31,
            imageButton7,imageButton33,imageButton34,imageButton35,imageButton36,imageButton37,imageButton38;


    String scanRemote1 = "TV 00";



    /**
     * Passed to IRBlaster.getIRBlaster in init's LG branch; the SDK calls back here once the
     * blaster can be used.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void learnIRCompleted(int code) {
        }

        @Override
        public void failure(int error_code) {

        }

        @Override
        public void newDeviceId(int newdeviceid) {
        }

    };


    /**
     * This returns the most recently created instance. It is null until the first onCreate and
     * after onDestroy.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.dnlin_sndrct_activity_remote);
        // Assigned before init because init's HTC setup and its error toasts use mContext.
        mContext = this;
        init();
        Resize();
    }
    private void Resize() {
        // w and h are the current screen size in pixels; sizes below are given for a 1080 x 1920
        // reference screen and scaled by these.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;

        // Both sides scale by width, so the background keeps its 862:2599 shape on every screen.
        SetUILinear(remoteBG, 862, 2599);


        SetUIRelative(PowerBtn,150,150);
        SetUIRelative(MuteBtn,150,150);
        SetUIRelative(imageButton8,176,100);

        SetUIRelative(imageButton18,100,100);
        SetUIRelative(imageButton30,160,80);
        SetUIRelative(imageButton31,244,100);
        SetUIRelative(imageButton32,100,100);
        SetUILinear(imageButton36,100,100);


        // Width scales by screen width and height by screen height, so the aspect can change; on a
        // 720 x 1280 screen this gives 720*160/1080 = 106 by 1280*100/1920 = 66 pixels, as integer
        // division truncates.
        imageButton9.setLayoutParams(new RelativeLayout.LayoutParams(w * 160 / 1080, h * 100 / 1920));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageButton10.setLayoutParams(lp2);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageButton11.setLayoutParams(lp3);

        imageButton12.setLayoutParams(new RelativeLayout.LayoutParams(w * 160 / 1080, h * 100 / 1920));
        RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        l1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageButton13.setLayoutParams(l1);
        RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        l2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageButton14.setLayoutParams(l2);

        imageButton15.setLayoutParams(new RelativeLayout.LayoutParams(w * 160 / 1080, h * 100 / 1920));
        RelativeLayout.LayoutParams l3 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        l3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageButton16.setLayoutParams(l3);
        RelativeLayout.LayoutParams l4 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        l4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageButton17.setLayoutParams(l4);
        RelativeLayout.LayoutParams l5 = new RelativeLayout.LayoutParams(
                w * 160 / 1080,
                h * 100 / 1920);
        l5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageButton19.setLayoutParams(l5);


        // Width is used for both sides so these round buttons stay square; the later margins use h
        // instead.
        imageButton2.setLayoutParams(new LinearLayout.LayoutParams(w * 128 / 1080, w * 128 / 1080));

        LinearLayout.LayoutParams l6 = new LinearLayout.LayoutParams(
                w * 128 / 1080,
                w * 128 / 1080);
        l6.setMargins(0, h * 33 / 1920, 0, 0);
        imageButton3.setLayoutParams(l6);
        imageButton7.setLayoutParams(new LinearLayout.LayoutParams(w * 128 / 1080, w * 128 / 1080));
        imageButton4.setLayoutParams(new LinearLayout.LayoutParams(w * 128 / 1080, w * 128 / 1080));

        LinearLayout.LayoutParams l22 = new LinearLayout.LayoutParams(
                w * 128 / 1080,
                w * 128 / 1080);
        l22.setMargins(0, h * 33 / 1920, 0, 0);
        imageButton5.setLayoutParams(l22);

        // One params object is shared by two views, so changing it later changes both.
        LinearLayout.LayoutParams l16 = new LinearLayout.LayoutParams(w * 180 / 1080, h * 100 / 1920);
        imageButton21.setLayoutParams(l16);
        imageButton23.setLayoutParams(l16);

        LinearLayout.LayoutParams l17 = new LinearLayout.LayoutParams(w * 100 / 1080, w * 100 / 1080);
        imageButton27.setLayoutParams(l17);
        imageButton29.setLayoutParams(l17);

        LinearLayout.LayoutParams l18 = new LinearLayout.LayoutParams(w * 404 / 1080, w * 404 / 1080);
        l18.gravity = Gravity.CENTER;
        circle.setLayoutParams(l18);

        RelativeLayout.LayoutParams l19 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l19.setMargins(0, h * 10 / 1920, 0, 0);
        top_btn.setLayoutParams(l19);

        LinearLayout.LayoutParams lppp = new LinearLayout.LayoutParams(w * 65 / 1080, w * 65 / 1080);
        imageButton22.setLayoutParams(lppp);
        imageButton24.setLayoutParams(lppp);
        imageButton26.setLayoutParams(lppp);
        imageButton28.setLayoutParams(lppp);

        RelativeLayout.LayoutParams l20 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Keeps center_btn under top_btn; without the rule both would sit at the top of their
        // RelativeLayout.
        l20.addRule(RelativeLayout.BELOW, R.id.top_btn);
        l20.setMargins(0, h * 60 / 1920, 0, 0);
        center_btn.setLayoutParams(l20);

        LinearLayout.LayoutParams l21 = new LinearLayout.LayoutParams(w * 128 / 1080, w * 128 / 1080);
        imageButton25.setLayoutParams(l21);

        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(w * 104 / 1080, w * 104 / 1080);

        imageButton38.setLayoutParams(lpp);
        imageButton35.setLayoutParams(lpp);
        imageButton33.setLayoutParams(lpp);
        imageButton34.setLayoutParams(lpp);
        imageButton37.setLayoutParams(lpp);



    }


    /**
     * Scales both sides by screen width over 1080; for example, xx = 150 on a 720-pixel-wide
     * screen gives 720*150/1080 = 100 pixels. Use it only for views whose parent is a
     * RelativeLayout.
     */
    public void SetUIRelative(View view, int xx, int yy) {

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * xx / 1080,
                getResources().getDisplayMetrics().widthPixels * yy / 1080);
        view.setLayoutParams(layoutParams1);

    }

    /**
     * Same scaling as SetUIRelative, but it builds LinearLayout params, so it suits views whose
     * parent is a LinearLayout.
     */
    public void SetUILinear(View view, int xx, int yy) {
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * xx / 1080,
                getResources().getDisplayMetrics().widthPixels * yy / 1080);
        view.setLayoutParams(layoutParams1);

    }
    private void init() {

        // The same preference file holds the chosen remote, the IR-mode flags and the favourite
        // that Addfav writes.
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        savedRemote = preferences.getString("CableRemote", "Dish_TV_1");
        Log.e("XX", savedRemote);


        circle = findViewById(R.id.circle);
        top_btn = findViewById(R.id.top_btn);
        center_btn = findViewById(R.id.center_btn);
        chlay = findViewById(R.id.chlay);
        vollay = findViewById(R.id.vollay);
        remoteBG = findViewById(R.id.remoteBG);


        PowerBtn = findViewById(R.id.imageButton1);
        MuteBtn = findViewById(R.id.imageButton6);




        imageButton8 = findViewById(R.id.imageButton8);
        imageButton18 = findViewById(R.id.imageButton18);
        imageButton32 = findViewById(R.id.imageButton32);
        imageButton31 = findViewById(R.id.imageButton31);
        imageButton30 = findViewById(R.id.imageButton30);
        imageButton33 = findViewById(R.id.imageButton33);
        imageButton34 = findViewById(R.id.imageButton34);
        imageButton35 = findViewById(R.id.imageButton35);
        imageButton36 = findViewById(R.id.imageButton36);
        imageButton37 = findViewById(R.id.imageButton37);
        imageButton38 = findViewById(R.id.imageButton38);
        imageButton22 = findViewById(R.id.imageButton22);
        imageButton24 = findViewById(R.id.imageButton24);
        imageButton26 = findViewById(R.id.imageButton26);
        imageButton28 = findViewById(R.id.imageButton28);

        imageButton9 = findViewById(R.id.imageButton9);
        imageButton10 = findViewById(R.id.imageButton10);
        imageButton11 = findViewById(R.id.imageButton11);
        imageButton12 = findViewById(R.id.imageButton12);
        imageButton13 = findViewById(R.id.imageButton13);

        imageButton14 = findViewById(R.id.imageButton14);
        imageButton15 = findViewById(R.id.imageButton15);

        imageButton16 = findViewById(R.id.imageButton16);
        imageButton17 = findViewById(R.id.imageButton17);

        imageButton19 = findViewById(R.id.imageButton19);

        imageButton2 = findViewById(R.id.imageButton2);
        imageButton3 = findViewById(R.id.imageButton3);
        imageButton4 = findViewById(R.id.imageButton4);
        imageButton5 = findViewById(R.id.imageButton5);
        imageButton7 = findViewById(R.id.imageButton7);
        imageButton21 = findViewById(R.id.imageButton21);
        imageButton23 = findViewById(R.id.imageButton23);
        imageButton27 = findViewById(R.id.imageButton27);
        imageButton29 = findViewById(R.id.imageButton29);
        imageButton25 = findViewById(R.id.imageButton25);




        // Runs before the IR setup below, so currentRemote is set, or left null on failure, before
        // any press.
        loadCurrentRemote(savedRemote);

        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        LGIRst = preferences.getBoolean("LGIRst", false);
        // Only one back end is set up: the HTC compat object, the LG SDK, or ConsumerIrManager.
        // SendIR tests the same conditions in the same order to pick the matching object.
        if (("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            // HTC IR setup
            try {
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(mContext);
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(mContext, "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_SHORT).show();
            }
        } else if ((manufacturer.equalsIgnoreCase("lge")) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (LGIRst == false)) {
            // mIR stays null when the SDK is unsupported, so a later send on this branch throws
            // inside SendIR's try and shows its error toast.
            mIR = null;
            if (IRBlaster.isSdkSupported(mContext)) {
                mIR = IRBlaster.getIRBlaster(mContext, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(mContext, "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below KitKat CIR stays null, and SendIR then uses SIR instead.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    if (!(IRb = CIR.hasIrEmitter())) {
                        Toast.makeText(mContext, "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i("LL", e.toString());
                }
            }
            // The conversion is turned on for 4.4.3, 4.4.4 and API 21 and above unless the "IRst"
            // preference is true.
            boolean irst = preferences.getBoolean("IRst", false);
            if ((AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)) && irst == false) {
                toMicroseconds = true;
            }
        }

        // One player is made here and reused for every press, then released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.beepfinal);
        // Reads the static switches of the start screen, so they must already hold views when this
        // activity is created; the on or off text is kept and later compared with "ON".
        if (DNLIN_SNDRCT_Start_Activity.sw.isChecked()) {
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOn().toString();
        } else {
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOff().toString();
        }
        if (DNLIN_SNDRCT_Start_Activity.switch2.isChecked()) {
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString();
        } else {
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString();
        }

    }

    /**
     * Loads the codes file for the given remote from "codes/" and keeps the object stored under
     * the remote's own name as its top-level key; any failure is only printed.
     */
    private void loadCurrentRemote(String remote) {
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try {
            JSONObject jsonObject = DNLIN_SNDRCT_Utl.getJSONObjectFromFile(remote, "codes/");

            currentRemote = jsonObject.getJSONObject(remote);

            setTitle(remote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onClick(View v) {

        // Feedback comes before the send and happens even when the tag has no code.
        Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrateSetting.equals("ON")) {

            vib.vibrate(100);
        }
        if (soundSetting.equals("ON")) {

            mp.start();
        }
        try {
            // the view's tag is the key of the code in the remote
            // A tag missing from the remote's codes throws JSONException, which is caught below.
            SendIR(currentRemote.getString(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Expects "frequency,count,count,..." with decimal integers, or a Pronto string starting with
     * "0000 " that is converted first. For example, "38000,342,171" gives frequency 38000 and
     * pattern [342, 171]. An empty or non-numeric part throws NumberFormatException out of this
     * method, and a null code sends nothing.
     */
    public void SendIR(String code) {
        preferences.getBoolean("vib", false);

        // Pronto hex codes are converted to the "frequency,pattern..." form
        if (code != null) {
            if (code.startsWith("0000 ")) {
                code = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(code);
            }

            String[] parts = code.split(",");
            int frequency = Integer.parseInt(parts[0]); // Here, the first element is the frequency Int
            // A code with only a frequency gives an empty pattern.
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < parts.length - 1; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]); // Here, all remaining elements is the pattern int
            }


            // These branch tests must match init's, since each branch uses the object only init's
            // matching branch created.
            if (("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                try {
                    mCIR.transmit(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(mContext, "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else if ((manufacturer.equalsIgnoreCase("lge")) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (LGIRst == false)) {
                try {
                    // carrier cycle counts to microseconds
                    for (int i = 0; i < pattern.length; i++) {
                        // For example, 38 cycles at 38000 Hz gives 38*1000000/38000 = 1000
                        // microseconds; the float math avoids int overflow before the cast.
                        pattern[i] = (int) ((pattern[i] * 1000000f) / frequency);
                    }
                    mIR.sendIRPattern(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(mContext, "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below KitKat the whole code string goes to the Samsung reflection path, not the
                // parsed frequency and pattern.
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                    try {
                        // toMicroseconds is true only on 4.4.3, 4.4.4 or API 21 and above, and only while
                        // the "IRst" preference is false. Otherwise the cycle counts are passed to
                        // transmit() unchanged.
                        if (toMicroseconds == true) {
                            // carrier cycle counts to microseconds
                            for (int i = 0; i < pattern.length; ++i) {
                                // With frequency 0 the float division gives infinity or NaN, which
                                // the int cast turns into Integer.MAX_VALUE or 0.
                                pattern[i] = (int) ((pattern[i] * 1000000f) / frequency);
                            }
                        }
                        CIR.transmit(frequency, pattern);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        Toast.makeText(mContext, " IR ? ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // code has already been converted if it was Pronto, so SIR gets the comma
                    // form, not the original hex.
                    SIR(code);
                }
            }
        }
    }

    // Samsung "irda" service, called by reflection
    public void SIR(String hex) {
        try {
            // The service object and its write_irsend method are looked up again on each send; a
            // null service or missing method throws here and ends in the toast below.
            irService = getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, hex);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(mContext, "IR ???", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the remote loaded at init under "Cablefav"; commit writes synchronously before
     * returning.
     */
    public void Addfav(View v) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Cablefav", savedRemote);

        editor.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources; mp is not used again after this.
        if (mp != null) {
            mp.release();
        }
        mContext = null;
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity, so finish() here has no further
        // effect.
        super.onBackPressed();
        finish();
    }
}
