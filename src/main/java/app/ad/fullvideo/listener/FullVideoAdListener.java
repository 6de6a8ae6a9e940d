/*
 * Does the same job as the mediation-layer callback, but for the GMFullVideoAdListener interface.
 * Show and click report analytics events, and a close or a failed show opens the activity's native
 * dialog when one exists, else triggers a preload. The other video callbacks do nothing.
 */
package app.ad.fullvideo.listener;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.base.NativeAndInterAdBaseActivity;

import ads.lottie.util.AdUtils;

public class FullVideoAdListener implements GMFullVideoAdListener {
  public final NativeAndInterAdBaseActivity activity;

  public FullVideoAdListener(NativeAndInterAdBaseActivity activity) {
    super();

    this.activity = activity;
  }

  @Override
  public void onFullVideoAdShow() {
    AdUtils.reportEvent(activity, "ad_show_page");
  }

  @Override
  public void onFullVideoAdClick() {
    AdUtils.reportEvent(activity, "ad_click_action");
  }

  @Override
  public void onFullVideoAdClosed() {
    if (activity.nativeDialog != null) {
      activity.nativeDialog.show(activity.getSupportFragmentManager(), "cpNativeDialog");
    } else {
      activity.preloadAd();
    }
  }

  @Override
  public void onFullVideoAdShowFail(AdError adError) {
    // A failed show is handled exactly like a close, so the flow continues even when no video was
    // displayed.
    if (activity.nativeDialog != null) {
      activity.nativeDialog.show(activity.getSupportFragmentManager(), "cpNativeDialog");
    } else {
      activity.preloadAd();
    }
  }

  @Override
  public void onVideoError() {}

  @Override
  public void onSkippedVideo() {}

  @Override
  public void onVideoComplete() {}

  @Override
  public void onRewardVerify(@NonNull RewardItem rewardItem) {}
}
