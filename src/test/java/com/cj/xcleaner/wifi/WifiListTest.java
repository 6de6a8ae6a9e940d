/*
 * Robolectric tests for the free Wi-Fi tab of MainAct and of MainActivity. Before each test, the
 * shadow WifiManager gets five scan results and a connection to "Home", and the tab is opened.
 * Helpers build scan results, advance the main looper, lay out the list to reach its rows, and
 * find dialogs by tag. The tests cover list order and duplicates, scan-receiver registration as
 * tabs switch, the password dialog, and the unlock retry counter that AdUtils stores under
 * "freewifi_unlock_times".
 */
package com.cj.xcleaner.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

import ads.lottie.util.AdUtils;

/** The free Wi-Fi tabs of MainAct and MainActivity: the scanned list, the password dialog and the unlock tries. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    /**
     * All three are set anew by openWifiTab before each test.
     */
    private WifiManager wifiManager;
    private MainAct mainAct;
    private FreeWifiAdFragment fragment;

    /**
     * The BSSID is derived from the level, so -70 gives "00:11:22:33:44:80" and -75 gives "…:85";
     * the two Cafe entries therefore share an SSID but have different BSSIDs.
     */
    static ScanResult network(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + (10 + Math.abs(level));
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /**
     * Only moves the paused main looper's clock; unlike SpeedScreensTest.waitFor, no real time
     * passes.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void openWifiTab() {
        Context app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the tab's code finds the location permission
        // already in place when it reads the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Five results, one with an empty SSID and two named Cafe; the first test expects three
        // rows, so the empty SSID is dropped and Cafe appears once.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                network("Cafe", "[WPA2-PSK-CCMP][ESS]", -70),
                network("Home", "[WPA2-PSK-CCMP][ESS]", -80),
                network("Shop", "[WPA2-PSK-CCMP][ESS]", -40),
                network("Cafe", "[WPA2-PSK-CCMP][ESS]", -75),
                network("", "[ESS]", -30)));
        // With the connection reported as Home, Home goes first even though its -80 is the weakest
        // level.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);

        mainAct = Robolectric.buildActivity(MainAct.class).setup().get();
        ((TabLayout) mainAct.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // 500 ms lets the selected tab's fragment attach and fill its list.
        idle(500);
        fragment = (FreeWifiAdFragment) mainAct.fragments[1];
    }

    private View row(int position) {
        return row(fragment.wifiListView, position);
    }

    /**
     * The list is not attached to a window, so it is measured and laid out by hand: 1080 wide and
     * at most 2000 high. Only rows that fit get view holders; a row outside that height would give
     * null here and fail with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Gives null both when the dialog was never shown and after it has been dismissed.
     */
    private DialogFragment dialog(String tag) {
        return (DialogFragment) mainAct.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void scanListsConnectedNetworkFirstThenByStrength() {
        // Trace from the five results: the empty SSID is dropped and the second Cafe merged,
        // leaving Home (connected), then Shop at -40, then Cafe at -70.
        assertEquals(3, fragment.wifiAdapter.getItemCount());
        assertEquals("Home", fragment.wifiAdapter.scanResults.get(0).SSID);
        assertEquals("Shop", fragment.wifiAdapter.scanResults.get(1).SSID);
        assertEquals("Cafe", fragment.wifiAdapter.scanResults.get(2).SSID);
        assertEquals("Home连接成功", fragment.connectionStatusText.getText().toString());
        View first = row(0);
        assertEquals("Home", ((TextView) first.findViewById(R.id.item_wifi_ssid)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_wifi_connected).getVisibility());
    }

    @Test
    public void mainActivityWifiTabShowsTheConnectedNetworkAndTheScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle(500);
        FreeWifiFrament tab = (FreeWifiFrament) main.fragments[1];
        assertEquals("Home连接成功", tab.statusText.getText().toString());
        // Reads the SSIDs from the laid-out rows rather than from the adapter's data, so the check
        // covers what the rows actually show.
        String[] shown = new String[tab.wifiAdapter.getItemCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) row(tab.wifiListView, i).findViewById(R.id.item_wifi_ssid)).getText().toString();
        }
        assertEquals(Arrays.asList("Home", "Shop", "Cafe"), Arrays.asList(shown));
    }

    /** How many times receiver is registered. */
    static long registrations(BroadcastReceiver receiver) {
        // Matches by identity (==) against every receiver the shadow application holds, so a
        // receiver registered twice counts 2.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() == receiver).count();
    }

    @Test
    public void wifiTabsListenForScansOnlyWhileShown() {
        TabLayout tabs = mainAct.findViewById(R.id.tab_layout);
        // Leaving tab 1 drops the registration and returning restores exactly one, not two.
        assertEquals(1, registrations(fragment.wifiScanReceiver));
        tabs.getTabAt(0).select();
        idle(100);
        assertEquals(0, registrations(fragment.wifiScanReceiver));
        tabs.getTabAt(1).select();
        idle(100);
        assertEquals(1, registrations(fragment.wifiScanReceiver));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle(500);
        FreeWifiFrament tab = (FreeWifiFrament) main.fragments[1];
        // Switching away and straight back before idling must still leave a single registration.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        idle(500);
        assertEquals(1, registrations(tab.wifiReceiver));
    }

    @Test
    public void passwordDialogNeedsEightCharactersThenConnects() {
        // Row 1 is Shop. Tapping its container opens the password dialog tagged "wifi_password".
        row(1).findViewById(R.id.item_wifi_container).performClick();
        idle(100);
        DialogFragment password = dialog("wifi_password");
        assertNotNull(password);
        View view = password.getView();
        ((EditText) view.findViewById(R.id.password_et)).setText("1234567");
        view.findViewById(R.id.connect_txt).performClick();
        idle(100);
        // Seven characters are rejected with a toast, and no network is configured.
        assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());

        ((EditText) view.findViewById(R.id.password_et)).setText("12345678");
        view.findViewById(R.id.connect_txt).performClick();
        idle(100);
        // Eight characters close the dialog. The configuration holds the SSID and key wrapped in
        // quotes, and the second value of the last enableNetwork call is true.
        assertNull(dialog("wifi_password"));
        WifiConfiguration config = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Shop\"", config.SSID);
        assertEquals("\"12345678\"", config.preSharedKey);
        assertEquals(Boolean.TRUE, shadowOf(wifiManager).getLastEnabledNetwork().second);
        assertEquals("Shop正在连接中...", fragment.connectionStatusText.getText().toString());
    }

    @Test
    public void unlockEndsAfterTheThirdTry() {
        // Tapping Shop's connect control starts the unlock flow; each pass idles 2000 ms so that
        // one try can finish.
        row(1).findViewById(R.id.item_wifi_connect).performClick();
        idle(100);
        for (int attempt = 1; attempt <= 3; attempt++) {
            assertNotNull(dialog("unlock_wifi_dialog"));
            idle(2000);
            // Trace: after try 1 the counter is 1 and the retry dialog appears; after try 2 it is
            // 2; after try 3 no retry dialog appears, the counter is back to 0 and a failure toast
            // names Shop.
            if (attempt < 3) {
                DialogFragment again = dialog("tryagain_unlock_dialog");
                assertNotNull("try " + attempt, again);
                assertEquals(attempt, (int) AdUtils.get(mainAct, "freewifi_unlock_times", 0));
                again.getView().findViewById(R.id.btnAgain).performClick();
                idle(100);
            }
        }
        assertNull(dialog("tryagain_unlock_dialog"));
        assertEquals(0, (int) AdUtils.get(mainAct, "freewifi_unlock_times", 0));
        assertEquals("Shop连接失败", ShadowToast.getTextOfLatestToast());
    }
}
