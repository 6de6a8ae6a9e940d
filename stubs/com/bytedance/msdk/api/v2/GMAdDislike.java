// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.TTDislikeCallback;

/** No dialog: showing it selects the first reason (on the main looper, so a callback set just after is called). */
public class GMAdDislike {
    private TTDislikeCallback callback;

    public void showDislikeDialog() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSelected(0, "");
        });
    }

    public void setDislikeCallback(TTDislikeCallback callback) {
        this.callback = callback;
    }
}
