package app.ui.handlers;

import android.view.View;

import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;

/**
 * When Wi-Fi is on, shows loading and starts a Wi-Fi scan. Otherwise it hides loading and asks the
 * helper to connect. With a null helper it only hides loading.
 */
public class FreeWifiAdClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiAdClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wifiManagerHelper != null) {
            if (fragment.wifiManagerHelper.isWifiEnabled()) {
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                // Nothing here hides the loading layout again after the scan starts.
                fragment.wifiManagerHelper.wifiManager.startScan();
            } else {
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.wifiManagerHelper.enableWifi(fragment.hostActivity);
            }
        } else {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
