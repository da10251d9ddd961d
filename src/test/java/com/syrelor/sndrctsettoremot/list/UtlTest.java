/*
 * Tests the static helpers of DNLIN_SNDRCT_Utl: turning Pronto hex into a frequency and
 * comma-ended counts, and reading a remote's code file from external storage. The file name is the
 * remote name with spaces replaced by underscores.
 */
package com.syrelor.sndrctsettoremot.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class UtlTest {

    @Test
    public void prontoBecomesFrequencyAndCounts() {
        // The carrier word "006D" is expected to give the string "38028".
        assertEquals("38028", DNLIN_SNDRCT_Utl.getFrequency("006D"));
        // Words 2 and 3 (the burst pair counts) are skipped.
        assertEquals("38028,342,171,21,1538,",
                DNLIN_SNDRCT_Utl.convertProntoHexStringToIntString("0000 006D 0002 0000 0156 00AB 0015 0602"));
    }

    @Test
    public void aCodeFileThatCannotBeReadGivesNull() throws Exception {
        File codes = new File(Environment.getExternalStorageDirectory(), "codes");
        codes.mkdirs();
        try (FileWriter out = new FileWriter(new File(codes, "Broken_Remote"))) {
            // Truncated JSON, so parsing fails and null is returned.
            out.write("{\"Broken Remote\": {\"power\": ");
        }
        assertNull(DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Broken Remote", "codes/"));

        // A folder named like a remote cannot be read: the user is told which one.
        Robolectric.buildActivity(DNLIN_SNDRCT_RemoteListActivity.class).setup();
        // A folder with the remote's file name cannot be read as a file, so both readers return
        // null.
        new File(codes, "Broken_Box").mkdirs();
        assertNull(DNLIN_SNDRCT_Utl.getJSONStringFromFile("Broken Box", "codes/"));
        assertNull(DNLIN_SNDRCT_Utl.getJSONObjectFromFile("Broken Box", "codes/"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Error reading file\n") && toast.endsWith("\nBroken Box"));
    }
}
