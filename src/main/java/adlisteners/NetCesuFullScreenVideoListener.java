/*
 * Listens to full-screen video ad events for NetCesuActivity through the mediation
 * FullScreenVideoListener interface. Only show and click do any work: each reports an event
 * through AdUtils against the stored Activity. The load, cache, failure, close, completion, error,
 * reward and skip callbacks are empty, so nothing on the screen changes when the ad closes or
 * fails.
 */
package adlisteners;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.NetCesuActivity;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.FullScreenVideoListener;

public class NetCesuFullScreenVideoListener implements FullScreenVideoListener {
    public final Activity activity;

    public NetCesuFullScreenVideoListener(NetCesuActivity netCesuActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {

    }

    @Override
    public void onFullVideoAdLoad() {

    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");
    }

    @Override
    public void onFullVideoAdClosed() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
