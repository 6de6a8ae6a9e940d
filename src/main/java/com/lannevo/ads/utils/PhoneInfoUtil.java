/*
 * Builds a new map on each call, holding the device model from Build.MODEL under the key "model".
 */
package com.lannevo.ads.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class PhoneInfoUtil {

    /**
     * The device's model (key "model").
     */
    public static Map<String, String> getCommonPhoneInfos(Context context) {
        Map<String, String> infos = new HashMap<>();
        infos.put("model", Build.MODEL);
        return infos;
    }
}
