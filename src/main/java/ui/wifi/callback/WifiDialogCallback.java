package ui.wifi.callback;

import com.cj.xcleaner.ui.adapter.WifiListAdapter;
import com.cj.xcleaner.ui.dialog.AgainUnlcokFreewifiDialog;

/**
 * Holds the adapter and dialog only. It declares no methods, so Listener must need none beyond
 * its defaults.
 */
public class WifiDialogCallback implements AgainUnlcokFreewifiDialog.Listener {

    public final AgainUnlcokFreewifiDialog dialog;
    public final WifiListAdapter adapter;

    public WifiDialogCallback(WifiListAdapter adapter,AgainUnlcokFreewifiDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
