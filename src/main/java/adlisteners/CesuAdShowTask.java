/*
 * Runnable that moves the speed-test screen from test mode to ad mode once testing ends. It does
 * nothing after the activity's alive flag clears; otherwise it resets testing, and when ads are
 * enabled it hides the test views, shows the ad container and either shows the helper's full video
 * ad or sets autoShow so the ad is shown once loaded. With ads disabled it only blanks the status
 * text and restores its start background.
 */
package adlisteners;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.NetCesuActivity;

import ads.mediation.reward.FullVideoAdHelper;
import ads.lottie.util.AdUtils;

public class CesuAdShowTask implements Runnable {

    public final NetCesuActivity activity;

    public CesuAdShowTask(NetCesuActivity netCesuActivity) {
        this.activity = netCesuActivity;
    }

    @Override
    public void run() {
        if (activity.alive) {
            activity.testing = false;
            if (AdUtils.isAdEnabled()) {
                activity.speedDial.setWillNotDraw(true);
                activity.statusText.setText("");
                activity.statusText.setBackgroundResource(R.drawable.bg_start_cesu);
                // The test views hide and the ad container appears.
                activity.contentLayout.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.GONE);
                activity.ad_container.setVisibility(View.VISIBLE);
                FullVideoAdHelper helper = activity.fullVideoAdHelper;
                if (helper != null) {
                    GMFullVideoAd ad = helper.fullVideoAd;
                    // Showing needs all three: the loaded flag set, an ad object present, and
                    // isReady returning true.
                    if (!helper.adLoaded || ad == null || !ad.isReady()) {
                        // not ready yet: show it as soon as it has loaded
                        helper.autoShow = true;
                        return;
                    }
                    ad.setFullVideoAdListener(new NetCesuFullVideoListener(activity, activity));
                    ad.showFullAd(activity);
                }
            } else {
                activity.statusText.setText("");
                activity.statusText.setBackgroundResource(R.drawable.bg_start_cesu);
            }
        }
    }
}
