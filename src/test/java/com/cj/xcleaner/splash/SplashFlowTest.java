/*
 * Launches whichever activity the manifest marks MAIN/LAUNCHER and follows it through the
 * first-run agreement dialog, the permission prompt, the splash ad and the hand-off to
 * MainActivity, plus the paths that skip parts of this. State is shared through the sp_global_file
 * preferences, AdUtils storage, MobclickAgent's static event list and the static switches on
 * GMMediationAdSdk and Switches, so tests seed or reset these around each launch. awaitStarted
 * mixes looper time with real sleeps because the splash progress comes from a worker thread. The
 * last test drives MainAct's lifecycle by hand to check when the re-splash screen is started for
 * result.
 */
package com.cj.xcleaner.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.NotFirstSplashActivity;
import com.cj.xcleaner.ui.PrivatePolicyAct;
import com.cj.xcleaner.ui.UserAgreementAct;
import com.cj.xcleaner.ui.dialog.UserAgreementDialog;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import ads.lottie.util.AdUtils;
import app.net.flags.Switches;
import common.splash.core.policy.LockerPolicy;

/** The launcher flow: agreement, permission prompt, splash ad, home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so that the contains checks see only events logged during that
        // test.
        MobclickAgent.events.clear();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity the way the system does. */
    Activity launch() throws Exception {
        // setPackage limits the query to this app's activities, so exactly one match is expected.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // Makes the intent explicit for the resolved class, as a launcher's intent would be.
        intent.setClassName(context, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs anything posted during setup, so dialogs shown from posted work are already up when
        // the tests look.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper (the splash bar is fed by a worker thread that really sleeps) until an activity is started. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Up to 300 rounds of 100 ms looper clock plus 30 ms of real sleep (30 s of clock, about 9
        // s of real time), stopping at the first started activity.
        for (int i = 0; i < 300 && shadow.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        // peek only looked, while this call consumes the intent, so a later call sees the next
        // start.
        Intent started = shadow.getNextStartedActivity();
        assertNotNull("nothing started", started);
        return started;
    }

    static void assertStarted(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /** A page the agreement links to: its title, and its back icon closes it. */
    static void assertPage(Class<? extends Activity> page, int title, Intent started) {
        assertStarted(page, started);
        // The page is built from the intent the link started, with its extras.
        Activity activity = Robolectric.buildActivity(page, started).setup().get();
        assertEquals(activity.getString(title), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsAgreementThenPermissionPromptThenHome() throws Exception {
        Activity activity = launch();
        UserAgreementDialog agreement = (UserAgreementDialog)
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ensure");
        assertTrue(agreement.getDialog().isShowing());

        // The two links at the end of the text open the agreement and the privacy pages.
        Spanned text = (Spanned) agreement.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset pins links[0] to the earlier link in the text and links[1] to
        // the later one.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(agreement.agreementText);
        // The link's click starts its page from the host activity; assertPage builds that page and
        // closes it with its back icon.
        assertPage(UserAgreementAct.class, R.string.user_agreement, shadowOf(activity).getNextStartedActivity());
        links[1].onClick(agreement.agreementText);
        assertPage(PrivatePolicyAct.class, R.string.privacy_policy, shadowOf(activity).getNextStartedActivity());

        agreement.agreeButton.performClick();
        idle();
        // Agreeing stores false for the first-install flag, which reads as true by default.
        assertFalse(context.getSharedPreferences("sp_global_file", 0).getBoolean("first_install_app", true));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        String appName = context.getString(R.string.app_name);
        assertTrue(((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().contains(appName));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Discards the intent recorded for the system's permission screen, so that awaitStarted
        // later sees the next start.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answers the recorded request code and permissions with two grants, as if the user
        // allowed both.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(MobadsPermissionSettings.readDeviceID && MobadsPermissionSettings.storage);

        assertStarted(MainActivity.class, awaitStarted(activity));
        // The launcher activity finishes as it hands off to MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeFinishes() throws Exception {
        Activity activity = launch();
        UserAgreementDialog agreement = (UserAgreementDialog)
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ensure");
        agreement.disagreeButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withinTwoDaysOfTheLastAskGoesStraightToTheSplashAdThenHome() throws Exception {
        context.getSharedPreferences("sp_global_file", 0).edit().putBoolean("first_install_app", false)
                .putLong("requestPermission_lasttime", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        Activity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ensure"));

        assertStarted(MainActivity.class, awaitStarted(activity));
        assertTrue(MobclickAgent.events.contains("ad_show_page"));

        // An ad that fails to show leaves the splash too.
        GMMediationAdSdk.failShows = true;
        try {
            assertStarted(MainActivity.class, awaitStarted(launch()));
        } finally {
            GMMediationAdSdk.failShows = false;
        }
    }

    @Test
    public void lockerPolicyEnabledSkipsThePromptsAndOpensMainAct() throws Exception {
        // With the locker flag on, launch goes to MainAct with fromAct set to splash, without the
        // agreement dialog.
        AdUtils.put(context, LockerPolicy.KEY_ENABLED, true);
        Activity activity = launch();
        assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ensure"));

        Intent started = awaitStarted(activity);
        assertStarted(MainAct.class, started);
        assertEquals("splash", started.getStringExtra("fromAct"));
    }

    @Test
    public void reSplashOpensAfterALongAbsenceAndNotAfterAShortOne() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        idle();
        // The home-key form of the close-system-dialogs broadcast must set Switches.wentHome.
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(Switches.wentHome);
        // Drops everything started so far, so the checks below see only starts caused by the
        // resumes.
        shadowOf(main).clearNextStartedActivities();

        // Back at once: too short for the re-splash.
        controller.pause().stop();
        // A resume straight after stop is too soon, so nothing is started.
        controller.restart().resume();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The app reads the real clock: the home press is moved 10 s into the past.
        controller.pause().stop();
        SharedPreferences prefs = main.getSharedPreferences("sp_global_file", 0);
        // Subtracting 10000 ms makes the stored home-press time 10 s old without waiting; the 0
        // default applies only if nothing was stored.
        prefs.edit().putLong("sp_gohome_cur_timestamp", prefs.getLong("sp_gohome_cur_timestamp", 0) - 10000).commit();
        controller.restart().resume();
        ShadowActivity.IntentForResult resplash = shadowOf(main).getNextStartedActivityForResult();
        assertStarted(NotFirstSplashActivity.class, resplash.intent);
        // Started for result with request code 1000, and wentHome is cleared by then.
        assertEquals(1000, resplash.requestCode);
        assertFalse(Switches.wentHome);

        // The re-splash shows its full video and returns RESULT_OK once the video is closed.
        NotFirstSplashActivity resplashScreen = Robolectric.buildActivity(NotFirstSplashActivity.class, resplash.intent).setup().get();
        // One idle is enough for the re-splash to log its ad event and finish with RESULT_OK.
        idle();
        assertTrue(MobclickAgent.events.contains("ad_show_page"));
        assertTrue(resplashScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(resplashScreen).getResultCode());
    }
}
