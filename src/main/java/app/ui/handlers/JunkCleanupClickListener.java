/*
 * Handles clicks on the junk cleanup button. It first asks JunkCleanupFragment to refresh
 * junkNeeded, then either opens a cleanup screen chosen by the activity's junkSize or shows a
 * toast saying nothing needs cleaning.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.JunkCleanupAct;
import com.cj.xcleaner.ui.fragment.JunkCleanupFragment;

import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;

/**
 * JunkCleanupFragment - 垃圾清理按钮点击逻辑
 */
public class JunkCleanupClickListener implements View.OnClickListener {

    private final JunkCleanupFragment fragment;

    public JunkCleanupClickListener(JunkCleanupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This must run first because junkNeeded is read right after it.
        JunkCleanupFragment.refreshCleanupNeededOf(fragment);

        if (fragment.junkNeeded) {
            int guideIndex = AdUtils.get(fragment.activity,
                    AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 0);

            // Unlike the home listener, the counter is written only once: a stored 0 becomes 1,
            // and a stored 1 or higher is left as it is.
            if (guideIndex == 0) {
                // 当天首次：记录引导次数
                guideIndex++;
                AdUtils.put(fragment.activity,
                        AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), guideIndex);
            }

            // A positive junkSize routes to the animation page with type 3. Otherwise the
            // plain junk cleanup screen opens.
            if (fragment.activity.junkSize > 0L) {
                // 跳转清理动画页
                Bundle cleanBundle = AdUtils.bundleOf("type", 3);
                // A plain startActivity is used here, so no request code comes back from this
                // page.
                fragment.activity.startActivity(CpuJwAnimActivity.class, cleanBundle);
            } else {
                // 跳转垃圾清理页
                fragment.activity.startActivity(new Intent(fragment.activity, JunkCleanupAct.class));
            }
        } else {
            // 不需要清理
            Toast.makeText(fragment.activity, "手机很干净，无需清理！", Toast.LENGTH_SHORT).show();
        }
    }
}
