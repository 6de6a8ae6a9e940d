// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {
    public static class Builder {
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }

        public Builder setMuted(boolean muted) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setBidNotify(boolean notify) { return this; }

        public GMAdSlotFullVideo build() { return new GMAdSlotFullVideo(); }
    }
}
