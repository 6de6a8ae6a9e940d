/*
 * Click handler for memory cleanup. It refreshes the fragment's needNowClear flag through a static
 * check, then opens a cleanup screen for a result or shows a toast saying no optimization is
 * needed. It can also bump a guide counter stored under a key built with the ONLY_DAY format.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.PhoneSpeedupAct;
import com.cj.xcleaner.ui.fragment.ChannelPhoneMemeryCleanupFragment;

/**
 * 内存清理点击监听器
 */
public class MemoryCleanupClickListener implements View.OnClickListener {
    public final ChannelPhoneMemeryCleanupFragment fragment;

    public MemoryCleanupClickListener(ChannelPhoneMemeryCleanupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 检查是否需要清理
        ChannelPhoneMemeryCleanupFragment.callCheckNeedNowClear(fragment);
        
        // needNowClear is read only after the check above has run on this click.
        if (fragment.needNowClear) {
            // The read defaults to 1 when nothing is stored. Because the write happens only at 1,
            // the counter moves from 1 to 2 once and later clicks leave it unchanged.
            int viewPageGuideIndex = AdUtils.get(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 1);
            if (viewPageGuideIndex == 1) {
                AdUtils.put(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), viewPageGuideIndex + 1);
            }
            
            // A positive progressPercent opens the animated screen with type 5 in its bundle,
            // while zero or negative opens the speed-up screen. Both use request code 666 so the
            // host can match the result.
            if (fragment.activity.progressPercent > 0) {
                fragment.activity.startActivityForResult(CpuJwAnimActivity.class,
                    AdUtils.bundleOf("type", 5), 666);
            } else {
                fragment.activity.startActivityForResult(
                    new Intent(fragment.activity, PhoneSpeedupAct.class), 666);
            }
        } else {
            Toast.makeText(fragment.activity, "手机状态很棒，无需优化！", Toast.LENGTH_SHORT).show();
        }
    }
}
