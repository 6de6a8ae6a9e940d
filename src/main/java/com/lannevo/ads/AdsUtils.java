/*
 * Hands out whatever context MainApp.instance holds.
 */
package com.lannevo.ads;

import android.content.Context;

import com.cj.xcleaner.MainApp;

public class AdsUtils {

    /**
     * The application context.
     */
    public static Context getContext() {
        return MainApp.instance;
    }
}
