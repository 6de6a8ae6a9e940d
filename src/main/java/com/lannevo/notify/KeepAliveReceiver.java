package com.lannevo.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KeepAliveReceiver extends BroadcastReceiver {
    public static final String TAG = "KeepAliveReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.lannevo.xcleaner.keepalive".equals(intent.getAction())) {
            NotifyService.startToolNoti(context);
        }
        if (intent != null) {
            intent.getAction();
        }
    }
}
