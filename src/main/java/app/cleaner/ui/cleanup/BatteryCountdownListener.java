/*
 * Drives the battery screen's countdown button: each tick rewrites its label with the whole
 * seconds left, and when the timer ends it hands the stored screen to
 * CommonBatteryMajor.jumpToMain.
 */
package app.cleaner.ui.cleanup;

import android.widget.TextView;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

import app.countdown.timer.listener.CountdownListener;

public class BatteryCountdownListener implements CountdownListener {
    public final CommonBatteryMajor major;
    public final TextView countdownText;

    public BatteryCountdownListener(CommonBatteryMajor major, TextView countdownText) {
        this.major = major;
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long timeUntilFinish) {
        // Integer division truncates, so 4999 ms left shows 4 and the final partial second shows
        // 0.
        int seconds = (int) (timeUntilFinish / 1000);
        countdownText.setText("立即优化（" + seconds + "）");
    }

    @Override
    public void onFinish() {
        CommonBatteryMajor.jumpToMain(major);
    }
}
