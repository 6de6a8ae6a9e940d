/*
 * Runnable that opens NetSpeedupActivity for a result, but only when Flags.enabled is set.
 * Otherwise it does nothing.
 */
package app.ui.handlers;

import android.content.Intent;

import app.net.flags.Flags;
import com.cj.xcleaner.ui.NetSpeedupActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;

public class NetSpeedupLauncher implements Runnable {
    public final FreeWifiAdFragment fragment;

    public NetSpeedupLauncher(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (Flags.enabled) {
            // Request code 666 lets the fragment's result callback recognise this launch.
            fragment.startActivityForResult(new Intent(fragment.hostActivity, NetSpeedupActivity.class), 666);
        }
    }
}
