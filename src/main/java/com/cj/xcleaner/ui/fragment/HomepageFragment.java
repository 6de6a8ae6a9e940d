/*
 * Builds a home screen: a two-page pager with a circle indicator, four tappable tiles, a lock
 * icon, two numeric counters and a size label. onCreateView looks up the views and attaches
 * listeners that each receive this fragment. It then starts three worker threads. The Handler
 * fields turn incoming message codes into text for the counters and the size label. onResume
 * re-reads stored values to pick the pager page, to choose which of four Lottie views is visible
 * and to recompute the size label from counters held by the MainAct host. onDestroy clears the
 * active flag and releases any reward ad held by rewardLoader.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cj.xcleaner.R;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.view.indicator.titles.ScaleCircleNavigator;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.handlers.HomepageCleanupClickListener;
import app.ui.handlers.HomepageTabSelector;
import app.ui.handlers.HomepageSpeedupClickListener;
import app.ui.handlers.HomepageCpuClickListener;
import app.ui.handlers.HomepageBatteryClickListener;
import app.ui.handlers.CpuAnimRunnable;
import app.ui.handlers.HomepageRefreshTask;
import app.ui.handlers.HomepageTimerTask;
import app.ui.handlers.HomepageTickRunnable;
import app.ui.handlers.SettingsClickListener;
import core.cleaner.common.util.DateFormats;
import app.sdk.common.util.CleanupUtils;
import app.net.flags.Flags;
import ads.mediation.reward.RewardVideoLoader;
import ads.lottie.util.AdUtils;

public class HomepageFragment extends BaseFragment {

    /**
     * Only read in onDestroy in this class; when it is null, there is nothing to release.
     */
    public RewardVideoLoader rewardLoader;
    public RelativeLayout layoutJunkClean;
    public RelativeLayout layoutCleanupAd;
    public RelativeLayout layoutDeepClean;
    public RelativeLayout layoutNotify;

    public TextView tvHeader;
    public TextView tvTemperature;
    public TextView tvPercent;
    public TextView tvWechatSize;

    public LottieAnimationView animFirst;
    public LottieAnimationView animSecond;
    public LottieAnimationView animThird;
    public LottieAnimationView animFourth;

    public ImageView ivSettings;
    public ImageView ivWechatUnlock;

    public View rootView;

    public List<Fragment> fragments;
    public ViewPager viewPager;
    public MainAct mainActivity;

    public ChannelJunkCleanupFragment junkFragment;
    public ChannelPhoneMemeryCleanupFragment phoneMemoryFragment;

    /**
     * Set in onCreate; setUserVisibleHint returns early while it is still false.
     */
    public boolean created = false;

    /**
     * Loaded in onCreateView from "sp_wechat_cleanup_unlock" with a default of false, and used
     * there to choose the open or closed lock drawable.
     */
    public boolean wechatUnlocked = false;

    /**
     * Set true each time the view is built and false in onDestroy.
     */
    public boolean active = true;

    /**
     * 恢复引导页
     */
    public final void restoreGuidePage() {
        // The stored index defaults to 0. Only a value of 1 selects the second page, and every
        // other value, including unexpected ones such as 7, falls back to page 0. With exactly two
        // pages in the pager, the item set here is therefore always in range.
        int guidePageIndex = AdUtils.get(mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 0);
        if (guidePageIndex == 0) {
            viewPager.setCurrentItem(0);
        } else if (guidePageIndex == 1) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host is not a MainAct, mainActivity stays null. onCreateView and onResume then
        // dereference it, so this fragment has to be hosted by MainAct.
        if (context instanceof MainAct) {
            mainActivity = (MainAct) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call inflates a fresh layout, and every view field below is reassigned from it.
        rootView = inflater.inflate(R.layout.fragment_homepage, null);

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // The list can still hold pages from an earlier onCreateView call, so it is emptied to
        // keep exactly two entries. The indicator's circle count is taken from its size.
        fragments.clear();

        // New child fragment instances are created on every view creation and handed to the
        // adapter through the child fragment manager.
        junkFragment = new ChannelJunkCleanupFragment();
        phoneMemoryFragment = new ChannelPhoneMemeryCleanupFragment();

        fragments.add(junkFragment);
        fragments.add(phoneMemoryFragment);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
                fragments);
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        MagicIndicator indicator = rootView.findViewById(R.id.indicator);
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(mainActivity);
        navigator.setCircleCount(fragments.size());
        navigator.setNormalCircleColor(getResources().getColor(R.color.default_sysbar_eeeeee));
        navigator.setSelectedCircleColor(getResources().getColor(R.color.white));
        navigator.setCircleClickListener(new HomepageTabSelector(this));
        indicator.setNavigator(navigator);
        // The indicator is bound before restoreGuidePage, so it can follow the page selected
        // there.
        ViewPagerHelper.bind(indicator, viewPager);
        restoreGuidePage();

        layoutJunkClean = rootView.findViewById(R.id.layout_junk_clean);
        layoutCleanupAd = rootView.findViewById(R.id.layout_cleanup_ad);
        layoutDeepClean = rootView.findViewById(R.id.layout_deep_clean);
        layoutNotify = rootView.findViewById(R.id.layout_notify);
        tvHeader = rootView.findViewById(R.id.tv_header);
        tvTemperature = rootView.findViewById(R.id.tv_temperature);
        tvPercent = rootView.findViewById(R.id.tv_percent);
        tvWechatSize = rootView.findViewById(R.id.tv_wechat_size);
        animFirst = rootView.findViewById(R.id.home_sz_guide1_first);
        animSecond = rootView.findViewById(R.id.home_sz_guide1_second);
        animThird = rootView.findViewById(R.id.home_sz_guide1_third);
        animFourth = rootView.findViewById(R.id.home_sz_guide1_fourth);
        ivSettings = rootView.findViewById(R.id.iv_settings);
        ivWechatUnlock = rootView.findViewById(R.id.iv_wechat_lock);

        // Default false, so the closed lock drawable shows until the unlock value has been stored
        // as true.
        wechatUnlocked = AdUtils.get(mainActivity, "sp_wechat_cleanup_unlock", false);
        if (wechatUnlocked) {
            ivWechatUnlock.setBackgroundResource(R.drawable.homepage_module_lock_open);
        } else {
            ivWechatUnlock.setBackgroundResource(R.drawable.homepage_module_lock_close);
        }
        ivSettings.setOnClickListener(new SettingsClickListener(this));
        layoutDeepClean.setOnClickListener(new HomepageBatteryClickListener(this));
        layoutCleanupAd.setOnClickListener(new HomepageCpuClickListener(this));
        layoutNotify.setOnClickListener(new HomepageCleanupClickListener(this));
        layoutJunkClean.setOnClickListener(new HomepageSpeedupClickListener(this));

        // Reset before the worker threads start, because onDestroy sets it to false.
        active = true;

        // The tick is reset before its task starts. initCounter receives the view, a starting text
        // and two fives, and its int result is passed to the task as targetTemper.
        temperatureTick = 0;
        int targetTemper = AdUtils.initCounter(tvTemperature, "0℃", 5, 5);
        // Each call to onCreateView starts three new threads, each given this fragment.
        new Thread(new HomepageTimerTask(this, targetTemper)).start();

        percentTick = 0;
        int targetPercent = AdUtils.initCounter(tvPercent, "0%", 5, 5);
        new Thread(new HomepageTickRunnable(this, targetPercent)).start();

        new Thread(new HomepageRefreshTask(this)).start();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the ad is released.
        active = false;
        if (rewardLoader != null) {
            // rewardAd may be null if no ad was kept; the config callback is unregistered either
            // way whenever rewardLoader exists.
            if (rewardLoader.rewardAd != null) {
                rewardLoader.rewardAd.destroy();
            }
            GMMediationAdSdk.unregisterConfigCallback(rewardLoader.configCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewPager is assigned only in onCreateView, so the page restore is skipped until it
        // exists.
        if (viewPager != null) {
            restoreGuidePage();
        }

        // The stored index selects one animation view: 0 shows the third, 1 the second, 2 the
        // fourth and 3 the first. Any other value, such as 4, hides all four.
        int currentIndex = AdUtils.get(mainActivity, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0);
        if (currentIndex == 0) {
            animFirst.setVisibility(View.INVISIBLE);
            animSecond.setVisibility(View.INVISIBLE);
            animThird.setVisibility(View.VISIBLE);
            animFourth.setVisibility(View.INVISIBLE);
        } else if (currentIndex == 1) {
            animFirst.setVisibility(View.INVISIBLE);
            animSecond.setVisibility(View.VISIBLE);
            animThird.setVisibility(View.INVISIBLE);
            animFourth.setVisibility(View.INVISIBLE);
        } else if (currentIndex == 2) {
            animFirst.setVisibility(View.INVISIBLE);
            animSecond.setVisibility(View.INVISIBLE);
            animThird.setVisibility(View.INVISIBLE);
            animFourth.setVisibility(View.VISIBLE);
        } else if (currentIndex == 3) {
            animFirst.setVisibility(View.VISIBLE);
            animSecond.setVisibility(View.INVISIBLE);
            animThird.setVisibility(View.INVISIBLE);
            animFourth.setVisibility(View.INVISIBLE);
        } else {
            animFirst.setVisibility(View.INVISIBLE);
            animSecond.setVisibility(View.INVISIBLE);
            animThird.setVisibility(View.INVISIBLE);
            animFourth.setVisibility(View.INVISIBLE);
        }

        // The default 0L means no time has been stored. The elapsed time then far exceeds 300000
        // ms, so the summed size is shown.
        long lastCleanupTimestamp = AdUtils.get(mainActivity, "wechat_cleanup_last_time", 0L);

        // 5 * 60 * 1000 = 300000 ms. If the last cleanup was more than 5 minutes ago, or never
        // (stored 0), the label shows wechatCacheSize plus cleanupSize. Otherwise it shows
        // wechatCacheSize alone.
        if (System.currentTimeMillis() - lastCleanupTimestamp > 5 * 60 * 1000) {
            tvWechatSize.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize + mainActivity.cleanupSize));
        } else {
            tvWechatSize.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize));
        }

        // For example, a formatted text of 5 characters stays at 14dip, while one of 6 characters
        // drops to 10dip.
        if (tvWechatSize.getText().length() <= 5) {
            //字程度最大为5 大于5变小
            tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }

        // This runs only when Flags.enabled is true and the host has not set skipSplashOnResume.
        if (Flags.enabled && !mainActivity.skipSplashOnResume) {
            boolean isNewUserFirstOpenJunkCleanup = AdUtils.get(mainActivity, "newuser_first_junk_cleanup", true);
            if (isNewUserFirstOpenJunkCleanup) {
                // The flag is written false before posting, so later resumes find false and the
                // runnable is scheduled only once for a given stored state.
                AdUtils.put(mainActivity, "newuser_first_junk_cleanup", false);
                // Posted as a Runnable after 1500 ms, not as a message, so wechatHandler's
                // handleMessage code check does not apply to it.
                wechatHandler.postDelayed(new CpuAnimRunnable(this), 1500);
            }

        }

    }

    public Message pendingMessage;

    public int temperatureTick = 0;
    /**
     * Messages carry the number itself in msg.what; for example, what = 37 is shown as "37℃".
     * Because the Handler is created while the fragment is constructed, handleMessage runs on that
     * thread's Looper.
     */
    public Handler temperatureHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTemperature.setText(String.valueOf(msg.what) + "℃");
        }
    };

    public int percentTick = 0;
    /**
     * Same scheme as temperatureHandler; what = 42 is shown as "42%".
     */
    public Handler percentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvPercent.setText(String.valueOf(msg.what) + "%");
        }
    };

    public Message pendingUpdateMessage;
    /**
     * Only what == 0 is handled. It repeats onResume's label rule, using the 300000 ms window
     * since the stored cleanup time and the 5-character font-size switch. Any other code is
     * ignored.
     */
    public Handler wechatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                long lastCleanupTimestamp = AdUtils.get(mainActivity, "wechat_cleanup_last_time", 0L);

                if (System.currentTimeMillis() - lastCleanupTimestamp > 5 * 60 * 1000) {
                    tvWechatSize.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize + mainActivity.cleanupSize));
                } else {
                    tvWechatSize.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize));
                }

                if (tvWechatSize.getText().length() <= 5) {
                    //字程度最大为5 大于5变小
                    tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    tvWechatSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                }
            }
        }
    };

    public boolean busy = false;

    // Set when the reward video reports a verified reward; the unlock is stored when the ad closes.
    public boolean pendingUnlockCheck = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The early return happens when this is called before onCreate has run.
        if (!created) {
            return;
        }
    }

}
