/*
 * Runs the three app-scan activities against one launchable app registered with the shadow
 * PackageManager, and checks that each screen lists it and then opens CpuJwAnimActivity with its
 * own type extra. The @Before hook registers the app so that a MAIN/LAUNCHER query finds exactly
 * one entry. waitFor and pressBack are public static because JunkScanTest imports them. The last
 * test checks that back is ignored until the list is filled, and that a screen left in that window
 * starts nothing later.
 */
package com.cj.xcleaner.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.CpuJwActivity;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.PhoneSpeedupAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The three app-scan screens: each lists the apps it found, then opens the result screen with its type. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {

    /** Runs the main looper in short steps, with short real waits for the worker threads, until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        // Bounded at 10 s of real time, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // The real sleep gives worker threads time to post their results; idleFor then
                // runs those posts, plus 50 ms of delayed work, on the main looper.
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The back key as the system delivers it: down, then up. */
    public static void pressBack(Activity activity) {
        // Both events are needed: the framework handles back on the up event only when the
        // matching down event was tracked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Before
    public void installApp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.game";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        // The package alone is not listed; the activity and its launcher filter below make it
        // resolvable as a launchable app.
        pm.installPackage(pkg);
        ActivityInfo main = new ActivityInfo();
        main.packageName = pkg.packageName;
        main.name = "com.example.game.Main";
        // loadLabel returns nonLocalizedLabel when it is set, so the list row shows Game Box.
        main.nonLocalizedLabel = "Game Box";
        main.applicationInfo = pkg.applicationInfo;
        pm.addOrUpdateActivity(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(pkg.packageName, main.name), launcher);
    }

    /**
     * type is the extra that the screen's result intent must carry.
     */
    private void scan(Class<? extends Activity> screen, int type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.twoWayView);
        // Waits for the hand-off to the result screen; peek leaves the intent in place for
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(1, list.getAdapter().getItemCount());
        // A non-null first child shows the RecyclerView actually laid out the row, not only that
        // the adapter holds it.
        assertNotNull(list.getChildAt(0));
        assertEquals("Game Box", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpuJwAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getExtras().getInt("type"));
        controller.destroy();
    }

    @Test
    public void cpuCoolingListsAppsThenOpensType0() {
        scan(CpuJwActivity.class, 0);
    }

    @Test
    public void speedupListsAppsThenOpensType1() {
        scan(PhoneSpeedupAct.class, 1);
    }

    @Test
    public void batteryListsAppsThenOpensType2() {
        scan(BatteryMajorActivity.class, 2);
    }

    @Test
    public void backLeavesOnlyAfterTheScanAndALeftScreenOpensNothing() {
        // Every screen runs the same sequence, and the class's simple name labels any failing
        // assertion.
        for (Class<? extends Activity> screen : Arrays.asList(CpuJwActivity.class, BatteryMajorActivity.class, PhoneSpeedupAct.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            pressBack(activity);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            RecyclerView list = activity.findViewById(R.id.twoWayView);
            // This test treats a set adapter as the end of the scan, the point after which back is
            // handled.
            waitFor(() -> list.getAdapter() != null);
            // Within the 500 ms before the result screen opens by itself
            pressBack(activity);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            // Tears the screen down while its hand-off is still pending; a second of looper clock
            // then runs anything left posted, and no activity may be started.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(screen.getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }
}
