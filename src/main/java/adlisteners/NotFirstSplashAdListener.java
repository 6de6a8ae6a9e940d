/*
 * Controls when the not-first splash screen closes by rescheduling the activity's shared
 * finishRunnable on its handler as the full-screen ad changes state. A load allows 11 s before
 * finishing, and a load or show failure cuts that to 3.5 s. Showing the ad cancels the timer, and
 * closing it finishes the screen at once. Show and click are also reported as events.
 */
package adlisteners;

import android.os.Handler;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.ui.NotFirstSplashActivity;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.FullScreenVideoListener;

public class NotFirstSplashAdListener implements FullScreenVideoListener {
    public final NotFirstSplashActivity notFirstSplashActivity;
    public NotFirstSplashAdListener(NotFirstSplashActivity activity){
        this.notFirstSplashActivity = activity;
    }
    @Override
    public void onFullVideoAdLoad() {
        Handler handler = notFirstSplashActivity.handler;
        if (handler!=null){
            // Removing the pending copy first keeps only one finish scheduled, so an earlier
            // timeout cannot fire ahead of this one.
            handler.removeCallbacks(notFirstSplashActivity.finishRunnable);
            notFirstSplashActivity.handler.postDelayed(notFirstSplashActivity.finishRunnable,11000);
        }
    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoAdShow() {
        Handler handler = notFirstSplashActivity.handler;
        if (handler!=null){
            // Once the ad is on screen no timer remains, so from here on only onFullVideoAdClosed
            // finishes the screen.
            handler.removeCallbacks(notFirstSplashActivity.finishRunnable);
        }
        AdUtils.reportEvent(notFirstSplashActivity,"ad_show_page");
    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(notFirstSplashActivity,"ad_click_action");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        Handler handler = notFirstSplashActivity.handler;
        if (handler!=null){
            handler.removeCallbacks(notFirstSplashActivity.finishRunnable);
            notFirstSplashActivity.handler.postDelayed(notFirstSplashActivity.finishRunnable,3500);
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onFullVideoAdClosed() {
        Handler handler = notFirstSplashActivity.handler;
        if (handler!=null){
            handler.post(notFirstSplashActivity.finishRunnable);
        }
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        // With a null handler, every callback here skips its scheduling, so this listener queues
        // no finish.
        Handler handler = notFirstSplashActivity.handler;
        if (handler!=null){
            handler.removeCallbacks(notFirstSplashActivity.finishRunnable);
            notFirstSplashActivity.handler.postDelayed(notFirstSplashActivity.finishRunnable,3500);
        }
    }
}
