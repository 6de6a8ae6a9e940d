/*
 * Posts one animation step to the view's handler as message 0: the view's current value divided by
 * its step count, with 0.01 as the lowest value.
 */
package app.ui.util;

import android.os.Message;

import com.cytalia.uicommon.view.NumberRollingView;

public class DoubleRollingTask implements Runnable {

    public final NumberRollingView view;

    public DoubleRollingTask(NumberRollingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Message msg = view.handler.obtainMessage();

        double current = view.current / view.steps;
        msg.what = 0x00;
        // For example, current 5 over 1000 steps gives 0.005, so 0.01 is sent.
        msg.obj = Math.max(0.01, current);
        view.handler.sendMessage(msg);
    }
}
