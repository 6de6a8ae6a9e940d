package app.timer.core.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.countdown.timer.listener.CountdownListener;

/**
 * A countdown on the main looper that ticks every interval and can be paused: pause keeps the time
 * left, resume counts on from it.
 */
public class CountdownTimer {
    public final long totalMs;
    public final long intervalMs;
    public CountdownListener listener;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public boolean paused;
    /** elapsedRealtime at which the count reaches 0 (while running, not paused) */
    public long stopAt;
    /** time left when paused */
    public long leftMs;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onTick(left);
            handler.postDelayed(this, Math.min(left, intervalMs));
        }
    };

    public CountdownTimer(long totalMs, long intervalMs) {
        this.totalMs = totalMs;
        this.intervalMs = intervalMs;
    }

    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        paused = false;
        stopAt = SystemClock.elapsedRealtime() + totalMs;
        handler.post(tick);
    }

    public void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    public void pause() {
        if (!running || paused) return;
        paused = true;
        leftMs = stopAt - SystemClock.elapsedRealtime();
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!running || !paused) return;
        paused = false;
        stopAt = SystemClock.elapsedRealtime() + leftMs;
        handler.post(tick);
    }

    /** true from start until finish or cancel, also while paused */
    public boolean isRunning() {
        return running;
    }
}
