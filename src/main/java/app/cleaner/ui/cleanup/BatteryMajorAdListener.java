/*
 * Receives the callbacks of a full-screen video ad for major: the show and click callbacks report
 * events through AdUtils with activity as context, and closing the ad ends major only while its
 * isResultShown flag is false. The other callbacks are left empty, so a failed show, a skip, an
 * error or a completion changes nothing here.
 */
package app.cleaner.ui.cleanup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.common.CommonBatteryMajor;

import ads.lottie.util.AdUtils;

public class BatteryMajorAdListener implements GMFullVideoAdListener {

    public final CommonBatteryMajor major;

    public final Activity activity;

    public BatteryMajorAdListener(CommonBatteryMajor major, Activity activity) {
        this.major = major;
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
        // When isResultShown is already true, closing the ad leaves major open.
        if (!major.isResultShown) {
            major.finish();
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
