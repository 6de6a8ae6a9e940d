/*
 * Drives the network-change screen's countdown button: each tick puts the whole seconds left into
 * its label, and when the timer ends CommonNetChange.performAction runs on the stored screen.
 */
package app.cleaner.ui.cleanup;

import android.widget.TextView;

import com.cj.xcleaner.ui.common.CommonNetChange;

import app.countdown.timer.listener.CountdownListener;

public class NetCountdownListener implements CountdownListener {
    public final CommonNetChange change;
    public final TextView countdownText;

    public NetCountdownListener(CommonNetChange change, TextView countdownText) {
        this.change = change;
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long timeUntilFinish) {
        // Truncating division: 2500 ms left displays 2, so the label shows 0 for the last partial
        // second.
        int seconds = (int) (timeUntilFinish / 1000);
        countdownText.setText("立即加速（" + seconds + "）");
    }

    @Override
    public void onFinish() {
        CommonNetChange.performAction(change);
    }
}
