/*
 * Opens PhoneSpeedupAct for a result when a homepage button is clicked, first bumping a stored
 * guide counter if the fragment's third animation is showing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.PhoneSpeedupAct;
import com.cj.xcleaner.ui.fragment.HomepageFragment;
import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;

public class HomepageSpeedupClickListener implements View.OnClickListener {
    public final HomepageFragment fragment;

    public HomepageSpeedupClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.animThird.getVisibility() == View.VISIBLE) {
            // A missing value reads as 0, so the first counted click stores 1; the same built key
            // is used for the read and the write.
            int index = AdUtils.get(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0) + 1;
            AdUtils.put(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), index);
        }

        // The activity, not the fragment, starts the screen, so the result for request code 666
        // goes to mainActivity.
        fragment.mainActivity.startActivityForResult(new Intent(fragment.mainActivity, PhoneSpeedupAct.class), 666);
    }
}
