package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.MainActivity;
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
            AdUtils.makeToast((Context) this.fragment.activity, (CharSequence) "请先连接WIFI", 0).show();
        } else if (wifiHelper.isConnected()) {
            // Bump the stored guide counter while the guide is shown
            if (this.fragment.guideAnimation2.getVisibility() == 0) {
                MainActivity mainActivity = this.fragment.activity;
                StringBuilder stringBuilder = new StringBuilder();
                // A missing value reads as 0, so the first counted click stores 1.
                int index = ((Integer) AdUtils.getValue(mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, stringBuilder, "sz_guide_index"), Integer.valueOf(0))).intValue() + 1;
                MainActivity mainActivity2 = this.fragment.activity;
                StringBuilder stringBuilder2 = new StringBuilder();
                // Must use the same key as the read above, or the count restarts from 0.
                AdUtils.putValue(mainActivity2, AdUtils.buildKey(DateFormats.ONLY_DAY, stringBuilder2, "sz_guide_index"), Integer.valueOf(index));
            }
            this.fragment.startActivity(new Intent(this.fragment.activity, WifiSpeedupActivity.class));
        } else {
            AdUtils.makeToast((Context) this.fragment.activity, (CharSequence) "请先连接WIFI", 0).show();
        }
    }
}
