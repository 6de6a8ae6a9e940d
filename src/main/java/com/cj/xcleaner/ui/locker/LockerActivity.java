package com.cj.xcleaner.ui.locker;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.adapter.MyFragmentPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.locker.screen.LockerTabAdapter;

/**
 * Lock-screen news: one LockerNewsCpuAdFragment per channel in a ViewPager, with the tab bar above
 * it. Shown over the lock screen.
 */
public class LockerActivity extends AppCompatActivity {

    // categoryList and channelIds are parallel, matched by index.
    public List<String> categoryList = Arrays.asList("推荐", "娱乐", "热讯", "健康", "财经", "科技");
    public int[] channelIds = new int[]{1022, 1001, 1081, 1043, 1006, 1013};

    public List<Fragment> fragments;
    public int currentIndex = 0;
    public LockerNewsCpuAdFragment newsFragment;
    public ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_locker);

        fragments = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            Fragment fragment = new LockerNewsCpuAdFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", channelIds[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager = findViewById(R.id.locker_pager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        MagicIndicator indicator = findViewById(R.id.locker_indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new LockerTabAdapter(this));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
