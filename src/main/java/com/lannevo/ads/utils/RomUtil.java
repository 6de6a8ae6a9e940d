/*
 * Each maker check compares fixed lowercase names, ignoring case, against the build's manufacturer
 * or brand. Checks that cover several names pass when any one of them matches.
 */
package com.lannevo.ads.utils;

import android.os.Build;

/**
 * The phone maker's ROM, from the build's manufacturer and brand.
 */
public class RomUtil {

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isHuaWei() {
        return is("huawei") || is("honor");
    }

    public static boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    private static boolean is(String name) {
        // The literal name is the receiver, so a null Build field just yields false.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
