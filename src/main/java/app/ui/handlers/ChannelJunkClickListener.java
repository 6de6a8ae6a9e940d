package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.date.DateFormats;
import app.prefs.PrefsHelper;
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
        // The click is tracked before hasJunk is checked, so taps with nothing to clean are
        // counted too.
        ChannelJunkCleanupFragment.trackClick(channelFragment);
        if (channelFragment.hasJunk) {
            MainAct activity = channelFragment.mainActivity;
            // Mark the guide as seen once per day
            int stage = (int) AdUtils.get(activity, PrefsHelper.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 0);
            // The daily value only ever goes from 0 to 1. Later taps that day leave it at 1.
            if (stage == 0) {
                stage++;
                AdUtils.put(activity, PrefsHelper.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), stage);
            }

            // If junkSize is above 0, the animation screen opens with type 3. Otherwise the
            // cleanup screen opens directly. Both use request code 666.
            if (activity.junkSize > 0L) {
                Bundle extras = PrefsHelper.bundleOf("type", 3);
                channelFragment.mainActivity.startActivityForResult(CpuJwAnimActivity.class, extras, 666);
            } else {
                activity.startActivityForResult(new Intent(channelFragment.mainActivity, JunkCleanupAct.class), 666);
            }
        } else {
            Toast.makeText(channelFragment.mainActivity, "手机很干净，无需清理！", Toast.LENGTH_SHORT).show();
        }
    }
}
