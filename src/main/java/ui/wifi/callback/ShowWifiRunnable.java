/*
 * When run, calls showAgainUnlockDialog with the callback holder's outer adapter and its stored
 * SSID.
 */
package ui.wifi.callback;

import com.cj.xcleaner.ui.adapter.WifiListAdapter;

public class ShowWifiRunnable implements Runnable {

    public final WifiListAdapter.UnlockCallback holder;

    public ShowWifiRunnable(WifiListAdapter.UnlockCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        WifiListAdapter.showAgainUnlockDialog(holder.outer, holder.ssid);
    }
}
