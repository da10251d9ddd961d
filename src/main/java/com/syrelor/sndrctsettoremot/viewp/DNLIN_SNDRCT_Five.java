/*
 * Fragment that shows a grid of remote-control buttons and sends an infrared code for the button
 * that is tapped. onCreateView wires every button to onClick1 and loads one JSON object of codes
 * keyed by each button's view tag. It then picks one transmitter from the manufacturer string, the
 * API level and stored flags in the "spwremote" preferences, and it also snapshots the sound and
 * vibration switches and sizes the background. onClick1 gives feedback and passes the code string
 * for the tapped tag to SendIR. SendIR parses that string and sends it through the transmitter
 * chosen in onCreateView, or through SIR by reflection below KitKat. SendIR relies on fields set
 * in onCreateView, so taps only work once the view has been built.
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
import android.util.DisplayMetrics;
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
 * Use the {@link DNLIN_SNDRCT_Five#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class DNLIN_SNDRCT_Five extends Fragment {
    /**
     * Keys under which newInstance stores its two strings in the arguments bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
ImageView PowerBtn,MuteBtn;
ImageView imageButton2, imageButton3,imageButton4, imageButton5;
ImageView imageButton7, imageButton8, imageButton9, imageButton10,imageButton11, imageButton12, imageButton13,
        imageButton14, imageButton15, imageButton16,imageButton17, imageButton18, 
imageButton19,imageButton21, imageButton22, imageButton23,imageButton24, imageButton25, imageButton26,imageButton27, imageButton28, imageButton29,imageButton30, imageButton31, imageButton32,imageButton33, imageButton34, imageButton35,imageButton36, imageButton37, imageButton38;
LinearLayout vollay,chlay, remoteBG,top_btn,center_btn;
RelativeLayout circle;
/**
 * Set only in onCreateView's "lge" branch below API 23 with LGIRst false; stays null when the
 * IRBlaster SDK is not supported.
 */
private IRBlaster mIR;
    String soundSetting,vibrateSetting;
/**
 * When true, SendIR's ConsumerIrManager path converts each pattern entry from carrier cycles to
 * microseconds before transmitting.
 */
boolean toMicroseconds=false;
    int currentapiVersion;
SharedPreferences preferences;
MediaPlayer mp;
ConsumerIrManager CIR;
Method writeIrsendMethod ;
Object irService;
/**
 * Set in the fallback branch of onCreateView to whether ConsumerIrManager reports an emitter;
 * stays false on the other branches.
 */
public boolean IRb = false;
/**
 * Stored flag that, when true, sends "lge" devices down the ConsumerIrManager path instead of
 * IRBlaster, both in onCreateView and in SendIR.
 */
boolean LGIRst =false;
String manufacturer;
	int count=0;
	String AVAIL_VERSION;
    /**
     * Maps each button's tag string to that button's code string; stays null until
     * loadCurrentRemote succeeds.
     */
    JSONObject currentRemote = null;
    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed checks it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    DNLIN_SNDRCT_ConsumerIrManagerCompat mCIR;
	String savedRemote;
    public DNLIN_SNDRCT_Five() {
        // Required empty public constructor
    }
