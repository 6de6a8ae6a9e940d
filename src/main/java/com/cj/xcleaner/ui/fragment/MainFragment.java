/*
 * Builds the main screen: onCreateView inflates the layout, fills a two-page ViewPager with a
 * junk-cleanup fragment and a phone-memory fragment tied to a circle indicator, wires click
 * listeners and starts three background threads, each handed this fragment. Integers sent to
 * temperatureHandler and percentHandler appear as degree and percent text, and wechatHandler
 * refreshes the cleanup size label. onResume restores the pager page, picks which guide animation
 * is shown from stored indices and refreshes the same label. The activity reference set in
 * onAttach is read during view creation and resume, and the fragment lifecycle runs attach before
 * both.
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
import com.cj.xcleaner.R;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.view.indicator.titles.ScaleCircleNavigator;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.handlers.ProgressTickRunnable;
import app.ui.handlers.MainActivityInitTask;
import app.ui.handlers.MainTickTask;
import app.ui.handlers.TabSelectListener;
import app.ui.handlers.MainSettingsClickListener;
import app.ui.handlers.CpuJwClickListener;
import app.ui.handlers.CacheCleanClickListener;
import app.ui.handlers.MainBatteryClickListener;
import app.ui.handlers.PhoneSpeedupClickListener;
import core.cleaner.common.util.DateFormats;
import app.sdk.common.util.CleanupUtils;
import ads.lottie.util.AdUtils;

/**
 * Views, counters and handlers are public fields, and the fragment itself is passed to every
 * listener and task built in onCreateView.
 */
public class MainFragment extends BaseFragment {

    public JunkCleanupFragment junkCleanupFragment;
    public PhoneMemeryCleanupFragment phoneCleanupFragment;
    public RelativeLayout cleanButtonLayout;
    public RelativeLayout junkLayout;
    public RelativeLayout memoryLayout;
    public RelativeLayout cleanLayout;
    public TextView titleText;
    public TextView temperatureText;
    public TextView percentText;
    public TextView cleanupTimeText;
    public List<Fragment> fragmentList;
    public ViewPager guideViewPager;
    public View rootView;
    public Message scanMessage;
    public ImageView backButton;

    public LottieAnimationView guideAnimationOne;
    public LottieAnimationView guideAnimationTwo;
    public LottieAnimationView guideAnimationThree;
    public LottieAnimationView guideAnimationFour;
    /**
     * Reads a stored guide index, defaulting to 0, and moves the pager to the matching page; only
     * 1 selects the second page, so 0, 2 or -1 all land on page 0.
     */
    public final void updateGuidePosition() {
        // The key is built from DateFormats.ONLY_DAY and a fixed name through AdUtils.buildKey;
        // the same pattern is used for the homepage guide index in onResume.
        int guideIndex = AdUtils.get(mainActivity,AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "viewpage_guide_index"), 0);
        if (guideIndex == 0) {
            guideViewPager.setCurrentItem(0);
        }else if (guideIndex == 1){
            guideViewPager.setCurrentItem(1);
        }else{
            guideViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mainActivity is assigned only when the host is MainActivity; it is read later by the
        // navigator, by AdUtils lookups and for the cache sizes.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    public MainActivity mainActivity;
    public Message pendingMessage;
    /**
     * Set true in onCreate and not cleared anywhere in this class; setUserVisibleHint checks it.
     */
    public boolean created = false;
    // Keeps the background tick threads running while the fragment exists
    public boolean visible = true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment returns the root itself.
        rootView = inflater.inflate(R.layout.fragment_main, null);
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // The list is cleared and refilled on every view creation, so a recreated view gets new
        // child fragments instead of piling up duplicates; the order fixes the junk page at index
        // 0 and the memory page at index 1.
        fragmentList.clear();
        junkCleanupFragment = new JunkCleanupFragment();
        phoneCleanupFragment = new PhoneMemeryCleanupFragment();
        fragmentList.add(junkCleanupFragment);
        fragmentList.add(phoneCleanupFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        guideViewPager = rootView.findViewById(R.id.main_viewpager);
        guideViewPager.setAdapter(adapter);
        final MagicIndicator magic = rootView.findViewById(R.id.magic_indicator);
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(mainActivity);
        // Two circles, matching the two fragments added to the adapter.
        navigator.setCircleCount(2);
        navigator.setNormalCircleColor(getResources().getColor(R.color.darkgreen));
        navigator.setSelectedCircleColor(getResources().getColor(R.color.white));
        navigator.setCircleClickListener(new TabSelectListener(this));
        magic.setNavigator(navigator);
        // Binding ties the indicator to the pager's page changes; it is done after setAdapter, and
        // updateGuidePosition runs after both so setCurrentItem has pages to select.
        ViewPagerHelper.bind(magic, guideViewPager);
        updateGuidePosition();

        cleanButtonLayout = rootView.findViewById(R.id.list_item_rl);
        junkLayout = rootView.findViewById(R.id.junk_stroll_rl);
        memoryLayout = rootView.findViewById(R.id.memory_stroll_rl);
        cleanLayout = rootView.findViewById(R.id.clean_stroll_rl);
        titleText = rootView.findViewById(R.id.title_tv);
        temperatureText = rootView.findViewById(R.id.temperature_tv);
        percentText = rootView.findViewById(R.id.percent_tv);
        cleanupTimeText = rootView.findViewById(R.id.clean_time_tv);
        guideAnimationOne = rootView.findViewById(R.id.guide_0);
        guideAnimationTwo = rootView.findViewById(R.id.guide_1);
        guideAnimationThree = rootView.findViewById(R.id.guide_2);
        guideAnimationFour = rootView.findViewById(R.id.guide_3);
        backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new MainSettingsClickListener(this));
        memoryLayout.setOnClickListener(new MainBatteryClickListener(this));
        junkLayout.setOnClickListener(new CpuJwClickListener(this));
        cleanLayout.setOnClickListener(new CacheCleanClickListener(this));
        cleanButtonLayout.setOnClickListener(new PhoneSpeedupClickListener(this));

        // Set true again on each view creation; only onDestroy clears it.
        visible = true;

        // The tick counter is zeroed before its thread starts, so a recreated view counts from the
        // start again.
        temperatureTick = 0;

        // initCounter receives the temperature view and a starting text; its int result is handed
        // to MainTickTask as the target.
        int targetTemper = AdUtils.initCounter(temperatureText, "0℃", 5, 5);

        new Thread(new MainTickTask(this, targetTemper)).start();

        percentTick = 0;

        // Same pattern for the percent label; the result is the target given to
        // ProgressTickRunnable.
        int targetPercent = AdUtils.initCounter(percentText, "0%", 5, 5);


        new Thread(new ProgressTickRunnable(this, targetPercent)).start();

        // A third thread runs MainActivityInitTask with this fragment; none of the three threads
        // is joined, so onCreateView returns at once.
        new Thread(new MainActivityInitTask(this)).start();
        return rootView;
    }

