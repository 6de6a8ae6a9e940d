/*
 * Background runnable that sends MainFragment's temperatureHandler one numbered empty message per
 * step, spread over about three seconds.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.MainFragment;

public class MainTickTask implements Runnable {
    public final MainFragment fragment;
    public final int steps;

    public MainTickTask(MainFragment fragment, int steps) {
        this.fragment = fragment;
        this.steps = steps;
    }

    @Override
    public void run() {
        fragment.pendingMessage = fragment.temperatureHandler.obtainMessage();
        // Runs steps + 1 passes; with steps = 100 each pass sleeps 30 ms. Passes made while the
        // fragment is not visible send nothing and skip the sleep.
        for (int i = 0; i <= steps; i++) {
            if (fragment.visible) {
                try {
                    // The number is the fragment's shared temperatureTick, post-incremented, so
                    // the count carries on across runs.
                    fragment.pendingMessage.what = fragment.temperatureTick++;
                    fragment.temperatureHandler.sendEmptyMessage(fragment.pendingMessage.what);
                    Thread.sleep(3000 / steps);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
