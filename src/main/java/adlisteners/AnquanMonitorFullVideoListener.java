/*
 * Relays full-screen video ad callbacks for AnquanMonitorAct. Show and click report ad_show_page
 * and ad_click_action through AdUtils against the second constructor argument. Closing the ad or
 * failing to show it opens the host's native ad dialog, if one is set. The reward, completion,
 * error and skip callbacks do nothing.
 */
package adlisteners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.AnquanMonitorAct;

import ads.lottie.util.AdUtils;

public class AnquanMonitorFullVideoListener implements GMFullVideoAdListener {
    /**
     * Provides nativeAdDialog and the fragment manager for the close and failure paths, so it must
     * be non-null by the time either callback fires.
     */
    public final AnquanMonitorAct anquanActivity;
    public final Activity activity;

    public AnquanMonitorFullVideoListener(AnquanMonitorAct act, Activity activity) {
        this.anquanActivity = act;
        this.activity = activity;
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");

    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");

    }

    @Override
    public void onFullVideoAdClosed() {
        // Both the close path and the show-failure path reach this dialog, so it appears whether
        // or not the video played. A null dialog is simply skipped.
        if (anquanActivity.nativeAdDialog != null) {
            anquanActivity.nativeAdDialog.show(anquanActivity.getSupportFragmentManager(), "cpNativeDialog");
        }
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        if (anquanActivity.nativeAdDialog != null) {
            anquanActivity.nativeAdDialog.show(anquanActivity.getSupportFragmentManager(), "cpNativeDialog");
        }
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
