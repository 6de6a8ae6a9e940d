package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;
import storage.sp.common.store.SpHelper;
import storage.sp.common.store.SpNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aValueWrittenUnderOneNameIsReadUnderTheOthers() throws Exception {
        AdUtils.Companion.put(app, "sp_gohome_cur_timestamp", 1234L);
        assertEquals(1234L, (long) AdUtils.Companion.getPref(app, "sp_gohome_cur_timestamp", 0L));
        assertEquals("1234", new SpHelper(app).get("sp_gohome_cur_timestamp"));
        assertEquals(1234L, app.getSharedPreferences("sp_global_file", Context.MODE_PRIVATE).getLong("sp_gohome_cur_timestamp", 0L));

        // UserAgreementDialog writes inline; the helpers read it back.
        AdUtils.apply(app.getSharedPreferences("sp_global_file", 0).edit().putBoolean("first_install_app", false));
        assertFalse(AdUtils.INSTANCE.get(app, "first_install_app", true));

        new SpHelper(app).putString("outside_guide_freewifi_connect_ssid", "Cafe");
        assertEquals("Cafe", new SpHelper(app).getSsid("outside_guide_freewifi_connect_ssid"));
        assertEquals("Cafe", AdUtils.getValue(app, "outside_guide_freewifi_connect_ssid", ""));
        try {
            new SpHelper(app).get("never_written");
            fail();
        } catch (SpNotFoundException expected) {
        }
    }

    @Test
    public void todaysDayKeyIsTheSameThroughEveryBuilder() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String key = AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index");
        assertEquals(today + "sz_guide_index", key);
        assertEquals(AdUtils.formatDate(DateFormats.ONLY_DAY) + "sz_guide_index", key);
        assertEquals(key, AdUtils.getValue(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"));

        AdUtils.putValue(app, AdUtils.buildDailyKey(DateFormats.ONLY_DAY, new StringBuilder(), "func_guide_index2"), true);
        assertTrue(AdUtils.getSpValue(app, AdUtils.dayKey(DateFormats.ONLY_DAY) + "func_guide_index2", false));
    }

    @Test
    public void counterShowsTheStartTextAndReturnsATickCountInRange() {
        TextView text = new TextView(app);
        for (int i = 0; i < 20; i++) {
            int count = AdUtils.initCounter(text, "0%", 15, 50);
            assertTrue(count >= 15 && count <= 50);
        }
        assertEquals("0%", text.getText().toString());
        assertEquals(5, AdUtils.calculateStep(text, "0℃", 5, 5));
    }

    @Test
    public void currentSsidIsUnquotedAndEmptyWhenNotConnected() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo none = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setConnectionInfo(none);
        assertEquals("", AdUtils.getCurrentSsid(app));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        assertEquals("\"Home\"", info.getSSID());
        assertEquals("Home", AdUtils.getConnectedSsid(app));
    }
}
