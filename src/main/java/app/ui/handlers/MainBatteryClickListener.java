package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

/**
 * Opens BatteryMajorActivity on every click; the guide counter only moves while guideAnimationFour
 * is visible.
 */
public class MainBatteryClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainBatteryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Bump the stored guide counter while the guide is shown
        if (this.fragment.guideAnimationFour.getVisibility() == 0) {
            MainActivity mainActivity = this.fragment.mainActivity;
            StringBuilder stringBuilder = new StringBuilder();
            // "homepage_sz_guide_index" is also bumped by PhoneSpeedupClickListener, so clicks in
            // both places add to one value. A missing value reads as 0.
            int index = ((Integer) AdUtils.getValue(mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, stringBuilder, "homepage_sz_guide_index"), Integer.valueOf(0))).intValue() + 1;
            MainActivity mainActivity2 = this.fragment.mainActivity;
            StringBuilder stringBuilder2 = new StringBuilder();
            AdUtils.putValue(mainActivity2, AdUtils.buildKey(DateFormats.ONLY_DAY, stringBuilder2, "homepage_sz_guide_index"), Integer.valueOf(index));
        }
        // Runs whether or not the counter was bumped.
        this.fragment.mainActivity.startActivity(new Intent(this.fragment.mainActivity, BatteryMajorActivity.class));
    }
}
