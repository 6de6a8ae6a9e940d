/*
 * Logs at debug level under one tag; a null message is logged as "null".
 */
package com.lannevo.ads;

import android.util.Log;

public class AdsLog {
    public static final String TAG = "AdsLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
