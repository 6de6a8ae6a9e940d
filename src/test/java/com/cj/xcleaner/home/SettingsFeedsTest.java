/*
 * Covers the settings page, the feedback form, and the news and short-video tabs of MainAct,
 * reusing start, idle and next from HomeScreensTest. Preferences are cleared before each test.
 * findText walks a view tree depth first and returns the first TextView whose whole text matches;
 * HomeScreensTest uses it too. waitText repeats that search while advancing both the looper and
 * real time, for content that arrives late. Tabs are switched by selecting TabLayout entries and
 * then idling 200 ms.
 */
package com.cj.xcleaner.home;

import static com.cj.xcleaner.home.HomeScreensTest.idle;
import static com.cj.xcleaner.home.HomeScreensTest.next;
import static com.cj.xcleaner.home.HomeScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.FeedBackActivity;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.PrivatePolicyAct;
import com.cj.xcleaner.ui.SettingsActivity;
import com.cj.xcleaner.ui.UserAgreementAct;
import com.cj.xcleaner.ui.fragment.NewsContentFragment;
import com.cj.xcleaner.ui.fragment.NewsFragment;
import com.cj.xcleaner.ui.fragment.SwipFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ads.lottie.util.AdUtils;

/** Settings, feedback, the news and short-video feeds (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedsTest {

    @Before
    public void setUp() {
        AdUtils.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** The first TextView under root showing text, or null. */
    /** The snackbar comes in through its manager's queue: give it up to 3 s, of looper and of real time. */
    private static TextView waitText(View root, String text) throws InterruptedException {
        // Makes up to 30 rounds of 100 ms of looper time plus a 20 ms sleep. It returns null if
        // the text never appears, and callers assert on that.
        for (int i = 0; i < 30 && findText(root, text) == null; i++) {
            idle(100);
            Thread.sleep(20);
        }
        return findText(root, text);
    }

    static TextView findText(View root, String text) {
        // Requires an exact match on the full text, so a TextView that only contains the string is
        // skipped. The search is pre-order, and the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsOpensPrivacyAgreementAndFeedback() {
        ActivityController<SettingsActivity> controller = start(SettingsActivity.class);
        // Two recreations in a row, as by two rotations, keep one settings page.
        controller.recreate().recreate();
        SettingsActivity act = controller.get();
        assertEquals(1, act.getSupportFragmentManager().getFragments().size());
        // The version text only has to contain "1.0" somewhere.
        assertTrue(((TextView) act.findViewById(R.id.tv_version)).getText().toString().contains("1.0"));
        act.findViewById(R.id.tv_about).performClick();
        next(act, PrivatePolicyAct.class);
        act.findViewById(R.id.tv_rate).performClick();
        next(act, UserAgreementAct.class);
        act.findViewById(R.id.tv_feedback).performClick();
        next(act, FeedBackActivity.class);
        act.findViewById(R.id.iv_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void feedbackRefusesMissingContentOrQuestionAndAcceptsAFullOne() throws InterruptedException {
        // A device has an id; the test device has none until it is given one.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1b2c3d4");
        FeedBackActivity act = start(FeedBackActivity.class).get();
        View root = act.getWindow().getDecorView();
        act.ft_submit.performClick();
        // Submitting with empty content shows the resource hint in a snackbar, hence waitText
        // rather than a toast check.
        assertNotNull(waitText(root, act.getString(R.string.feedback_hint_1)));

        act.et_content.setText("卡顿");
        act.ft_submit.performClick();
        assertNotNull(waitText(root, "请选择您的问题"));
        // Refusals go through the snackbar, so no toast may exist yet.
        assertNull(ShadowToast.getLatestToast());

        act.rl_q_spinner.performClick();
        // Clicks list position 1 with id 1; the spinner's label must then read 其它.
        act.questionSpinner.listView.performItemClick(null, 1, 1);
        assertEquals("其它", act.tv_q_spinner.getText().toString());
        act.et_contact.setText("12345");
        act.ft_submit.performClick();
        // On success the toast appears at once, but the activity finishes only after a delay that
        // fits within 1000 ms of looper time.
        assertEquals("感谢您的反馈！我们会尽快改善！", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        idle(1000);
        assertTrue(act.isFinishing());
    }

    @Test
    public void newsTabSwitchChangesTheFeedChannel() {
        MainAct act = start(MainAct.class).get();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle(200);
        NewsFragment news = (NewsFragment) act.currentFragment;
        // Before any channel tab is clicked, the feed for channel 1022 must be showing.
        assertNotNull(findText(news.getView(), "Content channel 1022"));

        findText(news.getView(), "娱乐").performClick();
        idle(200);
        assertEquals(1, news.viewPager.getCurrentItem());
        NewsContentFragment page = (NewsContentFragment) news.fragments.get(1);
        // Clicking the 娱乐 tab moves the pager to page 1, whose fragment must hold channel 1001.
        assertEquals(1001, page.channelId);
        assertNotNull(findText(page.adContainer, "Content channel 1001"));
        // Retry puts a new feed in place of the old one.
        page.retryView.performClick();
        idle(200);
        // After retry the container holds exactly one child, so the old feed was replaced rather
        // than added to.
        assertEquals(1, page.adContainer.getChildCount());

        // Away to another tab and back: the page keeps one feed per tab.
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(0).select();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle(200);
        // After leaving the news tab and returning, the adapter still has exactly one page per
        // title, with none duplicated.
        assertEquals(news.titles.length, news.viewPager.getAdapter().getCount());
    }

    @Test
    public void shortVideoTabShowsItsFeedAndHidesTheSpinner() {
        MainAct act = start(MainAct.class).get();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle(200);
        SwipFragment swip = (SwipFragment) act.currentFragment;
        assertNotNull(findText(swip.adContainer, "Content channel 1094"));
        assertEquals(View.GONE, swip.loadingSpinner.getVisibility());
        // Showing the feed must leave sp_outerid stored in preferences. The cast selects the
        // String overload of get, with null as the default.
        assertNotNull(AdUtils.get(act, "sp_outerid", (String) null));
    }
}
