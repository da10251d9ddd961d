/*
 * Presses remote buttons on the pager pages and the two stand-alone remote screens, with the
 * recording IR shadow installed. It checks the frequency and first pattern entries sent, the beep,
 * and the vibration. Setup resets the shadow, gives players a 200 ms clip, builds the start screen
 * for its switches, and selects the first remote. Some tests change the manufacturer and
 * Build.VERSION.SDK_INT to reach older-device branches, so @After sets SDK_INT back to 35.
 */
package com.syrelor.sndrctsettoremot.viewp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Start_Activity;
import com.syrelor.sndrctsettoremot.R;
import com.syrelor.sndrctsettoremot.ShadowConsumerIrManager;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteActivity;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteActivity1;
import com.syrelor.sndrctsettoremot.list.DNLIN_SNDRCT_RemoteListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteButtonsTest {
    // The first NEC burst (leader mark and space, then a bit mark) of every code, in carrier cycles.
    private static final int[] CYCLES = {342, 171, 21};
    private final Context app = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    private DNLIN_SNDRCT_RemoteListActivity list;

    @Before
    public void openStartAndList() {
        ShadowConsumerIrManager.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Robolectric.buildActivity(DNLIN_SNDRCT_Start_Activity.class).setup();
        list = Robolectric.buildActivity(DNLIN_SNDRCT_RemoteListActivity.class).setup().get();
        // Stores "Dish TV 1", the remote at index 0, before any pager is built.
        list.onRemoteItemClick1(0);
    }

    @After
    public void restoreDevice() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private DNLIN_SNDRCT_Main_View openPager() {
        Intent intent = new Intent(list, DNLIN_SNDRCT_Main_View.class);
        DNLIN_SNDRCT_Main_View pager = Robolectric.buildActivity(DNLIN_SNDRCT_Main_View.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /**
     * Searches only the pager's attached fragments. A page the ViewPager has let go of is not
     * found, and the test fails.
     */
    private static <T extends Fragment> T page(DNLIN_SNDRCT_Main_View pager, Class<T> type) {
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not open");
    }

    private static void press(DNLIN_SNDRCT_Main_View pager, Class<? extends Fragment> type, int button) {
        page(pager, type).getView().findViewById(button).performClick();
    }

    /**
     * Requires exactly one transmit with a 68-entry pattern, then resets the shadow so the next
     * press starts from empty lists.
     */
    private static void assertSent(int frequency, int[] start) {
        assertEquals(1, ShadowConsumerIrManager.frequencies.size());
        assertEquals(frequency, (int) ShadowConsumerIrManager.frequencies.get(0));
        int[] pattern = ShadowConsumerIrManager.patterns.get(0);
        assertEquals(68, pattern.length);
        assertArrayEquals(start, new int[]{pattern[0], pattern[1], pattern[2]});
        ShadowConsumerIrManager.reset();
    }

    @Test
    public void pagerButtonsBeepVibrateAndSendTheirRemotesCodes() {
        DNLIN_SNDRCT_Main_View pager = openPager();
        DNLIN_SNDRCT_First first = page(pager, DNLIN_SNDRCT_First.class);

        // Dish TV 1 holds Pronto codes (carrier word 006D), sent in microseconds.
        first.getView().findViewById(R.id.imageButton1).performClick();
        // The Pronto code arrives in microseconds: 8993, 4496 and 552.
        assertSent(38028, new int[]{8993, 4496, 552});
        assertTrue(first.mp.isPlaying());
        // A press with both switches on plays the beep and vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // Dish TV 2 holds decimal codes at 38000 Hz.
        press(pager, DNLIN_SNDRCT_Second.class, R.id.imageButton1);
        // Kept before assertSent clears the lists, to compare with the next button's code.
        int[] power = ShadowConsumerIrManager.patterns.get(0);
        assertSent(38000, new int[]{9000, 4500, 552});

        // Another button sends another code.
        press(pager, DNLIN_SNDRCT_Second.class, R.id.imageButton19);
        assertFalse(Arrays.equals(power, ShadowConsumerIrManager.patterns.get(0)));

        // Paging far away destroys the first page's view, and its player with it.
        MediaPlayer beep = first.mp;
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(5, false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
    }

    @Test
    public void switchesOffGiveNoBeepNorVibration() {
        // With both switches unchecked, a press still sends the code but neither beeps nor
        // vibrates.
        DNLIN_SNDRCT_Start_Activity.sw.setChecked(false);
        DNLIN_SNDRCT_Start_Activity.switch2.setChecked(false);
        DNLIN_SNDRCT_First first = page(openPager(), DNLIN_SNDRCT_First.class);

        first.getView().findViewById(R.id.imageButton6).performClick();

        assertEquals(1, ShadowConsumerIrManager.frequencies.size());
        assertFalse(first.mp.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void aTagWithoutCodeSendsNothing() {
        View power = page(openPager(), DNLIN_SNDRCT_First.class).getView().findViewById(R.id.imageButton1);
        // The button's tag names the code key, so an unknown tag finds no code and nothing is
        // sent.
        power.setTag("no_such_key");

        power.performClick();

        assertTrue(ShadowConsumerIrManager.frequencies.isEmpty());
    }

    @Test
    public void noEmitterIsToldAndNothingArrives() {
        // Without an emitter, the pager warns with a toast when it opens.
        ShadowConsumerIrManager.hasEmitter = false;
        openPager();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Maybe your phone or tablet has not IR emitter."));
    }

    @Test
    public void irstSendsCarrierCycles() {
        // IRst makes the pattern go out in carrier cycles. For example, 8993 µs × 38028 Hz ≈ 342,
        // 4496 µs gives ≈ 171, and 552 µs gives ≈ 21.
        app.getSharedPreferences("spwremote", 0).edit().putBoolean("IRst", true).commit();
        press(openPager(), DNLIN_SNDRCT_First.class, R.id.imageButton1);
        assertSent(38028, CYCLES);
    }

    @Test
    public void htcBelowApi23SendsCyclesThroughTheCompatClass() {
        ShadowBuild.setManufacturer("HTC");
        // HTC below API 23 sends through the compat class, also in carrier cycles.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        press(openPager(), DNLIN_SNDRCT_First.class, R.id.imageButton1);
        assertSent(38028, CYCLES);
    }

    @Test
    public void lgBelowApi23SendsMicrosecondsThroughIRBlaster() {
        ShadowBuild.setManufacturer("LGE");
        // LG below API 23 sends in microseconds through IRBlaster, and the page is marked ready
        // afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        DNLIN_SNDRCT_Main_View pager = openPager();
        press(pager, DNLIN_SNDRCT_Second.class, R.id.imageButton1);
        assertSent(38000, new int[]{9000, 4500, 552});
        assertTrue(page(pager, DNLIN_SNDRCT_Second.class).mIR_ready);
    }

    @Test
    public void belowApi19TheIrdaServiceIsTried() {
        // Below API 19 nothing reaches ConsumerIrManager, and the toast shows the fixed text
        // checked below.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        press(openPager(), DNLIN_SNDRCT_First.class, R.id.imageButton1);
        assertTrue(ShadowConsumerIrManager.frequencies.isEmpty());
        assertEquals("IR ???", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void standAloneRemotesSendAndKeepTheFavourite() {
        // Selects "Dish TV 2", whose decimal codes both stand-alone screens send at 38000 Hz.
        list.onRemoteItemClick1(1);
        Activity remote = null;
        for (Class<? extends Activity> screen : new Class[]{DNLIN_SNDRCT_RemoteActivity.class, DNLIN_SNDRCT_RemoteActivity1.class}) {
            remote = Robolectric.buildActivity(screen).setup().get();
            remote.findViewById(R.id.imageButton1).performClick();
            assertSent(38000, new int[]{9000, 4500, 552});
        }
        ArrayList<View> fav = new ArrayList<>();
        // The favourite button is found by its text, and pressing it stores the current remote as
        // Cablefav.
        remote.getWindow().getDecorView().findViewsWithText(fav, "ADD TO FAVOURITES", View.FIND_VIEWS_WITH_TEXT);
        fav.get(0).performClick();
        assertEquals("Dish TV 2", app.getSharedPreferences("spwremote", 0).getString("Cablefav", null));

        // Closing a stand-alone screen releases its player.
        ActivityController<DNLIN_SNDRCT_RemoteActivity> closed = Robolectric.buildActivity(DNLIN_SNDRCT_RemoteActivity.class).setup();
        // The private player field is read by reflection, to check it is released when the screen
        // is destroyed.
        MediaPlayer beep = ReflectionHelpers.getField(closed.get(), "mp");
        closed.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
    }
}
