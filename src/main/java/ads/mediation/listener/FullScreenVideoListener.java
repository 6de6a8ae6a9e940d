package ads.mediation.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * Full-screen video counterpart of RewardVideoListener, covering the same load, show, playback, skip
 * and reward events.
 */
public interface FullScreenVideoListener {

    //广告加载成功回调
    void onFullVideoAdLoad();

    /**
     * Load failure; the AdError carries the cause.
     */
    void onFullVideoLoadFail(AdError adError);

    //视频缓存成功回调
    void onFullVideoCached();

    //广告展示回调
    void onFullVideoAdShow();

    //广告点击回调
    void onFullVideoAdClick();

    void onFullVideoAdShowFail(AdError adError);

    //广告关闭回调
    void onFullVideoAdClosed();

    //视频播放完成回调
    void onVideoComplete();

    //视频播放失败回调
    void onVideoError();

    //跳过广告回调
    void onSkippedVideo();

    //奖励验证回调，奖励信息在rewardItem中
    void onRewardVerify(RewardItem rewardItem);

}
