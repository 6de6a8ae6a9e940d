package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cj.xcleaner.ui.WifiSpeedupActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;

import core.cleaner.common.util.DateFormats;
import app.wifi.WifiToggler;
import ads.lottie.util.AdUtils;

/**
 * Opens WifiSpeedupActivity only when the fragment has a wifi helper that reports a connection; in
 * every other case it shows a short toast.
 */
public class FreeWifiFramentSpeedupClickListener implements View.OnClickListener {
    public final FreeWifiFrament fragment;

    public FreeWifiFramentSpeedupClickListener(FreeWifiFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WifiToggler wifiHelper = this.fragment.wifiHelper;
        // A null helper and a disconnected one both get the same toast, so the speedup screen
        // never opens without a connection.
        if (wifiHelper == null) {
            AdUtils.makeToast(this.fragment.activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        } else if (wifiHelper.isConnected()) {
            // Bump the stored guide counter while the guide is shown
            if (this.fragment.guideAnimation2.getVisibility() == View.VISIBLE) {
                // A missing value reads as 0, so the first counted click stores 1.
                int index = AdUtils.get(this.fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0) + 1;
                // Must use the same key as the read above, or the count restarts from 0.
                AdUtils.put(this.fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), index);
            }
            this.fragment.startActivity(new Intent(this.fragment.activity, WifiSpeedupActivity.class));
        } else {
            AdUtils.makeToast(this.fragment.activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
