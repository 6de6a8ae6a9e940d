/*
 * Reports to SplashAct whether its full-screen video ad loaded. Success and failure both start the
 * progress animation, so the splash continues either way. Only useFullVideo differs, and every
 * other callback is empty.
 */
package adlisteners;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.SplashAct;

import ads.mediation.listener.FullScreenVideoListener;

public class SplashFullVideoListener implements FullScreenVideoListener {
    public final SplashAct splashActivity;
    public SplashFullVideoListener(SplashAct activity){
        this.splashActivity = activity;
    }
    @Override
    public void onFullVideoAdLoad() {
        // The flag is set before startProgressAnimation, so it is already true when the animation
        // starts.
        splashActivity.useFullVideo = true;
        splashActivity.startProgressAnimation();
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        // The flag is cleared explicitly, so a failed load also leaves a definite value before the
        // animation starts.
        splashActivity.useFullVideo = false;
        splashActivity.startProgressAnimation();
    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoAdShow() {

    }

    @Override
    public void onFullVideoAdClick() {

    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onFullVideoAdClosed() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoComplete() {

    }
}
