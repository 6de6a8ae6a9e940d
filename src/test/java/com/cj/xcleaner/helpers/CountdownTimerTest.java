package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.countdown.timer.listener.CountdownListener;
import app.timer.core.impl.CountdownTimer;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    final List<Long> ticks = new ArrayList<>();
    int finished;

    @Test
    public void pauseStopsTheTicksAndResumeGoesOnFromTheTimeLeft() {
        CountdownTimer timer = new CountdownTimer(3000L, 1000L);
        timer.listener = new CountdownListener() {
            @Override
            public void onTick(long msLeft) {
                ticks.add(msLeft);
            }

            @Override
            public void onFinish() {
                finished++;
            }
        };
        timer.start();
        idle(1000);
        assertEquals(List.of(3000L, 2000L), ticks);

        timer.pause();
        idle(10000);
        assertEquals(2, ticks.size());
        assertEquals(0, finished);
        assertTrue(timer.isRunning());

        timer.resume();
        idle(1999);
        assertEquals(List.of(3000L, 2000L, 2000L, 1000L), ticks);
        assertEquals(0, finished);
        idle(1);
        assertEquals(1, finished);
        assertFalse(timer.isRunning());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
