package app.ui.handlers;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import app.wifi.WifiToggler;
import permissions.ui.dialog.PermissionListener;

/**
 * The free Wi-Fi fragment's permission results. Closing and finishing the request end the same
 * way: rescan if Wi-Fi is on, otherwise hide the loading view.
 */
public class FreeWifiAdPermissionListener implements PermissionListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiAdPermissionListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(String permission, int position) {
        // permission must not be null. Only the coarse location grant is passed on to the ad SDK.
        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
    }

    // Rescan when Wi-Fi is on; otherwise hide the loading view and hand over to the Wi-Fi helper.
    @Override
    public void onClose() {
        WifiToggler wifiManagerHelper = fragment.wifiManagerHelper;
        if (wifiManagerHelper != null) {
            if (wifiManagerHelper.isWifiEnabled()) {
                wifiManagerHelper.wifiManager.startScan();
            } else {
                LinearLayout loadingLayout = fragment.loadingLayout;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                wifiManagerHelper.enableWifi(fragment.hostActivity);
            }
        } else {
            // With no Wi-Fi helper there is nothing to scan or request, so only the loading view
            // is hidden.
            LinearLayout loadingLayout = fragment.loadingLayout;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as onClose.
     */
    @Override
    public void onFinish() {
        WifiToggler wifiManagerHelper = fragment.wifiManagerHelper;
        if (wifiManagerHelper != null) {
            if (wifiManagerHelper.isWifiEnabled()) {
                wifiManagerHelper.wifiManager.startScan();
            } else {
                LinearLayout loadingLayout = fragment.loadingLayout;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                wifiManagerHelper.enableWifi(fragment.hostActivity);
            }
        } else {
            LinearLayout loadingLayout = fragment.loadingLayout;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPermissionDenied(String permission, int position) {
    }
}
