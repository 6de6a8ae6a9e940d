package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view used for buttons and labels; it shows its text in the default font.
 */
@SuppressLint("AppCompatCustomView")
public class FontsTextView extends TextView {

    public FontsTextView(Context context) {
        super(context);
    }

    public FontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
