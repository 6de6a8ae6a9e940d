/*
 * Steps the activity's shared progress counter, sending each value to the activity's timeHandler.
 * Between steps it sleeps, so running it on the main thread would block the UI. It runs
 * repeatCount + 1 passes.
 */
package ads.sdk.config.adlisteners;

import com.cj.xcleaner.ui.PhoneSpeedupAct;

/**
 * PhoneSpeedupAct 内部加载进度的条的自增任务。
 */
public class SpeedupProgressTicker implements Runnable {
    public final PhoneSpeedupAct activity;
    public final int repeatCount;

    public SpeedupProgressTicker(PhoneSpeedupAct activity, int repeatCount) {
        this.activity = activity;
        this.repeatCount = repeatCount;
    }

    @Override
    public void run() {
        activity.message = activity.timeHandler.obtainMessage();
        // The pass count is fixed whatever running holds. A pass made while running is false
        // neither sends nor sleeps, so it is used up at once.
        for (int i = 0; i <= repeatCount; i++) {
            // 仅在运行状态下发送进度并等待
            if (activity.running) {
                try {
                    // The value is sent before it is incremented. Starting from 0, the first
                    // message carries 0 and progress becomes 1.
                    activity.message.what = activity.progress++;
                    activity.timeHandler.sendEmptyMessage(activity.message.what);
                    // repeatCount must be non-zero. Integer division applies: 100 gives 30 ms per
                    // step, about 3 s over the 101 passes.
                    Thread.sleep(3000 / repeatCount);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
