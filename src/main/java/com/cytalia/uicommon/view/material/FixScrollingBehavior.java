/*
 * Coordinator behavior for a scrolling view under an AppBarLayout. On each dependency change it
 * first runs the stock positioning. It then sets the child's bottom padding to the app bar's total
 * scroll range plus its top, so the padding follows the app bar as it moves.
 */
package com.cytalia.uicommon.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBarLayout;

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FixScrollingBehavior() {
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency seen is cached; later calls keep using it even if a different
        // view is passed in.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        // Keep the bottom padding equal to the visible part of the app bar's scroll range
        int currentPadding = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
        boolean isPaddingChanged = currentPadding != child.getPaddingBottom();
        if (isPaddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), currentPadding);
            child.requestLayout();
        }
        // Returning true when only the padding changed still tells the CoordinatorLayout that the
        // child was altered.
        return result || isPaddingChanged;
    }
}
