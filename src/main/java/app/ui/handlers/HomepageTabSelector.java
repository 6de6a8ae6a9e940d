/*
 * Relays a tap on a ScaleCircleNavigator circle to the fragment's viewPager, making the tapped
 * circle's index the current page.
 */
package app.ui.handlers;

import com.cytalia.uicommon.view.indicator.titles.ScaleCircleNavigator;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

public class HomepageTabSelector implements ScaleCircleNavigator.OnCircleClickListener {
    public final HomepageFragment fragment;

    public HomepageTabSelector(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int index) {
        fragment.viewPager.setCurrentItem(index);
    }
}
