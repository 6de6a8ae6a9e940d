/*
 * Handles the full-screen video ad callbacks for cleanup: show and click report the ad_show_page
 * and ad_click_action events through AdUtils using activity, and closing the ad finishes cleanup
 * unless its finishOnBack flag is set. The show failure, reward, skip, completion and error
 * callbacks are empty.
 */
package app.cleaner.ui.cleanup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import ads.lottie.util.AdUtils;

public class OneKeyCleanupAdListener implements GMFullVideoAdListener {

    public final CommonOneKeyCleanup cleanup;

    public final Activity activity;

    public OneKeyCleanupAdListener(CommonOneKeyCleanup cleanup, Activity activity) {
        this.cleanup = cleanup;
        this.activity = activity;
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity,
                "ad_show_page");
    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity,
                "ad_click_action");
    }

    @Override
    public void onFullVideoAdClosed() {
        // When finishOnBack is true, closing the ad leaves cleanup open; when it is false, the
        // close ends cleanup at once.
        if (!cleanup.finishOnBack) {
            cleanup.finish();
        }
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {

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
