package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The seek bar used as a progress strip in the unlock and loading dialogs.
 */
@SuppressLint("AppCompatCustomView")
public class SaundSeekBar extends SeekBar {

    public SaundSeekBar(Context context) {
        super(context);
    }

    public SaundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
