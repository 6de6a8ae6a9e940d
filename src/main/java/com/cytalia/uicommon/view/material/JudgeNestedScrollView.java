/*
 * NestedScrollView that makes its own interception decision on move events. It sums absolute
 * horizontal and vertical travel since the last down. It takes the gesture only when vertical
 * travel exceeds horizontal travel, reaches the touch slop, and needScroll is set. A down resets
 * the sums and, like every other non-move action, is still passed to NestedScrollView.
 */
package com.cytalia.uicommon.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 *
 * JudgeNestedScrollView 根据滑动方向和距离判断是否拦截触摸事件
 *
 **/
public class JudgeNestedScrollView extends NestedScrollView {
    public boolean needScroll = true;
    public float lastY;
    public float lastX;
    public float totalDx;
    public float totalDy;
    /**
     * Device-scaled touch slop in pixels, read in each constructor; vertical travel below it never
     * leads to interception.
     */
    public int touchSlop;

    public JudgeNestedScrollView(Context context) {
        super(context, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDy = totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Absolute deltas are summed, so back-and-forth movement adds up instead of
                // cancelling: moves of (3,10) then (2,-8) give totalDx 5 and totalDy 18, which
                // intercepts when the slop is 16.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if(totalDx >= totalDy || totalDy < touchSlop) {//横向滑动或纵向滑动距离不足
                    return false;
                } else if (!needScroll){//不滑动
                    return false;
                }
                // Returning true makes this view take the gesture and the child receive a cancel;
                // move events never reach the superclass's own interception check.
                return true;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Setting false stops all vertical interception on move events, leaving those drags to the
     * children.
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

}
