/*
 * Handles a native ad placed in a container on the network speed-up screen. Shows and clicks are
 * reported as "ad_show_page" and "ad_click_action", and a click also finishes the activity; a
 * failed load hides the container. The loaded-ad list and every video callback are accepted and
 * ignored.
 */
package adlisteners;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.NetSpeedupActivity;

import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;

public class SpeedupAdCallback implements NativeAdListener {
    public final NetSpeedupActivity activity;
    /**
     * The view the ad sits in; this class only changes its visibility, on a failed load.
     */
    public final FrameLayout container;
    public SpeedupAdCallback(NetSpeedupActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");
        // Finishing here closes the speed-up screen as soon as the user taps the ad, after the
        // click event has been reported.
        activity.finish();
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onAdLoaded(List<TTNativeAd> ads) {
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onAdLoadedFial(AdError adError) {
        // A failed load removes the container, so no blank space stays in the layout.
        container.setVisibility(View.GONE);
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onVideoCompleted() {
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onVideoError(AdError adError) {
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onVideoPause() {
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onVideoResume() {
    }

    @Override // ads.mediation.listener.NativeAdListener
    public void onVideoStart() {
    }
}
