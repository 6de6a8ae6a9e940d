/*
 * Gives a tab title that changes colour at once and animates its scale over 150 ms, between full
 * size and MIN_SCALE, when the navigator reports selection. Both colours stay 0, which is
 * transparent, until their setters are called.
 */
package com.cytalia.uicommon.view.indicator.titles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title for a CommonNavigator: full size in the selected colour when its page is selected,
 * shrunk in the normal colour otherwise.
 */
@SuppressLint("AppCompatCustomView")
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * A deselected title shrinks to this fraction of full size on both axes.
     */
    private static final float MIN_SCALE = 0.75f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The 10dp padding goes on the sides only, so the tabs keep their text height.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // The view animator starts from the current scale, so a shrink cut short reverses from
        // wherever it had reached.
        animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        animate().scaleX(MIN_SCALE).scaleY(MIN_SCALE).setDuration(150).start();
    }
}
