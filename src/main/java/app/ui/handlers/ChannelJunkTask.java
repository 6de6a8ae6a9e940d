package app.ui.handlers;

import android.os.Message;

import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.fragment.ChannelJunkCleanupFragment;

import app.sdk.common.util.CleanupUtils;

/**
 * Measures the junk for MainAct, stores it on the activity and in CleanupUtils, then posts message
 * 0 to the fragment's handler.
 */
public class ChannelJunkTask implements Runnable {
    public final ChannelJunkCleanupFragment fragment;

    public ChannelJunkTask(ChannelJunkCleanupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainAct mainAct = this.fragment.mainAct;
        mainAct.cleanupSize = CleanupUtils.getSystemCacheSize(mainAct);
        long appFilesSize = CleanupUtils.getCurAppSize(mainAct);
        long garbageFileSize = CleanupUtils.getGarbageFileSize(mainAct);
        mainAct.junkSize = mainAct.cleanupSize + appFilesSize + garbageFileSize;
        CleanupUtils.junkSize = mainAct.junkSize;
        CleanupUtils.wechatExtraSize = mainAct.cleanupSize;
        // Sent only after every field is written, so the handler sees the new values.
        Message msg = new Message();
        msg.what = 0;
        this.fragment.handler.sendMessage(msg);
    }
}
