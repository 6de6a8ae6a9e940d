package app.sdk.common.util;

import android.content.Context;
import android.os.Environment;

import com.cj.xcleaner.entity.DownloadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Junk sizes measured on the device's files, the Download folder's files and the size text
 * ("512B", "1.5KB", "12.3MB", "2.0GB": unit joined to the number).
 */
public class CleanupUtils {

    /** the last junk total (system cache + app files + garbage) */
    public static long junkSize;
    /** the last WeChat cache size */
    public static long wechatSize;
    /** added to the WeChat size in the result text */
    public static long wechatExtraSize;

    /** how deep the folder walks go */
    private static final int MAX_DEPTH = 6;

    /**
     * This app's cache folders (internal, code cache and external).
     */
    public static long getSystemCacheSize(Context context) {
        return sizeOf(context.getCacheDir(), 0, "") + sizeOf(context.getCodeCacheDir(), 0, "") + sizeOf(context.getExternalCacheDir(), 0, "");
    }

    /**
     * This app's own files (internal and external files folders).
     */
    public static long getCurAppSize(Context context) {
        return sizeOf(context.getFilesDir(), 0, "") + sizeOf(context.getExternalFilesDir(null), 0, "");
    }

    /**
     * The *.log files on external storage.
     */
    public static long getLogFileSize(Context context) {
        return sizeOf(Environment.getExternalStorageDirectory(), 0, ".log");
    }

    /**
     * Temporary and log files (*.tmp, *.temp, *.log) on external storage.
     */
    public static long getGarbageFileSize(Context context) {
        return sizeOf(Environment.getExternalStorageDirectory(), 0, ".tmp", ".temp", ".log");
    }

    /**
     * The WeChat folders on external storage, 0 when absent.
     */
    public static long getWechatCacheSize(Context context) {
        File root = Environment.getExternalStorageDirectory();
        return sizeOf(new File(root, "tencent/MicroMsg"), 0, "") + sizeOf(new File(root, "Android/data/com.tencent.mm/cache"), 0, "");
    }

    /**
     * The files directly in the public Download folder.
     */
    public static List<DownloadFileBean> getDownloadFiles() {
        List<DownloadFileBean> files = new ArrayList<>();
        File[] children = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (children != null) {
            for (File file : children) {
                if (file.isFile()) {
                    files.add(new DownloadFileBean(file.getName(), file.length()));
                }
            }
        }
        return files;
    }

    /**
     * Below 1024 in bytes ("1023B"), then one decimal in KB, MB or GB ("1.0KB", "12.3MB").
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f", value) + units[unit];
    }

    /**
     * The total of the files under file (itself when a file) whose names end in one of the
     * suffixes ("" for all), MAX_DEPTH folders deep at most; 0 for null or missing.
     */
    private static long sizeOf(File file, int depth, String... suffixes) {
        if (file == null || depth > MAX_DEPTH) return 0;
        if (file.isFile()) {
            String name = file.getName().toLowerCase(Locale.US);
            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) return file.length();
            }
            return 0;
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += sizeOf(child, depth + 1, suffixes);
        }
        return total;
    }
}
