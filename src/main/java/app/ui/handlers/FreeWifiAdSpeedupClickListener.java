/*
 * Handles a tap on the speedup entry of the free Wi-Fi ad screen. If the guide animation is
 * showing, it first increments a stored counter, and in every case it then opens the phone speedup
 * screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.PhoneSpeedupAct;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

public class FreeWifiAdSpeedupClickListener implements View.OnClickListener {
    public final FreeWifiAdFragment fragment;

    public FreeWifiAdSpeedupClickListener(FreeWifiAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Bump the stored guide index while the guide animation is shown
        if (fragment.guideStep5Animation.getVisibility() == View.VISIBLE) {
            // A missing value reads as the default 0, so the first counted tap stores 1. The key
            // is rebuilt the same way for the write.
            int index = AdUtils.get(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"),
                    0) + 1;
            AdUtils.put(fragment.hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), index);
        }
        fragment.startActivity(new Intent(fragment.hostActivity, PhoneSpeedupAct.class));
    }
}
