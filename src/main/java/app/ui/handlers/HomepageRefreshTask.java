package app.ui.handlers;

import android.os.Message;

import app.sdk.common.util.CleanupUtils;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

public class HomepageRefreshTask implements Runnable {
    public final HomepageFragment fragment;

    public HomepageRefreshTask(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only a positive size replaces the activity's value. Otherwise the previous size is
        // kept and still copied below.
        if (CleanupUtils.getWechatCacheSize(fragment.mainActivity) > 0) {
            fragment.mainActivity.wechatCacheSize = CleanupUtils.getWechatCacheSize(fragment.mainActivity);
        }
        CleanupUtils.wechatSize = fragment.mainActivity.wechatCacheSize;

        // Sends what = 0 to the handler after the size is stored.
        Message message = new Message();
        message.what = 0;
        fragment.wechatHandler.sendMessage(message);
    }
}
