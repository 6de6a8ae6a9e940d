/*
 * Handles a click on the main fragment's battery entry by opening BatteryMajorActivity. If the
 * fourth guide animation is visible, it first raises a stored guide counter by one.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

public class MainBatteryClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainBatteryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Bump the stored guide counter while the guide is shown
        if (this.fragment.guideAnimationFour.getVisibility() == View.VISIBLE) {
            // The key joins ONLY_DAY with the name and is shared with PhoneSpeedupClickListener. A
            // missing value reads as 0, so the first bump stores 1.
            int index = AdUtils.get(this.fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1;
            AdUtils.put(this.fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), index);
        }
        // Launches whether or not the guide was visible.
        this.fragment.mainActivity.startActivity(new Intent(this.fragment.mainActivity, BatteryMajorActivity.class));
    }
}
