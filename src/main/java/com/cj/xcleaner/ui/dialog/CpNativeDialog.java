/*
 * Hosts a native ad in a non-cancelable dialog and reports the outcome through ClickListener. The
 * activity constructor starts loading at once, through a NativeExpressAdLoader that keeps only a
 * weak reference to the activity. If the mediation SDK's configuration isn't loaded yet, it defers
 * the load to the loader's config callback. When the view is built, a loaded but unshown ad is
 * drawn into the container; without one, the dialog closes itself after half a second. The close
 * icon and the auto-close both dismiss the dialog and then notify the listener, while an ad click
 * reports an event and dismisses without notifying.
 */
package com.cj.xcleaner.ui.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.mediation.listener.NativeAdListener;
import app.ad.nativeexpress.listener.NativeExpressAdLoader;
import ads.lottie.util.AdUtils;

public class CpNativeDialog extends BaseDialogFragment {

    /**
     * Bound to the main looper, so the delayed auto-close runs on the UI thread.
     */
    public Handler handler=new Handler(Looper.getMainLooper());

    public ClickListener clickListener;

    public NativeExpressAdLoader adLoader;
    public FrameLayout adContainer;
    /**
     * Only the show and click callbacks are acted on; the load, load-failure and video callbacks
     * are ignored.
     */
    public NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdLoaded(List<TTNativeAd> ads) {

        }

        @Override
        public void onAdShow() {
            AdUtils.reportEvent(getActivity(), "ad_show_page");
        }

        @Override
        public void onAdClick() {
            AdUtils.reportEvent(getActivity(), "ad_click_action");
            // Closes right after the click event is reported, and clickListener is not called on
            // this path.
            dismiss();
        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoCompleted() {

        }

        @Override
        public void onVideoError(AdError adError) {

        }

        @Override
        public void onAdLoadedFial(AdError adError) {

        }

    };

    public CpNativeDialog() {
    }

    public CpNativeDialog(Activity activity) {
        adLoader = new NativeExpressAdLoader();
        adLoader.autoRender=false;
        FrameLayout container = adContainer;
        NativeAdListener listener = adListener;
        adLoader.activityRef = new WeakReference<>(activity);
        adLoader.codeId = "YOUR_AD_UNIT_ID";
        adLoader.adListener = listener;
        adLoader.layoutResId = R.layout.ad_native_template_dialog;
        adLoader.adContainer = container;
        // Requests the ad immediately only when the mediation configuration has already been
        // loaded.
        if (TTMediationAdSdk.configLoadSuccess()) {
            adLoader.loadAd(activity, "YOUR_AD_UNIT_ID",
                    container, R.layout.ad_native_template_dialog, listener);
        } else {
            // Load once the mediation config is ready
            TTMediationAdSdk.registerConfigCallback(adLoader.configCallback);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cp_ad_native;
    }

    @Override
    public void initViews(View rootView) {

        ((ImageView) rootView.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

        adContainer = rootView.findViewById(R.id.adContainer);
        // The isHasShown check keeps an ad that was already displayed, for example before the view
        // was rebuilt, from being shown again. A load still pending at this point also falls
        // through to the auto-close.
        if (adLoader != null&&adLoader.nativeAd != null&&!adLoader.nativeAd.isHasShown()) {
            // Express ads go through renderExpressAd; other ads are laid out with the
            // ad_native_template_dialog layout.
            if (adLoader.nativeAd.isExpressAd()) {
                adLoader.renderExpressAd(getActivity(), adContainer,
                        adLoader.nativeAd, adListener);
            } else {
                adLoader.nativeAd.getAdImageMode();
                adLoader.showNativeAd(getActivity(), adContainer,
                        R.layout.ad_native_template_dialog, adLoader.nativeAd, adListener);
            }
        }else {
            // No ad to show: close shortly after opening
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
            },500L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps don't close it, which leaves the close icon, an ad click
        // or the auto-close.
        setCancelable(false);
        setDialogSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A queued auto-close must not close and notify again after a close tap or a destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public interface ClickListener {
        void onClick();
    }

}
