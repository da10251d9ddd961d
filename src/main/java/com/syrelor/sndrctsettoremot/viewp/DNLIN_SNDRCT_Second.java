/*
 * Shows a remote-control screen whose buttons send infrared codes taken from a JSON remote.
 * onCreateView inflates the layout, sends every button to the shared handler onClick1, loads the
 * code table, and sets up one of four IR backends chosen by device maker and Android level: a
 * compat wrapper, the IRBlaster SDK, the platform ConsumerIrManager, or a reflective "irda"
 * service. It also creates the beep player and copies the sound and vibrate settings. On a click,
 * the button's tag is looked up in the loaded remote, and SendIR parses the code into a carrier
 * frequency and a pattern. SendIR then repeats the same maker and version test to reach the
 * backend set up earlier, so it depends on onCreateView having run first.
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

/**
 * Widget fields, the media player and the IR backend objects are filled in onCreateView and read
 * by onClick1 and SendIR for the life of the view.
 */
public class DNLIN_SNDRCT_Second extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set only on the ConsumerIrManager route, when the release is 4.4.3 or 4.4.4 or the API is
     * Lollipop or later and the "IRst" preference is false; SendIR then rescales every duration
     * before transmit.
     */
    boolean toMicroseconds=false;

    /**
     * Holds the hasIrEmitter result on the platform route; on the other routes it stays false, and
     * it is used only to decide on a warning toast.
     */
    public boolean IRb=false;
    String AVAIL_VERSION;
    int currentapiVersion;
    String soundSetting;
    String vibrateSetting;
    String manufacturer;
    /**
     * Copied from the "LGIRst" preference; when true, both onCreateView and SendIR skip the
     * IRBlaster branch and the device falls through to the platform route.
     */
    boolean LGIRst=false;
    int count = 0 ;
    /**
     * Maps button tags to IR code strings; while it is null, every click throws inside onClick1's
     * try block and sends nothing.
     */
    JSONObject currentRemote = null;
    LinearLayout chlay,vollay,top_btn,center_btn;
    RelativeLayout circle;
    MediaPlayer mp;
    ConsumerIrManager CIR;
    Object irService;
    Method writeIrsendMethod;

    ImageView PowerBtn,MuteBtn,imageButton10,imageButton11,imageButton12,imageButton13,
              imageButton14,imageButton2,imageButton22,imageButton23,imageButton24,imageButton25,
              imageButton26,imageButton27,imageButton28,imageButton29,imageButton3,imageButton30,imageButton31,
              imageButton32,imageButton33,imageButton34,imageButton35,imageButton36,imageButton37,imageButton38,
              imageButton4,imageButton5,imageButton7,imageButton8,imageButton9,imageButton15,imageButton16,
              imageButton17,imageButton18,imageButton19,imageButton21;
    String savedRemote;
    /**
     * Created and started only in the compat branch; SendIR calls it only under the same maker and
     * API test.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    LinearLayout remoteBG;

    /**
     * Stays null when the SDK is unsupported; SendIR's call on it then throws, is caught, and
     * shows the transmit-error toast.
     */
    private IRBlaster mIR;
    String defaultRemote , scanRemote1="TV 00";
    private OnFragmentInteractionListener mListener;
    SharedPreferences preferences;
    boolean mIR_ready = false;
    /**
     * Only IRBlasterReady changes state, setting mIR_ready to true; the other events arrive and
     * are dropped.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

      @Override
      public void IRBlasterReady() {
        Log.d("IR", "IRBlaster is really ready");
        mIR_ready = true;

      }

      @Override
      public void newDeviceId(int id) {

      }

      @Override
      public void learnIRCompleted(int success) {


      }

      @Override
      public void failure(int reason) {

      }

    };

    /**
     * The framework re-creates fragments through this no-argument constructor, so setup belongs in
     * the arguments bundle and the lifecycle methods, not here.
     */
    public DNLIN_SNDRCT_Second() {
        // Required empty public constructor
    }
    /**
     * Stores both values in the arguments bundle so they survive re-creation; onCreate reads them
     * back under the same keys, and either may be null.
     */
    public static DNLIN_SNDRCT_Second newInstance(String param1, String param2) {
        DNLIN_SNDRCT_Second fragment = new DNLIN_SNDRCT_Second();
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
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.dnlin_sndrct_fragment_second,container,false);
        // The "spwremote" file also holds the "LGIRst" and "IRst" flags read further down;
        // savedRemote falls back to "Sun_direct2" when there is no "CableRemote" entry.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        savedRemote = preferences.getString("CableRemote", "Sun_direct2");
        Log.e("XX", savedRemote);
        circle = (RelativeLayout) view.findViewById(R.id.circle);

        top_btn = (LinearLayout) view.findViewById(R.id.top_btn);
        center_btn = (LinearLayout) view.findViewById(R.id.center_btn);
        chlay = (LinearLayout) view.findViewById(R.id.chlay);
        vollay = (LinearLayout) view.findViewById(R.id.vollay);
        remoteBG = (LinearLayout) view.findViewById(R.id.remoteBG);
        // Each button below goes to onClick1, which finds its code through the view's tag, so a
        // new button in the layout needs a tag that names a key in the remote's JSON.
        PowerBtn = (ImageView) view.findViewById(R.id.imageButton1);
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        MuteBtn = (ImageView)view.findViewById(R.id.imageButton6);
        MuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton8 = (ImageView)view.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton18 = (ImageView)view.findViewById(R.id.imageButton18);
        imageButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton32 = (ImageView)view.findViewById(R.id.imageButton32);
        imageButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton31 = (ImageView)view.findViewById(R.id.imageButton31);
        imageButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton30 = (ImageView)view.findViewById(R.id.imageButton30);
        imageButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton33 = (ImageView)view.findViewById(R.id.imageButton33);
        imageButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton34 = (ImageView)view.findViewById(R.id.imageButton34);
        imageButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton35 = (ImageView)view.findViewById(R.id.imageButton35);
        imageButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton36 = (ImageView)view.findViewById(R.id.imageButton36);
        imageButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton37 = (ImageView)view.findViewById(R.id.imageButton37);
        imageButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton38 = (ImageView)view.findViewById(R.id.imageButton38);
        imageButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton22 = (ImageView)view.findViewById(R.id.imageButton22);
        imageButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton24 = (ImageView)view.findViewById(R.id.imageButton24);
        imageButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton26 = (ImageView)view.findViewById(R.id.imageButton26);
        imageButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton28 = (ImageView)view.findViewById(R.id.imageButton28);
        imageButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton9 = (ImageView)view.findViewById(R.id.imageButton9);
        imageButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton10 = (ImageView)view.findViewById(R.id.imageButton10);
        imageButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton11 = (ImageView)view.findViewById(R.id.imageButton11);
        imageButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton12 = (ImageView)view.findViewById(R.id.imageButton12);
        imageButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton13 = (ImageView)view.findViewById(R.id.imageButton13);
        imageButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton14 = (ImageView)view.findViewById(R.id.imageButton14);
        imageButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton15 = (ImageView)view.findViewById(R.id.imageButton15);
        imageButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton16 = (ImageView)view.findViewById(R.id.imageButton16);
        imageButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton17 = (ImageView)view.findViewById(R.id.imageButton17);
        imageButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton19 = (ImageView)view.findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton2 = (ImageView)view.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton3 = (ImageView)view.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton4 = (ImageView)view.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton5 = (ImageView)view.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton7 = (ImageView)view.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton21 = (ImageView)view.findViewById(R.id.imageButton21);
            imageButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton23 = (ImageView)view.findViewById(R.id.imageButton23);
        imageButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton27 = (ImageView)view.findViewById(R.id.imageButton27);
        imageButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton29 = (ImageView)view.findViewById(R.id.imageButton29);
        imageButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton25 = (ImageView)view.findViewById(R.id.imageButton25);
        imageButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        // Loads the code table before any click can arrive; the backend chosen below must match
        // the tests SendIR repeats, or SendIR will use an object that was never set.
        loadCurrentRemote(savedRemote);
        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        LGIRst = preferences.getBoolean("LGIRst", false);
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        // Compat route for this maker below Marshmallow; if creating or starting the wrapper
        // throws, only a toast is shown and later sends fail inside SendIR's own catch.
        if(("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            try {
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
                mCIR.start();
            } catch(Exception e1) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();
            }
        } else if(manufacturer.equalsIgnoreCase("lge") &&(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && !LGIRst) {

            // IRBlaster route, skipped when "LGIRst" is set; mIR is cleared first so that an
            // unsupported SDK leaves it null and triggers the warning toast.
            mIR = null;
            if (IRBlaster.isSdkSupported(getActivity())) {
                mIR = IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_LONG).show();
            }
        } else{
            // ConsumerIrManager exists from KitKat on; below that, CIR stays null and SendIR sends
            // through SIR instead.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    // Any exception here is only logged; it leaves IRb false and shows no toast.
                    IRb = CIR.hasIrEmitter();
                    if (!IRb) {
                        Toast.makeText(getActivity(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_LONG).show();

                    }
                } catch(Exception eee) {
                    Log.i("LL", eee.toString());
                }
            }
            boolean irStored = preferences.getBoolean("IRst", false);
            // Example: a device on API 21 with "IRst" false gets toMicroseconds true, while a
            // 4.4.2 device, or any device with "IRst" true, keeps it false.
            if((AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)) && !irStored) {
                toMicroseconds=true;
            }
        }

        // The beep player and both settings are read once per view; the settings are copied from
        // the host activity's static switches, so toggling a switch later has no effect here until
        // the view is made again.
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);
        // The setting takes the switch's on or off text, and onClick1 compares it with "ON", so
        // the on text must be exactly that string for sound or vibration to happen.
        if(DNLIN_SNDRCT_Start_Activity.sw.isChecked()){
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOn().toString();
        } else {
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOff().toString();
        }
        if(DNLIN_SNDRCT_Start_Activity.switch2.isChecked()){
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString();
        } else {
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString();
        }
        // Resize runs last because it needs remoteBG already found in the inflated view.
        Resize();
        return view;
    }
    /**
     * Returns the host activity as the context, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext(){
        return getActivity();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is made again with the next view.
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Forwards the uri only while a listener is set; onDetach clears it, so calls after detach do
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Feedback comes first, then the send: a 100 ms vibration and the beep when their settings
     * read "ON", then the code stored under the button's tag. A missing tag, a key absent from the
     * remote, a null remote or a malformed code all throw inside the try and are only printed, so
     * nothing is sent.
     */
    public void onClick1(View v){
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrateSetting.equals("ON")){
            vibrator.vibrate(100);
        }
        if(soundSetting.equals("ON")){
            mp.start();
        }
        try {
            // The button's tag is the key of its IR code in the loaded remote
            SendIR(currentRemote.getString(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void Resize(){
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Both dimensions scale by screen width against 1080; on a 720-pixel-wide screen this
        // gives 998*720/1080 = 665 by 2700*720/1080 = 1800 pixels, since integer division
        // truncates.
        SetUILinear(remoteBG, 998, 2700);


        // Here heights scale by screen height against 1920 instead; on a 1080 by 1920 screen each
        // of these is 160 by 100 pixels.
        RelativeLayout.LayoutParams params_up = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params_up.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params_down = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params_down.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams paramsCh2 = new RelativeLayout.LayoutParams(160*width/1080, 100*height/1920);
        paramsCh2.addRule(RelativeLayout.CENTER_HORIZONTAL);


        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(128*width/1080, 128*width/1080);
        params1.setMargins(0, 33*height/1920, 0, 0);
        LinearLayout.LayoutParams paramsBtn2 = new LinearLayout.LayoutParams(128*width/1080, 128*width/1080);
        paramsBtn2.setMargins(0, 33*height/1920, 0, 0);
        LinearLayout.LayoutParams paramsPR = new LinearLayout.LayoutParams(180*width/1080,100 * height/1920);
        LinearLayout.LayoutParams paramsMt = new LinearLayout.LayoutParams(100 * width/1080,100 * width/1080);
        LinearLayout.LayoutParams paramsBs = new LinearLayout.LayoutParams(404*width/1080,404*width/1080);
        paramsBs.gravity = Gravity.CENTER;
        RelativeLayout.LayoutParams paramsRh = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRh.setMargins(0, 10 * height / 1920, 0, 0);
        LinearLayout.LayoutParams paramsQw = new LinearLayout.LayoutParams(65 * width/1080,65 * width/1080);
        RelativeLayout.LayoutParams paramsRw = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRw.setMargins(0, 60 * height/ 1920, 0, 0);
        LinearLayout.LayoutParams paramsTy = new LinearLayout.LayoutParams(104*width/1080,104 * width/1080);

    }

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Sizes the view from the screen width alone, so the xx:yy aspect holds whatever the screen
     * height is; for example, xx 540 and yy 270 on a 1440-wide screen give 720 by 360 pixels.
     */
    public void SetUIRelative(View view, int xx, int yy) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * xx / 1080,
                getResources().getDisplayMetrics().widthPixels * yy / 1080);
        view.setLayoutParams(params);

    }

    /**
     * Uses the same width-only scaling as SetUIRelative but builds LinearLayout params.
     */
    public void SetUILinear(View view, int xx, int yy) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * xx / 1080,
                getResources().getDisplayMetrics().widthPixels * yy / 1080);
        view.setLayoutParams(params);

    }
    /**
     * Reads the remote's JSON from the "codes/" folder by name, then keeps the inner object stored
     * under that same name, whose keys match the button tags; the name also becomes the activity
     * title. An exception is only printed, and currentRemote keeps whatever its last successful
     * assignment gave it.
     */
    private void loadCurrentRemote(String sk){
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        String name = "Dish TV 2";
        try {
            currentRemote = DNLIN_SNDRCT_Utl.getJSONObjectFromFile(name, "codes/");
            currentRemote = currentRemote.getJSONObject(name);
            getActivity().setTitle(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Parses a comma-separated code whose first field is the carrier frequency in hertz and whose
     * other fields are durations, then sends it by the same maker and API test that onCreateView
     * used. A null code sends nothing; a non-numeric field throws NumberFormatException out of
     * this method, and onClick1 catches it.
     */
    public void SendIR(String code){
        preferences.getBoolean("vib", false);
        if (code!=null){
            // Codes in Pronto hex start with "0000 " and are converted first, so both the comma
            // split below and SIR see the converted string.
            if(code.startsWith("0000 ")){
                code = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(code);
            }
            // Format: frequency followed by the on/off durations
            String[] irFreqDurPatShort = code.split(",");
            // Example: "38000,342,171,21" gives hz 38000 and pattern {342, 171, 21}.
            int hz = Integer.parseInt(irFreqDurPatShort[0]);
            int[] pattern = new int[irFreqDurPatShort.length - 1];

            for(int i = 0; i < irFreqDurPatShort.length - 1; ++i) {
                pattern[i] = Integer.parseInt(irFreqDurPatShort[i + 1]);
            }

            if(("HTC".equals(manufacturer)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                try {
                    // mCIR is null if createInstance threw; the resulting exception is caught like
                    // any other transmit failure.
                    mCIR.transmit(hz, pattern);
                } catch (Exception eh) {
                    eh.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
        }else if(manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && !LGIRst){
            try {
                for (int i = 0; i < pattern.length; i++) {
                    // Each value is treated as a count of carrier cycles and turned into
                    // microseconds: 342 cycles at 38000 Hz becomes 342*1000000/38000 = 9000, and
                    // 21 becomes 552 after truncation.
                    pattern[i] = (int)(pattern[i] * 1000000.0F / hz);
                }
                mIR.sendIRPattern(hz, pattern);
            } catch(Exception e1) {
                e1.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
            }
        }else if(currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                // Without toMicroseconds (Android 4.4.2, or "IRst" set) durations go to transmit
                // unconverted.
                if(toMicroseconds) {
                    // This is the same cycles-to-microseconds rescale as the IRBlaster branch,
                    // done in place on the local array.
                    for (int i = 0; i < pattern.length; ++i) {
                        pattern[i] = (int) (pattern[i] * 1000000.0F / hz);
                    }
                }
                CIR.transmit(hz, pattern);
            } catch(Exception eh) {
                eh.printStackTrace();
                Log.e(" IR ", "Error IR transmitting.");
                Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT).show();
            }
        }else{
            // Below KitKat, when neither maker route applies, the whole code string goes to SIR,
            // not the parsed array.
            SIR(code);
        }
    }
    }

    /**
     * Looks up the "irda" system service and calls its write_irsend(String) method by reflection,
     * passing the code text unchanged. A missing service, a missing method or a failed call all
     * end in the catch, which logs and shows a toast; the service and method are fetched again on
     * every call.
     */
    public void SIR(String IRData){
        try{
            irService = getActivity().getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, IRData);
        }catch(Exception e)
        {
            e.printStackTrace();
            Log.e("Sam IR " , "Error transmitting...");
            Toast.makeText(getActivity() , "IR ???", Toast.LENGTH_LONG).show();
        }
    }
    }
