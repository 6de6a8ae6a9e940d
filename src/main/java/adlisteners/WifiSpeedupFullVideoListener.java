/*
 * Full-screen video ad listener for the Wi-Fi speed-up flow that only reports analytics: clicks
 * send "ad_click_action" and shows send "ad_show_page" through AdUtils.reportEvent. Every other
 * callback, including close and show failure, does nothing, so it never moves the flow on to
 * another screen.
 */
package adlisteners;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.WifiSpeedupActivity;

import ads.mediation.listener.FullScreenVideoListener;
import ads.lottie.util.AdUtils;

public class WifiSpeedupFullVideoListener implements FullScreenVideoListener {

    /**
     * Context for both events; it is the second constructor argument.
     */
    public final Activity resultActivity;

    public WifiSpeedupFullVideoListener(WifiSpeedupActivity wifiSpeedupActivity, Activity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(resultActivity, "ad_click_action");
    }

    /**
     * Closing the ad triggers no navigation from this listener.
     */
    @Override
    public void onFullVideoAdClosed() {
    }

    @Override
    public void onFullVideoAdLoad() {
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(resultActivity, "ad_show_page");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
    }

    @Override
    public void onFullVideoCached() {
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }
}
