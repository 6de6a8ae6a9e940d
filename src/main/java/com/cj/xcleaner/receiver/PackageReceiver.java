/*
 * Forwards package install, removal and replacement broadcasts, including replacement of this
 * app's own package, to LockerPolicy.onPackageChanged with the receiving context; any other action
 * is ignored.
 */
package com.cj.xcleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.splash.core.policy.LockerPolicy;

public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The four branches differ only in the action matched and all make the same call, so their
        // order does not change the outcome.
        if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
            LockerPolicy.onPackageChanged(context);
        }
        else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
            LockerPolicy.onPackageChanged(context);
        }
        else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)){
            LockerPolicy.onPackageChanged(context);
        }
        else if(intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            LockerPolicy.onPackageChanged(context);
        }
    }
}
