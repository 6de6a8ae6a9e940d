/*
 * Click handler on the WiFi fragment. It opens AnquanMonitorAct only when a WiFi helper exists and
 * reports a connection; otherwise it shows a short toast asking the user to connect to WiFi first.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.AnquanMonitorAct;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;
import core.cleaner.common.util.DateFormats;

/**
 * WiFi安全点击监听器
 */
public class WifiSecurityClickListener implements View.OnClickListener {
    public final FreeWifiFrament fragment;

    public WifiSecurityClickListener(FreeWifiFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The null check comes first, so a missing helper falls through to the toast instead of
        // being dereferenced.
        if (this.fragment.wifiHelper != null && this.fragment.wifiHelper.isConnected()) {
            // The sz_guide_index counter, shared with the other WiFi listeners, advances by one
            // only while the third guide animation is visible, e.g. a stored 2 becomes 3.
            if (this.fragment.guideAnimation3.getVisibility() == View.VISIBLE) {
                // 记录引导状态
                int currentGuideIndex = AdUtils.get(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0);
                AdUtils.put(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), currentGuideIndex + 1);
            }
            // 启动WiFi安全检测页面
            fragment.startActivity(new Intent(fragment.activity, AnquanMonitorAct.class));
        } else {
            // 提示连接WiFi
            AdUtils.makeToast(fragment.activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
