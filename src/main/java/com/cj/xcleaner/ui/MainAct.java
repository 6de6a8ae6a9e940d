/*
 * Hosts the main screen: four tab fragments swapped into one container, launch actions passed in
 * intent extras, interstitial ads, a daily function guide and a home-key listener. initData builds
 * the fragments and tabs, and each tab selection goes through selectFragment, which keeps
 * currentFragment matched to the visible page. onNewIntent stores a pending action and opens a
 * splash screen with request code 2000. onActivityResult then reads that action, waits briefly and
 * starts the matching screen with request code 666, whose result leads to either the interstitial
 * ad or showFuncGuide. The contentSet flag is set on accepted intents and cleared in onDestroy,
 * and every delayed launch checks it.
 */
package com.cj.xcleaner.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.cj.xcleaner.MainApp;
import com.cj.xcleaner.R;
import com.cj.xcleaner.entity.ChannelEnum;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiAdFragment;
import com.cj.xcleaner.ui.fragment.HomepageFragment;
import com.cj.xcleaner.ui.fragment.NewsFragment;
import com.cj.xcleaner.ui.fragment.SwipFragment;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.lannevo.ads.AdsHelperNew;
import com.lannevo.ads.intent.IntentUtils;
import com.lannevo.ads.utils.RomUtil;
import com.lannevo.wallpaper.wallpaper.CommonWallpaperService;

import java.util.Random;

import core.ads.common.interstitial.InterstitialLoader;
import ads.lottie.util.AdUtils;
import adlisteners.MainActHolder;
import adlisteners.TabResources;
import app.net.flags.Flags;
import app.net.flags.Switches;
import app.sdk.common.util.CleanupUtils;
import core.cleaner.common.util.DateFormats;
import storage.sp.common.store.SpHelper;
import storage.sp.common.store.SpNotFoundException;

/**
 * contentSet and skipSplashOnResume are not declared here, so they come from the base class, as do
 * the overridden setup hooks.
 */
public class MainAct extends com.cj.xcleaner.ui.base.IBaseActivity {
    @BindView(R.id.ll_main_root)
    public LinearLayout ll_main_root;


    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    /**
     * Set only through selectFragment. updateProgressText, onKeyDown and the free-wifi flow test
     * its type to decide what to do.
     */
    public Fragment currentFragment;
    /**
     * Holds one fragment per tab in tab order and is filled once in initData. selectFragment
     * indexes it directly, so its order must match the TabResources arrays.
     */
    public Fragment[] fragments;
    public boolean tabUnselected;


    public long lastCheckTime;
    /**
     * Holds the requested action name until the splash screen returns with code 2000. It starts
     * empty, so the equals checks in onActivityResult never see null.
     */
    public String pendingAction = "";

    /**
     * Created lazily in onResume and unregistered in onDestroy. The null check keeps repeated
     * resumes from registering a second receiver.
     */
    public HomeKeyReceiver homeKeyReceiver;


    public long junkSize;
    /**
     * volatile makes a write from any thread visible to the main thread, which reads it in
     * updateProgressText.
     */
    public volatile long cleanupSize;

    public long lastUpdateTime;
    /**
     * Shown as the header text, so 42 becomes "42%".
     */
    public int progressPercent;
    public long wechatCacheSize;
    public long pendingTime;


    /**
     * Bound to the main looper, so the delayed launches posted in onActivityResult run on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Replaces the activity's loader with a fresh one that has autoShow off, the same settings
     * initListener uses.
     */
    public static void reloadInterstitialAd(MainAct mainAct) {
        InterstitialLoader interstitialLoader = new InterstitialLoader();
        mainAct.interstitialAdHelper = interstitialLoader;
        interstitialLoader.autoShow = false;
        interstitialLoader.load(mainAct, "YOUR_INTERSTITIAL_AD_UNIT_ID", new MainActHolder(mainAct));
    }

