/*
 * Reacts to native ad events on NetCesuActivity. Showing the ad reports ad_show_page. Clicking it
 * reports ad_click_action and then finishes the activity. A failed load hides the ad container and
 * resets the status text to empty on the btn_test_finish background. The video callbacks and the
 * loaded callback do nothing.
 */
package adlisteners;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.NetCesuActivity;

import java.util.List;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;

public class NetCesuNativeAdListener implements NativeAdListener {

    public final NetCesuActivity netCesuActivity;
    public final FrameLayout adContainer;

    public NetCesuNativeAdListener(NetCesuActivity netCesuActivity, FrameLayout adContainer) {
        this.netCesuActivity = netCesuActivity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdShow() {
        AdUtils.reportEvent(netCesuActivity, "ad_show_page");
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(netCesuActivity, "ad_click_action");
        netCesuActivity.finish();
    }

    @Override
    public void onAdLoadedFial(AdError adError) {
        // The container is set to GONE rather than INVISIBLE, so it takes up no layout space once
        // loading fails.
        adContainer.setVisibility(View.GONE);
        netCesuActivity.statusText.setText("");
        // statusText must be initialised before any load failure arrives, or this line throws
        // NullPointerException.
        netCesuActivity.statusText.setBackgroundResource(R.drawable.btn_test_finish);
    }

    @Override

    public void onVideoStart() {

    }

    @Override

    public void onVideoPause() {

    }

    @Override
    public void onAdLoaded(List<TTNativeAd> list) {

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
