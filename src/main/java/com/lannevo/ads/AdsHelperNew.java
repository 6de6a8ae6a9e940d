package com.lannevo.ads;

import android.app.Application;

import com.lannevo.notify.NotifyService;

/**
 * Keep-alive init: starts the service that holds the permanent notification.
 */
public class AdsHelperNew {

    public static void init(Application application) {
        AdsLog.d("AdsHelperNew init");
        NotifyService.startToolNoti(application);
    }
}
