/*
 * Opens the Wi-Fi speed-up screen on a tap, but only when the fragment's Wi-Fi helper exists and
 * reports a connection. A missing helper and a disconnected one both show the same toast. While
 * the step-one guide animation is visible, a day-keyed tap counter is raised before the screen
 * opens.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.WifiSpeedupActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import app.wifi.WifiToggler;
import core.cleaner.common.util.DateFormats;

public class FreeWifiSpeedupClickListener implements View.OnClickListener {

    public final FreeWifiAdFragment fragment;

    public FreeWifiSpeedupClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WifiToggler helper = fragment.wifiManagerHelper;
        if (helper != null) {
            MainAct activity = fragment.hostActivity;
            if (helper.isConnected()) {
                // Count today's taps while the guide animation is shown
                if (fragment.guideStep1Animation.getVisibility() == View.VISIBLE) {
                    // The counter has no cap and grows on every qualifying tap: a missing value
                    // reads as 0 and is stored as 1, and the next tap stores 2.
                    int guideIndex = AdUtils.get(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0) + 1;
                    AdUtils.put(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), guideIndex);
                }
                fragment.startActivity(new Intent(fragment.hostActivity, WifiSpeedupActivity.class));
            } else {
                AdUtils.makeToast(fragment.hostActivity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
            }
        } else {
            AdUtils.makeToast(fragment.hostActivity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
