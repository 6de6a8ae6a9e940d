/*
 * Handles the Wi-Fi speed-up button on the network-change screen. Each tap is reported, then
 * showAdOrExit runs while the result is not yet shown; otherwise the screen simply finishes.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonNetChange;

import ads.lottie.util.AdUtils;

public class WifiSpeedupClickListener implements View.OnClickListener {
    public final CommonNetChange change;

    public WifiSpeedupClickListener(CommonNetChange change) {
        this.change = change;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(change, "wifi_speedup_action");
        if (!change.isResultShown) {
            change.showAdOrExit(change);
        } else {
            change.finish();
        }
    }
}
