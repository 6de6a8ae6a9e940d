/*
 * On a tap, refreshes the fragment's cleanup state, then either opens a cleanup screen or shows a
 * short toast when showJunk is false. When cleaning is offered, a day-keyed guide value is raised
 * from 0 to 1, and the host MainAct opens CpuJwAnimActivity or JunkCleanupAct, both with request
 * code 666.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.JunkCleanupAct;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.fragment.ChannelJunkCleanupFragment;

public class ChannelJunkClickListener implements View.OnClickListener {

    public final ChannelJunkCleanupFragment channelFragment;

    public ChannelJunkClickListener(ChannelJunkCleanupFragment fragment) {
        this.channelFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cleanup time is rechecked before showJunk is read, so a cleanup done elsewhere
        // counts.
        ChannelJunkCleanupFragment.refreshCleanupState(channelFragment);
        if (channelFragment.showJunk) {
            MainAct activity = channelFragment.mainAct;
            // Mark the guide as seen once per day
            int stage = AdUtils.get(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 0);
            // Only a stored 0 is raised. The first tap of a day reads the default 0 and writes 1;
            // later taps read 1 and write nothing.
            if (stage == 0) {
                stage++;
                AdUtils.put(activity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), stage);
            }

            // A size of 0 or below skips the animation screen and opens JunkCleanupAct directly.
            if (activity.junkSize > 0L) {
                Bundle extras = AdUtils.bundleOf("type", 3);
                channelFragment.mainAct.startActivityForResult(CpuJwAnimActivity.class, extras, 666);
            } else {
                activity.startActivityForResult(new Intent(channelFragment.mainAct, JunkCleanupAct.class), 666);
            }
        } else {
            Toast.makeText(channelFragment.mainAct, "手机很干净，无需清理！", Toast.LENGTH_SHORT).show();
        }
    }
}
