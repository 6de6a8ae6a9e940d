/*
 * Implements FullScreenVideoListener for the CommonOneKeyCleanup screen with every callback left
 * empty. Load, cache, show, click, close, skip, reward and error events for a full-screen video
 * pass through without changing the screen or reporting anything.
 */
package adlisteners;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import ads.mediation.listener.FullScreenVideoListener;

/**
 * CommonOneKeyCleanup 全屏视频展示监听器。
 */
public class OneKeyFullVideoListener implements FullScreenVideoListener {

    public OneKeyFullVideoListener(CommonOneKeyCleanup cleanup) {

    }

    @Override
    public void onFullVideoAdShow() {

    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {

    }

    @Override
    public void onFullVideoAdClick() {

    }

    @Override
    public void onFullVideoAdClosed() {
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onFullVideoAdLoad() {

    }

    /**
     * A RewardItem passed here is neither read nor kept, so a verified reward changes nothing.
     */
    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onSkippedVideo() {

    }

}
