/*
 * Shows nearby WiFi networks inside a MainAct host, along with guide animations, shortcut tiles
 * and a connection-status header. onViewCreated registers one receiver for scan-result,
 * WiFi-state, network-state and connectivity broadcasts, and it also requests coarse location.
 * Each state broadcast goes through refreshWifiState, which either starts a scan or empties the
 * list. Each scan-result broadcast rebuilds scanResults, sorts it with signalComparator and
 * installs a fresh WifiListAdapter. connectHandler turns connection messages into toasts or header
 * text, and the static Flags.enabled, cleared in onDestroy, gates a delayed speed-up launch in
 * onResume.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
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
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.adapter.WifiListAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.cj.xcleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.lottie.util.AdUtils;
import app.wifi.WifiToggler;
import app.net.flags.Flags;
import core.cleaner.common.util.DateFormats;
import app.ui.handlers.BatteryClickListener;
import app.ui.handlers.FreeWifiAdSpeedupClickListener;
import app.ui.handlers.WifiJunkClickListener;
import app.ui.handlers.FreeWifiClickListener;
import app.ui.handlers.NetSpeedupLauncher;
import app.ui.handlers.FreeWifiAdPermissionListener;
import app.ui.handlers.WifiCpuClickListener;
import app.ui.handlers.FreeWifiAdSecurityClickListener;
import app.ui.handlers.FreeWifiSpeedupClickListener;
import app.ui.handlers.FreeWifiAdClickListener;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import permission.request.core.PermissionRequest;
import permission.request.core.PermissionItem;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Fields are public, and each click listener and the permission listener are constructed with this
 * fragment.
 */
public class FreeWifiAdFragment extends BaseFragment {
    public ArcHeaderView headerView;
    public ImageView wifiIconView;
    public TwoWayView wifiListView;
    public LinearLayout loadingLayout;
    public SpinKitView loadingSpinner;
    public TextView securityStatusText;
    public TextView connectionStatusText;
    public ImageView wifiSignalIcon;

    public LinearLayout speedupLayout, connectLayout, securityCheckLayout;

    public WifiToggler wifiManagerHelper;
    public WifiListAdapter wifiAdapter;
    /**
     * Rebuilt on every scan-result broadcast: the connected network first, then the other
     * deduplicated entries. It is then sorted and handed to a new WifiListAdapter.
     */
    public List<ScanResult> scanResults = new ArrayList<>();
    /**
     * Level of the connected network from the latest scan that contained it, in dBm as ScanResult
     * reports it. It stays 0 until such a scan, and the header maps 0 to signal_0.
     */
    public int currentSignalLevel = 0;
    /**
     * Keys are the SSID joined with the capabilities string, and values are the SSID. It is
     * cleared at the start of each scan pass and only drops repeats within that pass.
     */
    public Map<String, String> seenNetworks = new HashMap<>();
    public LinearLayout optimizeLayout, boostLayout, cleanupLayout, cleanLayout;

    public MainAct hostActivity;



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity stays null if the host is not a MainAct. onViewCreated, onDestroyView and
        // the receiver use it without a null check, so this fragment needs a MainAct host.
        if (context instanceof MainAct)
            hostActivity = (MainAct) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Most later uses of the views looked up below do not
        // null-check them, so each id must exist in this layout.
        View mainView = inflater.inflate(R.layout.fragment_free_wifi_ad, null);

        // Initialize views
        headerView = mainView.findViewById(R.id.instance_header_view);
        headerView.setColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        wifiIconView = mainView.findViewById(R.id.instance_wifi_view);
        wifiListView = mainView.findViewById(R.id.instance_list_view);
        loadingSpinner = mainView.findViewById(R.id.instance_spin_loading);

        // The loading sprite comes from the style at index 7 of Style.values(), tinted with
        // colorAccent3, and it is shown from the start.
        Sprite spinner = SpriteFactory.create(Style.values()[7]);
        spinner.setColor(getResources().getColor(R.color.colorAccent3));
        loadingSpinner.setIndeterminateDrawable(spinner);
        loadingSpinner.setVisibility(View.VISIBLE);

        // Initial loading
        loadingLayout = mainView.findViewById(R.id.instance_loading_layout);
        // Stays visible until the scan-result branch of wifiScanReceiver sets it to GONE.
        loadingLayout.setVisibility(View.VISIBLE);

        securityStatusText = mainView.findViewById(R.id.instance_security_status);
        connectionStatusText = mainView.findViewById(R.id.instance_connection_status);
        wifiSignalIcon = mainView.findViewById(R.id.instance_signal_icon);

