/*
 * Shows a free Wi‑Fi screen that lists nearby networks and the connection status of the current
 * one. Scan and network-state broadcasts arrive at wifiReceiver, which is registered in
 * onViewCreated and unregistered in onDestroyView. State-change broadcasts go through
 * refreshWifiState, which either starts a scan or clears the list and switches Wi‑Fi on. A
 * finished scan is rebuilt into scanResults, sorted by signalComparator and handed to a fresh
 * WifiListAdapter. The adapter reports connection progress back through messageHandler, whose
 * message codes update the status text, the signal icon or show a toast.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.view.ArcHeaderView;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.adapter.WifiListAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.cj.xcleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.handlers.WifiSecurityClickListener;
import app.ui.handlers.FreeWifiFramentPermissionListener;
import app.ui.handlers.FreeWifiToggleListener;
import app.ui.handlers.NetCesuClickListener;
import app.ui.handlers.FreeWifiFramentSpeedupClickListener;
import app.wifi.WifiToggler;
import core.cleaner.common.util.DateFormats;
import ads.lottie.util.AdUtils;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import permission.request.core.PermissionItem;
import permission.request.core.PermissionRequest;

import org.lucasr.twowayview.widget.TwoWayView;

public class FreeWifiFrament extends BaseFragment {
    public MainActivity activity;
    public LinearLayout connectLayout;
    public LottieAnimationView guideAnimation1;
    public LottieAnimationView guideAnimation2;
    public LottieAnimationView guideAnimation3;
    public ArcHeaderView headerView;
    public LinearLayout helpLayout;
    public LinearLayout loadingLayout;
    public SpinKitView loadingSpinner;
    public ImageView refreshButton;
    public LinearLayout secureModeLayout;
    public TextView safeModeText;
    public ImageView signalIcon;
    public TextView statusText;
    public TwoWayView wifiListView;
    public WifiToggler wifiHelper;
    public WifiListAdapter wifiAdapter;
    /**
     * Reused across scans: the receiver clears it and refills it in place on every SCAN_RESULTS
     * broadcast, so it only ever holds the latest scan.
     */
    public List<ScanResult> scanResults = new ArrayList();
    /**
     * RSSI of the connected network from the most recent scan that contained it; it is not reset
     * between scans, so it keeps the last value seen.
     */
    public int signalLevel = 0;
    /**
     * Dedup set keyed by SSID plus capabilities; only its keys are consulted, and it is cleared
     * together with scanResults.
     */
    public Map<String, String> ssidMap = new HashMap();
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int connectedCount = 0;
            // A finished scan rebuilds the list and the header; every other registered action only
            // triggers refreshWifiState.
            if (action.equals("android.net.wifi.SCAN_RESULTS")) {
                WifiToggler helper = FreeWifiFrament.this.wifiHelper;
                helper.wifiManager.getConnectionInfo();
                List<ScanResult> scanResults = helper.wifiManager.getScanResults();
                FreeWifiFrament.this.scanResults.clear();
                FreeWifiFrament.this.ssidMap.clear();
                // Read once per scan and compared against each result's SSID below.
                String connectedSsid = AdUtils.getConnectedSsid(FreeWifiFrament.this.activity);
                if (scanResults != null && scanResults.size() > 0) {
                    for (int index = 0; index < scanResults.size(); index++) {
                        ScanResult scanResult = scanResults.get(index);
                        // Hidden networks with an empty SSID are dropped, and a repeat of the same
                        // SSID and capability string is skipped. For example, two access points
                        // both advertising SSID "Cafe" with "[WPA2-PSK-CCMP][ESS]" yield one row,
                        // while one of them offering "[ESS]" would add a second row.
                        if (!scanResult.SSID.isEmpty() && !FreeWifiFrament.this.ssidMap.containsKey(scanResult.SSID + scanResult.capabilities)) {
                            FreeWifiFrament.this.ssidMap.put(scanResult.SSID + scanResult.capabilities, scanResult.SSID);
                            // The connected network goes first, and only once
                            if (connectedSsid.equals(scanResult.SSID)) {
                                if (connectedCount == 0) {
                                    connectedCount++;
                                    FreeWifiFrament.this.signalLevel = scanResult.level;
                                    FreeWifiFrament.this.scanResults.add(0, scanResult);
                                }
                            } else {
                                FreeWifiFrament.this.scanResults.add(scanResult);
                            }
                        }
                    }
                }
                if (FreeWifiFrament.this.scanResults != null) {
                    // Sorting also enforces the connected-first order, so the index-0 insert above
                    // is not what finally positions it.
                    Collections.sort(FreeWifiFrament.this.scanResults, FreeWifiFrament.this.signalComparator);
                    if (FreeWifiFrament.this.loadingLayout != null) {
                        // Hidden as GONE, so the loading area no longer takes up space once the
                        // first results arrive.
                        FreeWifiFrament.this.loadingLayout.setVisibility(View.GONE);
                    }
                    int rowHeight = AdUtils.dp2px(FreeWifiFrament.this.activity, 68.0d);
                    // The list is given a fixed height that fits every row, count times 68dp, for
                    // example 5 networks give 340dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FreeWifiFrament.this.scanResults.size() * rowHeight);
                    FreeWifiFrament.this.wifiListView.setLayoutParams(layoutParams);
                    FreeWifiFrament.this.wifiListView.setHasFixedSize(true);
                    // A new adapter is built on each scan and receives messageHandler, through
                    // which it posts the connection messages handled below.
                    FreeWifiFrament.this.wifiListView.setAdapter(FreeWifiFrament.this.wifiAdapter = new WifiListAdapter(FreeWifiFrament.this.activity, FreeWifiFrament.this.scanResults, FreeWifiFrament.this.wifiHelper, FreeWifiFrament.this.messageHandler));
                    if (FreeWifiFrament.this.wifiHelper != null) {
                        if (FreeWifiFrament.this.wifiHelper.isWifiEnabled()) {
                            FreeWifiFrament.this.safeModeText.setVisibility(View.VISIBLE);
                            FreeWifiFrament.this.safeModeText.setText("已开启安全模式");
                            // An SSID that is null or empty counts as not connected.
                            if (AdUtils.getConnectedSsid(FreeWifiFrament.this.activity) == null || "".equals(AdUtils.getConnectedSsid(FreeWifiFrament.this.activity))) {
                                FreeWifiFrament.this.statusText.setText("未连接WIFI");
                            } else {
                                FreeWifiFrament.this.statusText.setText(AdUtils.getConnectedSsid(FreeWifiFrament.this.activity) + "连接成功");
                            }
                            int level = FreeWifiFrament.this.signalLevel;
                            // Any level above -100 and below 0 gets ic_two_signal; level -100 or
                            // lower, or 0 and above, gets ic_null_signal. For example, -65 gives
                            // ic_two_signal, while 0 (the connected network was never seen in any
                            // scan) gives ic_null_signal.
                            FreeWifiFrament.this.signalIcon.setBackgroundResource((level <= -50 || level >= 0) ? ((level <= -70 || level >= -50) ? ((level <= -80 || level >= -70) ? ((level <= -100 || level >= -80) ? R.drawable.ic_null_signal : R.drawable.ic_two_signal) : R.drawable.ic_two_signal) : R.drawable.ic_two_signal) : R.drawable.ic_two_signal);
                            // Returning here skips the Wi‑Fi-off branch, which only runs when the
                            // helper reports Wi‑Fi as disabled.
                            return;
                        }
                        FreeWifiFrament.this.safeModeText.setVisibility(View.INVISIBLE);
                        FreeWifiFrament.this.safeModeText.setText("已开启安全模式");
                        FreeWifiFrament.this.statusText.setText("未打开WIFI");
                        FreeWifiFrament.this.signalIcon.setBackgroundResource(R.drawable.ic_null_signal);
                    }
                }
            } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                // Each of these three actions lands in refreshWifiState: with Wi‑Fi on it asks for
                // a new scan, whose result comes back as SCAN_RESULTS above.
                FreeWifiFrament.refreshWifiState(FreeWifiFrament.this);
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                FreeWifiFrament.refreshWifiState(FreeWifiFrament.this);
            } else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                FreeWifiFrament.refreshWifiState(FreeWifiFrament.this);
            }
        }
    };

    public Comparator<ScanResult> signalComparator = new Comparator<ScanResult>() {
        @Override
        public int compare(ScanResult lhs, ScanResult rhs) {
            // Any comparison involving a null result returns 0, so null entries keep no defined
            // position.
            if (lhs == null && rhs == null) {
                return 0;
            }
            if (lhs == null || rhs == null) {
                return 0;
            }
            // The connected network sorts ahead of every other network.
            boolean connected = lhs.SSID.equals(AdUtils.getConnectedSsid(FreeWifiFrament.this.activity));
            if (connected != rhs.SSID.equals(AdUtils.getConnectedSsid(FreeWifiFrament.this.activity))) {
                return connected ? -1 : 1;
            }
            // Orders by descending RSSI, strongest first. For lhs -40 and rhs -70, the result is
            // -70 - (-40) = -30, so lhs comes first.
            return rhs.level - lhs.level;
        }
    };
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Message codes: 0 shows a success toast, 1 a connecting toast, 2 sets the status text
            // to connecting and shows the two-bar icon; any other code is ignored. For codes 0 to
            // 2, message.obj is dereferenced to obtain the SSID.
            int code = message.what;
            if (code != 0) {
                if (code != 1) {
                    if (code == 2) {
                        String ssid = message.obj.toString();
                        FreeWifiFrament.this.statusText.setText(ssid + "正在连接中...");
                        FreeWifiFrament.this.signalIcon.setBackgroundResource(R.drawable.ic_two_signal);
                    }
                } else {
                    String ssid = message.obj.toString();
                    Toast.makeText(FreeWifiFrament.this.activity, ssid + "连接中...", Toast.LENGTH_SHORT).show();
                }
            } else {
                String ssid = message.obj.toString();
                Toast.makeText(FreeWifiFrament.this.activity, ssid + "连接成功！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity reference is stored only when the host is a MainActivity; the receiver,
        // comparator and handler all read it.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent, and the view references captured here are used by later
        // lifecycle methods and by the receiver.
        View rootView = layoutInflater.inflate(R.layout.fragment_free_wifi, null);
        this.headerView = rootView.findViewById(R.id.arc_header_view);
        this.headerView.setColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        this.refreshButton = rootView.findViewById(R.id.iv_wifi_refresh);
        this.wifiListView = rootView.findViewById(R.id.two_way_view_wifi);
        this.loadingSpinner = rootView.findViewById(R.id.spin_kit);
        // The spinner style is picked by position in the library's Style enum and tinted with the
        // app's blue background colour.
        Sprite spinStyle = SpriteFactory.create(Style.values()[7]);
        spinStyle.setColor(getResources().getColor(R.color.colorBgBlue));
        this.loadingSpinner.setIndeterminateDrawable(spinStyle);
        this.loadingSpinner.setVisibility(View.VISIBLE);
        this.loadingLayout = rootView.findViewById(R.id.ll_wifi_loading);
        // Loading stays visible until the first SCAN_RESULTS broadcast sets this layout to GONE.
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.safeModeText = rootView.findViewById(R.id.tv_safe_mode);
        this.statusText = rootView.findViewById(R.id.tv_wifi_status);
        this.signalIcon = rootView.findViewById(R.id.iv_signal);
        this.secureModeLayout = rootView.findViewById(R.id.ll_secure);
        this.connectLayout = rootView.findViewById(R.id.ll_connect);
        this.helpLayout = rootView.findViewById(R.id.ll_help);
        this.guideAnimation1 = rootView.findViewById(R.id.lt_guide1);
        this.guideAnimation2 = rootView.findViewById(R.id.lt_guide2);
        this.guideAnimation3 = rootView.findViewById(R.id.lt_guide3);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a guide index stored elsewhere is reflected when the user
        // returns. The stored value, read under a key built from DateFormats.ONLY_DAY and
        // "sz_guide_index", defaults to 0.
        int guideIndex = AdUtils.get(this.activity,
                AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0);
        // Values 0, 1 and 2 each show exactly one of the three guide animations, and any other
        // value hides all three.
        if (guideIndex == 0) {
            this.guideAnimation1.setVisibility(View.VISIBLE);
            this.guideAnimation2.setVisibility(View.INVISIBLE);
            this.guideAnimation3.setVisibility(View.INVISIBLE);
        } else if (guideIndex == 1) {
            this.guideAnimation1.setVisibility(View.INVISIBLE);
            this.guideAnimation2.setVisibility(View.VISIBLE);
            this.guideAnimation3.setVisibility(View.INVISIBLE);
        } else if (guideIndex == 2) {
            this.guideAnimation1.setVisibility(View.INVISIBLE);
            this.guideAnimation2.setVisibility(View.INVISIBLE);
            this.guideAnimation3.setVisibility(View.VISIBLE);
        } else {
            this.guideAnimation1.setVisibility(View.INVISIBLE);
            this.guideAnimation2.setVisibility(View.INVISIBLE);
            this.guideAnimation3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created before the receiver is registered, because every broadcast branch reads
        // wifiHelper.
        this.wifiHelper = new WifiToggler(this.activity);
        IntentFilter intentFilter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        // Registered on the activity rather than the fragment, so it must be removed in
        // onDestroyView or it would outlive the view it updates.
        this.activity.registerReceiver(this.wifiReceiver, intentFilter);
        // Each listener gets this fragment so it can reach the public views and helpers.
        this.refreshButton.setOnClickListener(new FreeWifiToggleListener(this));
        this.secureModeLayout.setOnClickListener(new WifiSecurityClickListener(this));
        this.connectLayout.setOnClickListener(new NetCesuClickListener(this));
        this.helpLayout.setOnClickListener(new FreeWifiFramentSpeedupClickListener(this));
        ArrayList<PermissionItem> permissions = new ArrayList<>();
        // Wi‑Fi scan results require a location permission on Android, so coarse location is
        // requested before the list can fill; the outcome goes to
        // FreeWifiFramentPermissionListener.
        permissions.add(new PermissionItem("android.permission.ACCESS_COARSE_LOCATION", getString(R.string.permission_location), R.drawable.permission_ic_location));
        PermissionRequest permissionRequest = new PermissionRequest(this.activity);
        // Both title and message are format strings filled with the app name.
        permissionRequest.title = String.format(getString(R.string.permission_title), getString(R.string.app_name));
        permissionRequest.permissions = permissions;
        permissionRequest.message = String.format(getString(R.string.permission_message), getString(R.string.app_name));
        permissionRequest.themeRes = R.style.PermissionDialogTheme;
        permissionRequest.request(new FreeWifiFramentPermissionListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onViewCreated, so each view has its own registration.
        this.activity.unregisterReceiver(this.wifiReceiver);
    }

    /**
     * Static so that the receiver and other callers can drive it with a fragment reference.
     */
    public static void refreshWifiState(FreeWifiFrament frament) {
        WifiToggler helper = frament.wifiHelper;
        if (helper != null && helper.isWifiEnabled()) {
            // With Wi‑Fi on, only a scan is started; the list is refreshed later when the
            // SCAN_RESULTS broadcast arrives.
            frament.wifiHelper.wifiManager.startScan();
        } else {
            WifiListAdapter wifiListAdapter = frament.wifiAdapter;
            if (wifiListAdapter != null) {
                // With Wi‑Fi off or no helper, the adapter's rows are cleared and redrawn so stale
                // networks disappear before Wi‑Fi is switched on.
                List<ScanResult> list = wifiListAdapter.scanResults;
                if (list != null) {
                    list.clear();
                }
                wifiListAdapter.notifyDataSetChanged();
            }
            WifiToggler wifiHelper = frament.wifiHelper;
            if (wifiHelper != null) {
                // When Wi‑Fi then comes up, the resulting state broadcast calls this method again,
                // this time taking the scan branch.
                wifiHelper.enableWifi(frament.activity);
            }
        }
    }
}
