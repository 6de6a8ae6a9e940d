/*
 * Builds the ongoing notification, first registering its low-importance channel on API 26 and
 * later. A tap on it opens the app through a PendingIntent.
 */
package com.lannevo.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cj.xcleaner.R;

public class NotifyUtil {

    public static final String CHANNEL_ID = "permanent";

    /**
     * The ongoing notification of the keep-alive service: the app's name and icon, opening the app.
     */
    public static Notification getPermanentNotification(Context context) {
        // Channels exist only from API 26. Creating an existing channel again with the same values
        // does nothing more.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // For a package with no launcher activity, a bare MAIN intent limited to this package is
        // used instead.
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        // The PendingIntent is started from outside any activity, so it needs a new task.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0.
        // FLAG_IMMUTABLE exists from API 23, and a mutability flag is required when targeting API
        // 31 and later.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch, flags);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }
}
