/*
 * Sends BatteryMajorActivity's incrementing counter to its timeHandler in count + 1 steps, spaced
 * so the steps span about three seconds. Steps taken while active is false are skipped without
 * sleeping.
 */
package adlisteners;

import com.cj.xcleaner.ui.BatteryMajorActivity;

public class ScanProgressTask implements Runnable {
    public final BatteryMajorActivity activity;
    public final int count;

    public ScanProgressTask(BatteryMajorActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.pendingMessage = activity.timeHandler.obtainMessage();
        for (int i = 0; i <= count; i++) {
            if (activity.active) {
                try {
                    activity.pendingMessage.what = activity.counter++;
                    activity.timeHandler.sendEmptyMessage(activity.pendingMessage.what);
                    // count must be positive, because zero throws ArithmeticException here. For
                    // example, with count 10 the loop sends 11 messages 300 ms apart.
                    Thread.sleep(3000 / count);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
