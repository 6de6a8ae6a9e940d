/*
 * Passes each video playback event from a mediated native ad (complete, error, pause, resume,
 * start) to a NativeAdListener.
 */
package ads.mediation.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;

import ads.mediation.listener.NativeAdListener;

public class VideoListenerProxy implements TTVideoListener {


  /**
   * May be null; every callback checks it first, so a null listener makes all events no-ops.
   */
  public final NativeAdListener nativeAdListener;

  public VideoListenerProxy(NativeAdLoader loader, NativeAdListener nativeAdListener) {
    this.nativeAdListener = nativeAdListener;
  }

  @Override
  public void onVideoCompleted() {
    if (nativeAdListener != null){
      nativeAdListener.onVideoCompleted();
    }
  }

  @Override
  public void onVideoError(AdError adError) {
    if (nativeAdListener != null){
      nativeAdListener.onVideoError(adError);
    }
  }

  @Override
  public void onVideoPause() {
    if (nativeAdListener != null){
      nativeAdListener.onVideoPause();
    }
  }

  @Override
  public void onVideoResume() {
    if (nativeAdListener != null){
      nativeAdListener.onVideoResume();
    }
  }

  @Override
  public void onVideoStart() {
    if (nativeAdListener != null){
      nativeAdListener.onVideoStart();
    }
  }
}
