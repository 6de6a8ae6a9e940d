package core.ads.common.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.cj.xcleaner.ui.MainAct;

import java.lang.ref.WeakReference;

import adlisteners.MainActHolder;
import ads.lottie.util.AdUtils;
import ads.mediation.listener.MediationAdCallback;
import ads.util.text.builder.StringBuilders;

/**
 * Loads an interstitial through the mediation SDK and shows it as soon as it is ready. Load
 * failure, show, click and close all report back through the callback. The callback must be a
 * MainActHolder, or the casts throw ClassCastException.
 */
@SuppressLint("LongLogTag")
public class InterstitialLoader {
    public MediationAdCallback callback;
    public WeakReference<Activity> activityRef;
    public String codeId;

    public GMInterstitialAd interstitialAd;
    public boolean shouldShow;
    public boolean autoShow = true;

    /**
     * Entry point: stores the activity, slot and callback, then loads at once if the SDK config is
     * loaded; otherwise loading waits for configCallback, as RewardVideoLoader.requestRewardAd does.
     */
    public void load(Activity activity, String codeId, MediationAdCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.callback = callback;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestInterstitialAd(activity, codeId, callback);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void requestInterstitialAd(Activity activity, String codeId, MediationAdCallback callback) {
        // Each request builds a new ad object and replaces the previous one.
        this.interstitialAd = new GMInterstitialAd(activity, codeId);
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false).build()) .setImageAdSize(600, 600)
                .setVolume(1.0f)
                .setBidNotify(true)
                .build();
        // 把监听设置到ad对象中
        this.interstitialAd.setAdInterstitialListener(this.adListener);
        this.interstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
                shouldShow = true;
                if (interstitialAd != null) {
                    StringBuilders.newBuilder("ad load infos: ").append(interstitialAd.getAdLoadInfoList()).toString();
                }

                // The ad is shown only while autoShow is still true and the SDK reports it
                // ready. Clearing the flag before loading finishes stops it from appearing.
                if (autoShow && shouldShow && interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd(activity);

                    Logger.e("TTMediationSDKGInterstitialAdHelper",
                            "adNetworkPlatformId: " + interstitialAd.getAdNetworkPlatformId() +
                                    "   adNetworkRitId：" + interstitialAd.getAdNetworkRitId() +
                                    "   preEcpm: " + interstitialAd.getPreEcpm());
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                shouldShow = false;
                int errorCode = adError.code;
                if (interstitialAd != null) {
                    StringBuilders.newBuilder("ad load infos: ").append(interstitialAd.getAdLoadInfoList()).toString();
                }
                // When loading fails, the app goes straight to the function guide instead of
                // showing an ad.
                if (null != callback) {
                    MainAct.openFuncGuide(((MainActHolder) callback).activity);
                }
            }
        });
    }



    public GMInterstitialAdListener adListener = new GMInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            if (null != callback) {
                AdUtils.reportEvent(((MainActHolder) callback).activity, "ad_show_page");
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
                MainActHolder mainCallback = (MainActHolder) callback;
                MainAct.reloadInterstitialAd(mainCallback.activity);
                mainCallback.activity.showFuncGuide();
            }
        }

        @Override
        public void onInterstitialAdClick() {
            if (null != callback) {
                AdUtils.reportEvent(((MainActHolder) callback).activity, "ad_click_action");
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
                requestInterstitialAd(activityRef.get(), codeId, callback);
            }
        }
    };

}
