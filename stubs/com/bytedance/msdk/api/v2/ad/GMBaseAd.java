// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** What the full-video, reward and interstitial stand-ins share: ready state, load info, main-looper callbacks. */
public abstract class GMBaseAd {
    private final String codeId;
    protected boolean ready;
    private boolean destroyed;
    private final List<String> loadInfos = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected GMBaseAd(String codeId) {
        this.codeId = codeId;
    }

    /** Posts a load outcome: success (the ad is ready from then on) or, while failLoads, failure. */
    protected void postLoad(Consumer<AdError> onFail, Runnable... onSuccess) {
        post(() -> {
            if (GMMediationAdSdk.failLoads) {
                loadInfos.add(codeId + ": failed");
                onFail.accept(new AdError(GMMediationAdSdk.FAIL_CODE));
                return;
            }
            loadInfos.add(codeId + ": loaded");
            ready = true;
            for (Runnable r : onSuccess) r.run();
        });
    }

    /** Each runs as its own main-looper message, in order, unless the ad was destroyed meanwhile. */
    protected void post(Runnable... steps) {
        for (Runnable r : steps) {
            handler.post(() -> {
                if (!destroyed) r.run();
            });
        }
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return codeId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
