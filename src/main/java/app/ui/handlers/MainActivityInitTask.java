package app.ui.handlers;

import android.os.Message;

import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

import app.sdk.common.util.CleanupUtils;

/**
 * MainFragment - 后台任务
 * 计算缓存大小，然后发送 Handler 消息
 */
public class MainActivityInitTask implements Runnable {

    private final MainFragment fragment;

    public MainActivityInitTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = fragment.mainActivity;
        // The size is stored on the activity and copied to the static CleanupUtils.wechatSize
        // before the message is sent. This means the handler for what 0 sees the new value.
        activity.wechatCacheSize = CleanupUtils.getWechatCacheSize(activity);
        CleanupUtils.wechatSize = fragment.mainActivity.wechatCacheSize;

        Message msg = new Message();
        msg.what = 0;
        fragment.wechatHandler.sendMessage(msg);
    }
}
