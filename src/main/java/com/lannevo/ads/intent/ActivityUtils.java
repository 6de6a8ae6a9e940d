package com.lannevo.ads.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lannevo.ads.AdsLog;

public class ActivityUtils {

    /**
     * Starts the intent; a context that is not an Activity needs a new task.
     */
    public static void aopJumpActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AdsLog.d("aopJumpActivity " + intent.getComponent());
        context.startActivity(intent);
    }
}
