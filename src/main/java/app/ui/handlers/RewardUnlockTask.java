/*
 * Requests a reward video for the homepage WeChat cleanup unlock and reacts to its callbacks.
 * Either load outcome dismisses the unlock dialog, and ad shows and clicks are reported as events.
 * A verified reward sets the fragment's pendingUnlockCheck. Only when the ad closes with that flag
 * set does the code store the unlock and switch the lock icon, after a 500 ms delay on
 * wechatHandler.
 */
package app.ui.handlers;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.dialog.WechatCleanupUnlockDialog;
import com.cj.xcleaner.ui.fragment.HomepageFragment;
import ads.lottie.util.AdUtils;
import ads.mediation.listener.RewardVideoListener;

public class RewardUnlockTask implements Runnable {
    public final HomepageFragment fragment;
    public final WechatCleanupUnlockDialog dialog;

    public RewardUnlockTask(HomepageFragment fragment, WechatCleanupUnlockDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The ad is shown only while the unlock is in progress; after that the task does nothing and
        // the dialog stays as it is.
        if (!fragment.busy) {
            return;
        }
        fragment.rewardLoader.requestRewardAd(fragment.mainActivity, "YOUR_REWARD_AD_UNIT_ID", new RewardVideoListener() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // The dialog may be null; it is closed on a failed load as well as on a successful
                // one, so neither path leaves it open.
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onRewardClick() {
                AdUtils.reportEvent(fragment.mainActivity, "ad_click_action");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Only a verified reward counts; an unverified one leaves the flag as it was, so
                // closing the ad then unlocks nothing.
                if (rewardItem.rewardVerify()) {
                    fragment.pendingUnlockCheck = true;
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardedAdShow() {
                AdUtils.reportEvent(fragment.mainActivity, "ad_show_page");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardedAdClosed() {
                // The flag must already be set by onRewardVerify when this close callback runs,
                // otherwise no unlock is applied.
                if (fragment.pendingUnlockCheck) {
                    fragment.wechatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is written and then read back, and the icon follows the
                            // value read from storage rather than the one just written.
                            AdUtils.put(fragment.mainActivity, "sp_wechat_cleanup_unlock", true);
                            fragment.wechatUnlocked = AdUtils.get(fragment.mainActivity, "sp_wechat_cleanup_unlock", false);
                            if (fragment.wechatUnlocked) {
                                fragment.ivWechatUnlock.setBackgroundResource(R.drawable.home_weixin_jiesuo);
                            } else {
                                fragment.ivWechatUnlock.setBackgroundResource(R.drawable.home_weixin_suo);
                            }
                        }
                    }, 500L);
                }
            }
        });
    }
}
