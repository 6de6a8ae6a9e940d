// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Loads at once; a show plays through: show, video complete, reward verified, closed (or, while failShows, fails). */
public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String codeId) {
        super(codeId);
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        postLoad(callback::onFullVideoLoadFail, callback::onFullVideoAdLoad, callback::onFullVideoCached);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        ready = false;
        if (GMMediationAdSdk.failShows) {
            post(() -> { if (listener != null) listener.onFullVideoAdShowFail(new AdError(GMMediationAdSdk.FAIL_CODE)); });
            return;
        }
        post(() -> { if (listener != null) listener.onFullVideoAdShow(); },
                () -> { if (listener != null) listener.onVideoComplete(); },
                () -> { if (listener != null) listener.onRewardVerify(new RewardItem()); },
                () -> { if (listener != null) listener.onFullVideoAdClosed(); });
    }
}
