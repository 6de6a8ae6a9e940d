/*
 * Reacts to native ad events on the uninstall cleanup screen. When an ad fails to load, the ad
 * container is hidden. An ad being shown is reported as an event. A click is reported and then
 * finishes the screen. The loaded ads and all video callbacks are left empty.
 */
package app.cleaner.ui.cleanup;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;

public class UninstallNativeAdListener implements NativeAdListener {
    public final CommonUninstallCleanup cleanup;
    public final FrameLayout adContainer;

    public UninstallNativeAdListener(CommonUninstallCleanup cleanup, FrameLayout adContainer) {
        this.cleanup = cleanup;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> ads) {
        // Ad loaded
    }

    @Override
    public void onAdLoadedFial(AdError error) {
        // Setting GONE removes the container from layout entirely, so a failed load leaves no
        // blank area above or below the rest of the screen.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow() {
        AdUtils.reportEvent(cleanup, "ad_show_page");
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(cleanup, "ad_click_action");
        // Reporting comes before finish, so the click event is sent while the screen is still
        // running.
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
