// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2;

/** The config counts as loaded, so no caller registers a callback to wait for it. */
public class GMMediationAdSdk {
    /** Test-only switch: while true every ad load (full video, reward, interstitial, native) calls its failure callback. */
    public static boolean failLoads;
    /** Test-only switch: while true a full-video show calls its show-failure callback. */
    public static boolean failShows;
    public static final int FAIL_CODE = 20005;

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }
}
