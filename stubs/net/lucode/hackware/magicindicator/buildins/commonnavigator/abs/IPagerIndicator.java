// Small replacement for the MagicIndicator library (net.lucode.hackware.magicindicator): the mark under the titles, told where the titles are and how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
