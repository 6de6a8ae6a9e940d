// Small replacement for the MagicIndicator library (net.lucode.hackware.magicindicator): what a MagicIndicator shows and tells of pager moves.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
