/*
 * Click handler for FreeWifiAdFragment that opens AnquanMonitorAct only when the fragment's
 * wifiManagerHelper exists and reports a connection; in both other cases it shows the same short
 * toast. On the connected path, if the step-2 guide animation is visible, it first increments the
 * counter stored under the same "sz_guide_index" day key that BatteryClickListener uses.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.AnquanMonitorAct;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;

/** Opens the security monitor when Wi-Fi is connected, otherwise asks to connect first. */
public class FreeWifiAdSecurityClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiAdSecurityClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This null check guards the isConnected call below, so a fragment without a helper is
        // treated as disconnected.
        if (fragment.wifiManagerHelper == null) {
            AdUtils.makeToast(fragment.hostActivity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment.wifiManagerHelper.isConnected()) {
            if (fragment.guideStep2Animation.getVisibility() == View.VISIBLE) {
                int index = AdUtils.get(fragment.hostActivity,
                        AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0)+1;
                AdUtils.put(fragment.hostActivity,
                        AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), index);
            }
            fragment.startActivity(new Intent(fragment.hostActivity, AnquanMonitorAct.class));
        }else {
            AdUtils.makeToast(fragment.hostActivity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
