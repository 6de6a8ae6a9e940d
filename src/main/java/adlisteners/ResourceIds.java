/*
 * Holds parallel arrays for two tabs: index i of iconIds, titles and drawableIds describes the
 * same tab.
 */
package adlisteners;

import com.cj.xcleaner.R;

public class ResourceIds {
    public static final int[] iconIds = new int[]{R.drawable.jbgj_rishi_bottom_sel, R.drawable.jbgj_gongneng_bottom_sel};
    public static final String[] titles = new String[]{"首页", "免费上网"};
    public static final int[] drawableIds = new int[]{R.drawable.png_home, R.drawable.png_free_net};
}
