package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cj.xcleaner.ui.NetCesuActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;
import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

/**
 * Opens NetCesuActivity only when wifiHelper exists and reports a connection. A null helper and a
 * disconnected one both get the same toast.
 */
public class NetCesuClickListener implements View.OnClickListener {
    public final FreeWifiFrament fragment;

    public NetCesuClickListener(FreeWifiFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wifiHelper != null) {
            if (fragment.wifiHelper.isConnected()) {
                // Bump the stored guide index while the guide animation is shown
                if (fragment.guideAnimation1.getVisibility() == View.VISIBLE) {
                    // The key comes from AdUtils.buildKey with ONLY_DAY and "sz_guide_index".
                    // The speedup click uses the same key, so both clicks advance one count. A
                    // missing value reads as 0, so the first click stores 1.
                    int index = AdUtils.get(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"),
                            0) + 1;
                    AdUtils.put(fragment.activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), index);
                }
                // The activity starts whether or not the guide animation was visible.
                fragment.startActivity(new Intent(fragment.activity, NetCesuActivity.class));
            } else {
                AdUtils.makeToast(fragment.activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
            }
        } else {
            AdUtils.makeToast(fragment.activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
        }
    }
}
