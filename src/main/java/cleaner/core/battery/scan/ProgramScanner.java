package cleaner.core.battery.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.cj.xcleaner.entity.Programe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the apps a speed-up or battery scan would stop: the running launchable apps, or, when the
 * system shows no other running process, the installed launchable non-system apps. This app is
 * never listed.
 */
public class ProgramScanner {

    /**
     * @param recentlyDone the same function ran less than five minutes ago: nothing is left to stop,
     *                     so the list is empty
     */
    public static List<Programe> scan(Context context, boolean recentlyDone) {
        if (recentlyDone) {
            return new ArrayList<>();
        }
        PackageManager pm = context.getPackageManager();
        Set<String> running = new HashSet<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) Collections.addAll(running, process.pkgList);
            }
        }
        running.remove(context.getPackageName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchable = pm.queryIntentActivities(launcher, 0);
        List<Programe> programs = collect(context, pm, launchable, running);
        if (programs.isEmpty()) {
            programs = collect(context, pm, launchable, null);
        }
        return programs;
    }

    /**
     * The launchable apps in {@code only} (all non-system ones when null), one per package.
     */
    private static List<Programe> collect(Context context, PackageManager pm, List<ResolveInfo> launchable, Set<String> only) {
        List<Programe> programs = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : launchable) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) continue;
            if (only != null ? !only.contains(pkg) : app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            programs.add(new Programe(String.valueOf(info.loadLabel(pm)), info.loadIcon(pm)));
        }
        return programs;
    }
}
