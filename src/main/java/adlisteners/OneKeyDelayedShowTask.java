/*
 * A Runnable that reveals the CommonOneKeyCleanup close button with a one-second fade, once a
 * delay has passed.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import ads.lottie.util.AdUtils;

/**
 * CommonOneKeyCleanup 延时显示任务。
 */
public class OneKeyDelayedShowTask implements Runnable {
    public final CommonOneKeyCleanup cleanup;

    public OneKeyDelayedShowTask(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void run() {
        // Both flags are read when the task runs. If the screen became inactive or finished
        // cleanup during the delay, the button is left unchanged.
        if (cleanup.isActive && !cleanup.cleanupDone) {
            cleanup.closeButton.setVisibility(View.VISIBLE);
            AdUtils.fadeIn(cleanup.closeButton, 1000);
        }
    }
}
