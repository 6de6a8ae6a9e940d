/*
 * Handles a tap on the homepage CPU entry. While the second guide animation is visible it
 * increments a stored counter, then it opens the CPU screen for a result.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.CpuJwActivity;
import com.cj.xcleaner.ui.fragment.HomepageFragment;
import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;

public class HomepageCpuClickListener implements View.OnClickListener {
    public final HomepageFragment fragment;

    public HomepageCpuClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Bump the stored guide index while the guide animation is shown
        if (fragment.animSecond.getVisibility() == View.VISIBLE) {
            // Uses its own "homepage_sz_guide_index" key, apart from the Wi-Fi screens' counter.
            // An unset value reads as 0, so the first counted tap stores 1.
            int index = AdUtils.get(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"),
                    0) + 1;
            AdUtils.put(fragment.mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), index);
        }
        // Started from the activity rather than the fragment, so the result with request code 666
        // arrives in the main activity's onActivityResult.
        fragment.mainActivity.startActivityForResult(new Intent(fragment.mainActivity, CpuJwActivity.class), 666);
    }
}
