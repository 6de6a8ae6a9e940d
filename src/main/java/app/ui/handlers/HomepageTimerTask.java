/*
 * Sends count + 1 ticks to the fragment's temperature handler, spaced 3000 / count ms apart. Each
 * tick carries the current temperatureTick and then increments it. For example, count 3 sends four
 * ticks, 1000 ms apart.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.HomepageFragment;

public class HomepageTimerTask implements Runnable {
    public final HomepageFragment fragment;
    public final int count;

    public HomepageTimerTask(HomepageFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        fragment.pendingUpdateMessage = fragment.temperatureHandler.obtainMessage();

        for (int i = 0; i <= count; i++) {
            // When active is false, an iteration neither sends nor sleeps, so the loop finishes at
            // once.
            if (fragment.active) {
                try {
                    int progress = fragment.temperatureTick++;
                    fragment.pendingUpdateMessage.what = progress;
                    fragment.temperatureHandler.sendEmptyMessage(fragment.pendingUpdateMessage.what);
                    // This is integer division, so count 7 gives 428 ms.
                    Thread.sleep(3000 / count); //每3/count秒执行一次
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
