/*
 * Tests the remote list and the pager it opens. Before each test, the start screen is built so its
 * static switches exist, and every MediaPlayer is given a 200 ms clip. Static ad settings and the
 * preloaded interstitial outlive activities, so @After puts them back. The tests check the list
 * rows, which remote name is stored under CableRemote in spwremote, and where Back and Up lead.
 */
package com.syrelor.sndrctsettoremot.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Splash_Activity;
import com.syrelor.sndrctsettoremot.DNLIN_SNDRCT_Start_Activity;
import com.syrelor.sndrctsettoremot.HelperResizer;
import com.syrelor.sndrctsettoremot.R;
import com.syrelor.sndrctsettoremot.viewp.DNLIN_SNDRCT_Main_View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteListTest {
    private DNLIN_SNDRCT_RemoteListActivity list;

    @Before
    public void openTheList() {
        // MediaInfo(200, 0) is a 200 ms duration with no preparation delay, so beep players can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The remote screens read the start screen's static switches; without this build those
        // fields are null.
        Robolectric.buildActivity(DNLIN_SNDRCT_Start_Activity.class).setup();
        list = Robolectric.buildActivity(DNLIN_SNDRCT_RemoteListActivity.class).setup().get();
    }

    @After
    public void noAdUnits() {
        // "11" is the no-unit value, so later tests again see no back interstitial.
        DNLIN_SNDRCT_Splash_Activity.fullscreen_main_view_back = "11";
        DNLIN_SNDRCT_Splash_Activity.ads_loading_flg_all = "1";
        HelperResizer.interstitialAd = null;
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private DNLIN_SNDRCT_Main_View openPager(int value) {
        // The "value" extra selects the tab the pager opens at.
        Intent intent = new Intent(list, DNLIN_SNDRCT_Main_View.class).putExtra("value", value);
        DNLIN_SNDRCT_Main_View pager = Robolectric.buildActivity(DNLIN_SNDRCT_Main_View.class, intent).setup().get();
        // Runs the work the pager posted to the main looper before its views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void listsTheRemotesAndOpensTheClickedOne() {
        assertEquals(Arrays.asList("Dish TV 1", "Dish TV 2", "Dish TV 3", "Dish TV 4", "Dish TV 5", "Dish TV 6"), list.SET_TOP_LIST);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(((FrameLayout) list.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        // Position 2 is the third row. Its index goes out as "value", and "Dish TV 3" is stored as
        // the current remote.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DNLIN_SNDRCT_Main_View.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("value", -1));
        assertEquals("Dish TV 3", list.getSharedPreferences("spwremote", 0).getString("CableRemote", null));

        // The back image and system Back both lead to the start screen.
        list.findViewById(R.id.back).performClick();
        assertStarted(DNLIN_SNDRCT_Start_Activity.class, list);
        list.onBackPressed();
        assertStarted(DNLIN_SNDRCT_Start_Activity.class, list);
        // The action bar's Up arrow leads to the start screen too.
        assertEquals(DNLIN_SNDRCT_Start_Activity.class.getName(), list.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void pagerOpensAtTheClickedTabAndKeepsTheSelectedRemote() {
        DNLIN_SNDRCT_Main_View pager = openPager(3);
        ViewPager viewPager = pager.findViewById(R.id.pager);
        TabLayout tabs = pager.findViewById(R.id.tabs);
        assertTrue(((FrameLayout) pager.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals("Remote " + (i + 1), tabs.getTabAt(i).getText().toString());
        }

        // Changing the page stores the new remote, index 4 giving "Dish TV 5", and the index in
        // the static val.
        viewPager.setCurrentItem(4);
        assertEquals("Dish TV 5", list.getSharedPreferences("spwremote", 0).getString("CableRemote", null));
        assertEquals(4, DNLIN_SNDRCT_Main_View.val);

        // Back on the pager returns to the list.
        pager.onBackPressed();
        assertStarted(DNLIN_SNDRCT_RemoteListActivity.class, pager);
    }

    @Test
    public void pagerBackGoesThroughTheAdToTheList() {
        // With a back unit set, Back goes through a wait dialog and then the interstitial path.
        DNLIN_SNDRCT_Splash_Activity.fullscreen_main_view_back = "unit-back";
        DNLIN_SNDRCT_Main_View pager = openPager(0);

        // No interstitial comes: the wait dialog closes and the list opens.
        pager.onBackPressed();
        // Read before the looper runs, while Back's wait dialog is still the latest one.
        Dialog wait = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertStarted(DNLIN_SNDRCT_RemoteListActivity.class, pager);

        // A preloaded interstitial is shown, and its dismissal opens the list.
        final FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // An interstitial that keeps the callback set on it and hands it out when shown, so the
        // test can dismiss the ad itself.
        HelperResizer.interstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown[0] = callback;
            }
        };
        pager.onBackPressed();
        // While the ad is up, nothing has been started yet.
        assertEquals(null, shadowOf(pager).getNextStartedActivity());
        shown[0].onAdDismissedFullScreenContent();
        assertStarted(DNLIN_SNDRCT_RemoteListActivity.class, pager);
    }
}
