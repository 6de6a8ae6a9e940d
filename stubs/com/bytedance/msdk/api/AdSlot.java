// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api;

import android.widget.FrameLayout;

public class AdSlot {
    public int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) { return this; }

        public Builder setAdStyleType(int type) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setGdtNativeAdLogoParams(FrameLayout.LayoutParams params) { return this; }

        public AdSlot build() { return slot; }
    }
}
