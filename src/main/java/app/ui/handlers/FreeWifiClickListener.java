/*
 * Handles a click that opens NetCesuActivity from FreeWifiAdFragment, but only while the
 * fragment's wifiManagerHelper exists and reports a connection; otherwise a short toast is shown.
 * If the first guide animation is visible at click time, a stored counter is bumped before the new
 * screen opens.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cj.xcleaner.ui.NetCesuActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

public class FreeWifiClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null helper is treated the same as not connected, so the toast branch runs.
        if (fragment.wifiManagerHelper != null && fragment.wifiManagerHelper.isConnected()) {
            if (fragment.guideStep0Animation.getVisibility() == View.VISIBLE) {
                // The key is built from DateFormats.ONLY_DAY and the name, and is the same for the
                // read and the write; a missing value reads as 0, so the first counted click
                // stores 1.
                int index = AdUtils.get(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0) + 1;
                AdUtils.put(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), index);
            }
            fragment.startActivity(new Intent(fragment.hostActivity, NetCesuActivity.class));
        } else {
            AdUtils.makeToast(fragment.hostActivity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
