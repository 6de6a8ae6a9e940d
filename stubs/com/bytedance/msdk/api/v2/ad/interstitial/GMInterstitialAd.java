// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/** Loads at once; a show calls back show, then closed. */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String codeId) {
        super(codeId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        postLoad(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void showAd(Activity activity) {
        ready = false;
        post(() -> { if (listener != null) listener.onInterstitialShow(); },
                () -> { if (listener != null) listener.onInterstitialClosed(); });
    }
}
