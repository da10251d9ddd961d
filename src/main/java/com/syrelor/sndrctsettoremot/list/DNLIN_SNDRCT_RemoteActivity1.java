/*
 * Runs a full-screen remote-control screen. It loads the remote name saved under "CableRemote" in
 * the "spwremote" preferences, reads that remote's button codes from a JSON file under codes/, and
 * sizes the buttons to the screen. onCreate must call init before Resize, because init finds the
 * views that Resize sizes. A tapped view's tag picks a code string, and SendIR parses it into a
 * carrier frequency and a pulse pattern. SendIR then sends it through the path init chose: the HTC
 * compat wrapper, the LG IRBlaster, the platform ConsumerIrManager, or a reflective call on the
 * "irda" service. Both methods test the same conditions in the same order, so each send uses the
 * object its branch set up.
 */
package com.syrelor.sndrctsettoremot.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrelor.sndrctsettoremot.R;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class DNLIN_SNDRCT_RemoteActivity1 extends AppCompatActivity {
    /**
     * Returns the current screen instance, or null before the first onCreate and after onDestroy.
     */
    public static Context getContext() {
        return mContext;
    }
    /**
     * Set in onCreate to the latest instance, so each new instance replaces the previous one, and
     * cleared in onDestroy.
     */
    static Context mContext;

    LinearLayout  chlay, vollay,remoteBG;
    ImageView PowerBtn,MuteBtn, imageButton7, imageButton8, imageButton9, imageButton10, imageButton11, imageButton12,
            imageButton13, imageButton14, imageButton15, imageButton16, imageButton17, imageButton18, imageButton19,
            imageButton21, imageButton22, imageButton23, imageButton24, imageButton25, imageButton26, imageButton27,
            imageButton28, imageButton29, imageButton30, imageButton31, imageButton32, imageButton33, imageButton34,
            imageButton35, imageButton36, imageButton37, imageButton38;
    ImageView imageButton2,imageButton3,imageButton5,imageButton4;
    String AVAIL_VERSION;
    int currentapiVersion;
    SharedPreferences preferences;
    private IRBlaster mIR;
    String manufacturer, savedRemote, defaultRemote;
    /**
     * Set only in init's ConsumerIrManager branch and read only by the matching branch of SendIR.
     */
    boolean toMicroseconds = false;
    /**
     * Holds the result of hasIrEmitter, which is false when the device reports no emitter or when
     * the check threw.
     */
    public boolean IRb = false;
    /**
     * Read from preferences in init; when true, LG devices below M skip the IRBlaster path and use
     * ConsumerIrManager instead.
     */
    boolean LGIRst = false;
    /**
     * Obtained only in init's fallback branch on KitKat or later; otherwise it stays null.
     */
    ConsumerIrManager CIR;
    /**
     * Looked up again on every SIR call rather than cached across sends.
     */
    Object irService;
    Method writeIrsendMethod;
    RelativeLayout  circle;
    LinearLayout top_btn, center_btn;
    int count = 0;
    /**
     * Maps button tag names to code strings for the loaded remote; it stays null if loading fails.
     */
    JSONObject currentRemote = null;
    /**
     * Created only for HTC devices below M.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.dnlin_sndrct_activity_remote);
        // Assigned before init, because init passes mContext to the IR APIs and to its Toasts.
        mContext = this;
        init();
        // Runs after init, because Resize uses the views that init looked up.
        Resize();
    }

    /**
     * Sizes are given against a 1080-wide, 1920-tall reference and scaled to the real screen.
     * Integer division truncates, so on a 720-pixel-wide screen 160 becomes 160*720/1080 = 106.
     */
    private void Resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        // Both sides scale by width through SetUILinear, so on a 720-wide screen the background
        // becomes 574 by 1732.
        SetUILinear(remoteBG, 862, 2599);

        SetUIRelative(PowerBtn, 150, 150);
        SetUIRelative(MuteBtn, 150, 150);
        SetUIRelative(imageButton8, 176, 100);
        SetUIRelative(imageButton18, 100, 100);
        SetUIRelative(imageButton30, 176, 100);
        SetUIRelative(imageButton31, 244, 100);
        SetUIRelative(imageButton32, 100, 100);
        SetUILinear(imageButton36, 100, 100);


        LinearLayout.LayoutParams params2;
        RelativeLayout.LayoutParams params;

        // imageButton9
        int width9 = (160 * width / 1080);
        // Here the height scales with screen height, unlike in SetUIRelative, so on a 1080 by 2340
        // screen these keys become 160 by 121 instead of keeping their reference shape.
        int height9 = (100 * height / 1920);
        imageButton9.setLayoutParams(new RelativeLayout.LayoutParams(width9, height9));

        // imageButton10 (CENTER_HORIZONTAL)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageButton10.setLayoutParams(params);

        // imageButton11 (ALIGN_PARENT_RIGHT)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageButton11.setLayoutParams(params);

        // imageButton12
        imageButton12.setLayoutParams(new RelativeLayout.LayoutParams(width9, height9));

        // imageButton13 (CENTER_HORIZONTAL)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageButton13.setLayoutParams(params);

        // imageButton14 (ALIGN_PARENT_RIGHT)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageButton14.setLayoutParams(params);

        // imageButton15
        imageButton15.setLayoutParams(new RelativeLayout.LayoutParams(width9, height9));

        // imageButton16 (CENTER_HORIZONTAL)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageButton16.setLayoutParams(params);

        // imageButton17 (ALIGN_PARENT_RIGHT)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageButton17.setLayoutParams(params);

        // imageButton19 (CENTER_HORIZONTAL)
        params = new RelativeLayout.LayoutParams(width9, height9);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageButton19.setLayoutParams(params);


        // imageButton2, imageButton3
        int widthSide = (128 * width / 1080);
        // imageButton2 to 5 are ImageViews, and these params assume their parent is a
        // LinearLayout.
        imageButton2.setLayoutParams(new LinearLayout.LayoutParams(widthSide, widthSide));

        params2 = new LinearLayout.LayoutParams(widthSide, widthSide);
        // The margin scales with screen height, so on a 2340-tall screen it is 33*2340/1920 = 40
        // pixels.
        params2.setMargins(0, (33 * height / 1920), 0, 0);
        imageButton3.setLayoutParams(params2);

        // imageButton7 takes the same square side size as imageButton2 to imageButton5.
        imageButton7.setLayoutParams(new LinearLayout.LayoutParams(widthSide, widthSide));

        imageButton4.setLayoutParams(new LinearLayout.LayoutParams(widthSide, widthSide));

        params2 = new LinearLayout.LayoutParams(widthSide, widthSide);
        params2.setMargins(0, (33 * height / 1920), 0, 0);
        imageButton5.setLayoutParams(params2);

        // imageButton21, imageButton23 (الـ +/-)
        LinearLayout.LayoutParams paramsPlusMinus = new LinearLayout.LayoutParams((180 * width / 1080), height9);
        // One params object serves both views: 180 reference pixels wide, with its height taken
        // from height9 of the height-scaled keys.
        imageButton21.setLayoutParams(paramsPlusMinus);
        imageButton23.setLayoutParams(paramsPlusMinus);

        // Square side shared by imageButton27 and imageButton29, 66 pixels on a 720-wide screen.
        int widthSmall = (100 * width / 1080); // العرض
        LinearLayout.LayoutParams paramsSmall = new LinearLayout.LayoutParams(widthSmall, widthSmall);

        imageButton27.setLayoutParams(paramsSmall);
        imageButton29.setLayoutParams(paramsSmall);

        int widthSmall1 = (404 * width / 1080); // العرض
        LinearLayout.LayoutParams paramsSmall1 = new LinearLayout.LayoutParams(widthSmall1, widthSmall1);

        paramsSmall1.gravity = Gravity.CENTER;
        // The circle is 404 reference pixels square, centred in its LinearLayout parent through
        // the params' gravity; that is 269 pixels on a 720-wide screen.
        circle.setLayoutParams(paramsSmall1);

        RelativeLayout.LayoutParams paramsSmall2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full-width row whose small top margin scales with screen height.
        paramsSmall2.setMargins(0, (10 * height / 1920), 0, 0);

        top_btn.setLayoutParams(paramsSmall2);

        // top_btn children: imageButton22,24,26,28
        int widthSmall3 = (65 * width / 1080); // مختلف عن widthSmall (100)
        // The top_btn children use a smaller side of 65 reference pixels, which is 43 pixels on a
        // 720-wide screen.
        LinearLayout.LayoutParams paramsSmall3 = new LinearLayout.LayoutParams(widthSmall3, widthSmall3);

        imageButton22.setLayoutParams(paramsSmall3);
        imageButton24.setLayoutParams(paramsSmall3);
        imageButton26.setLayoutParams(paramsSmall3);
        imageButton28.setLayoutParams(paramsSmall3);


        RelativeLayout.LayoutParams paramsSmall4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Places center_btn under the sibling whose id is top_btn, 60 height-scaled reference
        // pixels lower.
        paramsSmall4.addRule(RelativeLayout.BELOW, R.id.top_btn);
        paramsSmall4.setMargins(0, (height * 60 / 1920), 0, 0); // margin-top

        center_btn.setLayoutParams(paramsSmall4);


        imageButton25.setLayoutParams( new LinearLayout.LayoutParams(widthSide, widthSide));

        int widthSmall5 = (104 * width / 1080); // العرض
        // One 104-reference-pixel square params object is shared by five buttons below.
        LinearLayout.LayoutParams paramsSmall5 = new LinearLayout.LayoutParams(widthSmall5, widthSmall5);

        imageButton38.setLayoutParams( paramsSmall5);


        imageButton35.setLayoutParams( paramsSmall5);
        imageButton33.setLayoutParams( paramsSmall5);



        imageButton34.setLayoutParams( paramsSmall5);
        imageButton37.setLayoutParams( paramsSmall5);



    }

    @SuppressLint("NewApi")
    public void SetUIRelative(View v, int w, int h) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        w = (w * displayMetrics.widthPixels / 1080);
        h = (h * displayMetrics.widthPixels / 1080);
        v.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    @SuppressLint("NewApi")
    public void SetUILinear(View v, int w, int h) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        w = (w * displayMetrics.widthPixels / 1080);
        h = (h * displayMetrics.widthPixels / 1080);
        v.setLayoutParams(new LinearLayout.LayoutParams(w, h));
    }




    private void init() {
        // The String "spwremote" will be the saved file name , Context.MODE_PRIVATE
        // will only allow this app to access this saved name
        preferences = this.getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        // DNLIN_SNDRCT_RemoteListActivity stores the chosen remote name under this key; when
        // nothing is stored, Dish_TV_1 is used.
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
        imageButton21= findViewById(R.id.imageButton21);
        imageButton23 = findViewById(R.id.imageButton23);
        imageButton27 = findViewById(R.id.imageButton27);
        imageButton29= findViewById(R.id.imageButton29);
        imageButton25 = findViewById(R.id.imageButton25);






        // The views are looked up first, and the remote's codes are loaded next, before the IR
        // path is chosen.
        loadCurrentRemote(savedRemote);

        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // get saved data from sharedPreferences
        LGIRst = preferences.getBoolean("LGIRst", false);
        // "HTC" must match exactly, while "lge" below matches in any letter case. The first branch
        // that matches decides which IR object exists for SendIR.
        if (("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {

            try {
                // If createInstance throws, mCIR stays null; SendIR's HTC branch then catches the
                // resulting exception and shows a toast.
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(mContext);
                mCIR.start();
            } catch (Exception ex) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(mContext, "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_SHORT).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (!LGIRst)) {
            mIR = null;
            // getIRBlaster is tried only when the SDK reports support, and readiness is reported
            // later through mIrBlasterReadyCallback.
            if (IRBlaster.isSdkSupported(mContext)) {
                mIR = IRBlaster.getIRBlaster(mContext, mIrBlasterReadyCallback);
            }

            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(mContext, "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below KitKat, CIR stays null and SendIR sends through SIR instead.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    // A false result only produces a warning toast; SendIR still attempts to
                    // transmit later.
                    IRb = CIR.hasIrEmitter();
                    if (!IRb) {
                        Toast.makeText(mContext, "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.i("LL", ex.toString());
                }
            }
            // When toMicroseconds is true, SendIR converts cycle counts to microseconds. That happens on
            // 4.4.3, 4.4.4 and Lollipop or later, unless IRst is set.
            boolean IRst = preferences.getBoolean("IRst", false);
            if (((AVAIL_VERSION.equals("4.4.3")) || (AVAIL_VERSION.equals("4.4.4"))
                    || (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)) && (!IRst)) {
                toMicroseconds = true;
            }
        }
    }

    /**
     * The JSON file named after the remote holds one object under that same name, which maps
     * button tags to code strings. Any failure is printed, leaves currentRemote as it was and
     * leaves the title unset.
     */
    private void loadCurrentRemote(String savedRemote){
        preferences = this.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try {
            JSONObject obj = DNLIN_SNDRCT_Utl.getJSONObjectFromFile(savedRemote,"codes/");
            currentRemote = obj.getJSONObject(savedRemote);
            setTitle(savedRemote);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The view's tag is the key into currentRemote. A missing tag, a missing key or a null
     * currentRemote throws; the exception is printed and nothing is sent.
     */
    public void onClick(View v){
        try {
            SendIR(currentRemote.getString(v.getTag().toString()));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A code is comma-separated, with the carrier frequency first: "38000,171,171,21,64" gives hz
     * 38000 and the pattern {171,171,21,64}. A string starting with "0000 " is Pronto hex and is
     * converted to that form first. A non-numeric entry throws NumberFormatException out of this
     * method; onClick catches it.
     */
    public void SendIR(String irData) {
        preferences.getBoolean("vib", false);
        if (irData != null) {
            if(irData.startsWith("0000 ")){
                irData = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(irData);
            }
            String[] pattern = irData.split(",");
            int hz = Integer.parseInt(pattern[0]);
            int[] aPattern = new int[pattern.length - 1];
            for (int i = 0; i < pattern.length - 1; i++) {
                aPattern[i] = Integer.parseInt(pattern[i + 1]);
            }
            // This order of tests matches init, so each branch reaches the object that init
            // created for the same device.
            if (("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                try {
                    mCIR.transmit(hz, aPattern);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(mContext, "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }

            }  else if (manufacturer.equalsIgnoreCase("lge")&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    && (!LGIRst)) {

                try {
                    // carrier cycles to microseconds
                    for (int i = 0; i < aPattern.length; i++) {
                        // Converts cycle counts to microseconds as cycles times 1,000,000 divided
                        // by hz, truncated: 171 cycles at 38000 Hz gives 4500 µs and 21 cycles
                        // gives 552. The array is changed in place.
                        aPattern[i] = (int) (aPattern[i] * (1000 * 1000f) / hz);
                    }
                    mIR.sendIRPattern(hz, aPattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(mContext, "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }
            }
            else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                try {
                    // When toMicroseconds is false, durations are passed on as raw cycle counts.
                    if (toMicroseconds) {
                        for (int i = 0; i < aPattern.length; i++) {
                            aPattern[i] = (int) (aPattern[i] * (1000 * 1000f) / hz);
                        }
                    }
                    // Any exception here, including one caused by a null CIR, ends in the short
                    // toast below.
                    CIR.transmit(hz, aPattern);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    Toast.makeText(mContext, " IR ? ", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached below KitKat whenever neither the HTC branch nor the LG branch applies.
                // SIR gets irData after any Pronto conversion, not the parsed array.
                SIR(irData);
            }

        }}
    /**
     * Looks up the "irda" system service and calls its write_irsend(String) method by reflection
     * on every send. If the service or the method is missing, the exception is printed and a long
     * toast is shown.
     */
    public void SIR(String Data) {
        try {
            irService = getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, Data);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(mContext, "IR ???", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Passed to IRBlaster.getIRBlaster in init; of its callbacks, only IRBlasterReady acts, by
     * setting mIR_ready.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void newDeviceId(int id) {
            // i am just including this not neeed here.
        }

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void failure(int status) {
            // I cant do anything.
        }

        @Override
        public void learnIRCompleted(int paramInt) {
        }
    };
    boolean mIR_ready = false;


    String scanRemote1 = "TV 00" ;
    public void
    Addfav(View view)
    {
        // Stores the remote loaded in init under "Cablefav"; commit writes synchronously on the
        // calling thread.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Cablefav",
                savedRemote);
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    // To call finish () when Button is pressed

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
