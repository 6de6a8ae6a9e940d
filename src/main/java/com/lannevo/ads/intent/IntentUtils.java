package com.lannevo.ads.intent;

import android.content.Context;
import android.content.Intent;

import com.lannevo.ads.AdsLog;

public class IntentUtils {

    /**
     * True when some activity can handle the intent.
     */
    public static boolean isActivityEnable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Starts the intent; false when no activity handles it or the start fails.
     */
    public static boolean startActivitySafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AdsLog.d("startActivitySafe failed: " + e);
            return false;
        }
    }

    /**
     * Starts the activity class in a new task (callers may be services).
     */
    public static boolean startActivitySafe(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafe(context, intent);
    }
}
