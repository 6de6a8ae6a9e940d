/*
 * Hosts the tabbed news screen. It builds one NewsContentFragment per title and gives it the
 * channel id at the same index of channelIds. The pages sit in a ViewPager, headed by a
 * MagicIndicator whose tabs come from NewsTabAdapter. The fragments list outlives each view, so
 * recreating the view reuses the existing pages instead of adding new ones. The pager starts on
 * the first tab, and page changes go to a PageChangeListener built from this fragment.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cytalia.uicommon.base.BaseFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.ui.handlers.NewsTabAdapter;
import app.ui.handlers.PageChangeListener;

public class NewsFragment extends BaseFragment {

    /**
     * titles and channelIds are parallel arrays of 19 entries each: the tab at index i loads
     * channelIds[i]. channelIds must be at least as long as titles, because the page loop indexes
     * it by title position.
     */
    public final String[] titles = new String[]{"推荐","娱乐","视频","热讯","健康","军事","母婴","生活","游戏","汽车",
            "财经","科技","热点","搞笑","体育","时尚","动漫","文化","房产"};
    public final int[] channelIds = new int[]{1022,1001,1057,1081,1043,1012,1042,1035,1040,1007,
            1006,1013,1021,1025,1002,1009,1055,1036,1008};

    /**
     * Arrays.asList gives a fixed-size list backed by titles, so it cannot grow or shrink.
     */
    public List<String> titleList = Arrays.asList(titles);

    public View rootView;
    public ViewPager viewPager;

    public List<Fragment> fragments;

    /**
     * Holds -1 until the first onCreateView sets it to 0, matching the initial pager item.
     */
    public int currentIndex = -1;

    public MainAct activity;

    public NewsContentFragment contentFragment;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct){
            activity = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news,container,false);

        if (fragments==null) fragments = new ArrayList<>();
        // The loop adds the pages still missing, up to titleList's size, so a recreated view keeps
        // one page per tab. Each index selects the channel passed to that page's fragment.
        for (int i=fragments.size();i<titleList.size();i++){
            // Example: i = 2 pairs the title 视频 with channel 1057.
            int channelId = channelIds[i];
            Fragment fragment = new NewsContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId",channelId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragments);
        viewPager = rootView.findViewById(R.id.vp_content);
        viewPager.setAdapter(fragmentPagerAdapter);
        MagicIndicator indicator = rootView.findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.8f);
        navigator.setAdapter(new NewsTabAdapter(this));
        indicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the tab
        // strip follows swipes.
        ViewPagerHelper.bind(indicator,viewPager);
        // A limit equal to the page count keeps all 19 pages alive once created, so their loaded
        // feeds survive swiping away; each page still loads only from its own visibility hint.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        currentIndex = 0;
        // This listener is set separately from the one ViewPagerHelper.bind adds, so both receive
        // page changes.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
