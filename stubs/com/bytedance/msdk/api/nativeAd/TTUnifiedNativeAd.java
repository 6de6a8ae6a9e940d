// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A load hands back one plain native ad on the main looper (or fails while GMMediationAdSdk.failLoads). */
public class TTUnifiedNativeAd {
    private final Activity activity;
    private final String codeId;
    private final List<String> loadInfos = new ArrayList<>();

    public TTUnifiedNativeAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMMediationAdSdk.failLoads) {
                loadInfos.add(codeId + ": failed");
                callback.onAdLoadedFial(new AdError(GMMediationAdSdk.FAIL_CODE));
            } else {
                loadInfos.add(codeId + ": loaded");
                callback.onAdLoaded(new ArrayList<>(Collections.singletonList(new TTNativeAd(activity, codeId))));
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
