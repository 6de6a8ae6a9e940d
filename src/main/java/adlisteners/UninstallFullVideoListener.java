/*
 * Listens for a full-screen video ad shown on the uninstall-cleanup flow, using the
 * GMFullVideoAdListener interface. Shows and clicks are reported through AdUtils against the given
 * Activity. Closing the video depends on the cleanup screen's isResultShown flag. The other
 * callbacks, including reward and skip, do nothing.
 */
package adlisteners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import ads.lottie.util.AdUtils;

/**
 * CommonUninstallCleanup 全屏视频广告监听器。
 */
public class UninstallFullVideoListener implements GMFullVideoAdListener {
    public final CommonUninstallCleanup cleanup;
    /**
     * This Activity is the context for reported events. The close path acts on cleanup, not on
     * this Activity.
     */
    public final Activity activity;

    public UninstallFullVideoListener(CommonUninstallCleanup cleanup, Activity activity) {
        this.cleanup = cleanup;
        this.activity = activity;
    }

    @Override
    public void onFullVideoAdClick() {
        // Only reports the click; the screen stays as it is, unlike the native ad listeners, which
        // finish on a click.
        AdUtils.reportEvent(activity, "ad_click_action");
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
    }

    @Override
    public void onFullVideoAdClosed() {
        // Closing the video finishes the cleanup screen only when isResultShown is false; otherwise
        // the screen stays open.
        if (!cleanup.isResultShown) {
            cleanup.finish();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
    }

    @Override
    public void onSkippedVideo() {
    }
}
