/*
 * Listens to a full-screen video ad on the net speedup screen and reports its show and click
 * events. Whether the ad fails to show or is closed, the user moves on the same way: the
 * activity's nativeDialog is shown if one exists, otherwise the function guide opens after 500 ms
 * on the activity's handler. The remaining callbacks do nothing.
 */
package adlisteners;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.ui.NetSpeedupActivity;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.FullScreenVideoListener;

public class NetSpeedupAdListener implements FullScreenVideoListener {
    public final NetSpeedupActivity netSpeedupActivity;
    public NetSpeedupAdListener(NetSpeedupActivity activity){
        this.netSpeedupActivity = activity;
    }
    @Override
    public void onFullVideoAdLoad() {

    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {

    }

    @Override
    public void onFullVideoCached() {

    }

    @Override
    public void onFullVideoAdShow() {

        AdUtils.reportEvent(netSpeedupActivity,"ad_show_page");
    }

    @Override
    public void onFullVideoAdClick() {
        AdUtils.reportEvent(netSpeedupActivity,"ad_click_action");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        // nativeDialog is read from the activity at call time, so whatever the activity has stored
        // there by then decides which path runs.
        BaseDialogFragment nativeDialog = netSpeedupActivity.nativeDialog;
        if (nativeDialog!=null){
            // The tag "cpNativeDialog" names the fragment in the support fragment manager and
            // matches the tag used in onFullVideoAdClosed.
            nativeDialog.show(netSpeedupActivity.getSupportFragmentManager(),"cpNativeDialog");
        }else{
            netSpeedupActivity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NetSpeedupActivity.showFuncGuide(netSpeedupActivity);
                }
            },500);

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
        BaseDialogFragment nativeDialog = netSpeedupActivity.nativeDialog;
        if (nativeDialog!=null){
            nativeDialog.show(netSpeedupActivity.getSupportFragmentManager(),"cpNativeDialog");
        }else{
            netSpeedupActivity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NetSpeedupActivity.showFuncGuide(netSpeedupActivity);
                }
            },500);

        }
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoComplete() {

    }
}
