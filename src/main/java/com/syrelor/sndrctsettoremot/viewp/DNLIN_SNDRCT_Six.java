/*
 * Shows a set-top-box remote screen and sends an infrared code for whichever button is tapped.
 * onCreateView inflates the layout, binds each ImageView it looks up to onClick1, loads one JSON
 * table of codes into currentRemote, and picks an IR transmit path from the manufacturer, the
 * Android version and the "LGIRst"/"IRst" flags. SendIR later repeats the same branch order, so at
 * send time it uses the object that setup prepared: mCIR, mIR or CIR, or else the reflective
 * "irda" service in SIR. onClick1 gives optional vibration and beep feedback, looks up the code
 * keyed by the tapped view's tag and hands it to SendIR. The beep player is created in
 * onCreateView and released in onDestroyView, so clicks are expected only while the view exists.
 */
package com.syrelor.sndrctsettoremot.viewp;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Start_Activity;
import com.syrelor.sndrctsettoremot.R;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_ConsumerIrManagerCompat;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_Utl;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class DNLIN_SNDRCT_Six extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set only on the native ConsumerIrManager path, for release "4.4.3" or "4.4.4" or API 21 and
     * up, and only when "IRst" is false. SendIR then converts each pattern entry from carrier
     * cycles to microseconds before transmitting.
     */
    boolean toMicroseconds = false;
    /**
     * Holds the result of hasIrEmitter on the native path and stays false on the HTC and LGE
     * paths.
     */
    public boolean IRb = false;
    /**
     * Read from preferences in onCreateView. When true, an LG device skips the IRBlaster library
     * and falls through to the native ConsumerIrManager path, both at setup and in SendIR.
     */
    boolean LGIRst = false;
    LinearLayout center_btn,chlay,vollay,remoteBG,top_btn;
    /**
     * Passed to IRBlaster.getIRBlaster. Of its callbacks only IRBlasterReady does anything, and it
     * sets mIR_ready.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void newDeviceId(int deviceId) {
        }
        @Override
        public void learnIRCompleted(int rc) {
        }
        @Override
        public void failure(int errorCode) {
        }
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }
    };
    ImageView MuteBtn,PowerBtn,imageButton10,imageButton11,imageButton12,imageButton13,imageButton14,imageButton15,imageButton16,imageButton17,imageButton18,imageButton19,imageButton2,imageButton21,imageButton22,imageButton23,imageButton24;
    ImageView imageButton25,imageButton26,imageButton27,imageButton28,imageButton29,imageButton3,imageButton30,imageButton31,imageButton32,imageButton33,imageButton34,imageButton35,imageButton36,imageButton37,imageButton38,imageButton4,imageButton5;
    ImageView imageButton7,imageButton8,imageButton9;
    /**
     * Only one transport is set up per view: mCIR on the HTC path, mIR on the LGE path, or CIR on
     * the native path at KitKat and up. The others stay null, which is why SendIR must choose its
     * branch with the same tests.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    ConsumerIrManager CIR;
    Object irService;
    Method writeIrsendMethod;
    String manufacturer, AVAIL_VERSION, defaultRemote, vibrateSetting, savedRemote, soundSetting;
    MediaPlayer mp;
    RelativeLayout circle;
    SharedPreferences preferences;
    /**
     * Maps button tag strings to code strings. It stays null until loadCurrentRemote succeeds, and
     * every click then fails inside onClick1's try.
     */
    JSONObject currentRemote = null;
    private IRBlaster mIR;
    boolean mIR_ready = false;
    int count = 0, currentapiVersion;
    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;

    public DNLIN_SNDRCT_Six() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2. Arguments set this way are restored by the framework when the fragment is
     * recreated.
     */
    public static DNLIN_SNDRCT_Six newInstance(String param1, String param2) {
        DNLIN_SNDRCT_Six fragment = new DNLIN_SNDRCT_Six();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    String scanRemote1 = "TV 00";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.dnlin_sndrct_fragment_six, container, false);

        // The same "spwremote" file also holds the "LGIRst" and
        // "IRst" flags read below.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // "Sun_direct6" is used when no "CableRemote" entry is stored. The value is logged and
        // passed to loadCurrentRemote.
        savedRemote = preferences.getString("CableRemote", "Sun_direct6");
        Log.e("XX", savedRemote);

        // Of these containers only remoteBG is resized, in Resize.
        circle           = (RelativeLayout) v.findViewById(R.id.circle);
        top_btn           = (LinearLayout) v.findViewById(R.id.top_btn);
        center_btn           = (LinearLayout) v.findViewById(R.id.center_btn);
        chlay           = (LinearLayout) v.findViewById(R.id.chlay);
        vollay           = (LinearLayout) v.findViewById(R.id.vollay);
        remoteBG            = (LinearLayout) v.findViewById(R.id.remoteBG);

        // The power button is the view with id imageButton1 and the mute button is imageButton6.
        // Each listener forwards to onClick1, which uses the clicked view's tag as the key, so the
        // tag in the layout decides which code is sent.
        PowerBtn  = (ImageView) v.findViewById(R.id.imageButton1);
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        MuteBtn   = (ImageView) v.findViewById(R.id.imageButton6);
        MuteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });

        imageButton8 = (ImageView) v.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton18 = (ImageView) v.findViewById(R.id.imageButton18);
        imageButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton32 = (ImageView) v.findViewById(R.id.imageButton32);
        imageButton32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton31 = (ImageView) v.findViewById(R.id.imageButton31);
        imageButton31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton30 = (ImageView) v.findViewById(R.id.imageButton30);
        imageButton30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton33 = (ImageView) v.findViewById(R.id.imageButton33);
        imageButton33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton34 = (ImageView) v.findViewById(R.id.imageButton34);
        imageButton34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton35 = (ImageView) v.findViewById(R.id.imageButton35);
        imageButton35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton36 = (ImageView) v.findViewById(R.id.imageButton36);
        imageButton36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton37 = (ImageView) v.findViewById(R.id.imageButton37);
        imageButton37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton38 = (ImageView) v.findViewById(R.id.imageButton38);
        imageButton38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton22 = (ImageView) v.findViewById(R.id.imageButton22);
        imageButton22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton24 = (ImageView) v.findViewById(R.id.imageButton24);
        imageButton24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton26 = (ImageView) v.findViewById(R.id.imageButton26);
        imageButton26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton28 = (ImageView) v.findViewById(R.id.imageButton28);
        imageButton28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton9 = (ImageView) v.findViewById(R.id.imageButton9);
        imageButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton10 = (ImageView) v.findViewById(R.id.imageButton10);
        imageButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton11 = (ImageView) v.findViewById(R.id.imageButton11);
        imageButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton12 = (ImageView) v.findViewById(R.id.imageButton12);
        imageButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton13 = (ImageView) v.findViewById(R.id.imageButton13);
        imageButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton14 = (ImageView) v.findViewById(R.id.imageButton14);
        imageButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton15 = (ImageView) v.findViewById(R.id.imageButton15);
        imageButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton16 = (ImageView) v.findViewById(R.id.imageButton16);
        imageButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton17 = (ImageView) v.findViewById(R.id.imageButton17);
        imageButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton19 = (ImageView) v.findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton2 = (ImageView) v.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton3 = (ImageView) v.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton4 = (ImageView) v.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton5 = (ImageView) v.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton7 = (ImageView) v.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton21 = (ImageView) v.findViewById(R.id.imageButton21);
        imageButton21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton23 = (ImageView) v.findViewById(R.id.imageButton23);
        imageButton23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton27 = (ImageView) v.findViewById(R.id.imageButton27);
        imageButton27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton29 = (ImageView) v.findViewById(R.id.imageButton29);
        imageButton29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });
        imageButton25 = (ImageView) v.findViewById(R.id.imageButton25);
        imageButton25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onClick1(view);
            }
        });

        // This must run before any click can send. On failure currentRemote keeps its old value,
        // null on first load.
        loadCurrentRemote(savedRemote);

        // SendIR reads these values and LGIRst again on each send to pick the same branch as the
        // setup below.
        AVAIL_VERSION    = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer            = Build.MANUFACTURER; // manufacturer selects the HTC or LGE IR path.
        LGIRst = preferences.getBoolean("LGIRst", false);

        PowerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClick1(view);
            }
        });

        // HTC devices before Android 6 use the compat wrapper. If createInstance throws, mCIR
        // stays null and a toast is shown. Later sends then fail inside SendIR's catch and show
        // another toast.
        if( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try{
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();
            }
        }
        else if( manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && LGIRst == false) {
            // Clearing mIR first means the null check below also covers a device where the SDK is
            // reported as unsupported.
            mIR = null;
            if (IRBlaster.isSdkSupported(getActivity())) {
                // The callback sets mIR_ready once the blaster reports it is ready.
                mIR = IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);
            }
            // A null mIR is not fatal here. SendIR's LGE branch catches the resulting exception on
            // each send.
            if (mIR == null) {
                // IRBlaster is either not present on the target device, or something went wrong while
                // initializing IRBlaster.
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_LONG).show();
            }
        }
        // approach using the "native" CIR manager.
        else {

            // Below KitKat, CIR stays null and SendIR routes through SIR instead.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    // A false result only shows the toast. CIR is still kept and used by SendIR.
                    IRb = CIR.hasIrEmitter();
                    if (!IRb) {
                        Toast.makeText(getActivity(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher." +
                                "\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.i("LL", e.toString());
                }
            }

            // When "IRst" is true, patterns are sent in the unit they are stored in.
            boolean IRst = preferences.getBoolean("IRst", false);

            // For example, release "4.4.2" on API 19 gives false, and release "4.4.4" gives true.
            // Any device on API 21 or higher gives true whatever its release string, provided IRst
            // is false.
            if (((AVAIL_VERSION.equals("4.4.3")) || (AVAIL_VERSION.equals("4.4.4")) || (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)) && (IRst==false))
                toMicroseconds = true;
        }

        // init the mp3 player
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);

        // Get sound and vibration settings from the start screen switches
        if(DNLIN_SNDRCT_Start_Activity.sw.isChecked()){
            // The switch's own on or off label is stored. onClick1 compares it with "ON", so
            // feedback is enabled only when that label text is exactly "ON".
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOn().toString();
        }else{
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOff().toString();
        }
        if(DNLIN_SNDRCT_Start_Activity.switch2.isChecked()){
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString();
        }else{
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString();
        }

        // Runs after findViewById, because Resize needs remoteBG to be set.
        Resize();
        return v;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    /**
     * Forwards uri only when a listener is set. onDetach clears it again.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void onClick1(View v) {
        // The vibrator is fetched on each click, and a 100 ms pulse is given when vibration is
        // "ON".
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrateSetting.equals("ON")){
            // vibrate one time and do the commands
            vibrator.vibrate(100);
        }
        if (soundSetting.equals("ON")) {
            // Play sound if it is ON in the settings
            mp.start();
        }

        // get the hex value from json file
        try {
            // A tag missing from the table throws JSONException, and a null tag or null
            // currentRemote throws NullPointerException. Parse errors thrown from SendIR end up
            // here too. All of these are printed and the click ends without sending, after the
            // feedback above has already played.
            String hex = currentRemote.getString(v.getTag().toString());
            SendIR(hex);


        }catch(Exception e){
            e.printStackTrace();
        }


    }
    private void Resize() {
        // These are raw pixel sizes of the current display.
        int screenWidth    = getResources().getDisplayMetrics().widthPixels;
        int screenHeight   = getResources().getDisplayMetrics().heightPixels;

        // Both sizes scale with screen width. On a 720 px wide screen, 720*998/1080 = 665 and
        // 720*2700/1080 = 1800, so remoteBG becomes 665 x 1800 px.
        SetUILinear(remoteBG, 998, 2700);

        // the layout params below are built but never applied to any view
        RelativeLayout.LayoutParams rowParams1 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams rowParams2 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams rowParams3 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams rowParams4 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams rowParams5 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams rowParams6 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams rowParams7 = new RelativeLayout.LayoutParams(screenWidth*160/1080, screenHeight*100/1920);
        rowParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams sideParams1 = new LinearLayout.LayoutParams(screenWidth*128/1080, screenWidth*128/1080);
        sideParams1.setMargins(0, screenHeight*33/1920, 0, 0);
        LinearLayout.LayoutParams sideParams2 = new LinearLayout.LayoutParams(screenWidth*128/1080, screenWidth*128/1080);
        sideParams2.setMargins(0, screenHeight*33/1920, 0, 0);
        LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams(screenWidth*180/1080, screenHeight*100/1920);
        LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams(screenWidth*100/1080, screenWidth*100/1080);
        LinearLayout.LayoutParams circleParams = new LinearLayout.LayoutParams(screenWidth*404/1080, screenWidth*404/1080);
        circleParams.gravity = Gravity.CENTER;
        RelativeLayout.LayoutParams topRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topRowParams.setMargins(0, screenHeight*10/1920, 0, 0);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(screenWidth*65/1080, screenWidth*65/1080);
        RelativeLayout.LayoutParams centerRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerRowParams.setMargins(0, screenHeight*60/1920, 0, 0);
        LinearLayout.LayoutParams centerBtnParams = new LinearLayout.LayoutParams(screenWidth*104/1080, screenWidth*104/1080);


    }

    public void SetUIRelative(View v, int widthUnits, int heightUnits) {
        // Height is scaled by screen width as well, so the view keeps the aspect ratio of the
        // given units. For example, 1080-wide units map one to one on a 1080 px wide screen.
        v.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*widthUnits / 1080, getResources().getDisplayMetrics().widthPixels*heightUnits / 1080));
    }

    public void SetUILinear(View v, int widthUnits, int heightUnits) {
        // This is the LinearLayout twin of SetUIRelative, used when the view's parent is a
        // LinearLayout, as for remoteBG.
        v.setLayoutParams(new LinearLayout.LayoutParams( getResources().getDisplayMetrics().widthPixels*widthUnits / 1080, getResources().getDisplayMetrics().widthPixels*heightUnits / 1080));
    }


    /**
     * Load Remote from json files and show title
     */
    private void loadCurrentRemote(String whichRemote) {

        // Re-reads the same "spwremote" file that onCreateView opened.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try {

            // The file name and the JSON key are both the fixed string "Dish TV 6", and
            // whichRemote is not read. Any exception from loading or lookup is printed and
            // currentRemote is left as it was.
            currentRemote = DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Dish TV 6", "codes/").getJSONObject("Dish TV 6");

            // The title is set only when the table loaded without an exception.
            getActivity().setTitle("Dish TV 6");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts either a comma list "frequency,duration,duration,..." or Pronto hex starting with
     * "0000 ". A null input sends nothing.
     */
    public void SendIR(String hexIR) {

        preferences.getBoolean("vib", false);
        if (hexIR != null) {
            // Pronto text is rewritten into the comma list form, so the rest of the method and SIR
            // see the converted string.
            if (hexIR.startsWith("0000 ")) {
                hexIR = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(hexIR);
            }

            // For example, "38000,342,171,21" gives carrierFrequency 38000 and irPat [342, 171,
            // 21]. A single value gives an empty pattern.
            String[] irStr = hexIR.split(",");
            // A non-numeric field throws NumberFormatException out of SendIR, and onClick1 catches
            // it.
            int carrierFrequency = Integer.parseInt(irStr[0]);

            int[] irPat = new int[irStr.length - 1];
            for (int i = 0; i < irStr.length - 1; i++) {
                irPat[i] = Integer.parseInt(irStr[i + 1]);
            }

            // approach using HTC lib.
            if( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                try {

                    // If setup left mCIR null, the NullPointerException is caught here and
                    // reported by toast.
                    mCIR.transmit(carrierFrequency, irPat);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }

            }

            // approach using LGE lib.
            else if( manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && LGIRst == false) {

                try {

                    // The LGE path always converts cycles to microseconds as count*1e6/frequency,
                    // truncated. At 38000 Hz, 342 becomes 9000, 171 becomes 4500, and 21 becomes
                    // 552. irPat is rebuilt on each call, so the in-place conversion does not add
                    // up across sends.
                    for(int i=0 ; i< irPat.length; i++){
                        irPat[i] = (int)(irPat[i]*1e6f/carrierFrequency);
                    }

                    // A null mIR, left when the blaster was missing, throws here and is caught
                    // below.
                    mIR.sendIRPattern(carrierFrequency, irPat);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }
            }

            // approach using the "native" CIR manager.
            else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                // This branch is taken on KitKat and up whenever neither the HTC nor the LGE test
                // matched.
                try {

                    // convert carrier cycle counts to microseconds
                    if (toMicroseconds) {
                        // Uses the same truncating formula as the LGE branch, but only when
                        // onCreateView set toMicroseconds.
                        for (int i = 0; i < irPat.length; i++) {
                            irPat[i] = (int) (irPat[i] * 1e6f / carrierFrequency);
                        }
                    }

                    // If CIR is null, or the framework rejects the pattern, the exception is
                    // caught below and a short toast is shown.
                    CIR.transmit(carrierFrequency, irPat);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below KitKat, SIR gets the whole string, converted from Pronto if that applied,
                // rather than the parsed irPat.
                SIR(hexIR);

            }
        }
    }


    // sends through the "irda" system service via reflection
    public void SIR(String str) {
        try {

            // Looks up the "irda" system service by name and calls its "write_irsend(String)"
            // method reflectively. A missing service gives a NullPointerException, and a missing
            // method gives NoSuchMethodException. Both are caught below, logged and shown as a
            // toast.
            irService = getActivity().getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, str);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getActivity(), "IR ???", Toast.LENGTH_LONG).show();
        }
    }








    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is made again with the next view.
        if (mp != null) {
            // Releases the beep player, so onClick1 must not run on this view after it is
            // destroyed.
            mp.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so onButtonPressed stops forwarding after detachment.
        mListener = null;
    }

    /**
     * This is the callback contract for a host that receives the Uri forwarded by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
