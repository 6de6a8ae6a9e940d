/*
 * Reacts to full-screen video ad events on the network-change screen. Show and click are reported
 * as events against the stored screen. Closing the ad finishes the screen only while its result is
 * not yet shown, so a screen already showing its result stays open. Show failure, reward, skip,
 * completion and video errors are ignored.
 */
package app.cleaner.ui.cleanup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.common.CommonNetChange;

import ads.lottie.util.AdUtils;

public class NetFullVideoAdListener implements GMFullVideoAdListener {
    public final CommonNetChange change;

    public NetFullVideoAdListener(CommonNetChange change) {
        this.change = change;
    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(change, "ad_click_action");
    }

    @Override
    public void onFullVideoAdClosed() {
        if (!change.isResultShown) {
            change.finish();
        }
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(change, "ad_show_page");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) { }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) { }

    @Override
    public void onSkippedVideo() { }

    @Override
    public void onVideoComplete() { }

    @Override
    public void onVideoError() { }
}
