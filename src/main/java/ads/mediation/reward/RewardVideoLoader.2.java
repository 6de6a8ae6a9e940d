package ads.mediation.reward;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.cj.xcleaner.ui.MainAct;

import java.lang.ref.WeakReference;

import ads.app.ui.callback.MainInterstitialCallback;
import ads.lottie.util.AdUtils;
import ads.lottie.util.AnimationComposition;
import ads.mediation.listener.MediationAdCallback;

/**
 * Loads an interstitial through the mediation SDK and shows it as soon as it is ready. Load
 * failure, show, click and close all report back through the callback. The callback must be a
 * MainInterstitialCallback, or the casts throw ClassCastException.
 */
@SuppressLint("LongLogTag")
public class RewardVideoLoader {
    public MediationAdCallback callback;
    public WeakReference<Activity> activityRef;
    public String codeId;

    public GMInterstitialAd rewardAd;
    public boolean adLoaded;
    public boolean playAgainEnabled = true;

    public void requestRewardAd(Activity activity, String codeId, MediationAdCallback callback) {
        // Each request builds a new ad object and replaces the previous one.
        this.rewardAd = new GMInterstitialAd(activity, codeId);
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false).build()) .setImageAdSize(600, 600)
                .setVolume(1.0f)
                .setBidNotify(true)
                .build();
        // 把监听设置到ad对象中
        this.rewardAd.setAdInterstitialListener(this.adListener);
        this.rewardAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
                adLoaded = true;
                if (rewardAd != null) {
                    ((AnimationComposition) null).logInfo("ad load infos: ").append(rewardAd.getAdLoadInfoList()).toString();
                }

                // The ad is shown only while playAgainEnabled is still true and the SDK reports it
                // ready. Clearing the flag before loading finishes stops it from appearing.
                if (playAgainEnabled && adLoaded && rewardAd != null && rewardAd.isReady()) {
                    rewardAd.showAd(activity);

                    Logger.e("TTMediationSDKGInterstitialAdHelper",
                            "adNetworkPlatformId: " + rewardAd.getAdNetworkPlatformId() +
                                    "   adNetworkRitId：" + rewardAd.getAdNetworkRitId() +
                                    "   preEcpm: " + rewardAd.getPreEcpm());
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                adLoaded = false;
                int errorCode = adError.code;
                if (rewardAd != null) {
                    ((AnimationComposition) null).logInfo("ad load infos: ").append(rewardAd.getAdLoadInfoList()).toString();
                }
                // When loading fails, the app goes straight to the function guide instead of
                // showing an ad.
                if (null != callback) {
                    MainAct.showFuncGuideFromStatic(((MainInterstitialCallback) callback).activity);
                }
            }
        });
    }



    public GMInterstitialAdListener adListener = new GMInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            if (null != callback) {
                AdUtils.trackEvent(((MainInterstitialCallback) callback).activity, "ad_show_page");
            }
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onInterstitialClosed() {
            // Closing runs the activity's close handling first, and only then resumes its flow.
            if (null != callback) {
                MainInterstitialCallback mainCallback = (MainInterstitialCallback) callback;
                MainAct.handleInterstitialClosed(mainCallback.activity);
                mainCallback.activity.continueAfterAd();
            }
        }

        @Override
        public void onInterstitialAdClick() {
            if (null != callback) {
                AdUtils.trackEvent(((MainInterstitialCallback) callback).activity, "ad_click_action");
            }
        }
    };

    /**
     * Requests the ad once the SDK configuration has loaded. activityRef, codeId and callback must
     * be set before then. Nothing happens if the activity is unset or already collected.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            if (activityRef != null && activityRef.get() != null) {
                requestRewardAd(activityRef.get(), codeId, callback);
            }
        }
    };

}