    public int temperatureTick = 0;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; message.what is shown as the value, e.g. what 37 gives "37℃".
     */
    public Handler temperatureHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            temperatureText.setText(String.valueOf(message.what) + "℃");
        }
    };

    public int percentTick = 0;
    public Handler percentHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Same as the temperature handler with a percent suffix, e.g. what 80 gives "80%".
            percentText.setText(String.valueOf(message.what) +"%");
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // guideViewPager is null until onCreateView has run, so the page is restored only once the
        // view exists.
        if (guideViewPager != null) {
            updateGuidePosition();
        }
        int homepageGuideIndex = AdUtils.get(mainActivity,AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "homepage_sz_guide_index"), 0);
        // Index to animation mapping: 0 shows guide_2, 1 shows guide_1, 2 shows guide_3, 3 shows
        // guide_0; any other value hides all four.
        if (homepageGuideIndex == 0) {
            guideAnimationOne.setVisibility(View.INVISIBLE);
            guideAnimationTwo.setVisibility(View.INVISIBLE);
            guideAnimationThree.setVisibility(View.VISIBLE);
            guideAnimationFour.setVisibility(View.INVISIBLE);
        } else if (homepageGuideIndex == 1) {
            guideAnimationOne.setVisibility(View.INVISIBLE);
            guideAnimationTwo.setVisibility(View.VISIBLE);
            guideAnimationThree.setVisibility(View.INVISIBLE);
            guideAnimationFour.setVisibility(View.INVISIBLE);
        }  else if (homepageGuideIndex == 2) {
            guideAnimationOne.setVisibility(View.INVISIBLE);
            guideAnimationTwo.setVisibility(View.INVISIBLE);
            guideAnimationThree.setVisibility(View.INVISIBLE);
            guideAnimationFour.setVisibility(View.VISIBLE);
        } else if (homepageGuideIndex == 3) {
            guideAnimationOne.setVisibility(View.VISIBLE);
            guideAnimationTwo.setVisibility(View.INVISIBLE);
            guideAnimationThree.setVisibility(View.INVISIBLE);
            guideAnimationFour.setVisibility(View.INVISIBLE);
        } else {
            guideAnimationOne.setVisibility(View.INVISIBLE);
            guideAnimationTwo.setVisibility(View.INVISIBLE);
            guideAnimationThree.setVisibility(View.INVISIBLE);
            guideAnimationFour.setVisibility(View.INVISIBLE);
        }

        long lastWxCleanTime = AdUtils.get(mainActivity, "wechat_cleanup_last_time", 0L);
        // 5 * 60 * 1000 = 300000 ms, five minutes. With no stored time the default 0 makes the
        // difference huge, so cleanupSize is added to wechatCacheSize; within five minutes of the
        // stored time only wechatCacheSize is shown.
        if ((System.currentTimeMillis() - lastWxCleanTime) > 5 * 60L * 1000L) {
            cleanupTimeText.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize + mainActivity.cleanupSize));
        }else {
            cleanupTimeText.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize));
        }
        // A label of five characters or fewer is drawn at 14 dip, a longer one at 10 dip so it
        // fits the same space.
        if (cleanupTimeText.getText().length() <=  5) {
            cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }else {
            cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns before onCreate has run; after that it does nothing beyond the super call.
        if (!created) {
            return;
        }
    }

    /**
     * Only messages with what == 0 act; any other value is ignored.
     */
    public Handler wechatHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                // Repeats the five-minute rule and the text-size choice from onResume, so the
                // label updates without waiting for the next resume.
                long lastWxCleanTime = AdUtils.get(mainActivity, "wechat_cleanup_last_time", 0L);
                if ((System.currentTimeMillis() - lastWxCleanTime) > 5 * 60L * 1000L) {
                    cleanupTimeText.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize + mainActivity.cleanupSize));
                }else {
                    cleanupTimeText.setText(CleanupUtils.formatSize(mainActivity.wechatCacheSize));
                }
                if (cleanupTimeText.getText().length() <=  5) {
                    cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }else {
                    cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                }
            }

        }
    };
}
