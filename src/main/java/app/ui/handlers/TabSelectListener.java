/*
 * Keeps the guide pager in step with taps on the circle navigator's dots.
 */
package app.ui.handlers;

import com.cytalia.uicommon.view.indicator.titles.ScaleCircleNavigator;
import com.cj.xcleaner.ui.fragment.MainFragment;

public class TabSelectListener implements ScaleCircleNavigator.OnCircleClickListener {
    public final MainFragment fragment;

    public TabSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int index) {
        // The tapped index is passed on unchanged, so dot order must match page order.
        fragment.guideViewPager.setCurrentItem(index);
    }
}
