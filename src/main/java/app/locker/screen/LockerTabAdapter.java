/*
 * Builds the tab strip for the locker screen. It makes one scaling title per entry in the
 * activity's categoryList and a line indicator under the selected tab. Tapping a title stores the
 * tapped index in currentIndex, sets newsFragment to the fragment at that position with its
 * matching channelId, and then moves viewPager to that page. categoryList, fragments and
 * channelIds all live on the activity and are read by the same index, so they must line up
 * position by position.
 */
package app.locker.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cytalia.uicommon.view.indicator.titles.ScaleTransitionPagerTitleView;
import com.cj.xcleaner.ui.locker.LockerActivity;
import com.cj.xcleaner.ui.locker.LockerNewsCpuAdFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import ads.lottie.util.AdUtils;

public class LockerTabAdapter extends CommonNavigatorAdapter {
    public final LockerActivity activity;

    public LockerTabAdapter(LockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null categoryList counts as zero tabs here instead of throwing.
        return activity.categoryList==null?0:activity.categoryList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
        pagerTitleView.setText(activity.categoryList.get(index));
        pagerTitleView.setTextSize(18);
        // The title switches between this normal color and the selected color below as its tab
        // loses or gains selection.
        pagerTitleView.setNormalColor(Color.parseColor("#371111"));
        pagerTitleView.setSelectedColor(Color.parseColor("#268BFF"));
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex is set first because the guard and the lookups below read it rather
                // than index.
                activity.currentIndex = index;
                // When fragments is null or too short the fragment swap is skipped but the page
                // still changes. For example, with 3 fragments a tap on index 3 goes straight to
                // setCurrentItem(3).
                if(activity.fragments!=null&&activity.fragments.size()>activity.currentIndex){
                    if(activity.fragments.get(activity.currentIndex)!=null){
                        // The cast requires every non-null entry to be a LockerNewsCpuAdFragment,
                        // or it throws ClassCastException.
                        activity.newsFragment = (LockerNewsCpuAdFragment)activity.fragments.get(activity.currentIndex);
                        // channelIds is indexed with no length check, so it needs an entry at
                        // every index that passes the guard above.
                        activity.newsFragment.channelId = activity.channelIds[activity.currentIndex];
                    }
                }
                activity.viewPager.setCurrentItem(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // The line is 2 dp tall, converted to pixels for the device's density.
        indicator.setLineHeight(AdUtils.dp2px(context, 2.0));
        // Uses the same color as the selected title, so the line matches the active tab.
        indicator.setColors(Color.parseColor("#268BFF"));
        return indicator;
    }
}
