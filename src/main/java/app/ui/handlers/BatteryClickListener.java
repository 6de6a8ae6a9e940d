/*
 * Click handler for a FreeWifiAdFragment view. When the fragment's step-6 guide animation is
 * visible, it increments a stored counter under a key built from DateFormats.ONLY_DAY and
 * "sz_guide_index". Either way, it then launches BatteryMajorActivity from the fragment.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;

/** Opens the battery screen, advancing the guide step when its animation is shown. */
public class BatteryClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public BatteryClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The counter only advances while the step-6 animation shows. A missing entry reads as 0,
        // so the first increment stores 1.
        if (fragment.guideStep6Animation.getVisibility() == View.VISIBLE) {
            int index = AdUtils.get(fragment.hostActivity,
                    AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0)+1;
            AdUtils.put(fragment.hostActivity,
                    AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"),index);
        }
        fragment.startActivity(new Intent(fragment.hostActivity, BatteryMajorActivity.class));
    }
}
