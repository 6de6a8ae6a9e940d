package com.cj.xcleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;

import com.cj.xcleaner.ui.FreewifiConnectAct;
import com.cj.xcleaner.ui.common.CommonBatteryMajor;
import com.cj.xcleaner.ui.common.CommonNetChange;
import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;
import com.cj.xcleaner.ui.locker.LockerActivity;
import com.lannevo.ads.intent.ActivityUtils;

import common.splash.core.policy.LockerPolicy;

/**
 * Opens the outside pages from the system events that the system delivers only to registered
 * receivers: battery low, connectivity change, Wi-Fi turned on but not connected, unlock and
 * screen off. Registered by MainApp, together with PackageReceiver for the package events.
 */
public class OutsideReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new OutsideReceiver(), filter);

        // Before API 26 the manifest entry of PackageReceiver receives these already.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addDataScheme("package");
        context.registerReceiver(new PackageReceiver(), packageFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky state handed over at registration is no change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            ActivityUtils.aopJumpActivity(context, new Intent(context, CommonBatteryMajor.class).putExtra("battery", level));
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ActivityUtils.aopJumpActivity(context, new Intent(context, CommonNetChange.class));
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifi == null || !wifi.isConnected()) {
                    ActivityUtils.aopJumpActivity(context, new Intent(context, FreewifiConnectAct.class));
                }
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ActivityUtils.aopJumpActivity(context, new Intent(context, CommonOneKeyCleanup.class));
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (LockerPolicy.isEnabled(context)) {
                ActivityUtils.aopJumpActivity(context, new Intent(context, LockerActivity.class));
            }
        }
    }
}
