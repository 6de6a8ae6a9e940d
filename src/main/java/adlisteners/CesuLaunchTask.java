package adlisteners;

import com.cj.xcleaner.ui.NetCesuActivity;

import ads.lottie.util.AdUtils;

/**
 * Runs on the activity's handler or view queue. It does nothing once the activity is no longer
 * alive.
 */
public class CesuLaunchTask implements Runnable {
    public final NetCesuActivity.StartTestListener holder;
    public CesuLaunchTask(NetCesuActivity.StartTestListener holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        NetCesuActivity netCesuActivity = this.holder.outer;
        if (netCesuActivity.alive) {
            // Starts the ping task and the activity's DownloadThread together, with the event
            // reported between them.
            new Thread(new NetCesuPingTask(netCesuActivity)).start();
            AdUtils.reportEvent(this.holder.outer, "cesu_action");
            this.holder.outer.new DownloadThread().start();
        }
    }
}
