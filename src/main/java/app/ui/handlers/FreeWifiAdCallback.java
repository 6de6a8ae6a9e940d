package app.ui.handlers;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import app.wifi.WifiToggler;
import permissions.ui.dialog.PermissionListener;

/**
 * Forwards ad events to the free Wi-Fi fragment. Closing and finishing the ad end the same way:
 * rescan if Wi-Fi is on, otherwise hide the loading view.
 */
public class FreeWifiAdCallback implements PermissionListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiAdCallback(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(String permission, int requestCode) {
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
                    // 8 is View.GONE.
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
    public void onPermissionDenied(String permission, int requestCode) {
    }
}
