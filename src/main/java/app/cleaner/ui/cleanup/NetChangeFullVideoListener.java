/*
 * Implements FullScreenVideoListener with every callback empty, so the load, cache, show, click,
 * reward, skip, completion, error and close events of the full-screen video ad cause no action.
 */
package app.cleaner.ui.cleanup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.common.CommonNetChange;

import ads.mediation.listener.FullScreenVideoListener;

public class NetChangeFullVideoListener implements FullScreenVideoListener {


    /**
     * The CommonNetChange argument is not stored, so nothing in this listener can reach the screen
     * that created it.
     */
    public NetChangeFullVideoListener(CommonNetChange activity) {

    }

    @Override
    public void onFullVideoAdClick() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onVideoComplete() {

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

    }

    @Override
    public void onFullVideoAdClosed() {

    }
}
