// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Map;

/** Shows plainly the channel it was made for; requestData() reports the content shown on the main looper. */
public class CpuAdView extends TextView {
    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String id);

        void onAdClick();

        void onContentImpression(String id);

        void onContentClick();

        void loadDataError(String error);

        void onLpContentStatus(Map<String, Object> status);

        void onExitLp();
    }

    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setPadding(32, 32, 32, 32);
        setTextSize(16);
        setTextColor(0xFF888888);
        setText("Content channel " + channelId);
    }

    public void requestData() {
        handler.post(() -> {
            if (listener != null) listener.onContentImpression(String.valueOf(channelId));
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Nothing to go back in: Back is not handled. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
