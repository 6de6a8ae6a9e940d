// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The config counts as loaded; a registered callback is called on the main looper. */
public class GMMediationAdSdk {
    /** Test-only switch: while true every ad load (full video, reward, interstitial, native) calls its failure callback. */
    public static boolean failLoads;
    public static final int FAIL_CODE = 20005;
    public static final String FAIL_MESSAGE = "no ad (stand-in)";

    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks.remove(callback)) callback.configLoad();
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
