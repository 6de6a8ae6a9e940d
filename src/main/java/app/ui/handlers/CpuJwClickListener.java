/*
 * Adds one to the same daily guide counter as CacheCleanClickListener, but only when the second
 * guide animation is visible. It then always opens CpuJwActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.CpuJwActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

public class CpuJwClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public CpuJwClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.guideAnimationTwo.getVisibility() == View.VISIBLE) {
            // The key expression matches the one in CacheCleanClickListener, so taps on either
            // tile add to one shared count.
            AdUtils.put(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), AdUtils.get(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1);
        }
        fragment.mainActivity.startActivity(new Intent(fragment.mainActivity, CpuJwActivity.class));
    }
}
