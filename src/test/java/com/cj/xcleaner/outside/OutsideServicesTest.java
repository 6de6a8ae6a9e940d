/*
 * Checks two background features under Robolectric: the lock-screen activity's news pager with its
 * first two fragments, and the keep-alive broadcast that starts NotifyService, which then posts
 * notification 102. The lock-screen test reads fields of the activity and its fragments directly,
 * and finds labels with the recursive withText search. The notification test builds the started
 * service itself, because the shadow application records the service start without running the
 * service.
 */
package com.cj.xcleaner.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.locker.LockerActivity;
import com.cj.xcleaner.ui.locker.LockerNewsCpuAdFragment;
import com.lannevo.notify.NotifyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The lock-screen news and the keep-alive notification. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search for the first TextView whose text equals text, visiting ViewGroup
     * children in order; it returns null when nothing matches or when v is null. contentEquals
     * accepts any CharSequence, so styled text matches too.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void lockerShowsNewsChannels() {
        LockerActivity locker = Robolectric.buildActivity(LockerActivity.class).setup().get();
        // 100 ms of looper clock lets the posted layout and feed loading run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = locker.getWindow().getDecorView();
        // Six channel pages in the pager's adapter.
        assertEquals(6, locker.viewPager.getAdapter().getCount());
        assertNotNull(withText(root.findViewById(R.id.locker_indicator), "推荐"));
        LockerNewsCpuAdFragment first = (LockerNewsCpuAdFragment) locker.fragments.get(0);
        assertEquals(View.VISIBLE, first.adContainer.getVisibility());
        // The first tab's feed view shows its channel id, 1022.
        assertNotNull(withText(first.adContainer, "Content channel 1022"));
        // Retry puts a new feed in place of the old one.
        first.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A single child after the retry means the old feed view was removed before the new one
        // was added.
        assertEquals(1, first.adContainer.getChildCount());

        // Tapping the indicator's label must move the pager to page 1, whose fragment holds
        // channel 1001.
        withText(root.findViewById(R.id.locker_indicator), "娱乐").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, locker.viewPager.getCurrentItem());
        LockerNewsCpuAdFragment second = (LockerNewsCpuAdFragment) locker.fragments.get(1);
        assertEquals(1001, second.channelId);
        assertNotNull(withText(second.adContainer, "Content channel 1001"));
    }

    @Test
    public void keepAliveActionPostsPermanentNotification() {
        // setPackage makes the broadcast go only to this app's receivers.
        app.sendBroadcast(new Intent("com.lannevo.xcleaner.keepalive").setPackage(app.getPackageName()));
        // idle runs everything already due, which lets the receiver handle the broadcast and start
        // the service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
        // startCommand with flags 0 and startId 1 runs onStartCommand, after which notification
        // 102 must be posted with the app name as its title.
        Robolectric.buildService(NotifyService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(102);
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
    }
}
