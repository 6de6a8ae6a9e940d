/*
 * Supplies the tab strip of a NewsFragment to a MagicIndicator CommonNavigator: one scaling title
 * per entry in the fragment's titleList, plus a line indicator. Clicking a title writes its index
 * into the fragment's currentIndex, points the matching NewsContentFragment at the channelIds
 * entry of that index, and moves the viewPager to it. So titleList, fragments and channelIds are
 * all looked up by the same position.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import ads.lottie.util.AdUtils;
import com.cytalia.uicommon.view.indicator.titles.ScaleTransitionPagerTitleView;
import com.cj.xcleaner.ui.fragment.NewsContentFragment;
import com.cj.xcleaner.ui.fragment.NewsFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NewsTabAdapter extends CommonNavigatorAdapter {
    public final NewsFragment fragment;

    public NewsTabAdapter(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titleList yields zero tabs instead of throwing.
        return fragment.titleList == null ? 0 : fragment.titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
        pagerTitleView.setText(fragment.titleList.get(index));
        pagerTitleView.setTextSize(18);
        pagerTitleView.setNormalColor(Color.parseColor("#371111"));
        pagerTitleView.setSelectedColor(Color.parseColor("#1C58B1"));
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex is updated even when the fragment lookup below is skipped, and the
                // pager still switches.
                fragment.currentIndex = index;
                // Point the selected content page at its channel before switching to it
                if (fragment.fragments != null && fragment.fragments.size() > fragment.currentIndex && fragment.fragments.get(fragment.currentIndex) != null) {
                    fragment.contentFragment = (NewsContentFragment) fragment.fragments.get(fragment.currentIndex);
                    // channelIds is not bounds-checked here, so it needs at least currentIndex + 1
                    // entries whenever fragments does.
                    fragment.contentFragment.channelId = fragment.channelIds[fragment.currentIndex];
                }
                fragment.viewPager.setCurrentItem(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        // The accelerating start and the decelerating end (factor 1.6) move the line's two edges
        // at different rates while it slides between tabs.
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // The line height is 2 dp converted to pixels for the current screen density.
        indicator.setLineHeight(AdUtils.dp2px(context, 2.0));
        indicator.setColors(Color.parseColor("#1C58B1"));
        return indicator;
    }
}
