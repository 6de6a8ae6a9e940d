/*
 * Drives a countdown shown on a TextView: each tick rewrites the button label with the seconds
 * left, and when the countdown ends it calls CommonOneKeyCleanup.openMainAct with cleanup.
 */
package app.cleaner.ui.cleanup;

import android.widget.TextView;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import app.countdown.timer.listener.CountdownListener;

public class OneKeyCountdownListener implements CountdownListener {

    public final CommonOneKeyCleanup cleanup;

    public final TextView view;

    public OneKeyCountdownListener(CommonOneKeyCleanup cleanup, TextView view) {
        this.cleanup = cleanup;
        this.view = view;
    }

    /**
     * The division truncates, so 2500 ms left shows 2.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the remaining whole seconds on the button
        view.setText("一键加速（" + (int) (millisUntilFinished / 1000) + "）");
    }

    @Override
    public void onFinish() {
        CommonOneKeyCleanup.openMainAct(cleanup);
    }
}
