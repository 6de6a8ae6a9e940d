/*
 * Click handler on the free-WiFi fragment that opens CpuJwActivity on every click. Before that, it
 * advances the sz_guide_index counter if the step-four guide animation is showing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.CpuJwActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;

/**
 * WiFi CPU点击监听器
 */
public class WifiCpuClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public WifiCpuClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only VISIBLE counts, so INVISIBLE or GONE skip the counter. The read defaults to 0 and
        // the write stores value + 1, e.g. 0 becomes 1, the same key the junk cleanup listener
        // advances.
        if (this.fragment.guideStep4Animation.getVisibility() == View.VISIBLE) {
            // 记录引导状态
            int currentGuideIndex = AdUtils.get(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0);
            AdUtils.put(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), currentGuideIndex + 1);
        }
        // 启动CPU优化页面
        fragment.startActivity(new Intent(fragment.hostActivity, CpuJwActivity.class));
    }
}
