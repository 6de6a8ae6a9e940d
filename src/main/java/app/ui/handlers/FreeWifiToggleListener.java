/*
 * Uses the fragment's wifi helper to scan when Wi-Fi is on or to ask to enable it when it is off.
 * The loading view is shown only when a scan starts.
 */
package app.ui.handlers;

import android.view.View;

import com.cj.xcleaner.ui.fragment.FreeWifiFrament;

public class FreeWifiToggleListener implements View.OnClickListener {
    public final FreeWifiFrament fragment;

    public FreeWifiToggleListener(FreeWifiFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wifiHelper != null) {
            if (fragment.wifiHelper.isWifiEnabled()) {
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                fragment.wifiHelper.wifiManager.startScan();
            } else {
                // No scan starts in this branch, so the loading view is hidden, not left spinning.
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.wifiHelper.enableWifi(fragment.activity);
            }
        } else {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
