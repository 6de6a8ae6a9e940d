/*
 * Worker that sends up to count + 1 ticks to the activity's timeHandler, each carrying the
 * activity's counter value, which it then increments.
 */
package adlisteners;

import com.cj.xcleaner.ui.CpuJwActivity;

public class ProgressTicker implements Runnable {
    public final CpuJwActivity activity;
    public final int count;
    public ProgressTicker(CpuJwActivity activity, int count){
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.message = activity.timeHandler.obtainMessage();
        // count must be positive because it divides the delay; with count 100 the loop sends 101
        // ticks 30 ms apart, about 3 s. Once isAlive clears, the remaining passes neither send nor
        // sleep.
        for (int i = 0; i <= count; i++) {
            if (activity.isAlive) {
                try {
                    activity.message.what = activity.counter++;
                    activity.timeHandler.sendEmptyMessage(activity.message.what);
                    // spread the ticks over roughly three seconds
                    Thread.sleep(3000/count);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
