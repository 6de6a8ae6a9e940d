/*
 * Posts the view's total divided by its step count to the view's handler as message 1. Integer
 * division drops the remainder, so 10 over 3 steps sends 3.
 */
package app.ui.util;

import android.os.Message;

import com.cytalia.uicommon.view.NumberRollingView;

public class IntRollingTask implements Runnable {

    public final NumberRollingView view;

    public IntRollingTask(NumberRollingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Message msg = view.handler.obtainMessage();

        int current = view.total / view.steps;
        msg.what = 0x01;
        msg.obj = current;
        view.handler.sendMessage(msg);
    }
}
