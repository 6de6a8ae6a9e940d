/*
 * Adds no behaviour to ListView; its two constructors allow creating it in code or inflating it
 * from layout XML.
 */
package com.cytalia.uicommon.view.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list shown in the spinner popup.
 */
public class JazzyListView extends ListView {

    public JazzyListView(Context context) {
        super(context);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
