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
        // Only a positive offset replaces the activity's value. Otherwise the previous offset is
        // kept and still copied below.
        if (CleanupUtils.getWechatCacheSize(fragment.mainActivity) > 0) {
            fragment.mainActivity.randomOffset = CleanupUtils.getWechatCacheSize(fragment.mainActivity);
        }
        CleanupUtils.wechatSize = fragment.mainActivity.randomOffset;

        // Sends what = 0 to the handler after the offset is stored.
        Message message = new Message();
        message.what = 0;
        fragment.wechatHandler.sendMessage(message);
    }
}
