/*
 * Receives the results of a permission request for the free Wi-Fi screen and passes a granted
 * coarse location permission on to the Baidu ad SDK's permission settings; denials are ignored.
 */
package app.ui.handlers;

import android.Manifest;
import android.view.View;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;
import permissions.ui.dialog.PermissionListener;

/**
 * Both finishing and closing the permission request continue the same Wi-Fi flow. If Wi-Fi is
 * on, it scans. Otherwise it hides loading and turns Wi-Fi on.
 */
public class FreeWifiFramentPermissionListener implements PermissionListener {
    public final FreeWifiFrament fragment;

    public FreeWifiFramentPermissionListener(FreeWifiFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // With no helper there is nothing to scan or enable, so only the loading view is hidden.
        if (fragment.wifiHelper != null) {
            if (fragment.wifiHelper.isWifiEnabled()) {
                // When Wi-Fi is on, loading stays visible while the scan runs.
                fragment.wifiHelper.wifiManager.startScan();
            } else {
                // The loading view is null-checked before every use here, so a missing view skips
                // only the hide step.
                if (fragment.loadingLayout != null) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                }
                fragment.wifiHelper.enableWifi(fragment.activity);
            }
        } else {
            if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClose() {
        // Mirrors onFinish branch for branch, so closing the request without finishing it still
        // leads to the same scan or enable step.
        if (fragment.wifiHelper != null) {
            if (fragment.wifiHelper.isWifiEnabled()) {
                fragment.wifiHelper.wifiManager.startScan();
            } else {
                if (fragment.loadingLayout != null) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                }
                fragment.wifiHelper.enableWifi(fragment.activity);
            }
        } else {
            if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPermissionGranted(String permission, int position) {
        // Only coarse location is reported; other granted permissions and the position argument
        // are ignored.
        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
    }

    @Override
    public void onPermissionDenied(String permission, int position) {

    }
}
