/*
 * Listens to a full video ad shown on the network speed-up screen: clicks and shows are reported
 * as "ad_click_action" and "ad_show_page", and when the ad closes or fails to show, the flow
 * continues to the next screen. That next screen is the activity's nativeDialog when one exists,
 * otherwise the function guide posted through the activity's handler. The reward, skip, completion
 * and video error callbacks do nothing.
 */
package adlisteners;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.NetSpeedupActivity;

import ads.lottie.util.AdUtils;

public class NetSpeedupFullVideoListener implements GMFullVideoAdListener {
    public final NetSpeedupActivity activity;
    public NetSpeedupFullVideoListener(NetSpeedupActivity activity) {
        this.activity = activity;
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(activity, "ad_click_action");
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onFullVideoAdClosed() {
        // The dialog is shown with the tag "cpNativeDialog" on the activity's support fragment
        // manager; the guide runs instead only when nativeDialog is null.
        if (activity.nativeDialog != null) {
            activity.nativeDialog.show(activity.getSupportFragmentManager(), "cpNativeDialog");
        } else {
            // The guide starts 500 ms later on the handler's thread rather than at once.
            activity.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    NetSpeedupActivity.showFuncGuide(NetSpeedupFullVideoListener.this.activity);
                }
            }, 500L);
        }
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onFullVideoAdShow() {
        AdUtils.reportEvent(activity, "ad_show_page");
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onFullVideoAdShowFail(AdError adError) {
        // Same branch as onFullVideoAdClosed, so a failed show still leads the user on to the
        // dialog or the guide.
        if (activity.nativeDialog != null) {
            activity.nativeDialog.show(activity.getSupportFragmentManager(), "cpNativeDialog");
        } else {
            activity.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    NetSpeedupActivity.showFuncGuide(NetSpeedupFullVideoListener.this.activity);
                }
            }, 500L);
        }
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onSkippedVideo() {
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onVideoComplete() {
    }

    @Override // com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
    public void onVideoError() {
    }

}
