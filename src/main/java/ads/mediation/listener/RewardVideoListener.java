/*
 * Callback contract that RewardVideoLoader drives for rewarded video ads, from load and caching
 * through show, playback, skip and reward.
 */
package ads.mediation.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface RewardVideoListener {

    // 加载成功
    void onRewardVideoAdLoad();
    // 视频缓存成功
    void onRewardVideoCached();

    // 广告展示
    void onRewardedAdShow();

    // 广告展示失败
    void onRewardedAdShowFail(AdError error);

    // 广告点击
    void onRewardClick();

    // 广告关闭
    void onRewardedAdClosed();

    // 视频播放完成
    void onVideoComplete();

    /**
     * Unlike the show and load failure callbacks, this carries no error details.
     */
    void onVideoError();

    // 视频跳过回调
    void onSkippedVideo();

    // 广告奖励验证
    void onRewardVerify(RewardItem rewardItem);

    void onRewardVideoLoadFail(AdError error);  //加载失败
}
