package adlisteners;

public class TabResources {
    /**
     * These three arrays run in parallel: index i is the same tab. Their lengths must stay equal.
     */
    public static final String[] tabTitles =
            new String[]{"首页", "免费上网", "短视频", "资讯"};
    // drawable resource ids, one per tab
    public static final int[] tabIconIds = new int[]{
            2131231394,
            2131231393,
            2131231396,
            2131231395};
    // the unselected images, one per tab
    public static final int[] iconIds = new int[]{
            2131230946,
            2131230939,
            2131230979,
            2131230965};
}
