// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api;

public class AdError {
    public int code;

    public AdError(int code) {
        this.code = code;
    }
}
