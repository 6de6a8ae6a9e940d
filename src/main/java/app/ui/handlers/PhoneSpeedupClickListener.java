package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.PhoneSpeedupAct;
import com.cj.xcleaner.ui.fragment.MainFragment;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

/**
 * Opens PhoneSpeedupAct on every click. The guide counter only moves while guideAnimationThree is
 * visible.
 */
public class PhoneSpeedupClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public PhoneSpeedupClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Bump the stored guide counter while the guide is shown
        if (this.fragment.guideAnimationThree.getVisibility() == View.VISIBLE) {
            // MainBatteryClickListener uses this same key, so both count into one value. A missing
            // value reads as 0.
            int index = AdUtils.get(this.fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1;
            AdUtils.put(this.fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), index);
        }
        // Runs whether or not the counter was bumped.
        this.fragment.mainActivity.startActivity(new Intent(this.fragment.mainActivity, PhoneSpeedupAct.class));
    }
}
