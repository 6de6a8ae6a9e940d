// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {
    void onInterstitialShow();

    void onInterstitialShowFail(AdError error);

    void onAdLeftApplication();

    void onAdOpened();

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
