/*
 * Handles native ad events for the wifi speedup screen and holds the activity and the FrameLayout
 * that hosts the ad. A failed load hides that container. A show or click is reported as an event,
 * and a click also closes the activity.
 */
package adlisteners;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.WifiSpeedupActivity;

import java.util.List;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;

public class WifiSpeedupNativeAdListener implements NativeAdListener {
    public final WifiSpeedupActivity wifiSpeedupActivity;
    public final FrameLayout adContainer;
    public WifiSpeedupNativeAdListener(WifiSpeedupActivity activity, FrameLayout layout){
        this.wifiSpeedupActivity = activity;
        this.adContainer = layout;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> list) {

    }

    @Override
    public void onAdLoadedFial(AdError adError) {
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(wifiSpeedupActivity,"ad_click_action");
        // Finishing comes after the report, so the event is sent while the activity is still
        // usable as its context.
        wifiSpeedupActivity.finish();
    }

    @Override
    public void onAdShow() {
        AdUtils.reportEvent(wifiSpeedupActivity,"ad_show_page");
    }

    @Override
    public void onVideoStart() {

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

    @Override
    public void onVideoPause() {

    }
}
