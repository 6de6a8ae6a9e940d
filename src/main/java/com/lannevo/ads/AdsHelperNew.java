package com.lannevo.ads;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.lannevo.notify.NotifyService;

/**
 * Keep-alive init: starts the service that holds the permanent notification.
 */
public class AdsHelperNew {

    public static void init(Application application) {
        AdsLog.d("AdsHelperNew init");
        Intent intent = new Intent(application, NotifyService.class);
        ContextCompat.startForegroundService(application, intent);
    }
}
