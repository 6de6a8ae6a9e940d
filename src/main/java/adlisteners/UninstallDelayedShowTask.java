/*
 * A Runnable that reveals the CommonUninstallCleanup icon with a one-second fade, once a delay has
 * passed.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import ads.lottie.util.AdUtils;

/**
 * CommonUninstallCleanup 延时显示任务。
 */
public class UninstallDelayedShowTask implements Runnable {
    public final CommonUninstallCleanup cleanup;

    public UninstallDelayedShowTask(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void run() {
        // Both flags are read when the task runs. If the screen stopped running or began jumping
        // away during the delay, the icon is left unchanged.
        if (cleanup.isRunning && !cleanup.isJumping) {
            cleanup.iconImage.setVisibility(View.VISIBLE);
            AdUtils.fadeIn(cleanup.iconImage, 1000);
        }
    }
}
