/*
 * Joins a named network: connect turns the SSID, password and type into a WifiConfiguration, adds
 * and enables it, then lets ConnectedCheck poll on the same handler that receives the status
 * messages. getSecurityType reads the last scan results to pick that type.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Joins a network through WifiManager and reports to the handler, each time with the SSID as obj:
 * what 1 when it starts (connecting), 2 once the system takes the network (status), 0 once Wi-Fi
 * is connected to it.
 */
public class WifiConnector {
    /**
     * Values for connect's type; createConfig tests only NONE and WEP, and every other value takes
     * the pre-shared key branch.
     */
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    public final WifiManager wifiManager;
    public final Handler handler;

    public WifiConnector(WifiManager wifiManager, Handler handler) {
        this.wifiManager = wifiManager;
        this.handler = handler;
    }

    /**
     * Message 1 goes out first; if addNetwork returns -1 or enableNetwork is refused, no 2 or 0
     * follows for that attempt.
     */
    public void connect(String ssid, String password, int type) {
        send(1, ssid);
        int netId = wifiManager.addNetwork(createConfig(ssid, password, type));
        if (netId != -1 && wifiManager.enableNetwork(netId, true)) {
            send(2, ssid);
            // The first check runs one second after enabling; with 15 tries the last runs about
            // fifteen seconds in.
            handler.postDelayed(new ConnectedCheck(ssid, netId, 15), 1000);
        }
    }

    public WifiConfiguration createConfig(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == SECURITY_NONE) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == SECURITY_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // PSK, EAP and any other value take the password as a quoted pre-shared key.
            config.preSharedKey = "\"" + password + "\"";
        }
        return config;
    }

    public void send(int what, String ssid) {
        Message message = handler.obtainMessage(what);
        message.obj = ssid;
        handler.sendMessage(message);
    }

    /** Looks once a second, a limited number of times, whether Wi-Fi has joined the network. */
    public class ConnectedCheck implements Runnable {
        public final String ssid;
        public final int netId;
        public int triesLeft;

        public ConnectedCheck(String ssid, int netId, int tries) {
            this.ssid = ssid;
            this.netId = netId;
            this.triesLeft = tries;
        }

        @Override
        public void run() {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Matches by the id addNetwork returned, not by SSID.
            if (info != null && info.getNetworkId() == netId) {
                send(0, ssid);
            } else if (--triesLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    }

    /** The security of the scanned network named ssid, from its capabilities; open when not seen. */
    public static int getSecurityType(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid != null && ssid.equals(result.SSID)) {
                    // A null capabilities string is read as empty, so that network counts as open.
                    String capabilities = result.capabilities == null ? "" : result.capabilities;
                    // Order decides mixed strings: WEP first, then PSK or SAE before EAP, so
                    // "[WPA2-PSK-CCMP][WPA2-EAP]" gives SECURITY_PSK.
                    if (capabilities.contains("WEP")) {
                        return SECURITY_WEP;
                    } else if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
                        return SECURITY_PSK;
                    } else if (capabilities.contains("EAP")) {
                        return SECURITY_EAP;
                    }
                    return SECURITY_NONE;
                }
            }
        }
        // Also returned when ssid is null, or the scan list is null or has no match.
        return SECURITY_NONE;
    }
}
