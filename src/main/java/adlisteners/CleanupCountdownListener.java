/*
 * Drives the uninstall-cleanup countdown. Each tick writes the remaining whole seconds into the
 * button text. When the timer ends, control passes to CommonUninstallCleanup.jumpToMain for the
 * screen this listener was built with.
 */
package adlisteners;

import android.widget.TextView;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import app.countdown.timer.listener.CountdownListener;

/**
 * CommonUninstallCleanup 倒计时监听器。
 */
public class CleanupCountdownListener implements CountdownListener {

    public final CommonUninstallCleanup cleanup;
    public final TextView countdownText;

    public CleanupCountdownListener(CommonUninstallCleanup cleanup, TextView countdownText) {
        this.cleanup = cleanup;
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long remainingTime) {
        // Integer division truncates, so 5999 ms left shows 5 and 999 ms shows 0.
        int remainingSeconds = (int) (remainingTime / 1000L);
        // "立即清理（6）"
        countdownText.setText("立即清理（" + remainingSeconds + "）");
    }

    @Override
    public void onFinish() {
        CommonUninstallCleanup.jumpToMain(cleanup);
    }
}
