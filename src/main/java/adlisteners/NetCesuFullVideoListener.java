/*
 * Handles full-screen video ad callbacks for NetCesuActivity through the GM listener interface.
 * Show and click report events through AdUtils using the stored activity. Closing the ad or
 * failing to show it opens the host's nativeDialog under the tag cpNativeDialog, but only when
 * that dialog is non-null. The reward, completion, error and skip callbacks do nothing.
 */
package adlisteners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.NetCesuActivity;

import ads.lottie.util.AdUtils;

public class NetCesuFullVideoListener implements GMFullVideoAdListener {
    public final NetCesuActivity netCesuActivity;
    public final Activity activity;


    /**
     * The first argument becomes netCesuActivity (dialog host). The second becomes activity (event
     * reporting).
     */
    public NetCesuFullVideoListener(NetCesuActivity netCesuActivity, Activity activity) {
        this.netCesuActivity = netCesuActivity;
        this.activity = activity;
    }

    @Override
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");

    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");

    }

    @Override
    public void onFullVideoAdClosed() {
        // A null nativeDialog means no follow-up dialog is shown, so the host must set it before
        // the ad ends for it to appear.
        if (netCesuActivity.nativeDialog != null) {
            netCesuActivity.nativeDialog.show(netCesuActivity.getSupportFragmentManager(), "cpNativeDialog");
        }
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        if (netCesuActivity.nativeDialog != null) {
            netCesuActivity.nativeDialog.show(netCesuActivity.getSupportFragmentManager(), "cpNativeDialog");
        }
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
