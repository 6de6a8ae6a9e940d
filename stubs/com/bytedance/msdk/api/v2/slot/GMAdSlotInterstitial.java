// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    public static class Builder {
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setBidNotify(boolean notify) { return this; }

        public GMAdSlotInterstitial build() { return new GMAdSlotInterstitial(); }
    }
}
