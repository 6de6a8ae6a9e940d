// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Only imported by the app; never used. */
public class GMNativeAd {
}
