/*
 * Handles native ad events for AnquanMonitorAct. A failed load hides the ad container. A show or a
 * click each send an event through AdUtils against the activity, and a click also finishes the
 * activity. The five video callbacks are left empty.
 */
package adlisteners;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.ui.AnquanMonitorAct;

import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;

/**
 * AnquanMonitorAct 用于监听广告生命周期的监听器。
 */
public class SecurityAdListener implements NativeAdListener {
    /**
     * The activity serves both as the context for reported events and as the screen that a click
     * closes.
     */
    public final AnquanMonitorAct activity;
    /**
     * This container is hidden when the ad fails to load; the listener never changes it otherwise.
     */
    public final FrameLayout adContainer;

    public SecurityAdListener(AnquanMonitorAct activity, FrameLayout adContainer) {
        this.activity = activity;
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
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override
    public void onAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");
        // The click event is reported first, then the activity is finished.
        activity.finish();
    }

    /**
     * 广告开始播放时
     */
    @Override
    public void onVideoStart() {

    }

    /**
     * 广告暂停时
     */
    @Override
    public void onVideoPause() {

    }

    /**
     * 广告播放重新开始时
     */
    @Override
    public void onVideoResume() {

    }

    /**
     * 广告播放结束时
     */
    @Override
    public void onVideoCompleted() {

    }

    /**
     * 广告播放错误时
     */
    @Override
    public void onVideoError(AdError adError) {

    }
}