String defaultRemote;
String scanRemote1 = "TV 00";
    
    /**
     * Set to true by the IRBlaster ready callback, on whatever thread the library delivers it.
     */
    boolean mIR_ready = false;
	/**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DNLIN_SNDRCT_Five.
     */
    public static DNLIN_SNDRCT_Five newInstance(String param1, String param2) {
        // Parameters go through the arguments bundle rather than a constructor, because the
        // framework keeps arguments with the fragment when it recreates it.
        DNLIN_SNDRCT_Five fragment = new DNLIN_SNDRCT_Five();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and then both
        // param fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Passed to IRBlaster.getIRBlaster; only readiness is recorded, while learn, failure and
     * device-id events are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void IRBlasterReady() {
            // If we got here, we can call the blaster controlCallback
            Log.d("IR","IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void learnIRCompleted(int result) {

        }

        @Override
        public void failure(int error) {
        }




        @Override
        public void newDeviceId(int deviceId) {

        }

    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.dnlin_sndrct_fragment_five, container, false);
        // The same "spwremote" file supplies "CableRemote",
        // "LGIRst" and "IRst".
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // Falls back to a fixed default name when the key has never been stored.
        savedRemote = preferences.getString("CableRemote", "Sun_direct5");
        Log.e("XX", savedRemote);
// These layout containers are resized in Resize at the end of this method.
circle = (RelativeLayout)v.findViewById(R.id.circle);
top_btn = (LinearLayout)v.findViewById(R.id.top_btn);
center_btn = (LinearLayout)v.findViewById(R.id.center_btn);
chlay =(LinearLayout)v.findViewById(R.id.chlay) ;
vollay = (LinearLayout) v.findViewById(R.id.vollay);
remoteBG= (LinearLayout) v.findViewById(R.id.remoteBG);
        // Each button gets a listener that forwards to onClick1, which tells buttons apart only by
        // view tag, so any new button needs a tag that is a key in currentRemote.
        PowerBtn = (ImageView) v.findViewById(R.id.imageButton1);
        PowerBtn.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        MuteBtn = (ImageView) v.findViewById(R.id.imageButton6);
        MuteBtn.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton8 = (ImageView) v.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton18 = (ImageView) v.findViewById(R.id.imageButton18);
        imageButton18.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton32 = (ImageView) v.findViewById(R.id.imageButton32);
        imageButton32.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton31 = (ImageView) v.findViewById(R.id.imageButton31);
        imageButton31.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton30 = (ImageView) v.findViewById(R.id.imageButton30);
        imageButton30.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton33 = (ImageView) v.findViewById(R.id.imageButton33);
        imageButton33.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton34 = (ImageView) v.findViewById(R.id.imageButton34);
        imageButton34.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton35 = (ImageView) v.findViewById(R.id.imageButton35);
        imageButton35.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton36 = (ImageView) v.findViewById(R.id.imageButton36);
        imageButton36.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton37 = (ImageView) v.findViewById(R.id.imageButton37);
        imageButton37.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton38 = (ImageView) v.findViewById(R.id.imageButton38);
        imageButton38.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton22 = (ImageView) v.findViewById(R.id.imageButton22);
        imageButton22.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton24 = (ImageView) v.findViewById(R.id.imageButton24);
        imageButton24.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton26 = (ImageView) v.findViewById(R.id.imageButton26);
        imageButton26.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton28 = (ImageView) v.findViewById(R.id.imageButton28);
        imageButton28.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton9 = (ImageView) v.findViewById(R.id.imageButton9);
        imageButton9.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton10 = (ImageView) v.findViewById(R.id.imageButton10);
        imageButton10.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton11 = (ImageView) v.findViewById(R.id.imageButton11);
        imageButton11.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton12 = (ImageView) v.findViewById(R.id.imageButton12);
        imageButton12.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton13 = (ImageView) v.findViewById(R.id.imageButton13);
        imageButton13.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton14 = (ImageView) v.findViewById(R.id.imageButton14);
        imageButton14.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton15 = (ImageView) v.findViewById(R.id.imageButton15);
        imageButton15.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton16 = (ImageView) v.findViewById(R.id.imageButton16);
        imageButton16.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton17 = (ImageView) v.findViewById(R.id.imageButton17);
        imageButton17.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton19 = (ImageView) v.findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        
        imageButton2 = (ImageView) v.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });

        imageButton3 = (ImageView) v.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });


        imageButton4 = (ImageView) v.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });

        imageButton5 = (ImageView) v.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });

        imageButton7 = (ImageView) v.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton21 = (ImageView) v.findViewById(R.id.imageButton21);
        imageButton21.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton23 = (ImageView) v.findViewById(R.id.imageButton23);
        imageButton23.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton27 = (ImageView) v.findViewById(R.id.imageButton27);
        imageButton27.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton29 = (ImageView) v.findViewById(R.id.imageButton29);
        imageButton29.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        imageButton25 = (ImageView) v.findViewById(R.id.imageButton25);
        imageButton25.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                onClick1(v);
            }

        });
        // Loaded before the transmitter is chosen; if loading fails, currentRemote stays null and
        // every tap throws inside onClick1's try, where the error is only printed.
        loadCurrentRemote(savedRemote);
        AVAIL_VERSION = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
		// Read before the branch below, because it decides whether "lge" devices use IRBlaster.
		LGIRst = preferences.getBoolean("LGIRst", false);

		PowerBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				onClick1(v);

			}

		});if ("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
			   try {
			// First manufacturer branch, below API 23: the compat wrapper is created and started
			// once here and reused by SendIR. Any exception only logs and shows a toast.
			mCIR =  DNLIN_SNDRCT_ConsumerIrManagerCompat.createInstance(getActivity());
			mCIR.start();
			  }catch (Exception e) { 
				Log.e("IR", "Error HTC IR API 19."); 
				Toast.makeText(getActivity(), "Error HTC IR...Your HTC has IR blaster? ", Toast.LENGTH_LONG).show();	            
			  }
			 } 
		else if(manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst ){

		// Reset so that an unsupported SDK leaves mIR null, which the next check reports. SendIR
		// still takes this branch on such devices, and its try catches the resulting exception.
		mIR = null;
		if (IRBlaster.isSdkSupported(getActivity())) {
			mIR =  IRBlaster.getIRBlaster(getActivity(), mIrBlasterReadyCallback);
		}
		if  (mIR == null) { 
			Log.e("IR", "No IR Blaster in this device");
			Toast.makeText(getActivity(), "Error LG IR...Your LG has IR blaster?", Toast.LENGTH_LONG).show();
		}
		 }
		else{
			// Fallback for all other devices, for API 23 and above, or when LGIRst is set. CIR is
			// obtained only from API 19; below that, SendIR uses SIR.
			if(currentapiVersion >= Build.VERSION_CODES.KITKAT){
CIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

				try { if(!CIR.hasIrEmitter()){
					IRb=false;
				Toast.makeText(getActivity(),"API: "+ currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.",Toast.LENGTH_LONG).show();
			}
			else
			IRb=true;}  catch (Exception e) {Log.i("LL",e.toString()); }
			} 
  
			
			// Stored override; when true, cycle counts reach ConsumerIrManager without conversion.
			boolean IRst = preferences.getBoolean("IRst", false);
			
		// Example: release "5.0" at API 21 with IRst false sets toMicroseconds; release "4.4.2" at
		// API 19 leaves it false, so those devices receive raw cycle counts.
		if( (AVAIL_VERSION.equals("4.4.3") || AVAIL_VERSION.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)&& !IRst ){ toMicroseconds =true;}
		
			
		}
        // A new player is made for each view and released in onDestroyView; onClick1 calls start
        // on it when sound is on.
        mp = MediaPlayer.create(getActivity(), R.raw.beepfinal);
        // Reads static switch fields of the start activity, which must already hold those widgets.
        // The displayed text for the current state is kept, not the boolean.
        if( DNLIN_SNDRCT_Start_Activity.sw.isChecked()){
        	soundSetting  = DNLIN_SNDRCT_Start_Activity.sw.getTextOn().toString();
        	
        }else{
        	soundSetting  = DNLIN_SNDRCT_Start_Activity.sw.getTextOff().toString();

        }
        if( DNLIN_SNDRCT_Start_Activity.switch2.isChecked()){
            vibrateSetting  = DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString();
            
        }else{
           vibrateSetting  = DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString();

        }

        // Sizes follow the screen metrics at this moment, so a change such as rotation takes
        // effect only when the view is created again.
        Resize();
        return v;
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached from its activity.
        return getActivity();
    }



    public void onButtonPressed(Uri uri) {
        // Does nothing while no listener is set.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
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
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

	public void onClick1(View v) {
		Vibrator vibrator = (Vibrator) getActivity().
				getSystemService(Context.VIBRATOR_SERVICE);
		 
		// soundSetting and vibrateSetting hold the switch texts captured in onCreateView. The beep and the vibration
		// only fire when the text equals "ON" exactly, and switch changes are not seen until the
		// view is created again.
		if (vibrateSetting.equals("ON")) { vibrator.vibrate(100);}
        if (soundSetting.equals("ON")){
        	mp.start();
        }
   
		try {  
			// The tapped view's tag is the JSON key. A missing tag, a missing key, a null
			// currentRemote or a parse error inside SendIR all throw here and are only printed, so
			// the tap gives feedback but sends nothing.
			SendIR(currentRemote.getString(v.getTag().toString()));
		   } catch (Exception e) {  e.printStackTrace(); } 
     }

    private void Resize() {
        // Design values use a 1080 x 1920 reference: widths scale by widthPixels/1080 and heights
        // by heightPixels/1920, and integer division truncates. Example on a 720 x 1280 screen:
        // 160 x 100 becomes 106 x 66.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        
        
        int x = 998, y = 2700;
        // SetUILinear scales both sides by width, so on a 720-wide screen 998 x 2700 becomes 665 x
        // 1800; remoteBG's parent must accept LinearLayout params.
        SetUILinear(remoteBG, x, y);
        x = 160;
        y = 100;
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
     
      	RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
            params0.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params0 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
            params0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            
            RelativeLayout.LayoutParams params00 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
            params00.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params00 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
            params00.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            
            
        
            RelativeLayout.LayoutParams params19 = new RelativeLayout.LayoutParams(width * x / 1080, height * y / 1920);
            params19.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        int x4 = 128, y4 = 128;
        // Both sides derive from the screen width, keeping the button square: 128 stays 128 at
        // width 1080 and becomes 85 at width 720. The top margin scales 33 by height instead.
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(width * x4 / 1080, width * y4 / 1080);
        int x11 = 33;
        params11.setMargins(0, height * x11 / 1920, 0, 0);
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(width * x4 / 1080, width * y4 / 1080);
     
        int x10 = 33;
        params12.setMargins(0, height * x10 / 1920, 0, 0);
    
        
        x = 180;
        y = 100;
        LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(width * x / 1080, height * y / 1920);

        x = 100;
        y = 100;
        LinearLayout.LayoutParams paramsimageButton = new LinearLayout.LayoutParams(width * x / 1080, width * y / 1080);     
        
    
        x = 404;
        y = 404;
        LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(width * x / 1080, width * y / 1080);
        params13.gravity = Gravity.CENTER;
       
        x = 0;
        y = 10;
        // Full width and content height, shifted down by a height-scaled margin; 10 stays 10 on a
        // 1920-high screen and becomes 6 on a 1280-high one.
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params14.setMargins(0, height * y / 1920, 0, 0);
        
        
        x = 65;
        y = 65;
        LinearLayout.LayoutParams params33 = new LinearLayout.LayoutParams(width * x / 1080, width * y / 1080);

     
        x = 0;
        y = 60;
        RelativeLayout.LayoutParams params140 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params140.setMargins(0, height * y / 1920, 0, 0);
        
  
    
        x = 104;
        y = 104;      
        LinearLayout.LayoutParams params32 = new LinearLayout.LayoutParams(width * x / 1080, width * y / 1080);
            }

    /**
     * Change the size of View with relative layout.
     */
    public void SetUIRelative(View view, int width, int height) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Both sides use widthPixels, so the view keeps its aspect ratio; at width 720, 100 x 100
        // becomes 66 x 66. The view's parent must be a RelativeLayout for these params to apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dm.widthPixels * width / 1080, dm.widthPixels * height / 1080);
        view.setLayoutParams(params);
    }

    /**
     * Change the size of View with linear layout.
     */
    public void SetUILinear(View view, int width, int height) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Same width-based scaling as SetUIRelative, but with LinearLayout params, for views whose
        // parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels * width / 1080, dm.widthPixels * height / 1080);
        view.setLayoutParams(params);
    }

    private void loadCurrentRemote(String name) {
        preferences = getActivity().getSharedPreferences("spwremote", Context.MODE_PRIVATE);


        try {

                // Reads a fixed remote's file from the "codes/" folder through the utility, takes
                // the nested object under the same key, and then shows that name as the activity
                // title.
                currentRemote = DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Dish TV 5", "codes/").getJSONObject("Dish TV 5");
                getActivity().setTitle("Dish TV 5");

        }
        catch (Exception e) {
            // On failure, currentRemote keeps its previous value and the title is left unchanged.
            e.printStackTrace();
        }

    }
    
