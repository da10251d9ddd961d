/*
 * Exit screen shown full screen. Its one button closes the whole app, while Back returns to the
 * start screen instead.
 */
package com.syrelor.sndrctsettoremot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DNLIN_SNDRCT_ExitSunR  extends Activity
{
    ImageView exitsunbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_exit_sun_r);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exitsunbtn = findViewById(R.id.exitsunbtn);
        exitsunbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // finishAffinity finishes this activity and every activity below it in the same
                // task, so one tap leaves the app.
                finishAffinity();
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // Back opens the start screen and then finishes this one, so the exit screen is not left
        // underneath it.
        Intent i=new Intent(DNLIN_SNDRCT_ExitSunR.this, DNLIN_SNDRCT_Start_Activity.class);
        startActivity(i);
        finish();
    }
}
