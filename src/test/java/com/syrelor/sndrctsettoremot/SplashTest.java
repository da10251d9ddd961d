/*
 * Runs the splash screen in Robolectric with its settings fetch pointed at a local MockWebServer
 * through the config_url preference. Each test queues zero or more responses, builds the splash,
 * and pumps the main looper while real time passes so the OkHttp thread can answer. It then checks
 * which screen comes next, what is stored in the bdcPref preferences, and what the splash's static
 * fields hold.
 */
package com.syrelor.sndrctsettoremot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private SharedPreferences bdcPref;

    @Before
    public void pointSettingsAtLocalServer() throws Exception {
        // Started before each test so its URL can be stored for the splash to read.
        server.start();
        bdcPref = app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        // commit writes at once, so the value is on disk before the splash reads it.
        bdcPref.edit().putString("config_url", server.url("/").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the splash until it starts the next screen, and returns that screen's intent. */
    private Intent launch() throws Exception {
        DNLIN_SNDRCT_Splash_Activity splash = Robolectric.buildActivity(DNLIN_SNDRCT_Splash_Activity.class).setup().get();
        // Each turn sleeps 10 ms of real time for the network thread and advances the looper clock
        // by 50 ms. The 300 turns allow about 3 s of real time and 15 s of looper time.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                // The splash must finish itself when it hands over.
                assertTrue(splash.isFinishing());
                return next;
            }
        }
        throw new AssertionError("the splash did not go on");
    }

    private static void assertStartScreen(Intent intent) {
        assertEquals(DNLIN_SNDRCT_Start_Activity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void keepsTheFetchedSettingsAndGoesOn() throws Exception {
        bdcPref.edit().putString("pubid", "cached-pub").commit();
        // The body is pairs separated by "#", each split into key and value by "$". pubid arrives
        // with an empty value.
        server.enqueue(new MockResponse().setBody("ads_loading_flg$1#banner_main_view$unit-b#pubid$#nokey$x"));

        assertStartScreen(launch());

        // The request path is the package name plus "V7.txt", under the configured URL.
        assertEquals("/com.syrelor.sndrctsettoremotV7.txt", server.takeRequest().getPath());
        assertEquals("1", bdcPref.getString("ads_loading_flg", null));
        assertEquals("unit-b", bdcPref.getString("banner_main_view", null));
        // An empty fetched value leaves the cached pubid in place.
        assertEquals("cached-pub", bdcPref.getString("pubid", null));
        // banner_remote_list is absent from the body, so it is stored as "11", the value the ad
        // code reads as no unit.
        assertEquals("11", bdcPref.getString("banner_remote_list", null));
        assertEquals("1", DNLIN_SNDRCT_Splash_Activity.ads_loading_flg);
        assertEquals("unit-b", DNLIN_SNDRCT_Splash_Activity.banner_main_view);
        assertEquals("cached-pub", DNLIN_SNDRCT_Splash_Activity.pubid);
    }

    @Test
    public void offlineKeepsTheCachedSettingsAndGoesOn() throws Exception {
        bdcPref.edit().putString("banner_remote_list", "cached-unit").commit();
        // With no active network the fetch is skipped: no request reaches the server and the
        // cached unit is used.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertStartScreen(launch());

        assertEquals(0, server.getRequestCount());
        assertEquals("cached-unit", DNLIN_SNDRCT_Splash_Activity.banner_remote_list);
    }

    @Test
    public void asksConsentOnceInTheEea() throws Exception {
        // A German network country makes the splash ask for consent.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        // One failing answer for each of the two splash runs in this test.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        DNLIN_SNDRCT_Splash_Activity splash = Robolectric.buildActivity(DNLIN_SNDRCT_Splash_Activity.class).setup().get();
        AlertDialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            Thread.sleep(10);
            // idle() runs only tasks already due, so while waiting for the dialog only real time
            // passes.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // Either answer closes the dialog and records the choice; the negative button is used
        // here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Three seconds of looper time let the splash's timer run out, so it starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertStartScreen(shadowOf(splash).getNextStartedActivity());
        // The second run finds isDone set and shows no dialog, so the latest dialog is still the
        // first one.
        assertStartScreen(launch());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void goesOnWhenTheAppOpenAdFails() throws Exception {
        // A cached app-open unit makes the splash request an app-open ad. The test expects this
        // load to fail.
        bdcPref.edit().putString("appopensplash", "unit-open").commit();
        server.enqueue(new MockResponse().setResponseCode(404));
        DNLIN_SNDRCT_Splash_Activity splash = Robolectric.buildActivity(DNLIN_SNDRCT_Splash_Activity.class).setup().get();
        MyApplication.AppOpenAdManager ads = ((MyApplication) app).appOpenAdManager;
        // Waits in real time, up to about 3 s, for the failure callback that sets the flag.
        for (int i = 0; i < 300 && !ads.isFaildLoadingAd(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ads.isFaildLoadingAd());

        // The 30 s wait ends at the tick that finds the failed load, two seconds in: sooner than
        // the 3 s that a splash without an app-open unit waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        assertStartScreen(shadowOf(splash).getNextStartedActivity());
        // The splash clears the flag once it has read it.
        assertFalse(ads.isFaildLoadingAd);
    }
}
