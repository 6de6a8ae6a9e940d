package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;


import com.cj.xcleaner.entity.Programe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import cleaner.core.battery.scan.ProgramScanner;

@RunWith(RobolectricTestRunner.class)
public class ProgramScannerTest {

    @Test
    public void listsInstalledLaunchableAppsUnlessRecentlyDone() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.example.game";
        app.nonLocalizedLabel = "Game";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(app.packageName, "com.example.game.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        List<Programe> programs = ProgramScanner.scan(context, false);
        assertEquals(1, programs.size());
        assertEquals("Game", programs.get(0).getName());

        assertTrue(ProgramScanner.scan(context, true).isEmpty());
    }
}
