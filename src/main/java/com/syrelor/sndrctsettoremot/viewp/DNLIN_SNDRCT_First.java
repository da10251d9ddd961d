/*
 * Shows a remote-control screen whose image buttons each send an infrared code taken from a JSON
 * remote. onCreateView inflates the layout, routes every button to onClick1, loads the remote
 * named by the "CableRemote" preference into currentRemote, and picks a transmitter by maker and
 * API level: an HTC compat manager, the LG IRBlaster SDK, the platform ConsumerIrManager, or a
 * reflective "irda" service below API 19. onClick1 gives optional vibrate and beep feedback, then
 * looks up the code by the pressed view's tag and hands it to SendIR. SendIR parses the code into
 * a carrier frequency and a pattern and sends it through the transmitter chosen by the same
 * checks. The sound and vibration choices come from two static switches of the start activity,
 * read once each time the view is created.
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
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteInterface;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_Utl;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Holds the chosen transmitter objects and settings in plain fields filled by onCreateView; SendIR
 * reads them on every press, so it relies on onCreateView having run first.
 */
public class DNLIN_SNDRCT_First extends Fragment {
    String savedRemote;
    String defaultRemote;
    Method writeIrsendMethod;
    MediaPlayer mp;
    Object irService;
    /**
     * Platform IR manager, fetched only on API 19 and above in the generic branch; SendIR uses it
     * in the matching branch.
     */
    ConsumerIrManager CIR;
    /**
     * HTC compat manager, created and started only for HTC devices below API 23.
     */
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
    public DNLIN_SNDRCT_RemoteInterface remoteInterface;
    ImageView PowerBtn,MuteBtn,imageButton23,imageButton25,imageButton27,imageButton29,imageButton13,imageButton12,imageButton14,imageButton15,imageButton21,imageButton22,imageButton24,
            imageButton26,imageButton28,imageButton16,imageButton17,imageButton18,imageButton2,imageButton3,imageButton4,imageButton5,imageButton7,imageButton8,imageButton19,imageButton9,
            imageButton10,imageButton11,imageButton30,imageButton31,imageButton32,imageButton33,imageButton34,imageButton35,imageButton36,imageButton37,imageButton38;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    LinearLayout top_btn,center_btn,chlay,vollay,remoteBG;
    RelativeLayout circle;
    public DNLIN_SNDRCT_First() {

    }
    /**
     * LG SDK handle; stays null when the SDK reports no support or getIRBlaster returns nothing.
     */
    private IRBlaster mIR;
    ImageView roundimg;
    /**
     * LGIRst mirrors the preference of the same name; when true, LG devices below API 23 skip the
     * LG SDK and take the generic path.
     */
    boolean toMicroseconds=false, LGIRst = false;
    /**
     * Result of hasIrEmitter; it stays false below API 19 and when the check throws.
     */
    public boolean IRb = false;
    int count = 0;
    int currentapiVersion;
    String manufacturer,AVAIL_VERSION;
    SharedPreferences   preferences;
    String soundSetting,vibrateSetting;

    /**
     * Both strings go into the argument bundle so they survive the fragment being recreated;
     * onCreate copies them into mParam1 and mParam2.
     */
    public static DNLIN_SNDRCT_First newInstance(String param1, String param2) {
        DNLIN_SNDRCT_First fragment = new DNLIN_SNDRCT_First();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Maps a button tag to its code string; stays null until loadCurrentRemote succeeds.
     */
    JSONObject currentRemote = null;
    String scanRemote1 = "TV 00";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.dnlin_sndrct_fragment_first, container, false);
        // The same file is reopened in loadCurrentRemote.
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // Remote name, falling back to "Sun_direct1"; it is passed with "codes/" to
        // getJSONObjectFromFile and also used as the top-level key of the returned object.
        savedRemote = preferences.getString("CableRemote", "Sun_direct1");
        Log.e("XX",savedRemote);

        circle=(RelativeLayout)v.findViewById(R.id.circle);


        top_btn=(LinearLayout)v.findViewById(R.id.top_btn);
        center_btn=(LinearLayout)v.findViewById(R.id.center_btn);
        chlay=(LinearLayout)v.findViewById(R.id.chlay);
        vollay=(LinearLayout)v.findViewById(R.id.vollay);
        remoteBG=(LinearLayout)v.findViewById(R.id.remoteBG);

