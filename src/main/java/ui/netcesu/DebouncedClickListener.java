/*
 * Drops any click that comes within one second of the last accepted one. An accepted click clears
 * the six result views to the no-data text, starts the speed test, and schedules CesuLaunchTask
 * 1.5 seconds later. The subclass must be a StartTestListener, because the activity is reached
 * through its outer field.
 */
package ui.netcesu;

import android.view.View;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.NetCesuActivity;
import com.cj.xcleaner.ui.NetCesuActivity.StartTestListener;

import java.util.Calendar;

import adlisteners.CesuLaunchTask;

/**
 * 防抖动（频繁点击）
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Time of the last accepted click in milliseconds. Starting at 0 lets the first click through.
     */
    public long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long now = Calendar.getInstance().getTimeInMillis();
        // For example, after a click accepted at 5000, a click at 5800 is ignored and one at 6001
        // is accepted.
        if (now - lastClickTime > 1000L) {
            // The time is recorded before the testing check, so a click during a running test
            // still starts a new one-second lockout.
            lastClickTime = now;
            // Any subclass other than StartTestListener makes this cast throw ClassCastException.
            StartTestListener listener = (StartTestListener)this;
            if (listener.outer.testing) {
                return;
            }
            listener.outer.uploadSpeedView.setText(listener.outer.getString(R.string.cesu_nodata));
            listener.outer.downloadSpeedView.setText(listener.outer.getString(R.string.cesu_nodata));
            listener.outer.averageLatencyView.setText(listener.outer.getString(R.string.cesu_nodata));
            listener.outer.jitterView.setText(listener.outer.getString(R.string.cesu_nodata));
            listener.outer.packetLossView.setText(listener.outer.getString(R.string.cesu_nodata));
            listener.outer.speedView.setText(listener.outer.getString(R.string.cesu_nodata));
            NetCesuActivity.startSpeedTest(listener.outer);
            listener.outer.uiHandler.postDelayed(new CesuLaunchTask(listener), 1500);
        }
    }
}
