package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.cj.xcleaner.entity.DownloadFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.sdk.common.util.CleanupUtils;

@RunWith(RobolectricTestRunner.class)
public class CleanupUtilsTest {

    /** The unit is joined to the number, as JunkCleanupAct splits it off with contains/replaceAll. */
    @Test
    public void formatSizeUnitsAndBoundaries() {
        assertEquals("0B", CleanupUtils.formatSize(0));
        assertEquals("1023B", CleanupUtils.formatSize(1023));
        assertEquals("1.0KB", CleanupUtils.formatSize(1024));
        assertEquals("1.5KB", CleanupUtils.formatSize(1536));
        assertEquals("1.0MB", CleanupUtils.formatSize(1024L * 1024));
        assertEquals("12.3MB", CleanupUtils.formatSize((long) (12.3 * 1024 * 1024)));
        assertEquals("1.0GB", CleanupUtils.formatSize(1024L * 1024 * 1024));
        assertEquals("2048.0GB", CleanupUtils.formatSize(2048L * 1024 * 1024 * 1024));
    }

    @Test
    public void downloadFilesAreTheDownloadFoldersFiles() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        new File(dir, "sub").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "app.apk"))) {
            out.write(new byte[1500]);
        }
        List<DownloadFileBean> files = CleanupUtils.getDownloadFiles();
        assertEquals(1, files.size());
        assertEquals("app.apk", files.get(0).getFileName());
        assertEquals(1500, files.get(0).getSize());
    }
}
