/*
 * Drives a fragment's percent display from a background thread. It posts ticks to the fragment's
 * percentHandler, reading and advancing the shared percentTick counter, and pauses between ticks;
 * an iteration sends nothing and skips its pause while active is false.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.HomepageFragment;

/**
 * Sends count + 1 ticks, each carrying percentTick before its increment.
 */
public class HomepageTickRunnable implements Runnable {
    public final HomepageFragment fragment;
    public final int count;

    public HomepageTickRunnable(HomepageFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        this.fragment.pendingMessage = this.fragment.percentHandler.obtainMessage();
        for (int i = 0; i <= this.count; i++) {
            if (this.fragment.active) {
                try {
                    // The handler gets the value read before the increment, so a counter at 7
                    // sends 7 and is left at 8.
                    int progress = this.fragment.percentTick++;
                    this.fragment.pendingMessage.what = progress;
                    this.fragment.percentHandler.sendEmptyMessage(this.fragment.pendingMessage.what);
                    // Spread the ticks over about three seconds
                    Thread.sleep(3000 / this.count);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop carries on with the next tick.
                    e.printStackTrace();
                }
            }
        }
    }
}
