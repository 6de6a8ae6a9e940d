// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static GDTOption getGMAdSlotGDTOption() {
        return new GDTOption();
    }

    public static BaiduOption getGMAdSlotBaiduOption() {
        return new BaiduOption();
    }

    /** Its own builder. */
    public static class GDTOption {
        public GDTOption setGDTAutoPlayMuted(boolean muted) { return this; }

        public GDTOption build() { return this; }
    }

    /** Its own builder. */
    public static class BaiduOption {
        public BaiduOption build() { return this; }
    }
}
