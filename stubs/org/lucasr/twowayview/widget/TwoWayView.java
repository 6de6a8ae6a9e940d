// Small replacement for the TwoWayView 1.0 library (org.lucasr.twowayview.widget): a RecyclerView that takes its StaggeredGridLayoutManager and column count from the layout's twowayview_* attributes.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TwoWayView extends RecyclerView {
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int numColumns = 2;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("twowayview_numColumns".equals(attrs.getAttributeName(i))) {
                numColumns = attrs.getAttributeIntValue(i, numColumns);
            }
        }
        // StaggeredGridLayoutManager is the only manager twowayview_layoutManager names in this
        // app, and the adapters cast their items' LayoutParams to its type.
        setLayoutManager(new StaggeredGridLayoutManager(numColumns));
    }
}
