/*
 * A tap opens BatteryMajorActivity through the homepage's host activity with request code 666. The
 * fourth guide animation's visibility decides only whether a day-keyed counter is raised by one
 * first, for example from 2 to 3.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

public class HomepageBatteryClickListener implements View.OnClickListener {

    public final HomepageFragment homepage;

    public HomepageBatteryClickListener(HomepageFragment homepage) {
        this.homepage = homepage;
    }

    @Override
    public void onClick(View v) {
        // Count today's taps while the guide animation is shown
        if (homepage.animFourth.getVisibility() == View.VISIBLE) {
            MainAct activity = homepage.mainActivity;
            int index = AdUtils.get(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1;
            AdUtils.put(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), index);
        }
        // The launch does not depend on the guide animation and runs on every tap.
        homepage.mainActivity.startActivityForResult(new Intent(homepage.mainActivity, BatteryMajorActivity.class), 666);
    }
}
