/*
 * Background runnable that drives the cleanup fragment's progress: once per step it sends
 * progressHandler an empty message whose what is the current progress value, spreading the steps
 * over about three seconds.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.PhoneMemeryCleanupFragment;

public class PhoneMemoryTickTask implements Runnable {
    public final PhoneMemeryCleanupFragment fragment;
    public final int steps;

    public PhoneMemoryTickTask(PhoneMemeryCleanupFragment fragment, int steps) {
        this.fragment = fragment;
        this.steps = steps;
    }

    @Override
    public void run() {
        fragment.pendingMessage = fragment.progressHandler.obtainMessage();
        // Loops steps + 1 times; an interruption is only printed and the loop keeps going.
        for (int i = 0; i <= steps; i++) {
            if (fragment.alive) {
                try {
                    // progress is incremented in place, so the fragment's own counter advances
                    // with each message sent.
                    fragment.pendingMessage.what = fragment.progress++;

                    fragment.progressHandler.sendEmptyMessage(fragment.pendingMessage.what);
                    Thread.sleep(3000 / steps);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
