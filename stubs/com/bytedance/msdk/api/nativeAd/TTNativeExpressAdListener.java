// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener extends TTNativeAdListener {
    void onRenderFail(View view, String message, int code);

    /** -1 / -2 stand for MATCH_PARENT / WRAP_CONTENT. */
    void onRenderSuccess(float width, float height);
}
