/*
 * Steps AnquanMonitorAct through its lifecycle by hand. With only create run, the back view must
 * not close it. After start, resume, visible and six seconds of looper clock, the check must have
 * ended, all six check marks must be visible and the finish text must be set. The dialog fragment
 * is looked up by its tag, and its ad container must hold the loaded ad view.
 */
package com.cj.xcleaner.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cj.xcleaner.ui.AnquanMonitorAct;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The Wi-Fi security check: six rows turn to checks, "安全WI-FI" at the end, then the video and CpNativeDialog. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckTest {

    /**
     * Returns null until the activity has added the dialog fragment under this tag.
     */
    static Object dialog(AnquanMonitorAct act) {
        return act.getSupportFragmentManager().findFragmentByTag("cpNativeDialog");
    }

    @Test
    public void checkFinishesThenVideoThenDialog() {
        // Only create has run at this point, so the back tap below comes before the check can end.
        ActivityController<AnquanMonitorAct> controller = Robolectric.buildActivity(AnquanMonitorAct.class).create();
        AnquanMonitorAct act = controller.get();
        act.iv_back.performClick();
        assertFalse(act.isFinishing());

        controller.start().resume().visible();
        // Six seconds of looper clock, with no real waiting, must cover the whole check and
        // everything up to the dialog being added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(act.canExit);
        assertEquals("安全WI-FI", act.tv_check_finish.getText().toString());
        for (View check : new View[]{act.iv_wifi_scan1, act.iv_wifi_scan2, act.iv_wifi_scan3,
                act.iv_wifi_scan4, act.iv_wifi_scan5, act.iv_wifi_scan6}) {
            assertEquals(View.VISIBLE, check.getVisibility());
        }
        assertNotNull(dialog(act));
        // The dialog draws the ad it loaded.
        assertEquals(1, ((CpNativeDialog) dialog(act)).adContainer.getChildCount());
    }
}
