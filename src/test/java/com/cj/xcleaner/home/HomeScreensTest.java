/*
 * Drives the two home activities, MainAct and MainActivity, through Robolectric. The tests check
 * what the dashboards show and which screens or dialog fragments their buttons open. Shared
 * preferences are cleared before each test, and static switches such as GMMediationAdSdk.failLoads
 * and Flags.enabled are reset after it. The static helpers idle, start and next are also used by
 * SettingsFeedsTest. Tests that depend on file sizes wait for worker threads in real time, then
 * idle the main looper so posted results are delivered.
 */
package com.cj.xcleaner.home;

import static com.cj.xcleaner.scan.ScanScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.BatteryMajorActivity;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.FuncGuideActivity;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.NotFirstSplashActivity;
import com.cj.xcleaner.ui.fragment.HomepageFragment;
import com.cj.xcleaner.ui.fragment.MainFragment;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ads.lottie.util.AdUtils;
import app.sdk.common.util.CleanupUtils;
import app.net.flags.Flags;
import core.cleaner.common.util.DateFormats;

/** The two home screens, their dashboards and what they open (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        // The store outlives a test here; each test starts as a fresh install.
        AdUtils.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Tests that turn failLoads on, or that leave Flags.enabled false, would otherwise hand
        // that state to later tests in the same sandbox.
        GMMediationAdSdk.failLoads = false;
        Flags.enabled = true;
        CleanupUtils.wechatSize = 0; // static, so it would outlive this test in the shared sandbox
    }

    /** Runs the main looper through ms of time in steps, so chains of delayed posts run too. */
    static void idle(long ms) {
        // Stepping 100 ms at a time lets a delayed post made during one step fall inside a later
        // step. The loop rounds up, so idle(250) runs three steps, 300 ms in all.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts a home screen as a returning user (no automatic first clean-up). */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        AdUtils.put(RuntimeEnvironment.getApplication(), "newuser_first_junk_cleanup", false);
        // setup runs the activity through create, start and resume, and the 200 ms of idling that
        // follows lets posts made during startup run before a test inspects the screen.
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        idle(200);
        return controller;
    }

    static String tabTitle(TabLayout tabs, int i, int titleId) {
        // Tabs use a custom view, so the title is read from the TextView with the given id inside
        // it. MainAct uses tv_tab_title and MainActivity uses title.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(titleId)).getText().toString();
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Takes the oldest started intent not yet taken from the shadow, so successive calls walk
        // through starts in order. If nothing was started, this fails with a NullPointerException
        // rather than an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mainActShowsItsFourTabsAndTheDashboard() {
        MainAct act = start(MainAct.class).get();
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        String[] titles = {"首页", "免费上网", "短视频", "资讯"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabTitle(tabs, i, R.id.tv_tab_title));
        }
        assertTrue(act.currentFragment instanceof HomepageFragment);
        assertTrue(act.currentFragment.isVisible());
    }

    @Test
    public void mainActivityShowsItsTwoTabsAndTheDashboard() {
        MainActivity act = start(MainActivity.class).get();
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabTitle(tabs, 0, R.id.title));
        assertEquals("免费上网", tabTitle(tabs, 1, R.id.title));
        assertTrue(act.currentFragment instanceof MainFragment);
        assertTrue(act.currentFragment.isVisible());
    }

    @Test
    public void pagerButtonOpensResultWhenJunkAndToastsWhenClean() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the app cache gives the scan something to count, so junkSize should
        // reach at least 4096.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "junk.tmp"))) {
            out.write(new byte[4096]);
        }
        MainAct act = start(MainAct.class).get();
        // The junk is measured on a worker thread, which then posts to the page's handler.
        for (int i = 0; i < 100 && act.junkSize == 0; i++) {
            Thread.sleep(20);
        }
        idle(100);
        assertTrue(act.junkSize >= 4096);
        HomepageFragment home = (HomepageFragment) act.currentFragment;
        home.junkFragment.cleanButton.performClick();
        assertEquals(3, next(act, CpuJwAnimActivity.class).getIntExtra("type", -1));

        // Recording a clean-up at the current time makes the second click treat the phone as
        // clean: no activity starts, and a toast appears instead.
        AdUtils.put(act, "junk_cleanup_last_time", System.currentTimeMillis());
        home.junkFragment.cleanButton.performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("手机很干净，无需清理！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatCleanupOpensType4WithTheMeasuredSize() throws Exception {
        // 5120 bytes are placed under this folder on external storage; the result screen must
        // report them as 5.0KB, since 5120 / 1024 = 5.0.
        File weChat = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        weChat.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(weChat, "cache.dat"))) {
            out.write(new byte[5120]);
        }
        // With the unlock already stored, clicking layoutNotify goes straight to the clean-up
        // screen instead of the reward-video unlock tested below.
        AdUtils.put(RuntimeEnvironment.getApplication(), "sp_wechat_cleanup_unlock", true);
        MainAct act = start(MainAct.class).get();
        waitFor(() -> act.wechatCacheSize > 0); // measured on a worker thread
        ((HomepageFragment) act.currentFragment).layoutNotify.performClick();
        Intent cleanup = next(act, CpuJwAnimActivity.class);
        assertEquals(4, cleanup.getIntExtra("type", -1));
        CpuJwAnimActivity result = Robolectric.buildActivity(CpuJwAnimActivity.class, cleanup).setup().get();
        // waitFor comes from ScanScreensTest and polls until the result screen's finished field is
        // true, before the hint text is read.
        waitFor(() -> result.finished);
        assertEquals("5.0KB\n缓存垃圾被清理", result.tv_finish_hint.getText().toString());
    }

    @Test
    public void wechatUnlockIsStoredAfterAVerifiedReward() {
        MainAct act = start(MainAct.class).get();
        HomepageFragment home = (HomepageFragment) act.currentFragment;
        home.layoutNotify.performClick();
        idle(100);
        // 100 ms after the click, the loading dialog fragment must be present while the reward
        // video loads.
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("unlock_wechat_cleanup_loading") != null);
        // 1.5 s to the reward video, which plays through, then 0.5 s to store the unlock.
        idle(3000);
        // idle(3000) covers the 1.5 s and 0.5 s delays with room to spare. Both the stored
        // preference and the fragment's own wechatUnlocked field must change.
        assertTrue(AdUtils.get(act, "sp_wechat_cleanup_unlock", false));
        assertTrue(home.wechatUnlocked);
    }

    @Test
    public void wechatUnlockIsNotStoredWhenTheVideoFailsToLoad() {
        GMMediationAdSdk.failLoads = true;
        MainAct act = start(MainAct.class).get();
        HomepageFragment home = (HomepageFragment) act.currentFragment;
        home.layoutNotify.performClick();
        idle(3000);
        assertFalse(AdUtils.get(act, "sp_wechat_cleanup_unlock", false));
        assertFalse(home.wechatUnlocked);
        // With loads failing, the loading dialog must also be gone after 3 s rather than left on
        // screen.
        assertNull(act.getSupportFragmentManager().findFragmentByTag("unlock_wechat_cleanup_loading"));
    }

    @Test
    public void functionGuideOpensTheFirstUnusedPreset() {
        ActivityController<MainAct> controller = start(MainAct.class);
        MainAct act = controller.get();
        // The key joins today's date, in ONLY_DAY form, to the preset index. Marking preset 0 as
        // used today makes the guide choose preset 1, which guide.type confirms.
        AdUtils.put(act, AdUtils.formatDate(DateFormats.ONLY_DAY) + "func_guide_index0", true);
        act.findViewById(R.id.layout_deep_clean).performClick();
        Intent battery = next(act, BatteryMajorActivity.class);
        // Back from a result screen: the interstitial plays and closes, then the guide opens.
        shadowOf(act).receiveResult(battery, Activity.RESULT_OK, null);
        idle(500);
        // The guide is looked up as a fragment by tag in the activity's support fragment manager
        // and cast to FuncGuideActivity.
        FuncGuideActivity guide = (FuncGuideActivity) act.getSupportFragmentManager().findFragmentByTag("func_guide_dialog");
        assertEquals(1, guide.type);
        assertEquals("内存不足！", guide.tvTitle.getText().toString());
        idle(100);
        // findText is shared from SettingsFeedsTest; the ad text is searched for 100 ms after the
        // guide has appeared.
        assertNotNull(SettingsFeedsTest.findText(guide.adContainer, "Sample ad"));
        // The guide that the system recreates keeps its preset.
        controller.recreate();
        act = controller.get();
        guide = (FuncGuideActivity) act.getSupportFragmentManager().findFragmentByTag("func_guide_dialog");
        assertEquals("内存不足！", guide.tvTitle.getText().toString());
        guide.tvOptimize.performClick();
        ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(CpuJwAnimActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("type", -1));
        // 666 is the request code used by the guide's optimize button; the next test feeds that
        // same code into onActivityResult.
        assertEquals(666, started.requestCode);
    }

    @Test
    public void failedInterstitialOpensTheGuideAndAResultPlaysNoAd() {
        GMMediationAdSdk.failLoads = true;
        MainAct act = start(MainAct.class).get();
        // With the interstitial failing, the guide is already open right after start, without any
        // result coming back.
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag("func_guide_dialog"));
        // Events recorded during start are cleared so that the check below sees only what handling
        // the result logs.
        MobclickAgent.events.clear();
        act.onActivityResult(666, Activity.RESULT_OK, null);
        idle(500);
        assertFalse(MobclickAgent.events.contains("ad_show_page"));
    }

    @Test
    public void doactionIntentOpensItsResultScreen() {
        AdUtils.put(RuntimeEnvironment.getApplication(), "newuser_first_junk_cleanup", false);
        // With doaction set, the activity first starts NotFirstSplashActivity, and only after that
        // screen's result comes back does it start the result screen for the action.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAct.class).putExtra("doaction", "junk_cleanup");
        MainAct act = Robolectric.buildActivity(MainAct.class, intent).setup().get();
        Intent splash = next(act, NotFirstSplashActivity.class);
        shadowOf(act).receiveResult(splash, Activity.RESULT_OK, null);
        idle(400);
        assertEquals(3, next(act, CpuJwAnimActivity.class).getIntExtra("type", -1));
        // Handling the doaction path switches the static Flags.enabled off; tearDown switches it
        // back on.
        assertFalse(Flags.enabled);
    }
}
