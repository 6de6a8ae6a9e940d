// Small replacement for the SpinKit library (com.github.ybq.android.spinkit): a ProgressBar spinning a Sprite (a circle of dots by default).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        Sprite sprite = new Sprite();
        // Tinted with the theme's accent colour until the caller sets its own.
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        sprite.setColor(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.GRAY);
        setIndeterminateDrawable(sprite);
    }
}
