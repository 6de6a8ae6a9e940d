/*
 * Relays video playback events from the mediation SDK's native ad to an optional NativeAdListener,
 * one callback per event, dropping each event when no listener was given.
 */
package ads.mediation.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;

import ads.mediation.listener.NativeAdListener;

public class NativeVideoListener implements TTVideoListener {
        /**
         * May be null; every callback checks it before forwarding.
         */
        public final NativeAdListener listener;

        public NativeVideoListener(NativeAdLoader loader, NativeAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVideoError(AdError adError) {
            if (this.listener != null) {
                // The error passes through as the SDK's own AdError object, with no translation.
                this.listener.onVideoError(adError);
            }
        }

        @Override
        public void onVideoStart() {
            if (this.listener != null) {
                this.listener.onVideoStart();
            }
        }

        @Override
        public void onVideoCompleted() {
            if (this.listener != null) {
                this.listener.onVideoCompleted();
            }
        }

        @Override
        public void onVideoResume() {
            if (this.listener != null) {
                this.listener.onVideoResume();
            }
        }

        @Override
        public void onVideoPause() {
            if (this.listener != null) {
                this.listener.onVideoPause();
            }
        }
    }
