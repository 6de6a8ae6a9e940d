package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.cj.xcleaner.receiver.PackageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.lottie.util.AdUtils;
import common.splash.core.policy.LockerPolicy;

@RunWith(RobolectricTestRunner.class)
public class LockerPolicyTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void offUntilSetAndOuterIdFromTheSharedStore() {
        assertFalse(LockerPolicy.isEnabled(app));
        LockerPolicy.setEnabled(app, true);
        assertTrue(LockerPolicy.isEnabled(app));

        assertEquals("", LockerPolicy.getOuterId(app));
        AdUtils.put(app, "sp_outerid", "0123456789abcdef");
        assertEquals("0123456789abcdef", LockerPolicy.getOuterId(app));
    }

    @Test
    public void packageChangeOpensTheUninstallCleanupPage() {
        new PackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cj.xcleaner.ui.common.CommonUninstallCleanup", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
