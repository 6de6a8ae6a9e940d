/*
 * Keeps the dots in step with the pager. onPageScrolled and onPageSelected store a position and
 * offset, and each onDraw turns these into a weight from 0 to 1 for every dot, which sets both its
 * radius and its colour. The row is centred in the view with a fixed gap between dots, and a tap
 * is mapped back to a dot using the same centre formula that drawing uses.
 */
package com.cytalia.uicommon.view.indicator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of page dots for a MagicIndicator. The selected dot is larger and in the selected colour,
 * and while the pager moves the two dots involved trade size and colour. A tap on a dot reports
 * its index to the click listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final int minRadius;
    private final int maxRadius;
    private final int spacing;
    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF888888;
    private int position;
    private float positionOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = UIUtil.dip2px(context, 3);
        maxRadius = UIUtil.dip2px(context, 5);
        spacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private int contentWidth() {
        // Each dot gets a slot of its full diameter at maxRadius, with spacing between neighbours.
        // For example, 3 dots at 5dp radius and 8dp spacing give 3*10 + 2*8 = 46dp. A zero or
        // negative count gives 0.
        return circleCount <= 0 ? 0 : circleCount * 2 * maxRadius + (circleCount - 1) * spacing;
    }

    private float circleX(int index) {
        // Half the free width goes on the left, then each centre sits maxRadius into its slot,
        // with slots 2*maxRadius + spacing apart. Padding counts only when measuring, not when
        // placing dots.
        return (getWidth() - contentWidth()) / 2f + maxRadius + index * (2 * maxRadius + spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the dot row plus padding, but resolveSize lets an exact or at-most parent size
        // win.
        setMeasuredDimension(resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * maxRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // At position 2 with offset 0.3, dot 2 gets weight 0.7, dot 3 gets 0.3 and every other
            // dot gets 0.
            float selected = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            paint.setColor((Integer) argbEvaluator.evaluate(selected, normalCircleColor, selectedCircleColor));
            // The radius runs from minRadius to maxRadius with the weight. With 3dp and 5dp, a
            // weight of 0.7 gives 4.4dp.
            canvas.drawCircle(circleX(i), cy, minRadius + (maxRadius - minRadius) * selected, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener the view keeps the default touch handling.
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // Each dot's hit zone reaches half a gap past its edge on both sides, so
                // neighbouring zones meet. A tap outside the row matches no dot.
                if (Math.abs(event.getX() - circleX(i)) <= maxRadius + spacing / 2f) {
                    performClick();
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Consuming the gesture from ACTION_DOWN on is what lets ACTION_UP reach this view.
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Clearing the offset draws the selected dot at full weight.
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
