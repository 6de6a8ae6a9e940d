/*
 * Robolectric tests for the speed-test screen and the two speed-up screens. For the speed test, a
 * local HttpServer serves 2 MB in timed pieces and raises the fake system receive-byte counter as
 * it writes. System properties set before the screen is built carry the server's address. waitFor
 * keeps sleeping real time and advancing the paused main looper by the same step until a flag
 * flips. Only the download test creates a server, and @After stops it when one exists.
 */
package com.cj.xcleaner.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.NetCesuActivity;
import com.cj.xcleaner.ui.NetSpeedupActivity;
import com.cj.xcleaner.ui.WifiSpeedupActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The speed test against a file served on this machine, and the two speed-up screens. */
@RunWith(RobolectricTestRunner.class)
public class SpeedScreensTest {
    /**
     * Set only by the download test and null in the others, which is why stop() checks for null.
     */
    private HttpServer server;

    /** Runs the main looper at about the pace of real time (the sampler and the threads use real time). */
    static void waitFor(BooleanSupplier cond, long maxMs) {
        // The deadline is in wall-clock milliseconds; a condition already true on entry returns at
        // once, with no looper idling.
        long end = System.currentTimeMillis() + maxMs;
        while (!cond.getAsBoolean()) {
            // Fails only when the deadline has passed and the condition is still false; with 15000
            // ms that is roughly 300 passes of 50 ms.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // The real sleep lets the server thread and the screen's worker threads progress,
                // since they run on wall-clock time.
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            // Advances the looper clock by the same 50 ms so that messages the sampler posted in
            // that span come due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @After
    public void stop() {
        // A delay of 0 stops at once without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void speedTestDownloadsEndsAndShowsSpeeds() throws Exception {
        // 2 MB in 64 KB pieces over about 2.5 s; the byte counter the sampler reads moves as the system's would.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 makes the system pick a free port, which is read back when the download address
        // is built; a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/test.apk", exchange -> {
            requests.incrementAndGet();
            // The declared length is 32 * 65536 = 2,097,152 bytes, exactly what the 32 writes
            // below send.
            exchange.sendResponseHeaders(200, 32 * 65536);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] piece = new byte[65536];
                for (int i = 1; i <= 32; i++) {
                    out.write(piece);
                    out.flush();
                    // The counter is cumulative: after piece 1 it reads 65536 and after piece 32
                    // it reads 2,097,152. The 80 ms pauses spread the transfer over about 2.56 s,
                    // so successive samples see the count grow.
                    ShadowTrafficStats.setTotalRxBytes(i * 65536);
                    Thread.sleep(80);
                }
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        System.setProperty("xcleaner.cesu.download", "http://127.0.0.1:" + server.getAddress().getPort() + "/test.apk");
        System.setProperty("xcleaner.cesu.ping", "127.0.0.1");

        ActivityController<NetCesuActivity> controller = Robolectric.buildActivity(NetCesuActivity.class).setup();
        NetCesuActivity activity = controller.get();
        TextView start = activity.findViewById(R.id.tv_test_speed_txt);
        // The click sets testing at once, before any background work, so the assertion can run
        // without idling.
        start.performClick();
        assertTrue(activity.testing);
        waitFor(() -> !activity.testing, 15000);

        // Exactly one request shows the screen fetched the file once.
        assertEquals(1, requests.get());
        TextView download = activity.findViewById(R.id.tv_up_speed_unit);
        // The pattern allows dots and commas so it holds under any locale's number format; the
        // check below rules out a zero speed.
        assertTrue(download.getText().toString(), download.getText().toString().matches("[0-9.,]+ Mb/s"));
        assertNotEquals("0.00 Mb/s", download.getText().toString());
        assertNotEquals(activity.getString(R.string.cesu_nodata), ((TextView) activity.findViewById(R.id.tv_down_speed_value)).getText().toString());
        // Closing the screen ends the sampling.
        assertTrue(activity.trafficMonitor.hasMessages(NetCesuActivity.TrafficMonitor.STATUS_CHANGE));
        controller.pause().stop().destroy();
        assertFalse(activity.trafficMonitor.hasMessages(NetCesuActivity.TrafficMonitor.STATUS_CHANGE));
    }

    @Test
    public void netSpeedupReachesItsResult() {
        NetSpeedupActivity activity = Robolectric.buildActivity(NetSpeedupActivity.class).setup().get();
        // No server is needed here; the flag is only waited on, for up to 10 s.
        waitFor(() -> activity.speedupFinished, 10000);
        assertEquals(View.VISIBLE, activity.tv_speedup_result.getVisibility());
        // The percentage must fall from 50 to 79, and any text may follow it.
        assertTrue(activity.tv_speedup_result.getText().toString().matches("网络速度提升了[5-7][0-9]%.*"));
        assertEquals("加 速 完 成", activity.tv_speeduping.getText().toString());
        assertEquals(View.VISIBLE, activity.iv_wifi_scan4.getVisibility());
    }

    @Test
    public void wifiSpeedupReachesItsResult() {
        WifiSpeedupActivity activity = Robolectric.buildActivity(WifiSpeedupActivity.class).setup().get();
        waitFor(() -> activity.speedupFinished, 10000);
        assertEquals(View.VISIBLE, activity.tv_speedup_result.getVisibility());
        assertTrue(activity.tv_speedup_result.getText().toString().matches("网络速度提升了[5-7][0-9]%.*"));
        assertEquals(View.VISIBLE, activity.iv_wifi_scan4.getVisibility());
    }
}
