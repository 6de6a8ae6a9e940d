package adlisteners;

import com.cj.xcleaner.ui.NetCesuActivity;

import app.common.util.stats.EventReporter;

/**
 * Runs on the activity's handler or view queue. It does nothing once the activity is no longer
 * alive.
 */
public class CesuLaunchTask implements Runnable {
    public final NetCesuActivity.CesuHost holder;
    public CesuLaunchTask(NetCesuActivity.CesuHost holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        NetCesuActivity netCesuActivity = this.holder.activity;
        if (netCesuActivity.alive) {
            // Starts the background task and the activity's CesuThread together, with the event
            // reported between them.
            new Thread(new CesuBackgroundTask(netCesuActivity)).start();
            EventReporter.reportEvent(this.holder.activity, "cesu_action");
            this.holder.activity.new CesuThread().start();
        }
    }
}
