/*
 * Handles native ad events for the CommonNetChange screen. A failed load hides the ad container. A
 * show or a click each send an event through AdUtils, and a click also closes the screen. The
 * video playback callbacks do nothing.
 */
package adlisteners;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.common.CommonNetChange;

import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;

/**
 * CommonNetChange 原生广告监听器。
 */
public class NetChangeAdListener implements NativeAdListener {
    /**
     * This screen is used as the event context and is finished when the ad is clicked.
     */
    public final CommonNetChange change;
    public final FrameLayout adContainer;

    public NetChangeAdListener(CommonNetChange change, FrameLayout adContainer) {
        this.change = change;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> list) {
    }

    @Override
    public void onAdLoadedFial(AdError adError) {
        // GONE removes the empty container from layout, so it takes no space in the screen.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow() {
        AdUtils.reportEvent(change, "ad_show_page");
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(change, "ad_click_action");
        // The click event is reported first, then the screen is closed.
        change.finish();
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
}
