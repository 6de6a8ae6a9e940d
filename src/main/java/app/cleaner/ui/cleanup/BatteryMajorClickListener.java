/*
 * Handles the battery screen's main action button. Each tap is reported as an event, then the
 * screen goes through showFullAdOrFinish, or finishes directly once its result is shown.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

import ads.lottie.util.AdUtils;

public class BatteryMajorClickListener implements View.OnClickListener {
    public final CommonBatteryMajor major;

    public BatteryMajorClickListener(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(major, "battery_major_action");
        if (!major.isResultShown) {
            major.showFullAdOrFinish(major);
        } else {
            major.finish();
        }
    }
}
