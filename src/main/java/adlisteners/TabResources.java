/*
 * Static tables for the bottom tabs, indexed by tab position 0 to 3; all three arrays must keep
 * the same length and order.
 */
package adlisteners;

import com.cj.xcleaner.R;

public class TabResources {
    /**
     * Titles for home, free internet, short video and news, matching tabIconIds and iconIds at the
     * same index.
     */
    public static final String[] tabTitles =
            new String[]{"首页", "免费上网", "短视频", "资讯"};
    // drawable resource ids, one per tab
    public static final int[] tabIconIds = new int[]{
            R.drawable.tab_homepage_selector,
            R.drawable.tab_free_wifi_selector,
            R.drawable.tab_swipe_selector,
            R.drawable.tab_news_selector};
    // the unselected images, one per tab
    public static final int[] iconIds = new int[]{
            R.drawable.ic_homepage_unselected,
            R.drawable.ic_free_net_unselected,
            R.drawable.ic_swipe_unselected,
            R.drawable.ic_news_unselected};
}
