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
    public static final int[] iconIds = new int[]{
            2131230945,
            2131230938,
            2131230978,
            2131230964};
}
