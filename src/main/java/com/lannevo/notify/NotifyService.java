package com.lannevo.notify;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lannevo.ads.AdsLog;

import java.io.Serializable;

public class NotifyService extends Service implements Serializable {

    public static final String ACTION_SHOW_NORMAL_NOTI = "action.SHOW_NORMAL_NOTI";
    public static final String ACTION_SHOW_PIC_NOTI = "action.SHOW_PIC_NOTI";

    public static final String ACTION_OPEN_FLASHLIGHT = "action.OPEN_FLASHLIGHT";

    public static final String ACTION_CLOSE_FLASHLIGHT = "action.CLOSE_FLASHLIGHT";

    public static final String TAG = "NotifyService";


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdsLog.d(TAG + " onCreate");
        AdsLog.d(TAG + " onCreate, registerMyReceiver");
    }

    @Override
    public void onDestroy() {
        AdsLog.d(TAG + " onDestroy, unregisterMyReceiver");
        AdsLog.d(TAG + " onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SHOW_NORMAL_NOTI.equals(intent.getAction())) {
            showNormalNotification();
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent != null && ACTION_SHOW_PIC_NOTI.equals(intent.getAction())
                && !TextUtils.isEmpty(intent.getStringExtra("pic_url"))) {
            showPicNotification(intent.getStringExtra("pic_url"));
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent != null && ACTION_OPEN_FLASHLIGHT.equals(intent.getAction())) {
        	sendClickFlashlight();
        }
        if (intent != null && ACTION_CLOSE_FLASHLIGHT.equals(intent.getAction())) {
        	sendClickFlashlight();
        }
        showToolbarNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startNormalNoti(Context context) {

    }

    public static void startPicNoti(Context context, String picUrl) {

    }

    public static void startToolNoti(Context context) {
        AdsLog.d("startToolNoti");
        ContextCompat.startForegroundService(context, new Intent(context, NotifyService.class));
    }

    private void showNormalNotification() {
       
    }

    private void showPicNotification(String picUrl) {
       
    }

    private void showToolbarNotification() {
        Context context = getApplicationContext();
        Notification notification = NotifyUtil.getPermanentNotification(context);
        startForeground(102, notification);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(102, notification);
        AdsLog.d("showToolbarNotification");
    }

    private void sendClickFlashlight() {
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
