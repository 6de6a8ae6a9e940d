/*
 * Adds two ad paths to IBaseActivity: a full-screen video interstitial through FullVideoAdHelper,
 * and a native ad loaded into a caller's FrameLayout through NativeAdLoader. Here the layout id is
 * 0, and the init hooks and preloadAd do nothing. So this class never sets fullVideoHelper itself.
 * onDestroy destroys or releases whichever of the two helpers exists.
 */
package com.cj.xcleaner.ui.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;

import java.util.List;

import app.ad.fullvideo.listener.FullVideoAdListener;
import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;

public class NativeAndInterAdBaseActivity extends IBaseActivity {
    /**
     * Stays null unless assigned from outside this class; showInterstitialAd does nothing while it
     * is null.
     */
    public FullVideoAdHelper fullVideoHelper;
    public CpNativeDialog nativeDialog;
    /**
     * Replaced on each showNativeAd call, so onDestroy releases only the most recent loader.
     */
    public NativeAdLoader nativeAdHelper;

    public NativeAndInterAdBaseActivity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    public void preloadAd() {
    }

    /**
     * The ad shows only when the helper reports it loaded, holds an ad object, and that ad reports
     * isReady().
     */
    public void showInterstitialAd(Activity activity) {
        if (this.fullVideoHelper != null) {
            GMFullVideoAd ad = this.fullVideoHelper.fullVideoAd;
            // If any readiness check fails, the call only sets the helper's autoShow flag and
            // returns without showing anything.
            if (!this.fullVideoHelper.adLoaded || ad == null || !ad.isReady()) {
                this.fullVideoHelper.autoShow = true;
                return;
            }
            // The listener is attached right before each show and is given this activity, not the
            // activity argument.
            ad.setFullVideoAdListener(new FullVideoAdListener(this));
            ad.showFullAd(activity);
        }
    }

    /**
     * codeId, the container and width are handed to the loader unchanged. The container is also
     * captured by the listener so it can be hidden on failure.
     */
    public void showNativeAd(Activity context, String codeId, final FrameLayout container, int width) {
        this.nativeAdHelper = new NativeAdLoader();
        this.nativeAdHelper.loadAd(context, codeId, container, width, new NativeAdListener() {
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // GONE hides the container on a failed load, so it takes no space.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                // Reports "ad_show_page" each time the native ad is shown.
                AdUtils.reportEvent(NativeAndInterAdBaseActivity.this, "ad_show_page");
            }

            @Override
            public void onAdClick() {
                AdUtils.reportEvent(NativeAndInterAdBaseActivity.this, "ad_click_action");
                // A click finishes this activity, not the context passed in, after reporting
                // "ad_click_action".
                NativeAndInterAdBaseActivity.this.finish();
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either helper may never have been created, hence the separate null checks.
        if (this.fullVideoHelper != null) {
            this.fullVideoHelper.destroy();
        }
        if (this.nativeAdHelper != null) {
            this.nativeAdHelper.release();
        }
    }
}
