/*
 * Receives express native ad callbacks from the mediation SDK. Clicks and impressions are
 * forwarded to an optional NativeAdListener. When a render succeeds, the ad's express view is
 * sized into the holder's container, and the supplied view is then added to the outer container.
 * All state arrives through the constructor and is final, and the render path does nothing unless
 * the holder's container is set.
 */
package ads.mediation.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;

public class ExpressAdListener implements TTNativeExpressAdListener {
        public final NativeAdLoader loader;
        public final NativeAdListener listener;
        public final NativeAdLoader.ExpressViewHolder holder;
        public final TTNativeAd ad;
        public final Activity activity;
        public final FrameLayout container;
        public final View view;

        public ExpressAdListener(NativeAdLoader loader, NativeAdListener listener, NativeAdLoader.ExpressViewHolder holder, TTNativeAd ad,
                          Activity activity, FrameLayout container, View view) {
            this.loader = loader;
            this.listener = listener;
            this.holder = holder;
            this.ad = ad;
            this.activity = activity;
            this.container = container;
            this.view = view;
        }

        @Override
        public void onAdClick() {
            if (this.listener != null) {
                this.listener.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            if (this.listener != null) {
                this.listener.onAdShow();
            }
        }

        @Override
        public void onRenderFail(View failedView, String message, int code) {
        }

        @Override
        public void onRenderSuccess(float width, float height) {
            // Nothing is laid out when the holder has no express container, so the outer view is
            // then never added either.
            if (this.holder.expressContainer != null) {
                View expressView = this.ad.getExpressView();
                int layoutWidth;
                int layoutHeight;
                // -1 / -2 are MATCH_PARENT / WRAP_CONTENT
                if (width == -1.0F && height == -2.0F) {
                    layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Any other size is stretched to the screen width with its aspect ratio kept:
                    // a 600x300 render on a 1080-pixel screen gives 1080x540.
                    layoutWidth = AdUtils.getScreenWidth(this.activity);
                    // Without a pixel width and height there is no ratio, and the given height is kept.
                    layoutHeight = width > 0 && height > 0 ? (int)(layoutWidth * height / width) : (int) height;
                }

                if (expressView != null) {
                    // A view still attached to another parent cannot be added elsewhere, because
                    // Android's addView throws IllegalStateException, so it is detached first.
                    ViewParent parent = expressView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup)parent).removeView(expressView);
                    }

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
                    // Clearing the container first keeps only this one express view inside it.
                    this.holder.expressContainer.removeAllViews();
                    this.holder.expressContainer.addView(expressView, params);
                    AdUtils.dp2px(this.activity, 180.0D);

                    // The outer view spans the screen width less the horizontal margin converted
                    // from dp, and its height is that width divided by 0.9: 1080 minus 60 pixels
                    // gives 1020 wide and 1133 tall after truncation.
                    this.container.addView(this.view,
                            new FrameLayout.LayoutParams(AdUtils.getScreenWidth(activity) - AdUtils.dp2px(activity, loader.horizontalMarginDp),
                                    (int) ((AdUtils.getScreenWidth(activity) - AdUtils.dp2px(activity, loader.horizontalMarginDp)) / 0.9)));
                }
            }

        }
    }
