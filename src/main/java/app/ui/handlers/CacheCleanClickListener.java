/*
 * Handles a tap on a home-screen tile. If the first guide animation is showing, the tap bumps a
 * counter kept through AdUtils. Then it either shows a short toast or opens CpuJwAnimActivity with
 * a bundle whose "type" is 4.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

public class CacheCleanClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public CacheCleanClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.guideAnimationOne.getVisibility() == View.VISIBLE) {
            // Reading and writing use the same key expression, so each tap while the guide is
            // visible adds one. A missing value reads as 0, so the first tap stores 1.
            AdUtils.put(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), AdUtils.get(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1);
        }

        // If no time was ever saved, this reads as 0, so the elapsed time is huge and only
        // cleanupSize decides.
        long lastCleanTime = AdUtils.get(fragment.mainActivity, "wechat_cleanup_last_time", 0L);
        // Allowed if any cache is present, or if more than 300000 ms have passed since the last
        // cleanup and cleanupSize is positive.
        boolean hasCachedData = fragment.mainActivity.wechatCacheSize > 0 || (System.currentTimeMillis() - lastCleanTime > 5 * 60 * 1000 && fragment.mainActivity.cleanupSize > 0);

        if (!hasCachedData) {
            Toast.makeText(fragment.mainActivity, "\u6682\u65e0\u4e34\u65f6\u7f13\u5b58", Toast.LENGTH_SHORT).show();
        } else {
            // The value 4 under "type" is the only data handed to the started screen.
            Bundle bundle = AdUtils.bundleOf("type", 4);
            fragment.mainActivity.startActivity(CpuJwAnimActivity.class, bundle);
        }
    }
}
