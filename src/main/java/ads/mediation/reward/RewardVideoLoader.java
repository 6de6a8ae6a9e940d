/*
 * Requests a rewarded video ad through the msdk mediation SDK and shows it as soon as it is
 * cached. requestRewardAd stores the activity, code id and listener, then loads at once if the SDK
 * config has loaded, or leaves loading to configCallback, which uses the stored values once config
 * arrives. The load callback forwards load, cache, show, playback and reward events to the
 * caller's RewardVideoListener, and when the ad is cached and playAgainEnabled is set it attaches
 * forwarding listeners and calls showRewardAd.
 */
package ads.mediation.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.lang.ref.WeakReference;

import ads.lottie.util.AdUtils;
import ads.util.text.builder.StringBuilders;
import ads.mediation.listener.RewardVideoListener;

public class RewardVideoLoader {

    /**
     * Plain concatenation with no separator, giving
     * TTMediationSDKads.mediation.reward.RewardVideoLoader.
     */
    public static final String TAG = StringBuilders.newBuilder("TTMediationSDK")
            .append(RewardVideoLoader.class.getCanonicalName()).toString();

    /**
     * Set true by the load and cache callbacks and false on load failure.
     */
    public boolean adLoaded;
    /**
     * When false, a cached ad gets no show listeners and is not shown automatically.
     */
    public boolean playAgainEnabled = true;
    /**
     * Held weakly so a request waiting on SDK config does not keep the Activity alive; configLoad
     * skips loading once it has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Code id and listener of the latest requestRewardAd call, read later by configCallback.
     */
    public String codeId;
    public GMRewardAd rewardAd;

    public RewardVideoListener rewardListener;

    public RewardVideoLoader() {
    }

    /**
     * Each call replaces rewardAd, and the callbacks below read the field rather than a local, so
     * they act on the ad created by the most recent call; the listener they use is this parameter,
     * not the rewardListener field.
     */
    public final void loadRewardAd(Activity activity, String codeId, RewardVideoListener listener) {
        //创建激励广告
        rewardAd = new GMRewardAd(activity, codeId);
        // Requests sound at volume 1, unmuted GDT autoplay, portrait playback, the user id from
        // AdUtils and bid notification; the Baidu option keeps its defaults.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(false)
                .setVolume(1)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false)
                        .build()) //优量汇配置
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度配置
                .setUserID(AdUtils.getUserId(activity))//用户id
                .setUseSurfaceView(false) //不使用SurfaceView播放视频
                .setOrientation(Configuration.ORIENTATION_PORTRAIT) //期望视频的播放方向
                .setBidNotify(true)
                .build();
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {
                // Every forward is null-guarded, so a null listener only suppresses notifications
                // while loading and showing still go ahead.
                if (listener != null)
                    listener.onRewardVideoAdLoad();
                adLoaded = true;
                rewardAd.isReady();
            }

            @Override
            public void onRewardVideoCached() {
                rewardAd.isReady();
                adLoaded = true;
                if (listener != null)
                    listener.onRewardVideoCached();
                if (rewardAd != null) {
                    StringBuilders.newBuilder("reward ad loadinfos: ")
                            .append(rewardAd.getAdLoadInfoList()).toString();
                }
                // Auto-show runs only when play-again is enabled and the ad reports ready;
                // otherwise the cached ad stays in rewardAd with no show listeners attached.
                if (playAgainEnabled && adLoaded && (rewardAd != null && rewardAd.isReady())) {
                    // Forwards each event of the first showing unchanged to the caller's listener.
                    rewardAd.setRewardAdListener(new GMRewardedAdListener() {
                        @Override
                        public void onRewardedAdShow() {
                            if (listener != null)
                                listener.onRewardedAdShow();
                        }

                        @Override
                        public void onRewardedAdShowFail(AdError error) {
                            if (listener != null)
                                listener.onRewardedAdShowFail(error);
                        }

                        @Override
                        public void onRewardClick() {
                            if (listener != null)
                                listener.onRewardClick();
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            if (listener != null)
                                listener.onRewardedAdClosed();
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null)
                                listener.onVideoComplete();
                        }

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onVideoError() {
                            if (listener != null)
                                listener.onVideoError();
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null)
                                listener.onSkippedVideo();
                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            if (listener != null)
                                listener.onRewardVerify(rewardItem);
                        }
                    });
                    // Sends the play-again round to the same listener methods, so the listener
                    // cannot tell the two rounds apart.
                    rewardAd.setRewardPlayAgainListener(new GMRewardedAdListener() {
                        @Override
                        public void onRewardedAdShow() {
                            if (listener != null)
                                listener.onRewardedAdShow();
                        }

                        @Override
                        public void onRewardedAdShowFail(AdError error) {
                            if (listener != null)
                                listener.onRewardedAdShowFail(error);
                        }

                        @Override
                        public void onRewardClick() {
                            if (listener != null)
                                listener.onRewardClick();
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            if (listener != null)
                                listener.onRewardedAdClosed();
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null)
                                listener.onVideoComplete();
                        }

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onVideoError() {
                            if (listener != null)
                                listener.onVideoError();
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null)
                                listener.onSkippedVideo();
                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            if (listener != null)
                                listener.onRewardVerify(rewardItem);
                        }
                    });

                    // Shows on the activity passed to loadRewardAd, after both listeners are
                    // attached so this showing's events are forwarded.
                    rewardAd.showRewardAd(activity);
                    // Logs at error level, under TAG, the network platform id, network rit id and
                    // preEcpm of the shown ad.
                    Logger.e(TAG, StringBuilders.newBuilder("adNetworkPlatformId: ").append(rewardAd.getAdNetworkPlatformId())
                            .append("   adNetworkRitId：").append(rewardAd.getAdNetworkRitId())
                            .append("   preEcpm: ").append(rewardAd.getPreEcpm()).toString());
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Marks that no ad is loaded; the error itself is passed only to the listener.
                adLoaded = false;
                int errorCode = adError.code;
                if (rewardAd != null) {
                    StringBuilders.newBuilder("reward ad loadinfos: ")
                            .append(rewardAd.getAdLoadInfoList()).toString();
                }

                if (listener != null)
                    listener.onRewardVideoLoadFail(adError);
            }
        });
    }

    /**
     * Stores its arguments before anything else so configCallback can use them if config is not
     * ready yet.
     */
    public void requestRewardAd(Activity activity, String codeId, RewardVideoListener listener) {
        activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.rewardListener = listener;
        // When config is not loaded, nothing loads now; a second request before configLoad
        // replaces the stored activity, code id and listener that configLoad will use.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd(activity, codeId, listener);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Field initializers run at construction, so this is non-null by the time requestRewardAd
     * registers it, even though it appears later in the class.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // If the activity was collected before config arrived, the request is dropped with no
            // listener callback.
            if (activityRef != null && activityRef.get() != null) {
                loadRewardAd(activityRef.get(), codeId, rewardListener);
            }
        }
    };
}
