/*
 * Listens to one native express ad and acts on its events. Clicks and shows are passed to an
 * optional NativeAdListener. A successful render moves the ad's express view into the holder's
 * express container, sized to fill the screen width at the rendered aspect ratio. It then adds the
 * separate ad view to the given container, where the view is narrower than the screen by 30dp and
 * taller than it is wide. A render failure is ignored.
 */
package app.ad.nativeexpress.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;

public class NativeExpressAdAdapter implements TTNativeExpressAdListener {
  public final NativeAdListener listener;
  public final NativeExpressAdLoader.ExpressViewHolder adHolder;
  public final TTNativeAd ad;
  public final Activity activity;
  public final FrameLayout container;
  public final View adView;

  public NativeExpressAdAdapter(
      NativeExpressAdLoader loader,
      NativeAdListener listener,
      NativeExpressAdLoader.ExpressViewHolder adHolder,
      TTNativeAd ad,
      Activity activity,
      FrameLayout container,
      View adView) {
    this.listener = listener;
    this.adHolder = adHolder;
    this.ad = ad;
    this.activity = activity;
    this.container = container;
    this.adView = adView;
  }

  @Override
  public void onAdClick() {
    // The listener is optional; when it is null the event is dropped.
    if (listener != null) {
      listener.onAdClick();
    }
  }

  @Override
  public void onAdShow() {
    if (listener != null) {
      listener.onAdShow();
    }
  }

  @Override
  public void onRenderSuccess(float width, float height) {
    // Without an express container there is nowhere to place the view, so the render result is
    // dropped.
    if (adHolder.expressContainer != null) {
      View expressView = ad.getExpressView();
      // These defaults are used as they stand when the ad reports MATCH_PARENT by WRAP_CONTENT.
      int cWidth = ViewGroup.LayoutParams.MATCH_PARENT;
      int cHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

      // Unless the ad asks for MATCH_PARENT x WRAP_CONTENT, fit it to the screen width
      if (width != ViewGroup.LayoutParams.MATCH_PARENT
          || height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        cWidth = AdUtils.getScreenWidth(activity);
        // Keeps the rendered aspect ratio: a 600x300 ad on a 1080px-wide screen becomes 1080x540.
        // Without a pixel width and height there is no ratio, and the given height is kept.
        cHeight = width > 0 && height > 0 ? (int) (cWidth * height / width) : (int) height;
      }

      if (expressView != null) {
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere, so it is detached first.
        final ViewParent parent = expressView.getParent();
        if (parent instanceof ViewGroup) {
          ((ViewGroup) parent).removeView(expressView);
        }

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cWidth, cHeight);

        // Clearing the container first keeps a repeated render from stacking views.
        adHolder.expressContainer.removeAllViews();
        adHolder.expressContainer.addView(expressView, params);

        AdUtils.dp2px(activity, 180.0);
        double ratio = 0.85;

        // The outer view's height is its width divided by 0.85. If 30dp is 90px on a 1080px
        // screen, the width is 990 and the height is 990 / 0.85 ≈ 1164.
        container.addView(
            this.adView,
            new FrameLayout.LayoutParams(
                AdUtils.getScreenWidth(activity) - AdUtils.dp2px(activity, 30.0),
                (int)
                    ((AdUtils.getScreenWidth(activity)
                            - AdUtils.dp2px(activity, 30.0))
                        / ratio)));
      }
    }
  }

  @Override
  public void onRenderFail(View view, String message, int code) {}
}
