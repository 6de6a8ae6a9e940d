package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

import app.ui.util.DoubleRollingTask;
import app.ui.util.IntRollingTask;

/**
 * Counts its text up to a target in steps. The rolling tasks post one step each to the handler:
 * what 0 carries a Double step towards current, what 1 an Integer step towards total. Each step is
 * added to the number shown, and the next task is posted until the target is reached.
 */
@SuppressLint("AppCompatCustomView")
public class NumberRollingView extends TextView {
    private static final long STEP_DELAY = 30;
    public double current;
    public int total;
    public int steps = 30;
    private double shownDouble;
    private int shownInt;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                shownDouble = Math.min(current, shownDouble + (Double) msg.obj);
                setText(String.format(Locale.US, "%.2f", shownDouble));
                if (shownDouble < current) {
                    postDelayed(new DoubleRollingTask(NumberRollingView.this), STEP_DELAY);
                }
            } else if (msg.what == 1) {
                // A total smaller than steps gives a step of 0, so at least 1 is added.
                shownInt = Math.min(total, shownInt + Math.max(1, (Integer) msg.obj));
                setText(String.valueOf(shownInt));
                if (shownInt < total) {
                    postDelayed(new IntRollingTask(NumberRollingView.this), STEP_DELAY);
                }
            }
        }
    };

    public NumberRollingView(Context context) {
        super(context);
    }

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
