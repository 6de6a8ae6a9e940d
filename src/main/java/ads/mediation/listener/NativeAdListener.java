/*
 * Callback contract for native ads: a loaded list of TTNativeAd objects or a load error, then
 * show, click and video playback events.
 */
package ads.mediation.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;

import java.util.List;

public interface NativeAdListener {

    // 加载成功
    void onAdLoaded(List<TTNativeAd> list);

    /**
     * Receives the AdError in place of a list when loading fails.
     */
    void onAdLoadedFial(AdError error);

    void onAdShow();

    void onAdClick();

    // 广告视频开始播放
    void onVideoStart();

    // 广告视频暂停
    void onVideoPause();

    // 广告视频继续播放
    void onVideoResume();

    // 广告视频播放完成
    void onVideoCompleted();

    // 广告视频播放出错
    void onVideoError(AdError error);


}
