/*
 * Shows the start screen: the start image opens the remote list, the privacy image opens the
 * policy screen, and Back opens the exit screen. onCreate puts the two switches in static fields
 * so the remote screens can read them. Those fields are null until onCreate runs, and each new
 * start screen replaces them.
 */
package com.syrelor.sndrctsettoremot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteListActivity;

/**
 * Start screen. The remote screens read the sound and vibration switches through the static
 * fields, comparing the switch text with "ON".
 */
public class DNLIN_SNDRCT_Start_Activity extends AppCompatActivity
{
    /**
     * Static, so other screens read the switches without holding this activity. They point at the
     * views of the latest instance created.
     */
    public static Switch sw, switch2;
    ImageView start, privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnlin_sndrct_activity_start);
        sw = findViewById(R.id.sw);
        switch2 = findViewById(R.id.switch2);
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(DNLIN_SNDRCT_Start_Activity.this, DNLIN_SNDRCT_RemoteListActivity.class));
            }
        });
        privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(DNLIN_SNDRCT_Start_Activity.this, DNLIN_SNDRCT_Privacy_Policy.class));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Back opens the exit screen and does not finish this activity.
        startActivity(new Intent(DNLIN_SNDRCT_Start_Activity.this, DNLIN_SNDRCT_ExitSunR.class));
    }
}
