/*
 * Steps the scan percentage for MainFragment. It runs count + 1 iterations, sending percentTick on
 * percentHandler and then incrementing it. It sleeps between ticks, so it blocks whichever thread
 * runs it.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.MainFragment;

/**
 * MainFragment - 扫描动画的百分比递增循环
 * 在约 3 秒内分 count 步，每步通过 Handler 发送当前进度
 */
public class ProgressTickRunnable implements Runnable {

    private final MainFragment fragment;
    private final int count;

    public ProgressTickRunnable(MainFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        fragment.scanMessage = fragment.percentHandler.obtainMessage();
        for (int i = 0; i <= count; i++) {
            // A hidden fragment uses up the iteration at once, with no tick and no sleep.
            if (!fragment.visible) continue;
            try {
                fragment.scanMessage.what = fragment.percentTick++;
                fragment.percentHandler.sendEmptyMessage(fragment.scanMessage.what);
                // Integer division sets the pause: count 100 gives 30 ms, or about 3030 ms over
                // 101 ticks.
                Thread.sleep(3000 / count);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
