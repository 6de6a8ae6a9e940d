package app.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * The Wi-Fi radio of the free Wi-Fi tabs: whether it is on or connected, and turning it on.
 */
public class WifiToggler {

    public WifiManager wifiManager;

    public WifiToggler(Activity activity) {
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /** Wi-Fi is on and joined to a network. */
    public boolean isConnected() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return isWifiEnabled() && info != null && info.getNetworkId() != -1;
    }

    /**
     * Turns Wi-Fi on. Apps targeting Android 10 may no longer do that themselves, so there the
     * system's Wi-Fi panel asks the user.
     */
    public void enableWifi(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
        } else {
            wifiManager.setWifiEnabled(true);
        }
    }
}
