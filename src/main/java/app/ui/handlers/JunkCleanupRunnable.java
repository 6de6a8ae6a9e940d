/*
 * Measures system cache, current app and garbage file sizes through CleanupUtils and stores them
 * and their sum on the fragment's MainActivity. It then copies results into CleanupUtils static
 * fields and finally sends the fragment's messageHandler a message with what 0, once all values
 * are set.
 */
package app.ui.handlers;

import android.os.Message;

import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.fragment.JunkCleanupFragment;

import app.sdk.common.util.CleanupUtils;

public class JunkCleanupRunnable implements Runnable {
    public final JunkCleanupFragment fragment;

    public JunkCleanupRunnable(JunkCleanupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.activity.cleanupSize = CleanupUtils.getSystemCacheSize(this.fragment.activity);
        this.fragment.activity.appFilesSize = CleanupUtils.getCurAppSize(this.fragment.activity);
        this.fragment.activity.garbageFileSize = CleanupUtils.getGarbageFileSize(this.fragment.activity);
        MainActivity mainActivity = this.fragment.activity;
        // Example: 2 + 10 + 5 gives 17. Both junk fields end up equal.
        mainActivity.junkTotalSize = (mainActivity.cleanupSize + mainActivity.appFilesSize) + mainActivity.garbageFileSize;
        mainActivity.junkSize = mainActivity.junkTotalSize;
        CleanupUtils.junkSize = mainActivity.junkSize;
        // wechatExtraSize takes only the system cache part, not the total.
        CleanupUtils.wechatExtraSize = mainActivity.cleanupSize;
        Message msg = new Message();
        msg.what = 0;
        this.fragment.messageHandler.sendMessage(msg);
    }
}
