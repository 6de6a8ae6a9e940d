package common.splash.core.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lannevo.ads.AdsLog;
import com.lannevo.ads.intent.ActivityUtils;

import ads.lottie.util.AdUtils;

/**
 * The locker switch (MainAct home without the first-launch prompts when enabled, MainActivity home
 * otherwise), the stored outer id (in AdUtils' store), the package-change page and the outside pages' hook.
 */
public class LockerPolicy {

    public static final String KEY_ENABLED = "locker_policy_enabled";
    public static final String KEY_OUTER_ID = "sp_outerid";

    /**
     * Off until set: a new user meets the agreement and permission prompts, then MainActivity.
     */
    public static boolean isEnabled(Context context) {
        return AdUtils.get(context, KEY_ENABLED, false);
    }

    /**
     * A package was added, removed or replaced: opens the uninstall-cleanup page.
     */
    public static void onPackageChanged(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.cj.xcleaner.ui.common.CommonUninstallCleanup");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.aopJumpActivity(context, intent);
    }

    /**
     * The stored outer (user) id, "" when none was stored yet.
     */
    public static String getOuterId(Context context) {
        return AdUtils.get(context, KEY_OUTER_ID, "");
    }

    /**
     * Called at the end of each outside page's onCreate.
     */
    public static void onPageCreated(Activity activity) {
        AdsLog.d("page created: " + activity.getClass().getSimpleName());
    }
}
