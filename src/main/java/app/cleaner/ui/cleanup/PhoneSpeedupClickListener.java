/*
 * Handles the phone speed-up button on the one-key cleanup screen. Each tap is reported, then
 * showFullVideoAd runs unless the screen's finishOnBack flag is set, in which case the screen
 * finishes.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import ads.lottie.util.AdUtils;

public class PhoneSpeedupClickListener implements View.OnClickListener {
    public final CommonOneKeyCleanup cleanup;

    public PhoneSpeedupClickListener(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(cleanup, "phone_speedup_action");
        if (!cleanup.finishOnBack) {
            cleanup.showFullVideoAd(cleanup);
        } else {
            cleanup.finish();
        }
    }
}
