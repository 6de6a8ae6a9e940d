/*
 * Click handler for PhoneMemeryCleanupFragment that first asks the fragment to recompute its
 * needsCleanup flag, then either opens a speed-up screen or shows a short toast. When cleanup is
 * needed, it also moves a stored guide index from 1 to 2 under a key built from
 * DateFormats.ONLY_DAY and "viewpage_guide_index".
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.PhoneSpeedupAct;
import com.cj.xcleaner.ui.fragment.PhoneMemeryCleanupFragment;

/** Starts the speed-up flow when a cleanup is needed, otherwise reports that none is. */
public class CleanupClickListener implements View.OnClickListener {
    public final PhoneMemeryCleanupFragment fragment;

    public CleanupClickListener(PhoneMemeryCleanupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The refresh must run before needsCleanup is read, otherwise the branch below would act
        // on a stale value.
        PhoneMemeryCleanupFragment.callUpdateNeedsCleanup(fragment);
        if (fragment.needsCleanup) {
            int guideIndex = AdUtils.get(fragment.hostActivity,
                    AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"),1);
            // A missing entry defaults to 1, so the first cleanup writes 2, and any other stored
            // value is left as it is.
            if (guideIndex == 1) AdUtils.put(fragment.hostActivity,
                    AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"),guideIndex+1);
            // A positive memory percentage shows the animation screen with "type" 5; zero or less goes
            // straight to the speed-up screen.
            if (fragment.hostActivity.memoryPercent > 0) {
                Bundle extra = AdUtils.bundleOf("type", 5);
                fragment.hostActivity.startActivity(CpuJwAnimActivity.class, extra);
            } else {
                fragment.hostActivity.startActivity(new Intent(fragment.hostActivity, PhoneSpeedupAct.class));
            }
        } else {
            Toast.makeText(fragment.hostActivity,"手机状态很棒，无需优化！",Toast.LENGTH_SHORT).show();
        }
    }
}
