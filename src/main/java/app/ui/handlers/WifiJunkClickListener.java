package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.JunkCleanupAct;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;

/**
 * WiFi垃圾清理点击监听器
 */
public class WifiJunkClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public WifiJunkClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The guide index advances only while the step-three guide animation is visible. The cleanup screen opens
        // on every click either way.
        if (this.fragment.guideStep3Animation.getVisibility() == View.VISIBLE) {
            // 记录引导状态
            int currentGuideIndex = AdUtils.get(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0);
            // Read and write use the same key, so a missing value starts at 0 and becomes 1.
            AdUtils.put(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), currentGuideIndex + 1);
        }
        // 启动垃圾清理页面
        fragment.startActivity(new Intent(fragment.hostActivity, JunkCleanupAct.class));
    }
}
