package adlisteners;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.AnquanMonitorAct;

import ads.mediation.listener.FullScreenVideoListener;
import ads.lottie.util.AdUtils;

/**
 * Reports full-screen video clicks and shows. On close or show failure it opens the host's
 * native-ad dialog, as AnquanMonitorFullVideoListener does for a video shown by the host.
 */
public class AnquanFullVideoListener implements FullScreenVideoListener {

    public final AnquanMonitorAct anquanActivity;
    public final Activity activity;

    /**
     * Events are reported against resultActivity; the dialog is shown on the AnquanMonitorAct.
     */
    public AnquanFullVideoListener(AnquanMonitorAct activity, Activity resultActivity) {
        this.anquanActivity = activity;
        this.activity = resultActivity;
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdClick() {
        // Click and show use the same event names as the other ad listeners, so reports stay
        // comparable across pages.
        AdUtils.reportEvent(activity, "ad_click_action");
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdClosed() {
        new AnquanMonitorFullVideoListener(anquanActivity, activity).onFullVideoAdClosed();
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdLoad() {
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override // ads.mediation.listener.FullScreenVideoListener
    public void onFullVideoAdShowFail(AdError adError) {
        new AnquanMonitorFullVideoListener(anquanActivity, activity).onFullVideoAdShowFail(adError);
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
