/*
 * Reacts to native ad events on the one-key cleanup screen. A load failure hides the ad container,
 * a show is reported as an event, and a click is reported and then finishes the screen. The loaded
 * ad list and every video callback are ignored.
 */
package app.cleaner.ui.cleanup;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;

public class OneKeyNativeAdListener implements NativeAdListener {
    public final CommonOneKeyCleanup cleanup;
    public final FrameLayout adContainer;

    public OneKeyNativeAdListener(CommonOneKeyCleanup cleanup, FrameLayout adContainer) {
        this.cleanup = cleanup;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> ads) { }

    @Override
    public void onAdLoadedFial(AdError error) {
        // GONE rather than INVISIBLE also drops the container's layout space, so the screen
        // doesn't keep an empty ad slot.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow() {
        AdUtils.reportEvent(cleanup, "ad_show_page");
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(cleanup, "ad_click_action");
        // The click event is reported first, and only after that does the screen close.
        cleanup.finish();
    }

    @Override
    public void onVideoStart() { }

    @Override
    public void onVideoPause() { }

    @Override
    public void onVideoResume() { }

    @Override
    public void onVideoCompleted() { }

    @Override
    public void onVideoError(AdError error) { }
}
