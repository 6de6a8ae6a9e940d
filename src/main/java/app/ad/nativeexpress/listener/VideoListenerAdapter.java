/*
 * Forwards each video playback callback (start, pause, resume, complete, error) unchanged to an
 * optional NativeAdListener. When no listener is set, every event is silently ignored. The loader
 * passed to the constructor is not stored.
 */
package app.ad.nativeexpress.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;

import ads.mediation.listener.NativeAdListener;

public class VideoListenerAdapter implements TTVideoListener {
  public final NativeAdListener listener;

  public VideoListenerAdapter(NativeExpressAdLoader loader, NativeAdListener listener) {
    this.listener = listener;
  }

  @Override
  public void onVideoCompleted() {

    // Each callback checks for null because the listener may be absent.
    if (listener != null) {
      listener.onVideoCompleted();
    }
  }

  @Override
  public void onVideoError(AdError adError) {
    if (listener != null) {
      listener.onVideoError(adError);
    }
  }

  @Override
  public void onVideoPause() {
    if (listener != null) {
      listener.onVideoPause();
    }
  }

  @Override
  public void onVideoResume() {
    if (listener != null) {
      listener.onVideoResume();
    }
  }

  @Override
  public void onVideoStart() {
    if (listener != null) {
      listener.onVideoStart();
    }
  }
}
