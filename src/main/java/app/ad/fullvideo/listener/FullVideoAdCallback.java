/*
 * Turns full-screen video ad events into actions on the hosting activity. Showing and clicking
 * report an analytics event through AdUtils. Closing the ad and failing to show it both lead to
 * the next step: the activity's native dialog is shown if it exists, otherwise the activity
 * preloads another ad. Every other callback does nothing.
 */
package app.ad.fullvideo.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.base.NativeAndInterAdBaseActivity;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.FullScreenVideoListener;

public class FullVideoAdCallback implements FullScreenVideoListener {
  public final NativeAndInterAdBaseActivity activity;

  public FullVideoAdCallback(NativeAndInterAdBaseActivity activity) {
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
    // Repeats the close branch below, so the user moves on the same way whether the video played
    // or never appeared.
    if (activity.nativeDialog != null) {
      activity.nativeDialog.show(activity.getSupportFragmentManager(), "cpNativeDialog");
    } else {
      activity.preloadAd();
    }
  }

  @Override
  public void onFullVideoAdShowFail(AdError adError) {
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
  public void onRewardVerify(RewardItem rewardItem) {}

  @Override
  public void onFullVideoAdLoad() {}

  @Override
  public void onFullVideoLoadFail(AdError adError) {}

  @Override
  public void onFullVideoCached() {}
}
