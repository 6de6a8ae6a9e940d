/*
 * Loads a full-screen video ad through the mediation SDK and, by default, shows it as soon as the
 * video is cached. If the SDK's config is already loaded, load goes straight to loadFullVideo.
 * Otherwise it registers configCallback, which later reloads with the activity, slot id and
 * listener that load stored in the fields. Load and playback events are forwarded to the
 * FullScreenVideoListener, and each is skipped when that listener is null. destroy should be
 * called when the helper is done, to release the ad and drop the pending config callback.
 */
package ads.mediation.reward;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.lang.ref.WeakReference;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.FullScreenVideoListener;
import ads.util.text.builder.StringBuilders;

public class FullVideoAdHelper {
  public GMFullVideoAd fullVideoAd;
  public String adSlotId;
  public FullScreenVideoListener callback;
  /**
   * Held weakly so a pending config wait does not keep the activity alive; if it has been
   * collected by the time config arrives, no load happens.
   */
  public WeakReference<Activity> activityRef;
  /**
   * Set true by onFullVideoAdLoad and onFullVideoCached, false by onFullVideoLoadFail; the
   * auto-show path checks it before showing.
   */
  public boolean adLoaded;
  /**
   * When true, the ad is shown the moment onFullVideoCached fires; set it false before load to
   * suppress auto-show.
   */
  public boolean autoShow = true;

  public FullVideoAdHelper(){

  }

  // 先判断config配置是否加载成功，若没有成功，则注册config回调，在回调中加载广告
  public void load(Activity activity, String adSlotId, FullScreenVideoListener callback){
    // The arguments are stored before branching because configCallback has no parameters and reads
    // them from these fields later.
    activityRef = new WeakReference<>(activity);
    this.adSlotId = adSlotId;
    this.callback = callback;
    if (GMMediationAdSdk.configLoadSuccess()) {
      loadFullVideo(activity, adSlotId, callback);
    } else {
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }

  public void destroy(){
    if (fullVideoAd != null){
      fullVideoAd.destroy();
    }
    // Unregisters whichever branch load took, so a config arriving after destroy does not start a
    // new load.
    GMMediationAdSdk.unregisterConfigCallback(configCallback);
  }

  /**
   * If the activity is gone when config loads, nothing is loaded and the listener receives no
   * event at all.
   */
  public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
    @Override
    public void configLoad() {
      if (activityRef != null && activityRef.get() != null){
        loadFullVideo(activityRef.get(), adSlotId, callback);
      }
    }
  };

  public final void loadFullVideo(Activity activity, String adSlotId, FullScreenVideoListener callback){
    // Each call replaces the previous ad object in the field, so the callbacks below act on the
    // most recently created ad.
    fullVideoAd = new GMFullVideoAd(activity, adSlotId);
    // Requests portrait orientation with sound on, both generally and for the per-network options,
    // plus bid notification and a user id from AdUtils.
    GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false).build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setMuted(false)
            .setUserID(AdUtils.getUserId(activity))
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .setBidNotify(true)
            .build();

    fullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
      @Override
      public void onFullVideoLoadFail(AdError adError) {
        adLoaded = false;
        if (fullVideoAd != null) {
          // Builds the load info text; the result is not used
          StringBuilders.newBuilder("ad load infos: ").append(fullVideoAd.getAdLoadInfoList()).toString();
        }
        if (callback != null){
          callback.onFullVideoLoadFail(adError);
        }
      }

      @Override
      public void onFullVideoAdLoad() {
        if (callback != null){
          callback.onFullVideoAdLoad();
        }
        // Set after forwarding, so a listener that reads adLoaded inside onFullVideoAdLoad still
        // sees the previous value.
        adLoaded = true;
      }

      @Override
      public void onFullVideoCached() {
        // Set before forwarding, unlike onFullVideoAdLoad, and then used by the auto-show check
        // below.
        adLoaded = true;
        if (callback != null){
          callback.onFullVideoCached();
        }
        if (fullVideoAd != null) {
          // Builds the load info text; the result is not used
          StringBuilders.newBuilder("ad load infos: ").append(fullVideoAd.getAdLoadInfoList()).toString();
        }

        // The show happens only when all of autoShow, adLoaded and isReady hold; otherwise the
        // cached ad is left unshown.
        if (autoShow){
          if (adLoaded){
            if (fullVideoAd != null && fullVideoAd.isReady()){
              // The listener is registered before showFullAd so that the show event and later
              // playback events are forwarded.
              fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                  if (callback != null){
                    callback.onFullVideoAdShow();
                  }
                }

                @Override
                public void onFullVideoAdShowFail(AdError adError) {
                  if (callback != null){
                    callback.onFullVideoAdShowFail(adError);
                  }
                }

                @Override
                public void onFullVideoAdClick() {
                  if (callback != null){
                    callback.onFullVideoAdClick();
                  }
                }

                @Override
                public void onFullVideoAdClosed() {
                  if (callback != null){
                    callback.onFullVideoAdClosed();
                  }
                }

                @Override
                public void onVideoError() {
                  if (callback != null){
                    callback.onVideoError();
                  }
                }

                @Override
                public void onVideoComplete() {
                  if (callback != null){
                    callback.onVideoComplete();
                  }
                }

                @Override
                public void onSkippedVideo() {
                  if (callback != null){
                    callback.onSkippedVideo();
                  }
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                  if (callback != null){
                    callback.onRewardVerify(rewardItem);
                  }
                }
              });
              // Uses the activity passed to loadFullVideo, which this callback holds strongly, not
              // the weak reference.
              fullVideoAd.showFullAd(activity);
              // Logs at error level the serving network's platform id, its rit id and the pre-ecpm
              // of the shown ad.
              Logger.e("TTMediationSDKGFullRewardVideoAdHelper",
                      "adNetworkPlatformId: " + fullVideoAd.getAdNetworkPlatformId()
                      + "   adNetworkRitId\uff1a" + fullVideoAd.getAdNetworkRitId()
                      + "   preEcpm: " + fullVideoAd.getPreEcpm());
            }
          }
        }
      }
    });
  }
}