public void SendIR(String str)
{
	preferences.getBoolean("vib", false);

    // A null code returns without feedback.
    if(str == null)
        return;
    // convert if string is a pronto hex code
    if(str.startsWith("0000 "))
        str = DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString(str);
    String[] ir_data;
    // Example: "38000,20,40" gives frequency 38000 and pattern [20, 40], and a code holding only a
    // frequency gives an empty pattern. Non-numeric parts throw NumberFormatException out to
    // onClick1.
    ir_data = str.split(",");
    int frequency = Integer.parseInt(ir_data[0]);
    int [] pattern = new int[ir_data.length-1];
    for(int i=0; i<ir_data.length - 1; ++i)
    {
        pattern[i] = Integer.parseInt(ir_data[i+1]);
    }
    // Uses the same manufacturer, API and LGIRst tests as onCreateView, so each branch finds the
    // object that onCreateView prepared. If that setup failed, the call throws inside this try and
    // a toast is shown.
    if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
    try {
    	
    	

        mCIR.transmit(frequency, pattern);
    }
    catch (Exception e)
    {
        e.printStackTrace();
        Log.e(" IR ", "Error HTC IR transmitting.");
        Toast.makeText(getActivity(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
	    }
    }
    else if(manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst ){

		// Conversion example: 20 cycles at 38000 Hz gives 20 * 1000000 / 38000 = 526.3, cast down
		// to 526 microseconds. The array is changed in place.
		try {
			// convert pattern
			for (int i=0; i<pattern.length; ++i)
				pattern[i] = (int)(pattern[i] * 1E06F / frequency);	
			mIR.sendIRPattern(frequency, pattern);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e(" IR ", "Error LGE IR transmitting.");
			Toast.makeText(getActivity(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();	
		}
		
		}
else{ 
   // Below API 19, CIR was never obtained, so the string goes to SIR instead, already converted if
   // it was a pronto code.
   if(currentapiVersion >= Build.VERSION_CODES.KITKAT){   	   
	   // Next instructions can only be runned from Android API 19
    	try {  
    		// toMicroseconds decides the unit handed to ConsumerIrManager.transmit, which expects
    		// microseconds. When toMicroseconds is true the cycle counts are converted as in the LG branch;
    		// when false they are sent unchanged. toMicroseconds is only ever set in the fallback branch of
    		// onCreateView.
    		if(toMicroseconds){
                // convert pattern
                for (int i=0; i<pattern.length; ++i)
                    pattern[i] = (int)(pattern[i] * 1E06F / frequency);
            }
			// Any exception from transmit is logged and shown as a short toast; the tap's sound
			// and vibration have already happened.
			CIR.transmit ( frequency , pattern );
		} catch (Exception e) {  
			e.printStackTrace(); 
			Log.e(" IR ", "Error IR transmitting."); 
			Toast.makeText(getActivity(), " IR ? ", Toast.LENGTH_SHORT).show();
			   }
    } 
   else{  SIR(str);}
	}
  

}
   

public void  SIR(String str){
    try {
    // Gets a system service by a fixed name and calls a method found by reflection on its runtime
    // class, passing the whole comma-separated string.
    irService=getActivity().getSystemService("irda");  

// The method is looked up again on every call; if the service is missing or lacks the method, the
// exception is caught and a long toast is shown.
writeIrsendMethod = irService. getClass (). getMethod( 
	 "write_irsend" , String .class);
	 writeIrsendMethod. invoke (irService, str);

	}catch (Exception e)
    {
        e.printStackTrace();
        Log.e("Sam IR ", "Error transmitting...");
        Toast.makeText(getActivity(), "IR ???", Toast.LENGTH_LONG).show();
    }


}
    

 
   
}
