/*
 * Full-screen video ad listener for the uninstall cleanup screen in which every callback body is
 * empty. Load, cache, show, click, close, errors, skips and rewards all cause no action. The
 * constructor takes the screen but stores no reference, so none of these callbacks can reach it.
 */
package app.cleaner.ui.cleanup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import ads.mediation.listener.FullScreenVideoListener;

public class UninstallFullVideoListener implements FullScreenVideoListener {

    public UninstallFullVideoListener(CommonUninstallCleanup cleanup) {
    }

    @Override
    public void onFullVideoAdLoad() {

    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoAdShow() {

    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onFullVideoAdClick() {

    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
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
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }
}
