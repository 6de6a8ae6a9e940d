/*
 * Writes real files into Robolectric's sandbox directories, runs JunkCleanupAct's scan, and
 * follows the selected size through the download checkbox, the cleanup button and the
 * CpuJwAnimActivity result screen. It reuses waitFor and pressBack from ScanScreensTest, because
 * the scan runs on worker threads that need real time as well as looper time. The @After hook
 * zeroes the static CleanupUtils.junkSize that the result screen sets.
 */
package com.cj.xcleaner.scan;

import static com.cj.xcleaner.scan.ScanScreensTest.pressBack;
import static com.cj.xcleaner.scan.ScanScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.JunkCleanupAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.lottie.util.AdUtils;
import app.sdk.common.util.CleanupUtils;

/** The junk scan measures the files on disk, keeps "已选择" right, and the result screen shows that selection. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    /**
     * Creates dir if needed and writes size zero bytes to name, so the file's length is exactly
     * size; try-with-resources closes the stream even if the write throws.
     */
    static void write(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[size]);
        }
    }

    @After
    public void clearStaticSize() {
        CleanupUtils.junkSize = 0; // static, so it would outlive this test in the shared sandbox
    }

    @Test
    public void scanTotalsAndSelectionReachTheResultScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        write(context.getCacheDir(), "c.bin", 2000);
        write(Environment.getExternalStorageDirectory(), "app.log", 1000);
        write(context.getFilesDir(), "f.bin", 3000);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 50 * 1024 = 51200 bytes, which becomes the single download row and starts unselected.
        write(downloads, "movie.apk", 50 * 1024);

        JunkCleanupAct act = Robolectric.buildActivity(JunkCleanupAct.class).setup().get();
        waitFor(() -> !act.scanning);

        // 2000 + 1000 + 3000 cached bytes + 51200 downloaded = 57200 B = "55.9KB", of which the caches are selected.
        assertEquals("55.9", act.tv_major_size.getText().toString());
        assertEquals("KB", act.tv_unit.getText().toString());
        // Only the three cache files start selected: 2000 + 1000 + 3000 = 6000 B.
        assertEquals(6000, act.selectedSize);
        assertEquals(1, act.ll_download_item.getChildCount());
        TextView selected = act.tv_selected_file_size;
        // 6000 / 1024 = 5.86, shown with one decimal as 5.9KB.
        assertEquals("已选择 5.9KB", selected.getText().toString());

        CheckBox row = act.ll_download_item.getChildAt(0).findViewById(R.id.cb_download_file_item);
        // Checking the row adds its 51200 B, for 57200 / 1024 = 55.86, shown as 55.9KB; the group
        // checkbox turns on because its only row is now checked.
        row.performClick();
        assertEquals(6000 + 51200, act.selectedSize);
        assertEquals("已选择 55.9KB", selected.getText().toString());
        assertTrue(act.cb_download.isChecked());
        // Unchecking subtracts the same 51200 B; the third click checks the row again, so all
        // 57200 B are selected for the cleanup.
        row.performClick();
        assertEquals(6000, act.selectedSize);
        row.performClick();

        act.tv_onekey_cleanup.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        // Type 3 marks the junk result; the scan screens use 0, 1 and 2.
        assertEquals(3, next.getExtras().getInt("type"));

        CpuJwAnimActivity result = Robolectric.buildActivity(CpuJwAnimActivity.class, next).setup().get();
        // finished is set when the result animation ends, and waitFor gives the worker threads
        // real time to get there.
        waitFor(() -> result.finished);
        assertEquals("55.9KB\n垃圾文件被清理", result.tv_finish_hint.getText().toString());
        assertTrue(AdUtils.get(context, "junk_cleanup_last_time", 0L) > 0);
        // The result screen stores the cleaned total, the same 57200 B, in the static field that
        // clearStaticSize resets.
        assertEquals(57200, CleanupUtils.junkSize);
    }

    @Test
    public void backLeavesOnlyOnceTheScanHasEnded() {
        JunkCleanupAct act = Robolectric.buildActivity(JunkCleanupAct.class).setup().get();
        // A back press during the scan is ignored.
        pressBack(act);
        assertFalse(act.isFinishing());
        waitFor(() -> !act.scanning);
        pressBack(act);
        assertTrue(act.isFinishing());
    }
}