        speedupLayout = mainView.findViewById(R.id.instance_speedup_layout);
        connectLayout = mainView.findViewById(R.id.instance_connect_layout);
        securityCheckLayout = mainView.findViewById(R.id.instance_security_check_layout);
        guideStep0Animation = mainView.findViewById(R.id.instance_guide_animation_0);
        guideStep1Animation = mainView.findViewById(R.id.instance_guide_animation_1);
        guideStep2Animation = mainView.findViewById(R.id.instance_guide_animation_2);

        optimizeLayout = mainView.findViewById(R.id.instance_optimize_layout);
        boostLayout = mainView.findViewById(R.id.instance_boost_layout);
        cleanupLayout = mainView.findViewById(R.id.instance_cleanup_layout);
        cleanLayout = mainView.findViewById(R.id.instance_clean_layout);

        guideStep3Animation = mainView.findViewById(R.id.instance_guide_animation_3);
        guideStep4Animation = mainView.findViewById(R.id.instance_guide_animation_4);
        guideStep5Animation = mainView.findViewById(R.id.instance_guide_animation_5);
        guideStep6Animation = mainView.findViewById(R.id.instance_guide_animation_6);

        return mainView;
    }

    /**
     * All seven are looked up in onCreateView and must exist in the layout, because onResume sets
     * their visibility.
     */
    public LottieAnimationView guideStep0Animation,guideStep1Animation,guideStep2Animation,guideStep3Animation,guideStep4Animation,guideStep5Animation,guideStep6Animation;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onViewCreated, so each view has its own registration.
        hostActivity.unregisterReceiver(wifiScanReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flags.enabled is static, so clearing it affects every reader, including the check in
        // onResume before the delayed speed-up.
        Flags.enabled = false;
        // wifiAdapter is still null if no scan-result broadcast was ever handled.
        if (wifiAdapter != null) {
            wifiAdapter.adEnabled = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查引导页
        int guideIndex = AdUtils.get(hostActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "sz_guide_index"), 0);
        if (guideIndex == 0) {
            guideStep0Animation.setVisibility(View.VISIBLE);
            guideStep1Animation.setVisibility(View.INVISIBLE);
            guideStep2Animation.setVisibility(View.INVISIBLE);
            guideStep3Animation.setVisibility(View.INVISIBLE);
            guideStep4Animation.setVisibility(View.INVISIBLE);
            guideStep5Animation.setVisibility(View.INVISIBLE);
            guideStep6Animation.setVisibility(View.INVISIBLE);
        } else if (guideIndex == 1) {
            guideStep0Animation.setVisibility(View.INVISIBLE);
            guideStep1Animation.setVisibility(View.VISIBLE);
            guideStep2Animation.setVisibility(View.INVISIBLE);
            guideStep3Animation.setVisibility(View.INVISIBLE);
            guideStep4Animation.setVisibility(View.INVISIBLE);
            guideStep5Animation.setVisibility(View.INVISIBLE);
            guideStep6Animation.setVisibility(View.INVISIBLE);
        } else if (guideIndex == 2) {
            guideStep0Animation.setVisibility(View.INVISIBLE);
            guideStep1Animation.setVisibility(View.INVISIBLE);
            guideStep2Animation.setVisibility(View.VISIBLE);
            guideStep3Animation.setVisibility(View.INVISIBLE);
            guideStep4Animation.setVisibility(View.INVISIBLE);
            guideStep5Animation.setVisibility(View.INVISIBLE);
            guideStep6Animation.setVisibility(View.INVISIBLE);
        } else {
            guideStep0Animation.setVisibility(View.INVISIBLE);
            guideStep1Animation.setVisibility(View.INVISIBLE);
            guideStep2Animation.setVisibility(View.INVISIBLE);
            guideStep3Animation.setVisibility(View.INVISIBLE);
            guideStep4Animation.setVisibility(View.INVISIBLE);
            guideStep5Animation.setVisibility(View.INVISIBLE);
            guideStep6Animation.setVisibility(View.INVISIBLE);
        }
        if (Flags.enabled) {
        // The pref is set to false before posting, so the delayed step runs at most once per
        // stored prefs, and only while Flags.enabled is set.
        if (hostActivity != null && AdUtils.get(hostActivity, "newuser_first_speedup", true)) { // 新用户首次进入时延迟执行
            AdUtils.put(hostActivity, "newuser_first_speedup", false);
            // connectHandler was built with the no-argument Handler constructor, so the launcher
            // runs 1500 ms later on the looper of the thread that created the fragment.
            connectHandler.postDelayed(new NetSpeedupLauncher(this), 1500);
        }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wifiManagerHelper = new WifiToggler(hostActivity); // 初始化WiFi管理器

        // 注册WiFi状态监听器
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        hostActivity.registerReceiver(wifiScanReceiver, intentFilter);

        wifiIconView.setOnClickListener(new FreeWifiAdClickListener(this));

        speedupLayout.setOnClickListener(new FreeWifiSpeedupClickListener(this));

        connectLayout.setOnClickListener(new FreeWifiClickListener(this));

        securityCheckLayout.setOnClickListener(new FreeWifiAdSecurityClickListener(this));

        optimizeLayout.setOnClickListener(new WifiJunkClickListener(this));

        boostLayout.setOnClickListener(new WifiCpuClickListener(this));

        cleanupLayout.setOnClickListener(new FreeWifiAdSpeedupClickListener(this));

        cleanLayout.setOnClickListener(new BatteryClickListener(this));

        ArrayList<PermissionItem> permissions = new ArrayList<>();
        // Android withholds WiFi scan results from apps lacking location permission on recent
        // versions, hence this request. The outcome goes to FreeWifiAdPermissionListener.
        permissions.add(new PermissionItem(android.Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.permission_location), R.drawable.permission_ic_location));
        PermissionRequest permissionDialog = new PermissionRequest(hostActivity);
        // Title and message are format strings filled in with the app name.
        permissionDialog.title = String.format(getString(R.string.permission_title), getString(R.string.app_name));
        permissionDialog.permissions = permissions;
        permissionDialog.message = String.format(getString(R.string.permission_message), getString(R.string.app_name));
        permissionDialog.themeRes = R.style.PermissionDialogTheme;
        permissionDialog.request(new FreeWifiAdPermissionListener(this));
    }

    public BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

           if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                wifiManagerHelper.wifiManager.getConnectionInfo();
                List<ScanResult> wifiResults = wifiManagerHelper.wifiManager.getScanResults();
                // Read once per pass and compared with each scanned SSID; the header code below
                // reads it again.
                String currentSsid = AdUtils.getConnectedSsid(hostActivity); // 连接名

                scanResults.clear();
                seenNetworks.clear(); // 清除已存在的网络

                // 添加当前连接Wifi
                if (wifiResults != null && wifiResults.size() > 0) {
                    // Only the first scan entry matching the connected SSID is inserted at index 0
                    // and sets currentSignalLevel. Later entries with that SSID but other
                    // capabilities are neither inserted nor appended.
                    boolean isSet = false;

                    for (int index = 0; index < wifiResults.size(); index++) {
                        ScanResult info = wifiResults.get(index);
                        if (info.SSID.isEmpty())
                            continue; // 空SSID不显示

                        // Example: two access points both named Cafe with identical capabilities
                        // give one row. A Cafe entry with different capabilities gives a second
                        // row, unless Cafe is the connected SSID.
                        if (seenNetworks.containsKey(info.SSID + info.capabilities))
                            continue; // 已经读取到此wifi则忽略

                        // 将扫描到的数据保存,方便后续判断
                        seenNetworks.put(info.SSID + info.capabilities, info.SSID);

                        if (currentSsid.equals(info.SSID)) {
                            if (!isSet) {
                                isSet = true;
                                currentSignalLevel = info.level;
                                scanResults.add(0, info);
                            }
                        } else
                            scanResults.add(info);
                    }
                }

                // 加载Wifi列表
                if (scanResults != null) {
                    // The comparator also puts the connected SSID first, so it keeps the entry
                    // inserted at index 0 at the front.
                    Collections.sort(scanResults, signalComparator);

                    if (loadingLayout != null)
                        loadingLayout.setVisibility(View.GONE);

                    // The list height is fixed to the value AdUtils.dp2px returns for 68, times
                    // the row count. For example, five networks give five row heights, and an
                    // empty list gets height 0.
                    int rowHeight = AdUtils.dp2px(hostActivity, 68.0);
                    int total = rowHeight * scanResults.size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, total);
                    wifiListView.setLayoutParams(params);
                    wifiListView.setHasFixedSize(true);
                    // A new adapter is built on each pass and stored in wifiAdapter, which
                    // onDestroy and refreshWifiState later use. It also receives connectHandler.
                    wifiListView.setAdapter(wifiAdapter = new WifiListAdapter(hostActivity, scanResults, wifiManagerHelper, connectHandler));

                    // 设置WiFi状态
                    if (wifiManagerHelper != null) {
                        if (wifiManagerHelper.isWifiEnabled()) {
                            securityStatusText.setVisibility(View.VISIBLE);
                            securityStatusText.setText("已开启安全模式");

                            if (AdUtils.getConnectedSsid(hostActivity) == null || "".equals(AdUtils.getConnectedSsid(hostActivity)))
                                connectionStatusText.setText("未连接WIFI");
                            else
                                connectionStatusText.setText(AdUtils.getConnectedSsid(hostActivity) + "连接成功");

                            // The four ranges join into one: any level above -100 and below 0
                            // shows signal_100. Example: -65 falls in [-70, -50) and shows
                            // signal_100, while -100 or the initial 0 shows signal_0.
                            wifiSignalIcon.setBackgroundResource(currentSignalLevel >= -50 && currentSignalLevel < 0
                                    || currentSignalLevel >= -70 && currentSignalLevel < -50
                                    || currentSignalLevel >= -80 && currentSignalLevel < -70
                                    || currentSignalLevel > -100 && currentSignalLevel < -80 ? R.drawable.signal_100 : R.drawable.signal_0);
                        } else {
                            // With WiFi off, the status text is hidden, the connection text gets
                            // the WiFi-off message, and the empty-signal icon is shown.
                            securityStatusText.setVisibility(View.INVISIBLE);
                            securityStatusText.setText("已开启安全模式");
                            connectionStatusText.setText("未打开WIFI");
                            wifiSignalIcon.setBackgroundResource(R.drawable.signal_0);
                        }
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) { // 状态改变
               // All three state broadcasts take the same path. The list itself changes only when
               // a resulting scan delivers SCAN_RESULTS_AVAILABLE_ACTION.
               refreshWifiState(FreeWifiAdFragment.this);
           } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) { // wifi连接上与否
               refreshWifiState(FreeWifiAdFragment.this);
           } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) { // wifi打开与否
               refreshWifiState(FreeWifiAdFragment.this);
           }
        }
    };

    public Comparator<ScanResult> signalComparator = new Comparator<ScanResult>() {
        @Override
        public int compare(ScanResult lhs, ScanResult rhs) {
            // 排序
            if (lhs == null || rhs == null)
                return 0; // 任一为空则相等

            // The connected SSID sorts ahead of every other network. The others are ordered by
            // strength, and the connected SSID is re-read on every call.
            boolean lhsConnected = lhs.SSID.equals(AdUtils.getConnectedSsid(hostActivity));
            if (lhsConnected != rhs.SSID.equals(AdUtils.getConnectedSsid(hostActivity)))
                return lhsConnected ? -1 : 1; // 当前连接排在最前

            // Sorts in descending order of level. Example: lhs -70 and rhs -40 give 30, so lhs
            // sorts after rhs.
            return rhs.level - lhs.level; // 按信号强度排序
        }
    };

    /**
     * Static and given the fragment explicitly, so the receiver passes FreeWifiAdFragment.this.
     * With WiFi enabled it only starts a scan, whose results arrive later through
     * wifiScanReceiver. Otherwise it empties the adapter's list, redraws it, and calls enableWifi
     * with the host activity.
     */
    public static void refreshWifiState(FreeWifiAdFragment instance) {
        if (instance.wifiManagerHelper != null && instance.wifiManagerHelper.isWifiEnabled()) { // WiFi已开启
            instance.wifiManagerHelper.wifiManager.startScan();
        } else {
            // wifiAdapter exists only after the first scan pass, and its list may be null, hence
            // both checks.
            if (instance.wifiAdapter != null) {
                if (instance.wifiAdapter.scanResults != null)
                    instance.wifiAdapter.scanResults.clear();
                instance.wifiAdapter.notifyDataSetChanged();
            }

            if (instance.wifiManagerHelper != null) {
                instance.wifiManagerHelper.enableWifi(instance.hostActivity);
            }
        }
    }

    /**
     * Handed to each new WifiListAdapter and used to post NetSpeedupLauncher. Codes 0 and 1 show
     * toasts, and code 2 writes the header text and full-signal icon; other codes are ignored. For
     * these three codes msg.obj must be non-null, since toString is called on it.
     */
    public Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) { // 成功
                String content = msg.obj.toString();
                Toast.makeText(hostActivity, content + "连接成功！", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 1) { // 连接中
                String content = msg.obj.toString();
                Toast.makeText(hostActivity, content + "连接中...", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 2) { // 连接
                String content = msg.obj.toString();
                connectionStatusText.setText(content + "正在连接中...");
                wifiSignalIcon.setBackgroundResource(R.drawable.signal_100);
            }
        }
    };
}