    /**
     * Static entry to the guide for callers that hold only a MainAct reference.
     */
    public static void openFuncGuide(MainAct mainAct) {
        mainAct.showFuncGuide();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Random random = new Random();
        // The starting size is a whole multiple of 1,000,000 from 0 to 999,000,000. For example,
        // nextInt returning 7 gives 7,000,000. The largest product, 999 * 1,000,000, still fits in
        // an int, so the multiplication happens before widening to long without overflowing.
        this.wechatCacheSize = random.nextInt(1000) * 1000000;
        // This order fixes tab positions 0 to 3, which selectFragment and the TabResources arrays
        // depend on.
        Fragment[] fragments = new Fragment[4];
        fragments[0] = new HomepageFragment();
        fragments[1] = new FreeWifiAdFragment();
        fragments[2] = new SwipFragment();
        fragments[3] = new NewsFragment();

        this.fragments = fragments;
        // The check always passes because the array was just built. It makes the home fragment
        // current before any tab exists.
        if (this.fragments != null && this.fragments.length > 0) {
            this.currentFragment = this.fragments[0];
        }

        mTabLayout = findViewById(R.id.tab_layout);
        // The listener is attached before the tabs are added. TabLayout selects the first tab it
        // is given, so adding tab 0 fires onTabSelected and puts the home fragment into the
        // container.
        this.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swaps the fragment first, then restyles every tab. The selected tab gets its
                // icon from tabIconIds, the text01 color and fake bold; the others get the plain
                // icon from iconIds and text02.
                MainAct.selectFragment(MainAct.this, tab.getPosition());
                for (int i = 0; i < MainAct.this.mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                    // Every tab gets its custom view in the loop below before addTab, and this
                    // lookup needs that view.
                    View customView = tabAt.getCustomView();
                    ImageView tv_tab_icon = customView.findViewById(R.id.tv_tab_icon);
                    TextView tv_tab_title = customView.findViewById(R.id.tv_tab_title);
                    if (i == tab.getPosition()) {
                        tv_tab_icon.setImageResource(TabResources.tabIconIds[i]);
                        tv_tab_title.setTextColor(getResources().getColor(R.color.material_teal_text01));
                        tv_tab_title.getPaint().setFakeBoldText(true);
                    } else {
                        tv_tab_icon.setImageResource(TabResources.iconIds[i]);
                        tv_tab_title.setTextColor(getResources().getColor(R.color.material_teal_text02));
                        tv_tab_title.getPaint().setFakeBoldText(false);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabUnselected = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Builds one tab per fragment, so TabResources.iconIds and tabTitles need at least four
        // entries.
        for (int i = 0; i < this.fragments.length; i++) {
            TabLayout.Tab newTab = this.mTabLayout.newTab();
            // Inflating with a null parent lets the tab's own container supply the layout params.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
            ImageView tv_tab_icon = tabView.findViewById(R.id.tv_tab_icon);
            tv_tab_icon.setImageResource(TabResources.iconIds[i]);
            TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(TabResources.tabTitles[i]);
            newTab.setCustomView(tabView);
            this.mTabLayout.addTab(newTab);
        }
    }


    @Override
    public void initListener() {
        // A new loader is made on each initListener call. onActivityResult later reads its
        // interstitialAd and shouldShow, and onDestroy releases its ad and config callback.
        this.interstitialAdHelper = new InterstitialLoader();
        this.interstitialAdHelper.autoShow = false;
        this.interstitialAdHelper.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new MainActHolder(this));

        AdUtils.reportEvent(this, "home_page");
        // The analytics call is wrapped so a failure there does not stop the channel check and
        // init below.
        try {
            MobclickAgent.onEvent(this, "app_start_main_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(AdUtils.getChannel(this) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.vivo.getChannelCode());
        // Channels other than the two ChannelEnum codes compared here return early and skip the
        // init.
        if (!AdUtils.getChannel(this).equals(ChannelEnum.vivo.getChannelCode())) {
            System.out.println(AdUtils.getChannel(this) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.huawei.getChannelCode());
            if (!AdUtils.getChannel(this).equals(ChannelEnum.huawei.getChannelCode())) {
                return;
            }
        }
        // The stored flag defaults to true, so AdsHelperNew.init runs only on the first qualifying
        // start. The flag is written false before init is called.
        if (AdUtils.get(this, "vivo_keepalive_firstinit", true)) {
            AdUtils.put(this, "vivo_keepalive_firstinit", false);
            AdsHelperNew.init(MainApp.instance);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Sends intents from the base class down the same path as onNewIntent, including its 6000
        // ms debounce.
        onNewIntent(intent);
    }


    /**
     * Writes the header percentage and the size text into the home fragment. It does nothing while
     * another tab is current.
     */
    public void updateProgressText() {

        if (this.currentFragment instanceof HomepageFragment) {
            ((HomepageFragment) this.currentFragment).tvHeader.setText(this.progressPercent + "%");

            long lastWechatCleanupTime = AdUtils.get(this, "wechat_cleanup_last_time", 0L);
            // 300000 ms is five minutes. If no cleanup was recorded in that time, or ever (the
            // default is 0), cleanupSize is added: 7,000,000 plus 500,000 is formatted as
            // 7,500,000. Otherwise only wechatCacheSize is shown.
            if (System.currentTimeMillis() - lastWechatCleanupTime > 300000L) {
                ((HomepageFragment) this.currentFragment).tvWechatSize.setText(CleanupUtils.formatSize(this.wechatCacheSize + this.cleanupSize));
            } else {
                ((HomepageFragment) this.currentFragment).tvWechatSize.setText(CleanupUtils.formatSize(this.wechatCacheSize));
            }

            // Size strings of five characters or fewer use 14 dp, longer ones use 10 dp.
            if (((HomepageFragment) this.currentFragment).tvWechatSize.getText().length() <= 5) {
                ((HomepageFragment) this.currentFragment).tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            } else {
                ((HomepageFragment) this.currentFragment).tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 2, 1000 and 10000 need nothing beyond the super call.
        if (requestCode == 1) {
            return;
        }
        if (requestCode == 2) {
            return;
        }
        if (requestCode == 1000) {
            return;
        }
        if (requestCode == 2000) {
            // Marks the activity active again. The runnables below check this flag, so they do
            // nothing once onDestroy clears it.
            contentSet = true;
            if (this.pendingAction.equals("wifi_speedup")) {
                // Each named action turns Flags.enabled off before scheduling. The final fallback
                // branch leaves it unchanged.
                Flags.enabled = false;
                // Selects tab 1 first, so the fragment swap is under way before the speed-up
                // screen starts 300 ms later.
                this.mTabLayout.getTabAt(1).select();
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet)
                            MainAct.this.startActivityForResult(new Intent(MainAct.this, NetSpeedupActivity.class), 666);
                    }
                }, 300);
            } else if (this.pendingAction.equals("junk_cleanup")) {
                Flags.enabled = false;
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet) {
                            // The type extra chooses the CpuJwAnimActivity mode: 3 here, 1 for
                            // phone_speedup and 2 for battery_major.
                            Bundle createBundle = AdUtils.bundleOf("type", 3);
                            MainAct.this.startActivityForResult(CpuJwAnimActivity.class, createBundle, 666);
                        }
                    }
                }, 300);
            } else if (this.pendingAction.equals("phone_speedup")) {
                Flags.enabled = false;
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet) {
                            Bundle createBundle = AdUtils.bundleOf("type", 1);
                            MainAct.this.startActivityForResult(CpuJwAnimActivity.class, createBundle, 666);
                        }
                    }
                }, 300);
            } else if (this.pendingAction.equals("battery_major")) {
                Flags.enabled = false;
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet) {
                            Bundle createBundle = AdUtils.bundleOf("type", 2);
                            MainAct.this.startActivityForResult(CpuJwAnimActivity.class, createBundle, 666);
                        }
                    }
                }, 300);
            } else if (this.pendingAction.equals("freewifi_connect")) {
                Flags.enabled = false;
                // Selects tab 1, then waits 1000 ms, longer than the other branches, before
                // checking that the free-wifi fragment is current and its adapter exists.
                this.mTabLayout.getTabAt(1).select();
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet) {
                            if (MainAct.this.currentFragment instanceof FreeWifiAdFragment) {
                                if (((FreeWifiAdFragment) MainAct.this.currentFragment).wifiAdapter != null) {
                                    SpHelper spHelper = new SpHelper(MainAct.this);
                                    String ssid = "";
                                    try {
                                        // A missing key throws SpNotFoundException, which leaves
                                        // ssid empty, so the dialog gets the fixed default title.
                                        ssid = spHelper.get("outside_guide_freewifi_connect_ssid");
                                    } catch (SpNotFoundException e) {
                                    }
                                    if (TextUtils.isEmpty(ssid)) {
                                        ((FreeWifiAdFragment) MainAct.this.currentFragment).wifiAdapter.showFreewifiUnlockDialog("免费WIFI");
                                    } else {
                                        ((FreeWifiAdFragment) MainAct.this.currentFragment).wifiAdapter.showFreewifiUnlockDialog(ssid);
                                    }
                                } else {
                                    // Shown when the free-wifi fragment has no adapter yet.
                                    Toast.makeText(MainAct.this, "扫描周边wifi失败，稍后再试！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, 1000);
            } else {
                // An unknown or empty pendingAction falls back to the speed-up screen without
                // changing the tab or Flags.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainAct.this.contentSet)
                            MainAct.this.startActivityForResult(new Intent(MainAct.this, NetSpeedupActivity.class), 666);
                    }
                }, 300);
            }
        } else if (requestCode == 10000) {
            return;
        } else if (requestCode == 666) {
            // The guide appears when there is no loader or no loaded ad. With an ad present, the
            // guide is skipped and the ad shows only if shouldShow is set and isReady returns
            // true, so a loaded but unready ad shows neither.
            if (this.interstitialAdHelper == null) {
                showFuncGuide();
            } else if (interstitialAdHelper.interstitialAd == null) {
                showFuncGuide();
            }

            InterstitialLoader interstitialLoader = this.interstitialAdHelper;
            GMInterstitialAd gmInterstitialAd = interstitialLoader == null ? null : interstitialLoader.interstitialAd;


            if (gmInterstitialAd != null && interstitialLoader.shouldShow) {
                if (gmInterstitialAd.isReady()) {
                    gmInterstitialAd.showAd(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared right after the super call so that runnables still queued on handler skip their
        // launches.
        contentSet = false;
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which the catch absorbs.
        try {
            if (this.homeKeyReceiver != null)
                unregisterReceiver(this.homeKeyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.interstitialAdHelper != null) {
            GMInterstitialAd gmInterstitialAd = interstitialAdHelper.interstitialAd;
            if (gmInterstitialAd != null) {
                gmInterstitialAd.destroy();
            }
            // The config callback is unregistered even when no ad was loaded.
            GMMediationAdSdk.unregisterConfigCallback(this.interstitialAdHelper.configCallback);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the swipe tab, its adView gets the first chance to consume the key. If it does not,
        // Back sends the user to the home screen instead of finishing this activity, so the
        // activity stays in the back stack.
        if (this.currentFragment instanceof SwipFragment) {
            if (((SwipFragment) this.currentFragment).adView.onKeyBackDown(keyCode, event)) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A MAIN intent with the HOME category opens the launcher. setFlags replaces any
                // flags already on the new intent.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory("android.intent.category.HOME");
                startActivity(intent);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
            return true;
        }
        // Keys other than Back that were not consumed above get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        boolean fastclick = false;
        Switches.wentHome = false;
        // This is a 6000 ms debounce. The timestamp is stored only for accepted intents, so the
        // window counts from the last accepted one. Switches.wentHome is reset even when the intent
        // is dropped.
        if (System.currentTimeMillis() - AdUtils.get(MainAct.this, "last_opertion_time", 0L) < 6000) {
            fastclick = true;
        } else {
            AdUtils.put(MainAct.this, "last_opertion_time", System.currentTimeMillis());
        }
        if (fastclick)
            return;

        // Set only for intents that pass the debounce, even when they carry no extras.
        contentSet = true;

        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Intents whose fromAct is present and not "splash" are ignored. A missing fromAct is
        // accepted.
        if (extras.getString("fromAct") != null && !extras.getString("fromAct").equals("splash")) {
            return;
        }
        // Each known doaction is stored in pendingAction and sent through NotFirstSplashActivity
        // with code 2000, and onActivityResult turns that result into the actual screen. Unknown
        // values do nothing.
        if (extras.getString("doaction", "").equals("wifi_speedup")) {
            pendingAction = "wifi_speedup";
            startActivityForResult(new Intent(MainAct.this, NotFirstSplashActivity.class), 2000);
        } else if (extras.getString("doaction", "").equals("junk_cleanup")) {
            pendingAction = "junk_cleanup";
            startActivityForResult(new Intent(MainAct.this, NotFirstSplashActivity.class), 2000);
        } else if (extras.getString("doaction", "").equals("phone_speedup")) {
            pendingAction = "phone_speedup";
            startActivityForResult(new Intent(MainAct.this, NotFirstSplashActivity.class), 2000);
        } else if (extras.getString("doaction", "").equals("battery_major")) {
            pendingAction = "battery_major";
            startActivityForResult(new Intent(MainAct.this, NotFirstSplashActivity.class), 2000);
        } else if (extras.getString("doaction", "").equals("freewifi_connect")) {
            pendingAction = "freewifi_connect";
            startActivityForResult(new Intent(MainAct.this, NotFirstSplashActivity.class), 2000);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The receiver is assigned before registerReceiver runs. If registration throws, the field
        // still holds the receiver, so later resumes do not retry.
        if (homeKeyReceiver == null) {
            try {
                homeKeyReceiver = new HomeKeyReceiver();
                // This broadcast carries a reason extra, which HomeKeyReceiver checks for the home
                // key.
                IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                registerReceiver(homeKeyReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Records a per-day open flag under a key built by AdUtils.buildKey from
        // DateFormats.ONLY_DAY and the "-open_app" suffix. It is written only when the helper
        // reports it is available.
        String key = AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "-open_app");
        SpHelper helper = new SpHelper(this);
        if (helper.isAvailable()) {
            helper.put(key, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getIntent returns the launch intent here, because onNewIntent does not change it unless
        // setIntent is called.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The wallpaper chooser is offered once: only on a start from the splash screen while the
        // stored wallpager_show flag is false, and the flag is set true before the chooser opens.
        // Every other path sets skipSplashOnResume false and returns.
        if (bundle != null && bundle.getString("fromAct") != null && bundle.getString("fromAct").equals("splash")) {
            boolean wallpager_show = AdUtils.get(this, "wallpager_show", false);
            if (wallpager_show) {
                skipSplashOnResume = false;
                return;
            }
            AdUtils.put(this, "wallpager_show", true);
        } else {
            skipSplashOnResume = false;
            return;
        }
        skipSplashOnResume = true;
        // On that ROM the live-wallpaper picker component is tried first. If it is unavailable or
        // fails to start, the generic CHANGE_LIVE_WALLPAPER action below is used.
        if (RomUtil.isOppo()) {
            Intent pickerIntent = new Intent();
            pickerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pickerIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, CommonWallpaperService.class));
            pickerIntent.setComponent(ComponentName.unflattenFromString("com.android.wallpaper.livepicker/.LiveWallpaperChange"));
            if (IntentUtils.isActivityEnable(this, pickerIntent) && IntentUtils.startActivitySafe(this, pickerIntent)) {
                return;
            }
        }
        Intent wallpaperIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, CommonWallpaperService.class));
        IntentUtils.startActivitySafe(this, wallpaperIntent);
    }


    /**
     * The current interstitial loader. It is null until initListener runs and is replaced by
     * initListener and reloadInterstitialAd.
     */
    public InterstitialLoader interstitialAdHelper;


    /**
     * Positions 0 to 3 map to the same index in fragments. Any other position leaves
     * currentFragment unchanged and commits nothing. Each valid call replaces the container
     * content, so only one tab fragment sits in the container at a time.
     */
    public static void selectFragment(MainAct mainAct, int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = mainAct.fragments[0];
            mainAct.currentFragment = mainAct.fragments[0];
        } else if (position == 1) {
            fragment = mainAct.fragments[1];
            mainAct.currentFragment = mainAct.fragments[1];
        } else if (position == 2) {
            fragment = mainAct.fragments[2];
            mainAct.currentFragment = mainAct.fragments[2];
        } else if (position == 3) {
            fragment = mainAct.fragments[3];
            mainAct.currentFragment = mainAct.fragments[3];
        }
        if (fragment != null) {
            mainAct.currentFragment = fragment;
            mainAct.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * This finds the lowest index from 0 to 6 whose today-keyed flag is not yet set. It maps 0 to
     * page 0, 1 or 5 to page 1, 2 to page 2, and 3 or 6 to page 3. Index 4, or all seven set (index
     * stays -1), shows nothing. No flag is set here.
     */
    public final void showFuncGuide() {
        int i = 0;
        int index = -1;
        while (true) {
            if (i >= 7) {
                break;
            } else if (!AdUtils.get(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "func_guide_index" + i, false)) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        // 做筛选
        if (index == 0) {
            FuncGuideActivity funcGuideActivity = new FuncGuideActivity(0);
            // Every branch uses the same tag, func_guide_dialog, and passes the page number to the
            // FuncGuideActivity constructor.
            funcGuideActivity.show(getSupportFragmentManager(), "func_guide_dialog");
        } else if (index == 1 || index == 5) {
            FuncGuideActivity funcGuideActivity = new FuncGuideActivity(1);
            funcGuideActivity.show(getSupportFragmentManager(), "func_guide_dialog");
        } else if (index == 2) {
            FuncGuideActivity funcGuideActivity = new FuncGuideActivity(2);
            funcGuideActivity.show(getSupportFragmentManager(), "func_guide_dialog");
        } else if (index == 3 || index == 6) {
            FuncGuideActivity funcGuideActivity = new FuncGuideActivity(3);
            funcGuideActivity.show(getSupportFragmentManager(), "func_guide_dialog");
        }
    }

    /**
     * An inner, non-static class, so it can write preferences through MainAct.this.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String SYSTEM_DIALOG_REASON_KEY = "reason";
            String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Putting the constant first in equals means a missing reason extra just fails the
                // check.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {

                    // Only the first home press is timestamped. Later presses are ignored until
                    // onNewIntent resets Switches.wentHome.
                    if (!Switches.wentHome) {
                        AdUtils.put(MainAct.this, "sp_gohome_cur_timestamp", System.currentTimeMillis());
                        Switches.wentHome = true;

                    }
                }
            }
        }
    }
}
