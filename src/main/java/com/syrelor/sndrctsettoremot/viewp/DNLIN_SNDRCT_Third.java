/*
 * Shows a grid of remote-control buttons and, on each tap, sends an infrared code looked up by the
 * tapped view's tag. onCreateView wires every button to onClick1 and loads the code table into
 * currentRemote. It then picks an IR back end from the device manufacturer and API level:
 * DNLIN_SNDRCT_ConsumerIrManagerCompat, the IRBlaster library, the platform ConsumerIrManager, or
 * a reflective call on an "irda" service through SIR. It also reads the sound and vibrate switches
 * from DNLIN_SNDRCT_Start_Activity and creates the beep player. onClick1 gives the feedback and
 * passes the code string to SendIR, which parses it into a frequency and a pattern and repeats the
 * same branch tests to reach the back end prepared in onCreateView.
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
 * Fragment holding per-view IR state; most fields are set once in onCreateView and only read on
 * the click path.
 */
public class DNLIN_SNDRCT_Third extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the "CableRemote", "LGIRst" and "IRst" values read during onCreateView.
     */
    SharedPreferences preferences;
    ConsumerIrManager CIR;
    ImageView PowerBtn;
    RelativeLayout circle;
    LinearLayout remoteBG;
    LinearLayout vollay;
    LinearLayout chlay;
    LinearLayout center_btn;
    String defaultRemote;
    LinearLayout top_btn;
    /**
     * True when ConsumerIrManager patterns are converted from carrier cycles to microseconds
     * before transmit; onCreateView sets it only for release 4.4.3, 4.4.4 or API 21 and up, and
     * only when the "IRst" preference is false.
     */
    boolean toMicroseconds = false;
    int currentapiVersion;
    String AVAIL_VERSION;
    MediaPlayer mp;
    String soundSetting;
    String vibrateSetting;
    String manufacturer;
    /**
     * Result of hasIrEmitter on the platform path; it stays false on the other paths or if that
     * call throws.
     */
    public boolean IRb = false;
    /**
     * Copy of the "LGIRst" preference; when true, the IRBlaster branch is skipped in both
     * onCreateView and SendIR, and the device falls through to the later branches.
     */
    boolean LGIRst = false;
    int count = 0;
    Method writeIrsendMethod;
    Object irService;
    /**
     * Map from button tag to code string, filled by loadCurrentRemote; if loading fails it stays
     * null, and every tap then throws inside onClick1's try and sends nothing.
     */
    JSONObject currentRemote = null;
    boolean mIR_ready = false;
    /**
     * Listener passed to IRBlaster.getIRBlaster; only the ready signal does anything, setting
     * mIR_ready.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void newDeviceId(int arg0) {
        }

        @Override
        public void learnIRCompleted(int arg0) {
        }

        @Override
        public void failure(int arg0) {
        }

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }
    };
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Assigned and started only on the DNLIN_SNDRCT_ConsumerIrManagerCompat branch; if
     * createInstance throws it stays null, and the matching branch in SendIR then fails inside its
     * try.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    ImageView imageButton3;
    ImageView imageButton5;
    ImageView imageButton7;
    /**
     * Null unless the IRBlaster SDK reports support; SendIR calls it without a null test, so a
     * null value ends in that method's catch.
     */
    private IRBlaster mIR;
    ImageView imageButton2;
    ImageView imageButton4;
    String scanRemote1="TV 00";
    ImageView MuteBtn;

    ImageView imageButton18;
    ImageView imageButton9;
    ImageView imageButton10;
    ImageView imageButton11;
    ImageView imageButton12;
    ImageView imageButton13;
    ImageView imageButton14;
    ImageView imageButton15;
    ImageView imageButton16;
    ImageView imageButton17;
    ImageView imageButton19;
    ImageView imageButton21;
    ImageView imageButton22;
    ImageView imageButton23;
    ImageView imageButton24;
    ImageView imageButton25;
    ImageView imageButton26;
    ImageView imageButton27;
    ImageView imageButton28;
    ImageView imageButton29;
    ImageView imageButton30;
    ImageView imageButton31;
    ImageView imageButton32;
    ImageView imageButton33;
    ImageView imageButton34;
    ImageView imageButton35;
    ImageView imageButton36;
    ImageView imageButton37;
    ImageView imageButton38;

    ImageView imageButton8;
    /**
     * Key read from "CableRemote" with a default, logged, then passed to loadCurrentRemote.
     */
    String savedRemote;
    public DNLIN_SNDRCT_Third() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DNLIN_SNDRCT_Third.
     */
    public static DNLIN_SNDRCT_Third newInstance(String param1, String param2) {
        DNLIN_SNDRCT_Third fragment = new DNLIN_SNDRCT_Third();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor rather than
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null before attach and after detach.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dnlin_sndrct_fragment_third, container, false);
        // The same preferences file is read again in loadCurrentRemote and
        // by SendIR.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        savedRemote = preferences.getString("CableRemote", "Sun_direct3");
        Log.e("XX", savedRemote);
        // Container views from the layout; of these, Resize sets the size of remoteBG.
        circle = (RelativeLayout) v.findViewById(R.id.circle);
        top_btn = (LinearLayout) v.findViewById(R.id.top_btn);
        center_btn = (LinearLayout) v.findViewById(R.id.center_btn);
        chlay = (LinearLayout) v.findViewById(R.id.chlay);
        vollay = (LinearLayout) v.findViewById(R.id.vollay);
        remoteBG = (LinearLayout) v.findViewById(R.id.remoteBG);
        PowerBtn = (ImageView) v.findViewById(R.id.imageButton1);
        // Every button uses the same handler; which code is sent depends only on the view's tag,
        // so the layout's tags must match keys in the loaded code table.
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClick1(view);
            }
        });
        MuteBtn = (ImageView) v.findViewById(R.id.imageButton6);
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


        // Fills currentRemote and sets the activity title; a failure is only printed, leaving
        // currentRemote null.
        loadCurrentRemote(savedRemote);
        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // Read before the branch below, because its value decides whether the IRBlaster path is
        // taken.
        LGIRst = preferences.getBoolean("LGIRst", false);
        // Replaces the listener set earlier on the power button with one that does the same.
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClick1(view);
            }
        });
        // SendIR tests these same conditions in the same order, and each of its branches uses the
        // object prepared by the matching branch here, so a change to one set of conditions must
        // be made to the other.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
                // start is inside the try, so a failure in start shows the toast but leaves mCIR
                // assigned.
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst) {
            mIR = null;
            // getIRBlaster is only called when the SDK reports support; readiness arrives later
            // through mIrBlasterReadyCallback.
            if (IRBlaster.isSdkSupported(getActivity()))
                mIR = IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);

            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_LONG).show();
            }

        } else {
            // ConsumerIrManager exists from API 19, so below that CIR stays null and SendIR goes
            // to SIR instead.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    // The assignment stores the emitter check in IRb, and the toast shows when it
                    // is false; an exception here leaves CIR set but IRb false.
                    if (!(IRb = CIR.hasIrEmitter())) {
                        Toast.makeText(getActivity(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.i("LL", e.toString());
                }
            }

            // With "IRst" true, patterns go to transmit in the units stored in the code table even
            // on newer releases.
            boolean IRst = preferences.getBoolean("IRst", false);
            // Example: release "4.4.2" at API 19 leaves toMicroseconds false whatever "IRst"
            // holds; release "4.4.4", or any device at API 21 or higher, sets it true unless
            // "IRst" is true.
            if (AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                if (!IRst)
                    toMicroseconds = true;

            }
        }
        // A new player is created for each view and released in onDestroyView; MediaPlayer.create
        // returns a prepared player, so onClick1 can call start directly.
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);
        // Reads static switches on DNLIN_SNDRCT_Start_Activity, which must already exist; the
        // stored value is the switch's on or off label, which onClick1 compares with "ON".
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
        // Runs last, after remoteBG has been found, since it sets that view's size.
        Resize();
        return v;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is held.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void onClick1(View v) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // soundSetting and vibrateSetting are captured once in onCreateView. Toggling the switches
        // afterwards has no effect until the view is created again.
        if (vibrateSetting.equals("ON")) {
            // A fixed 100 ms buzz on each tap.
            vibrator.vibrate(100);
        }
        if (soundSetting.equals("ON")) {
            // Every tap reuses the same player; start on a player that is already playing does not
            // restart it, so fast taps can skip beeps.
            mp.start();
        }

        try {
            // The view's tag is the key into currentRemote; a missing tag, a missing key or a null
            // table throws here and is only printed, after the vibration and beep have already
            // run.
            SendIR(currentRemote.getString(v.getTag().toString()));

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void Resize() {
        int x, y;
        // Raw screen pixels; each size below is a design value for a 1080 x 1920 screen scaled by
        // these. remoteBG gets 998 by 2700 design units, both taken from the width, so it becomes
        // 665 x 1800 pixels on a 720-wide screen.
        x = getResources().getDisplayMetrics().widthPixels;
        y = getResources().getDisplayMetrics().heightPixels;

        //여기서부터는 Setting Values
        SetUILinear(remoteBG, 998, 2700);


        // Width scales with screen width and height with screen height, so on a 720 x 1280 screen
        // these become 720*160/1080 = 106 by 1280*100/1920 = 66; integer division truncates each
        // result.
        RelativeLayout.LayoutParams originparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams Volparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams btnparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams Vollayparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams midparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams chparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        RelativeLayout.LayoutParams Toparams = new RelativeLayout.LayoutParams(x * 160 / 1080, y * 100 / 1920);
        // Square sizes use the width for both sides, which keeps the shape on any aspect ratio:
        // 128 becomes 85 pixels on a 720-wide screen.
        LinearLayout.LayoutParams powerparams = new LinearLayout.LayoutParams(x * 128 / 1080, x * 128 / 1080);
        LinearLayout.LayoutParams mutepowerparams = new LinearLayout.LayoutParams(x * 128 / 1080, x * 128 / 1080);
        LinearLayout.LayoutParams wlparams = new LinearLayout.LayoutParams(x * 180 / 1080, y * 100 / 1920);
        LinearLayout.LayoutParams smallparams = new LinearLayout.LayoutParams(x * 100 / 1080, x * 100 / 1080);


        LinearLayout.LayoutParams centparams = new LinearLayout.LayoutParams(x * 404 / 1080, x * 404 / 1080);

        RelativeLayout.LayoutParams miniMparams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams sourceparams = new LinearLayout.LayoutParams(x * 65 / 1080, x * 65 / 1080);

        RelativeLayout.LayoutParams mutebtnparams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams HomeParams = new LinearLayout.LayoutParams(x * 104 / 1080, x * 104 / 1080);

        // Margins scale from screen height: 60 becomes 40 pixels on a 1280-high screen.
        mutebtnparams.setMargins(0, y * 60 / 1920, 0, 0);
        powerparams.setMargins(0, y * 33 / 1920, 0, 0);

        miniMparams.setMargins(0, y * 10 / 1920, 0, 0);


        mutepowerparams.setMargins(0, y * 33 / 1920, 0, 0);


        originparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Volparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Vollayparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        centparams.gravity = Gravity.CENTER;


        midparams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        Toparams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        chparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


    }

    //Resizes a view with width and height both scaled from a 1080px-wide design by the screen width
    public void SetUIRelative(View V, int wid, int hei){
        RelativeLayout.LayoutParams temp_layoutparams=new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*wid/1080, getResources().getDisplayMetrics().widthPixels*hei/1080);
        V.setLayoutParams(temp_layoutparams);
    }
    /**
     * Same scaling as SetUIRelative, but it builds LinearLayout params, which suit a view whose
     * parent is a LinearLayout; both sides come from the screen width, so 998 x 2700 on a
     * 1080-wide screen stays 998 x 2700 pixels.
     */
    public void SetUILinear(View V, int wid, int hei){
        LinearLayout.LayoutParams temp_layoutparams=new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*wid/1080, getResources().getDisplayMetrics().widthPixels*hei/1080);
        V.setLayoutParams(temp_layoutparams);
    }



    private void loadCurrentRemote(String remote) {
        // Reassigns the same preferences file opened in onCreateView, so preferences is set even
        // if this runs first.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try {
            // Reads the file under "codes/" through DNLIN_SNDRCT_Utl and takes the object stored
            // under the same name as the file; a missing file or key ends in the catch and leaves
            // currentRemote unchanged.
            currentRemote = DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Dish TV 3", "codes/").getJSONObject("Dish TV 3");
            // The title only changes when the load succeeded, because a throw above skips this
            // line.
            getActivity().setTitle("Dish TV 3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The "vib" preference is read here, but the vibration decision is made in onClick1 from
     * vibrateSetting.
     */
    public void SendIR(String IRCODE) {
        preferences.getBoolean("vib", false);

        // A null code does nothing at all.
        if (IRCODE != null) {
            // Codes starting with "0000 " are treated as Pronto hex and turned into the
            // comma-separated decimal form that the split below expects; any other string must
            // already be in that form.
            if (IRCODE.startsWith("0000 ")) {
                IRCODE = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(IRCODE);
            }


            // Worked example: "38000,342,171,21" gives irFrequency 38000 and irPattern {342, 171,
            // 21}. An empty or non-numeric field makes parseInt throw into onClick1's catch, and a
            // code with only a frequency gives an empty pattern.
            String[] pattern = IRCODE.split(",");
            int irFrequency = Integer.parseInt(pattern[0]);
            int[] irPattern = new int[pattern.length - 1];
            for (int i = 0; i < pattern.length - 1; i++) {
                irPattern[i] = Integer.parseInt(pattern[i + 1]);
            }

            // This branch passes the pattern unchanged, with no unit conversion.
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    mCIR.transmit(irFrequency, irPattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }

            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst) {

                try {

                    for (int i = 0; i < irPattern.length; i++) {
                        // Converts each value from carrier cycles to microseconds in place: 342 at
                        // 38000 Hz is 342 * 1000000 / 38000 = 9000. The float arithmetic keeps the
                        // product from overflowing int, and the cast truncates.
                        irPattern[i] = (int) (irPattern[i] * 1000000f / irFrequency);
                    }
                    // A null mIR throws here and ends in the catch with a toast.
                    mIR.sendIRPattern(irFrequency, irPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }

            } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                try {
                    // toMicroseconds decides whether this path converts to microseconds first. When it is
                    // false, the values from the code string go to transmit unchanged.
                    if (toMicroseconds) {
                        for (int i = 0; i < irPattern.length; i++) {
                            irPattern[i] = (int) (irPattern[i] * 1000000f / irFrequency);
                        }
                    }
                    // Any failure, including a missing emitter or a null CIR, ends in the catch
                    // with a short toast.
                    CIR.transmit(irFrequency, irPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT).show();
                }


            } else {
                // Reached below API 19; SIR gets the string after any Pronto conversion, not the
                // parsed pattern.
                SIR(IRCODE);
            }
        }
    }

    public void SIR(String IRCODE) {
        try {

            // Looks up a system service by the name "irda"; getSystemService returns null for a
            // name it does not know, and getClass on null then throws into the catch, which shows
            // a toast.
            irService = getActivity().getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);

            // The service and method are stored in fields but fetched again on every call, and the
            // whole code string is passed as the single argument.
            writeIrsendMethod.invoke(irService, IRCODE);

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
            mp.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so onButtonPressed stops forwarding once the fragment leaves its
        // activity.
        mListener = null;
    }


    /**
     * Callback for a host that wants the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
