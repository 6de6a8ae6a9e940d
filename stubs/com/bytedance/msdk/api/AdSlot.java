// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api;

import android.widget.FrameLayout;

public class AdSlot {
    public static class Builder {
        public Builder setTTVideoOption(TTVideoOption option) { return this; }

        public Builder setAdStyleType(int type) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setGdtNativeAdLogoParams(FrameLayout.LayoutParams params) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
