/*
 * Shows a grid of remote-control image buttons and turns each tap into an infrared transmission.
 * onCreateView binds every button to onClick1 and loads a JSON table of codes into currentRemote.
 * It also picks one of four transmit paths from Build.MANUFACTURER and the API level: a compat
 * wrapper, the IRBlaster SDK, the platform ConsumerIrManager, or a reflective call on an "irda"
 * system service. onClick1 gives optional vibration and beep feedback, looks up the tapped view's
 * tag in currentRemote and hands the code to SendIR, which repeats the same branch test so it uses
 * the objects prepared in onCreateView. onDestroyView releases the beep player.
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
 * A simple {@link Fragment} subclass.
 * Use the {@link DNLIN_SNDRCT_Fourth#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DNLIN_SNDRCT_Fourth extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Button views bound in onCreateView, each with a click listener that calls onClick1; the
     * view's tag, not the field, decides which code is sent.
     */
    ImageView imageButton8;
    ImageView MuteBtn;
    ImageView PowerBtn;
    ImageView imageButton18;
    ImageView imageButton32;
    ImageView imageButton31;
    ImageView imageButton30;
    ImageView imageButton33;
    ImageView imageButton34;
    ImageView imageButton35;
    ImageView imageButton36;
    ImageView imageButton37;
    ImageView imageButton38;
    ImageView imageButton22;
    ImageView imageButton24;
    ImageView imageButton26;
    ImageView imageButton28;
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
    ImageView imageButton2;
    ImageView imageButton3;
    ImageView imageButton4;
    ImageView imageButton5;
    ImageView imageButton7;
    ImageView imageButton21;
    ImageView imageButton23;
    ImageView imageButton27;
    ImageView imageButton29;
    ImageView imageButton25;
    /**
     * Filled by SIR on every call through reflection and looked up again on the next call.
     */
    Object irService;
    Method writeIrsendMethod;
    /**
     * Set only in the ConsumerIrManager branch of onCreateView; when true, SendIR converts pattern
     * entries from carrier cycles to microseconds before transmit.
     */
    boolean toMicroseconds = false;
    private String mParam1;
    /**
     * Beep player made in onCreateView and released in onDestroyView; onClick1 starts it when
     * sound is on.
     */
    MediaPlayer mp;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    SharedPreferences preferences;
    RelativeLayout circle;
    LinearLayout top_btn;
    LinearLayout center_btn;
    LinearLayout chlay;
    LinearLayout vollay;
    LinearLayout remoteBG;
    /**
     * Read from the "CableRemote" preference with a fallback default, then logged.
     */
    String savedRemote;
    /**
     * Platform IR service, fetched only in the last branch of onCreateView and only on KITKAT or
     * later; otherwise it stays null.
     */
    ConsumerIrManager CIR;
    /**
     * Result of hasIrEmitter; false only triggers a toast and does not stop SendIR from calling
     * transmit.
     */
    public boolean IRb = false;
    int currentapiVersion;
    /**
     * The first two hold switch texts read in onCreateView; AVAIL_VERSION and manufacturer hold
     * Build values used to choose the IR path.
     */
    String soundSetting, vibrateSetting, defaultRemote, AVAIL_VERSION, manufacturer;
    /**
     * Created and started only in the first branch of onCreateView; null on every other device.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    //LGIRQ
    private IRBlaster mIR;
    /**
     * Loaded from the "LGIRst" preference; when true the IRBlaster branch is skipped even on a
     * matching device, and the platform path is used instead.
     */
    boolean LGIRst = false;
    int count = 0;
    String scanRemote1 = "TV 00";


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DNLIN_SNDRCT_Fourth.
     */
    public static DNLIN_SNDRCT_Fourth newInstance(String param1, String param2) {
        DNLIN_SNDRCT_Fourth fragment = new DNLIN_SNDRCT_Fourth();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DNLIN_SNDRCT_Fourth() {
        // Required empty public constructor
    }

    /**
     * Copies the two strings newInstance put into the arguments; they stay null when the fragment
     * was built with the empty constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Returns the host activity, so the context is null whenever the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.dnlin_sndrct_fragment_fourth, container, false);
        // Same preferences file that loadCurrentRemote opens again; SendIR also reads from this
        // field.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        savedRemote = preferences.getString("CableRemote", "Sun_direct4");
        Log.e("XX", savedRemote);

        circle = (RelativeLayout) rootView.findViewById(R.id.circle);
        top_btn = (LinearLayout) rootView.findViewById(R.id.top_btn);
        center_btn = (LinearLayout) rootView.findViewById(R.id.center_btn);
        chlay = (LinearLayout) rootView.findViewById(R.id.chlay);
        vollay = (LinearLayout) rootView.findViewById(R.id.vollay);
        remoteBG = (LinearLayout) rootView.findViewById(R.id.remoteBG);
        PowerBtn = (ImageView) rootView.findViewById(R.id.imageButton1);
        // Every button listener forwards to onClick1; a new button needs binding here and a view
        // tag that exists as a key in the codes JSON.
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });



        MuteBtn = (ImageView) rootView.findViewById(R.id.imageButton6);
        MuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton8 = (ImageView) rootView.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton18 = (ImageView) rootView.findViewById(R.id.imageButton18);
        imageButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton32 = (ImageView) rootView.findViewById(R.id.imageButton32);
        imageButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton31 = (ImageView) rootView.findViewById(R.id.imageButton31);
        imageButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton30 = (ImageView) rootView.findViewById(R.id.imageButton30);
        imageButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton33 = (ImageView) rootView.findViewById(R.id.imageButton33);
        imageButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton34 = (ImageView) rootView.findViewById(R.id.imageButton34);
        imageButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton35 = (ImageView) rootView.findViewById(R.id.imageButton35);
        imageButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton36 = (ImageView) rootView.findViewById(R.id.imageButton36);
        imageButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton37 = (ImageView) rootView.findViewById(R.id.imageButton37);
        imageButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton38 = (ImageView) rootView.findViewById(R.id.imageButton38);
        imageButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton22 = (ImageView) rootView.findViewById(R.id.imageButton22);
        imageButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton24 = (ImageView) rootView.findViewById(R.id.imageButton24);
        imageButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton26 = (ImageView) rootView.findViewById(R.id.imageButton26);
        imageButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton28 = (ImageView) rootView.findViewById(R.id.imageButton28);
        imageButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton9 = (ImageView) rootView.findViewById(R.id.imageButton9);
        imageButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton10 = (ImageView) rootView.findViewById(R.id.imageButton10);
        imageButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton11 = (ImageView) rootView.findViewById(R.id.imageButton11);
        imageButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton12 = (ImageView) rootView.findViewById(R.id.imageButton12);
        imageButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton13 = (ImageView) rootView.findViewById(R.id.imageButton13);
        imageButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton14 = (ImageView) rootView.findViewById(R.id.imageButton14);
        imageButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton15 = (ImageView) rootView.findViewById(R.id.imageButton15);
        imageButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton16 = (ImageView) rootView.findViewById(R.id.imageButton16);
        imageButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton17 = (ImageView) rootView.findViewById(R.id.imageButton17);
        imageButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton19 = (ImageView) rootView.findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton2 = (ImageView) rootView.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton3 = (ImageView) rootView.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton4 = (ImageView) rootView.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton5 = (ImageView) rootView.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton7 = (ImageView) rootView.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton21 = (ImageView) rootView.findViewById(R.id.imageButton21);
        imageButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton23 = (ImageView) rootView.findViewById(R.id.imageButton23);
        imageButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton27 = (ImageView) rootView.findViewById(R.id.imageButton27);
        imageButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton29 = (ImageView) rootView.findViewById(R.id.imageButton29);
        imageButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });
        imageButton25 = (ImageView) rootView.findViewById(R.id.imageButton25);
        imageButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });

        // Must run before any tap, since onClick1 reads currentRemote; if loading fails the field
        // stays null and each tap only prints a stack trace after its feedback.
        loadCurrentRemote(savedRemote);


        //Consumer IR mod 4.4.2+
        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        //LGIR
        LGIRst = preferences.getBoolean("LGIRst", false);

        // Replaces the power button's listener set above with one that behaves the same way.
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });

//HTC IR
        if ("HTC".equals(manufacturer) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            try {
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();

            }
        } else if (manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && LGIRst == false) {
            //LGIRQ

            mIR = null;
            // The callback passed here sets mIR_ready once the blaster is ready; when the SDK is
            // unsupported or returns null, mIR stays null and only a toast is shown.
            if (IRBlaster.isSdkSupported(getActivity())) {
                mIR = IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_LONG).show();

            }
        } else {
            // Below KITKAT, CIR stays null and SendIR falls back to SIR; on KITKAT or later a
            // missing emitter is reported, but CIR is still kept.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                try {
                    IRb = CIR.hasIrEmitter();
                    if (!IRb) {
                        Toast.makeText(getActivity(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.i("LL", e.toString());
                }
            }
            boolean irst = preferences.getBoolean("IRst", false);
            // toMicroseconds is true only for an exact release string of "4.4.3" or "4.4.4", or for API 21
            // and up. Even then the saved "IRst" flag must be false. It decides whether SendIR
            // rescales patterns before ConsumerIrManager.transmit.
            if ((AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) && !irst) {

                toMicroseconds = true;
            }
        }

        // A new player is made for each view, matching the release in onDestroyView.
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);

        // Reads the static switches of the start activity, which must already be set up. Copying
        // the text instead of the checked state means a later toggle has no effect here until the
        // view is rebuilt.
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
        // Runs after all views are bound, because it sets params on remoteBG.
        Resize();
        return rootView;
    }

    /**
     * Forwards the URI to mListener when one is set; onDetach clears it, so calls after detach do
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Maps view tag strings to code strings; null until loadCurrentRemote succeeds.
     */
    JSONObject currentRemote = null;

    public void onClick1(View v) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // soundSetting and vibrateSetting hold the switch texts captured in onCreateView. Beep and vibration happen
        // only when that text equals "ON", and they happen before any code is looked up.
        if (vibrateSetting.equals("ON")) {
            // One 100-millisecond pulse per tap.
            vibrator.vibrate(100);
        }
        if (soundSetting.equals("ON"))

            mp.start();

        try {
            // The tag's string form is the JSON key. A missing key makes getString throw, and so
            // does a null tag. Parse errors thrown by SendIR also arrive here. All of these are
            // caught and printed, so the tap gives feedback but sends nothing.
            String codeToSend = currentRemote.getString(v.getTag().toString());
            SendIR(codeToSend);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Scales views from a 1080 by 1920 design to the screen: widths by w/1080 and heights by
     * h/1920. Each multiplies before dividing, so integer division truncates only once.
     */
    private void Resize() {

        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        int a = 998;
        int b = 2700;
        // SetUILinear scales both sides by width, so remoteBG keeps its 998:2700 shape; on a
        // 720-pixel-wide screen it becomes 720*998/1080 = 665 by 720*2700/1080 = 1800 pixels.
        SetUILinear(remoteBG, a, b);

        //top more/menu chanel

        int f = 160;
        int h1 = 100;
        // For example, on 720 by 1280, f1 = 720*160/1080 = 106 and h2 = 1280*100/1920 = 66, with
        // the fractions dropped.
        int f1 = w * f / 1080;
        int h2 = h * h1 / 1920;
        RelativeLayout.LayoutParams foot = new RelativeLayout.LayoutParams(f1, h2);
        foot.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The remaining RelativeLayout params share the same f1 by h2 size and differ only in
        // being centered or right-aligned.
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(f1, h2);
        param1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(f1, h2);
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);


        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(f1, h2);
        param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(f1, h2);
        param4.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(f1, h2);
        param5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams param6 = new RelativeLayout.LayoutParams(f1, h2);
        param6.addRule(RelativeLayout.CENTER_HORIZONTAL);

        //interval between items
        int baseH = 33;
        // Vertical gap from the design value; at a height of 1280 it is 1280*33/1920 = 22.
        int newH = h * baseH / 1920;

        int c = 128;
        int c1 = w * c / 1080;
        // Square params whose side follows width only: 720*128/1080 = 85 on a 720-wide screen.
        LinearLayout.LayoutParams paramL1 = new LinearLayout.LayoutParams(c1, c1);

        paramL1.setMargins(0, newH, 0, 0);
        LinearLayout.LayoutParams paramL2 = new LinearLayout.LayoutParams(c1, c1);
        paramL2.setMargins(0, newH, 0, 0);

        f = 180;
        f1 = w * f / 1080;
        // f is reused at 180, so paramL3 is 720*180/1080 = 120 wide on a 720 screen and keeps h2
        // as its height.
        LinearLayout.LayoutParams paramL3 = new LinearLayout.LayoutParams(f1, h2);

        c = 100;
        c1 = w * c / 1080;
        // c is reused at 100, giving 720*100/1080 = 66 on a 720-wide screen.
        LinearLayout.LayoutParams paramL4 = new LinearLayout.LayoutParams(c1, c1);

        //circle layout
        c = 404;
        // Square side from width only: 1080 gives 404, and 720 gives 720*404/1080 = 269.
        c1 = w * c / 1080;
        LinearLayout.LayoutParams param8 = new LinearLayout.LayoutParams(c1, c1);
        param8.gravity = Gravity.CENTER;

        RelativeLayout.LayoutParams lay1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margins scale by height; at 1920 they are exactly 10 and, for lay2, 60 pixels.
        lay1.setMargins(0, h * 10 / 1920, 0, 0);
        // Icon squares scale by width: on a 720 screen, 720*65/1080 = 43 and 720*104/1080 = 69.
        LinearLayout.LayoutParams param6d = new LinearLayout.LayoutParams(w * 65 / 1080, w * 65 / 1080);

        RelativeLayout.LayoutParams lay2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lay2.setMargins(0, h * 60 / 1920, 0, 0);
        LinearLayout.LayoutParams param7d = new LinearLayout.LayoutParams(w * 104 / 1080, w * 104 / 1080);


    }

    /**
     * Both dimensions scale by screen width alone, with a and b in 1080-wide design pixels. Choose
     * this variant when the view's parent is a RelativeLayout and SetUILinear when it is a
     * LinearLayout, because a parent reads its children's params as its own type.
     */
    public void SetUIRelative(View view, int a, int b) {
        int w = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(new RelativeLayout.LayoutParams(w * a / 1080, w * b / 1080));
    }

    public void SetUILinear(View view, int a, int b) {
        int w = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(new LinearLayout.LayoutParams(w * a / 1080, w * b / 1080));
    }

    /**
     * Reads the named file under "codes/" through DNLIN_SNDRCT_Utl and keeps its same-named inner
     * object; the file and key come from the literals below, not from the argument. On any failure
     * the exception is printed, currentRemote keeps its old value (null on first load) and the
     * title is not changed.
     */
    private void loadCurrentRemote(String savedRemote) {

        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try {
            currentRemote = DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Dish TV 4", "codes/").
                    getJSONObject("Dish TV 4");
            // Reached only after the table loaded.
            getActivity().setTitle("Dish TV 4");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns one stored code into a carrier frequency and a timing pattern, then sends it on the
     * path chosen in onCreateView; a null code is ignored.
     */
    public void SendIR(String codeStr) {
        preferences.getBoolean("vib", false);
        if (codeStr != null) {


            // Codes in Pronto hex form, which begin with "0000 ", are first turned into the comma
            // form by DNLIN_SNDRCT_Utl; all other codes must already be comma-separated integers.
            if (codeStr.startsWith("0000 ")) {
                codeStr = DNLIN_SNDRCT_Utl.
                        convertProntoHexStringToIntString(codeStr);
            }
            String[] patternStr = codeStr.split(",");
            // The first value is the carrier in hertz and the rest are the on/off durations:
            // "38000,342,171,21" gives carrierFrequency 38000 and pattern {342, 171, 21}. A
            // non-number throws NumberFormatException out of SendIR to onClick1's catch.
            int carrierFrequency = Integer.parseInt(patternStr[0]);
            int[] pattern = new int[patternStr.length - 1];

            for (int i = 0; i < patternStr.length - 1; i++) {
                pattern[i] = Integer.parseInt(patternStr[i + 1]);
            }
//LGIRQ

            if ("HTC".equals(manufacturer) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                try {
                    mCIR.transmit(carrierFrequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }

            } else if (manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && LGIRst == false) {
                try {
                    // The pattern counts carrier cycles, while the IRBlaster path gets
                    // microseconds: cycles * 1000000 / frequency. At 38000 Hz, 21 cycles become
                    // 21*1000000/38000 = 552.6, cut to 552. The float literal keeps the product
                    // out of int arithmetic, which would overflow above 2147 cycles.
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = (int) (pattern[i] * 1000000f / carrierFrequency);
                    }
                    mIR.sendIRPattern(carrierFrequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }

            } else {
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                    try {
                        if (toMicroseconds) {


                            // Same cycles-to-microseconds conversion as the LG branch, applied
                            // only when toMicroseconds was set in onCreateView. With toMicroseconds false, for
                            // example on a release string of "4.4.2", the pattern goes to
                            // ConsumerIrManager unchanged.
                            for (int ii = 0; ii < pattern.length; ii++) {
                                pattern[ii] = (int) (pattern[ii] * 1000000f / carrierFrequency);
                            }
                        }
                        // Any exception from transmit, such as CIR being null, ends in the catch
                        // below with a short toast.
                        CIR.transmit(carrierFrequency, pattern); // int frequency, int[] pattern

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT).show();


                    }
                } else {
                    // Receives codeStr after any Pronto conversion above, so the reflective
                    // service gets the comma form, not the hex form.
                    SIR(codeStr);
                }

            }

        }
    }

    /**
     * Looks up the "irda" system service by name and calls its write_irsend(String) through
     * reflection, resolving both on each call. A missing service, a missing method or an exception
     * inside the call all land in the catch, which logs and shows a long toast.
     */
    public void SIR(String codeSTR) {
        try {
            irService = getActivity().getSystemService("irda");
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, codeSTR);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getActivity(), "IR ???", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onDestroyView() {
        // mp keeps pointing at the released player until the next onCreateView replaces it.
        super.onDestroyView();
        // The player is made again with the next view.
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Clears the listener so onButtonPressed stops forwarding once the host is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    //LGIRQ
    boolean mIR_ready = false;


    /**
     * Passed to getIRBlaster in onCreateView; only IRBlasterReady acts, and the other three
     * callbacks do nothing.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;

        }

        public void failure(int reaseon) {
        }

        public void learnIRCompleted(int success) {
        }

        public void newDeviceId(int IRid) {
        }
    };
}
