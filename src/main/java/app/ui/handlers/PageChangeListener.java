/*
 * Swipe handler for NewsFragment's pager that records the new page and points the fragment at that
 * page's content fragment and channel.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.cj.xcleaner.ui.fragment.NewsContentFragment;
import com.cj.xcleaner.ui.fragment.NewsFragment;

/**
 * Keeps NewsFragment's current page and its channel in step with a swipe, as a tab click does.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewsFragment fragment;

    public PageChangeListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the check, so the index moves even when that page's fragment is absent.
        fragment.currentIndex = position;
        if (fragment.fragments != null && fragment.fragments.size() > position && fragment.fragments.get(position) != null) {
            fragment.contentFragment = (NewsContentFragment) fragment.fragments.get(position);
            // channelIds is not bounds-checked here, so it needs an entry for every position the
            // fragments list covers.
            fragment.contentFragment.channelId = fragment.channelIds[position];
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
