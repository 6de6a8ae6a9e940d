/*
 * Drives the app's broadcast receivers under Robolectric: each test sends a system broadcast from
 * the application and takes the activity it started from the shadow application. It then builds
 * that activity from the started intent and checks two things: that the countdown opens MainAct
 * with a doaction extra, and that the close view finishes the page. The helpers share the
 * application field and the main looper clock. pageFor must run before the assertions, because
 * each assertion consumes the next started intent in order. The @After method resets the two
 * static switches that assertClosesOn turns on, so that later tests load ads and draw frames
 * normally.
 */
package com.cj.xcleaner.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.FreewifiConnectAct;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.common.CommonBatteryMajor;
import com.cj.xcleaner.ui.common.CommonNetChange;
import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;
import com.cj.xcleaner.ui.common.CommonUninstallCleanup;
import com.cj.xcleaner.ui.locker.LockerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import ads.lottie.util.AdUtils;
import common.splash.core.policy.LockerPolicy;

/**
 * The outside pages, opened from the system events MainApp listens for: each counts down and opens
 * MainAct with its doaction, and closes on its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsidePagesTest {
    /**
     * The shadow of this application records the activities started through it, and pageFor and
     * assertCountsDownToMain read them back one at a time in start order.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever was posted or delayed into that
        // window, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Sends the event and returns the page it started, created as the system would create it. */
    Activity pageFor(Intent event, Class<? extends Activity> page) {
        // Delivery to the receivers happens only when the main looper runs, which is why idle(10)
        // follows.
        app.sendBroadcast(event);
        idle(10);
        // Consumes the oldest unread started intent; if the receiver started nothing this is null,
        // and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Building from the started intent keeps its extras, so the page sees what the receiver
        // put in; setup runs create, start, resume and visible in that order.
        return Robolectric.buildActivity(page, started).setup().get();
    }

    void assertCountsDownToMain(Activity page, String doaction) {
        // 3100 ms of looper clock must cover the page's countdown; if the countdown needs longer,
        // nothing is started yet and the next line throws on null.
        idle(3100);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertEquals(doaction, main.getStringExtra("doaction"));
        // The page finishes itself as it hands off to MainAct.
        assertTrue(page.isFinishing());
    }

    /** The close button shows before the countdown ends; with no ad ready a tap closes the page. */
    void assertClosesOn(Class<? extends Activity> pageClass, Intent event, int closeId) {
        // Static switch on GMMediationAdSdk that makes ad loads fail, so no ad is ready when close
        // is tapped; it stays on until adsLoadAgain resets it.
        GMMediationAdSdk.failLoads = true;
        // A second, fresh page for the same event, since the first one has already finished
        // through its countdown.
        Activity page = pageFor(event, pageClass);
        View close = page.findViewById(closeId);
        ShadowChoreographer.setPaused(true); // no frames: Robolectric runs the fade-in at once, clock and countdown with it
        // Polls in 10 ms steps up to 300 times (3 s of looper clock) and stops as soon as the
        // button shows, so the checks run before the countdown can finish the page.
        for (int i = 0; i < 300 && close.getVisibility() != View.VISIBLE; i++) {
            idle(10);
        }
        assertEquals(View.VISIBLE, close.getVisibility());
        // Confirms the page is still open here, so the finish checked after the click comes from
        // the click and not from the countdown.
        assertFalse(page.isFinishing());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Runs after each test, including failed ones, so the static switches do not carry over into
     * other tests in the same sandbox.
     */
    @After
    public void adsLoadAgain() {
        GMMediationAdSdk.failLoads = false;
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void batteryLowOpensBatteryPage() {
        // Sticky, so the battery state stays available after delivery; level 30 of scale 200 gives
        // 30 * 100 / 200 = 15, the percent checked below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200));
        Activity page = pageFor(new Intent(Intent.ACTION_BATTERY_LOW), CommonBatteryMajor.class);
        assertEquals("15%", ((TextView) page.findViewById(R.id.tvPercent)).getText().toString());
        assertCountsDownToMain(page, "battery_major");
        assertClosesOn(CommonBatteryMajor.class, new Intent(Intent.ACTION_BATTERY_LOW), R.id.ivClose);
    }

    @Test
    public void unlockOpensOneKeyPage() {
        assertCountsDownToMain(pageFor(new Intent(Intent.ACTION_USER_PRESENT), CommonOneKeyCleanup.class), "phone_speedup");
        assertClosesOn(CommonOneKeyCleanup.class, new Intent(Intent.ACTION_USER_PRESENT), R.id.close_button);
    }

    @Test
    public void packageRemovedOpensUninstallPage() {
        // Carries the removed package as a package: URI, the form this action's data takes.
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"));
        assertCountsDownToMain(pageFor(removed, CommonUninstallCleanup.class), "junk_cleanup");
        assertClosesOn(CommonUninstallCleanup.class, removed, R.id.top_icon);
    }

    @Test
    public void connectivityChangeOpensNetChangePage() {
        Intent changed = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        Activity page = pageFor(changed, CommonNetChange.class);
        // Checks the exact label the page sets, including the count in parentheses.
        assertEquals("立即加速（2）", ((TextView) page.findViewById(R.id.tvSpeedup)).getText().toString());
        assertCountsDownToMain(page, "wifi_speedup");
        assertClosesOn(CommonNetChange.class, changed, R.id.ivClose);
    }

    @Test
    public void wifiOnButNotConnectedOpensConnectPage() {
        // Wi-Fi is enabled while the shadow ConnectivityManager reports no Wi-Fi connection yet,
        // which is the case that opens the connect page.
        Intent wifiOn = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED);
        Activity page = pageFor(wifiOn, FreewifiConnectAct.class);
        assertEquals("连接附近wifi", ((TextView) page.findViewById(R.id.tv_connect_title)).getText().toString());
        // On this page the connect button, not a countdown, opens MainAct.
        page.findViewById(R.id.tv_connect_button).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertEquals("freewifi_connect", main.getStringExtra("doaction"));
        assertClosesOn(FreewifiConnectAct.class, wifiOn, R.id.iv_close);

        // Wi-Fi turned on and already connected: no page.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected Wi-Fi NetworkInfo, after which the same wifiOn broadcast must
        // start no activity.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(wifiOn);
        idle(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffOpensLockerOnlyWhenEnabled() {
        // With the locker flag not yet stored, screen off starts nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Stores the locker flag through AdUtils; the same screen-off event must now start
        // LockerActivity, which pageFor asserts.
        AdUtils.put(app, LockerPolicy.KEY_ENABLED, true);
        pageFor(new Intent(Intent.ACTION_SCREEN_OFF), LockerActivity.class);
    }
}
