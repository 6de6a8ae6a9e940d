// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.nativeAd;

public class TTViewBinder {
    public int titleId;
    public int decriptionTextId;
    public int callToActionId;

    public static class Builder {
        private final TTViewBinder binder = new TTViewBinder();

        public Builder(int layoutId) { }

        public Builder titleId(int id) { binder.titleId = id; return this; }

        public Builder decriptionTextId(int id) { binder.decriptionTextId = id; return this; }

        /**
         * The layout, image, media and icon ids are dropped here; the SDK's binder keeps them.
         */
        public Builder mainImageId(int id) { return this; }

        public Builder mediaViewIdId(int id) { return this; }

        public Builder callToActionId(int id) { binder.callToActionId = id; return this; }

        public Builder iconImageId(int id) { return this; }

        public TTViewBinder build() { return binder; }
    }
}
