/*
 * Runnable that steps the fragment's shared progress counter and posts each value to the
 * fragment's UI handler as a message code. It pauses between steps so that a full run takes about
 * three seconds.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.fragment.ChannelPhoneMemeryCleanupFragment;

/**
 * 清理进度任务 - 按固定间隔发送进度更新消息
 */
public class CleanupProgressTask implements Runnable {
    public final ChannelPhoneMemeryCleanupFragment fragment;
    public final int count;

    public CleanupProgressTask(ChannelPhoneMemeryCleanupFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        fragment.message = fragment.UITaskHandler.obtainMessage();
        for (int i = 0; i <= count; i++) {
            // When the fragment is not alive, the iteration is skipped without sleeping or
            // advancing progress.
            if (!fragment.isalive) continue;
            
            try {
                // Raises progress by one per update, count + 1 times when alive.
                int currentPercent = fragment.progress++;
                fragment.message.what = currentPercent;
                fragment.UITaskHandler.sendEmptyMessage(fragment.message.what);
                // The pause uses integer division: count 100 gives 30 ms per step, about three
                // seconds over the 101 steps.
                Thread.sleep(3000 / count);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