        PowerBtn=(ImageView)v.findViewById(R.id.imageButton1);
        // Every button below shares onClick1; the view's tag picks which code is sent, so a new
        // button only needs a tag that matches a key of the remote.
        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });

        MuteBtn=(ImageView)v.findViewById(R.id.imageButton6);
        MuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);}});

        imageButton8=(ImageView)v.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton18=(ImageView)v.findViewById(R.id.imageButton18);
        imageButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton32=(ImageView)v.findViewById(R.id.imageButton32);
        imageButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton31=(ImageView)v.findViewById(R.id.imageButton31);
        imageButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton30=(ImageView)v.findViewById(R.id.imageButton30);
        imageButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton33=(ImageView)v.findViewById(R.id.imageButton33);
        imageButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton34=(ImageView)v.findViewById(R.id.imageButton34);
        imageButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton35=(ImageView)v.findViewById(R.id.imageButton35);
        imageButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton36=(ImageView)v.findViewById(R.id.imageButton36);
        imageButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton37=(ImageView)v.findViewById(R.id.imageButton37);
        imageButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton38=(ImageView)v.findViewById(R.id.imageButton38);
        imageButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton22=(ImageView)v.findViewById(R.id.imageButton22);
        imageButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton24=(ImageView)v.findViewById(R.id.imageButton24);
        imageButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton26=(ImageView)v.findViewById(R.id.imageButton26);
        imageButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton28=(ImageView)v.findViewById(R.id.imageButton28);
        imageButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton9=(ImageView)v.findViewById(R.id.imageButton9);
        imageButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton10=(ImageView)v.findViewById(R.id.imageButton10);
        imageButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton11=(ImageView)v.findViewById(R.id.imageButton11);
        imageButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton12=(ImageView)v.findViewById(R.id.imageButton12);
        imageButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton13=(ImageView)v.findViewById(R.id.imageButton13);
        imageButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton14=(ImageView)v.findViewById(R.id.imageButton14);
        imageButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton15=(ImageView)v.findViewById(R.id.imageButton15);
        imageButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton16=(ImageView)v.findViewById(R.id.imageButton16);
        imageButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton17=(ImageView)v.findViewById(R.id.imageButton17);
        imageButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton19=(ImageView)v.findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton2=(ImageView)v.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton3=(ImageView)v.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton4=(ImageView)v.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton5=(ImageView)v.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton7=(ImageView)v.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton21=(ImageView)v.findViewById(R.id.imageButton21);
        imageButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton23=(ImageView)v.findViewById(R.id.imageButton23);
        imageButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton27=(ImageView)v.findViewById(R.id.imageButton27);
        imageButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton29=(ImageView)v.findViewById(R.id.imageButton29);
        imageButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);
            }
        });
        imageButton25=(ImageView)v.findViewById(R.id.imageButton25);
        imageButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);}});



        // Runs after all listeners are set; a press reaching onClick1 while currentRemote is null
        // throws inside its try, and the exception is printed.
        loadCurrentRemote(savedRemote);

        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion= Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        boolean LGV20model = false;
        // LGIRst defaults to false, so without the preference LG devices below API 23 use the LG
        // SDK.
        LGIRst = preferences.getBoolean("LGIRst",LGV20model);

        PowerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onClick1(view);}});

        // This three-way test must stay identical to the one in SendIR: each branch sets up only
        // the object that the matching SendIR branch uses.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try{
                // If createInstance throws, mCIR stays null; if start throws, mCIR is set but
                // unstarted. Either way the toast only warns and setup continues.
                mCIR = DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
                mCIR.start();
            }catch (Exception e){
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();
            }
        }else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (!LGIRst)) {
            mIR = null;
            // getIRBlaster is tried only when the SDK reports support; readiness arrives later
            // through mIrBlasterReadyCallback.
            if (IRBlaster.isSdkSupported(getActivity())) {
                mIR = IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);
            }

            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?",Toast.LENGTH_LONG).show();
            }
        }else{


            // ConsumerIrManager exists from API 19; below that nothing is prepared here, and
            // SendIR falls back to SIR at send time.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                try{
                    // A missing emitter only raises a toast; CIR stays assigned and SendIR still
                    // calls transmit, whose errors are caught there.
                    IRb = CIR.hasIrEmitter();
                    if (!IRb) {
                        Toast.makeText(getActivity(), "API: "+currentapiVersion+ ", O.S: Android 4.4.2 or higher.\n"+
                                "Maybe your phone or tablet has not IR emitter.",Toast.LENGTH_LONG).show();}
                }catch (Exception l){Log.i("LL",l.toString());
                }
            }


            boolean IRst = preferences.getBoolean("IRst",false);


            // toMicroseconds decides the unit SendIR hands to ConsumerIrManager: true means counts are
            // converted to microseconds first. It applies on 4.4.3, 4.4.4 or API above 20, unless
            // the "IRst" preference is true. This code only ever sets toMicroseconds to true and never
            // clears it.
            if ((AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || currentapiVersion > Build.VERSION_CODES.KITKAT_WATCH ) && !IRst) {
                toMicroseconds = true;
            }

        }


        // Created with each view and released in onDestroyView; onClick1 starts it on every press
        // while sound is ON.
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);

        // soundSetting holds the switch's on or off label, not a boolean, and onClick1 compares it
        // with "ON", so the beep plays only if that label is exactly "ON". It is read once here,
        // so toggling the switch later takes effect only when the view is created again.
        if (DNLIN_SNDRCT_Start_Activity.sw.isChecked()) {
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOn().toString();
        } else {
            soundSetting = DNLIN_SNDRCT_Start_Activity.sw.getTextOff().toString();
        }

        // vibrateSetting follows the same rule, using the second switch.
        if (DNLIN_SNDRCT_Start_Activity.switch2.isChecked()) {
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString();
        } else {
            vibrateSetting = DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString();
        }
        Resize();


        return v;
    }
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Forwards the uri to mListener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Feedback comes before transmission on each press, so the beep and vibration happen even when
     * the lookup or the send fails.
     */
    public void onClick1(View view) {

        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The vibration lasts 100 milliseconds.
        if (vibrateSetting.equals("ON")) {
            vibrator.vibrate(100);
        }

        if (soundSetting.equals("ON")) {
            mp.start();
        }

        try{
            // The view's tag is the key into currentRemote. A missing key throws JSONException,
            // and a null tag or null currentRemote throws NullPointerException. Number parse
            // errors from SendIR also land here, and all of them are printed and otherwise
            // ignored.
            SendIR(currentRemote.getString(view.getTag().toString()));
        }catch(Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Sizes are given against a 1080 by 1920 reference and scaled to the real screen with integer
     * division; at a width of 720 pixels, width*160/1080 gives 106 pixels.
     */
    private void Resize(){int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        // SetUILinear scales both sides by the width, so on a 720-pixel-wide screen 998 by 2700
        // becomes 665 by 1800, keeping the background's aspect ratio.
        SetUILinear(remoteBG, 998, 2700);

        RelativeLayout.LayoutParams paramsTV = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramsTV.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams paramssw_pl = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramssw_pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams paramssw_pl2 = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramssw_pl2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams paramssw_mute = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramssw_mute.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams paramstv_pl2 = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramstv_pl2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams paramstv_mute = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramstv_mute.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams paramstv_pl3 = new RelativeLayout.LayoutParams(width*160/1080,height*100/1920);
        paramstv_pl3.addRule(RelativeLayout.CENTER_HORIZONTAL);


        LinearLayout.LayoutParams dnum = new LinearLayout.LayoutParams(width*128/1080,width*128/1080);
        int w1=height*33/1920;
        dnum.setMargins(0, w1, 0, 0);
        LinearLayout.LayoutParams dnum20 = new LinearLayout.LayoutParams(width*128/1080,width*128/1080);
        dnum20.setMargins(0, w1, 0, 0);
        LinearLayout.LayoutParams voll = new LinearLayout.LayoutParams(width*180/1080,height*100/1920);

        LinearLayout.LayoutParams layParamtv = new LinearLayout.LayoutParams(width*100/1080, width*100/1080);

        LinearLayout.LayoutParams param5= new LinearLayout.LayoutParams(width*404/1080, width*404/1080);
        param5.gravity = Gravity.CENTER;

        int ww11 = height*10/1920;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ww11, 0, 0);

        LinearLayout.LayoutParams layParam3t=new LinearLayout.LayoutParams(width*65/1080, width*65/1080);

        int ww111 = height*60/1920;
        RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp10.setMargins(0, ww111, 0, 0);

        LinearLayout.LayoutParams layParamtv10 = new LinearLayout.LayoutParams(width*104/1080, width*104/1080);

    }
    /**
     * Both sides are scaled by the screen width over 1080, so the aspect ratio holds whatever the
     * screen height. The params are RelativeLayout ones, so the view should sit in a
     * RelativeLayout.
     */
    public void SetUIRelative(View view, int iconWidth, int iconHeight){
        int newiconW = (getResources().getDisplayMetrics().widthPixels)*iconWidth/1080;
        int newiconH = (getResources().getDisplayMetrics().widthPixels)*iconHeight/1080;
        view.setLayoutParams(new RelativeLayout.LayoutParams(newiconW,newiconH));
    }
    /**
     * Same scaling as SetUIRelative, but with LinearLayout params for views placed inside a
     * LinearLayout.
     */
    public void SetUILinear(View view, int iconWidth, int iconHeight){
        int newiconW = (getResources().getDisplayMetrics().widthPixels)*iconWidth/1080;
        int newiconH = (getResources().getDisplayMetrics().widthPixels)*iconHeight/1080;
        view.setLayoutParams(new LinearLayout.LayoutParams(newiconW,newiconH));
    }

    private void loadCurrentRemote(String remote){
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try{
            // The returned object must itself hold a key equal to remote, and that key's value
            // maps button tags to code strings.
            JSONObject temp = DNLIN_SNDRCT_Utl.getJSONObjectFromFile(remote, "codes/");
            currentRemote = temp.getJSONObject(remote);

            // The title changes only after a successful load; on any exception currentRemote keeps
            // its previous value and the error is only printed.
            getActivity().setTitle(remote);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Accepts either a Pronto hex string starting with "0000 " or a comma list whose first item is
     * the carrier frequency and whose remaining items form the pattern; a null code sends nothing.
     */
    public void SendIR(String code){
        preferences.getBoolean("vib",false);

        if (code!=null){

            if (code.startsWith("0000 ")) {
                code = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(code);
            }

            // Example: "38000,342,171,21" gives frequency 38000 and patternInt {342, 171, 21}; a
            // list holding only a frequency gives an empty pattern. A non-numeric item throws
            // NumberFormatException, which this method does not catch.
            String[] coded= code.split(",");

            int[] patternInt = new int[coded.length - 1];
            int frequency=Integer.parseInt(coded[0]);
            for (int i = 0; i < coded.length - 1; i++) {
                patternInt[i] = Integer.parseInt(coded[i+1]);
            }

            // Same branch test as onCreateView, so the object used here is the one set up there.
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try{
                    mCIR.transmit(frequency, patternInt);
                }catch (Exception r){
                    r.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT ).show();
                }
            }else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (!LGIRst)) {
                try{

                    // carrier cycle counts to microseconds
                    for (int i = 0; i < patternInt.length; i++) {
                        patternInt[i] = (int) (patternInt[i] * 1000000.0F / frequency);
                    }
                    // Tracing the example above at 38000, the loop turns 342, 171 and 21 into
                    // 9000, 4500 and 552 microseconds, with the int cast dropping fractions; the
                    // array is changed in place.
                    mIR.sendIRPattern(frequency, patternInt);

                }catch (Exception r){
                    r.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT ).show();
                }
            }else {

                // Below API 19 the code string goes to SIR instead of the parsed array.
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                    try{

                        // Counts become microseconds only when toMicroseconds was set in onCreateView.
                        // Otherwise CIR receives the raw cycle counts.
                        if (toMicroseconds) {
                            for (int i = 0; i < patternInt.length; i++) {
                                patternInt[i] = (int) (patternInt[i] * 1000000.0F / frequency);
                            }}

                        // A null CIR, a missing emitter or a rejected pattern ends in the catch
                        // below, which shows a short toast.
                        CIR.transmit(frequency, patternInt);

                    }catch (Exception r){r.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT ).show();
                    }
                }else{
                    SIR(code);
                }
            }
        }
    }

    /**
     * Fallback sender for API below 19 on the generic path; the service and its method are looked
     * up again on every call.
     */
    public void SIR(String code){
        try{
            irService = getActivity().getSystemService("irda");
            // Throws NullPointerException when getSystemService returned null for "irda", which
            // sends control to the catch below.
            // The service is reached by reflection. Its method takes the code as one string, in
            // the comma form after any Pronto conversion.
            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);

            // Errors thrown inside the invoked method arrive wrapped in InvocationTargetException
            // and are caught below, like lookup failures.
            writeIrsendMethod.invoke(irService, code);

        }catch (Exception r){
            r.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getActivity(), "IR ???", Toast.LENGTH_LONG ).show();}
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
     * Callback for a parent component; onButtonPressed is the caller.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Passed to getIRBlaster in onCreateView. Only IRBlasterReady does anything, setting
     * mIR_ready, while the other three callbacks ignore their input.
     */
    public IRBlasterCallback mIrBlasterReadyCallback =
            new IRBlasterCallback() {
                @Override
                public void IRBlasterReady() {
                    Log.d("IR", "IRBlaster is really ready");
                    mIR_ready = true;
                }

                @Override
                public void failure(int failureCode) {}

                @Override
                public void learnIRCompleted(int _istatus) {}

                @Override
                public void newDeviceId(int _newId) {}
            };
    /**
     * Starts false and turns true once IRBlasterReady is called.
     */
    boolean mIR_ready = false;

}
