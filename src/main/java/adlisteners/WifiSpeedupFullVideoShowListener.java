/*
 * Handles full-screen video ad callbacks for WifiSpeedupActivity. Show and click report
 * ad_show_page and ad_click_action through AdUtils against the second constructor argument. When
 * the ad closes or fails to show, the host's adDialog is shown through its fragment manager under
 * the tag cpNativeDialog. The reward, completion, error and skip callbacks are empty.
 */
package adlisteners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cj.xcleaner.ui.WifiSpeedupActivity;

import ads.lottie.util.AdUtils;

public class WifiSpeedupFullVideoShowListener implements GMFullVideoAdListener {
    /**
     * Provides adDialog and its fragment manager. The separate activity field is used only for
     * event reporting.
     */
    public final WifiSpeedupActivity wifiActivity;
    public final Activity activity;

    public WifiSpeedupFullVideoShowListener(WifiSpeedupActivity act, Activity activity) {
        this.wifiActivity = act;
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
        if (wifiActivity.adDialog != null) {
            wifiActivity.adDialog.show(wifiActivity.getSupportFragmentManager(), "cpNativeDialog");
        }
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        if (wifiActivity.adDialog != null) {
            wifiActivity.adDialog.show(wifiActivity.getSupportFragmentManager(), "cpNativeDialog");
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
