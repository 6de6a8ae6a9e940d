// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api;

/** The config counts as loaded, so no caller registers a callback to wait for it. */
public class TTMediationAdSdk {
    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
    }
}
