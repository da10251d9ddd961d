/*
 * Builds each simple screen in Robolectric, acts on it, and reads the intent it started from its
 * shadow. The start screen test also pins the switches' first state and labels, because the remote
 * screens depend on both.
 */
package com.syrelor.sndrctsettoremot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Takes the next intent off the shadow's queue, so successive calls check starts in order. If
     * nothing was started, intent is null and the test fails with a NullPointerException.
     */
    private static void assertStarted(Class<?> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startScreenOpensTheListThePolicyAndOnBackTheExit() {
        DNLIN_SNDRCT_Start_Activity start = Robolectric.buildActivity(DNLIN_SNDRCT_Start_Activity.class).setup().get();
        // The remote screens compare switch text with "ON", so the checked state and the ON/OFF
        // labels are fixed here.
        assertTrue(DNLIN_SNDRCT_Start_Activity.sw.isChecked());
        assertEquals("ON", DNLIN_SNDRCT_Start_Activity.switch2.getTextOn().toString());
        assertEquals("OFF", DNLIN_SNDRCT_Start_Activity.switch2.getTextOff().toString());

        start.findViewById(R.id.start).performClick();
        assertStarted(DNLIN_SNDRCT_RemoteListActivity.class, start);
        start.findViewById(R.id.privacy).performClick();
        assertStarted(DNLIN_SNDRCT_Privacy_Policy.class, start);
        // Called directly: the start screen overrides Back to open the exit screen.
        start.onBackPressed();
        assertStarted(DNLIN_SNDRCT_ExitSunR.class, start);
    }

    @Test
    public void privacyPolicyLoadsItsAddress() {
        DNLIN_SNDRCT_Privacy_Policy policy = Robolectric.buildActivity(DNLIN_SNDRCT_Privacy_Policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.wv);
        // The WebView must load the address from the privacy string resource, with JavaScript
        // enabled.
        assertEquals(policy.getString(R.string.privacy), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void exitButtonClosesTheAppAndBackReturnsToStart() {
        DNLIN_SNDRCT_ExitSunR exit = Robolectric.buildActivity(DNLIN_SNDRCT_ExitSunR.class).setup().get();
        // Back on the exit screen both opens the start screen and finishes the exit screen.
        exit.onBackPressed();
        assertStarted(DNLIN_SNDRCT_Start_Activity.class, exit);
        assertTrue(exit.isFinishing());

        // A fresh exit screen is built, because the first one is already finishing.
        exit = Robolectric.buildActivity(DNLIN_SNDRCT_ExitSunR.class).setup().get();
        exit.findViewById(R.id.exitsunbtn).performClick();
        assertTrue(exit.isFinishing());
    }
}
