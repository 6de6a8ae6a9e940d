/*
 * Receives the callbacks of a full-screen video ad and turns two of them into analytics events: a
 * click reports "ad_click_action" and a show reports "ad_show_page", both through
 * AdUtils.reportEvent against the stored activity. The load, cache, close, failure, skip,
 * completion, error and reward callbacks are accepted and do nothing, so this listener never
 * changes the screen or retries an ad.
 */
package adlisteners;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.AnquanMonitorAct;

import ads.mediation.listener.FullScreenVideoListener;
import ads.lottie.util.AdUtils;

public class AnquanFullVideoListener implements FullScreenVideoListener {

    /**
     * Activity the events are reported against; it is set from the constructor's second argument,
     * resultActivity.
     */
    public final Activity activity;

    public AnquanFullVideoListener(AnquanMonitorAct activity, Activity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdClosed() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdLoad() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    /**
     * A failed show ends here with no event and no fallback screen.
     */
    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdShowFail(AdError adError) {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoCached() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoLoadFail(AdError adError) {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onRewardVerify(RewardItem rewardItem) {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onSkippedVideo() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onVideoComplete() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onVideoError() {
    }
}
