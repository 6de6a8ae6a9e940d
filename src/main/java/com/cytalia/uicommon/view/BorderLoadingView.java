/*
 * Shows a SpinKit loading spinner inside a RelativeLayout and gives the spinner a shadow. All
 * setup happens once in the constructor: it inflates the spinner layout, reads the styled
 * attributes, builds a sprite from the chosen style and color, and installs it on the spinner.
 * Changing processStyle or processColor afterwards does not rebuild the sprite already shown.
 */
package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytalia.uicommon.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import ads.lottie.util.AdUtils;
import app.ui.util.ShadowDrawable;

/**
 * 用于显示边框特效封装
 */
@SuppressLint("AppCompatCustomView")
public class BorderLoadingView extends RelativeLayout {

    /**
     * Because inflate is given this view as its root, it attaches the layout and returns the root
     * itself, so this field refers to this view.
     */
    public View inflatedView;
    /**
     * Looked up inside the inflated layout, so it is null if that layout has no view with this id.
     */
    public SpinKitView spinner;
    /**
     * Style index from the attributes, defaulting to 7 when the layout sets none.
     */
    public int processStyle;
    public int processColor;

    public BorderLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fallbacks for when the attributes are absent; the 0x66 alpha is about 40 percent
        // opacity.
        int bgColor = Color.parseColor("#66ffffff");
        int shadowColor = Color.parseColor("#66000000");
        inflatedView = LayoutInflater.from(context).inflate(R.layout.spinkit_loading, this);
        spinner = inflatedView.findViewById(R.id.spinKitView);

        // Shape and shadow attributes are read but not applied; the shadow below uses fixed values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderLoadingView);
        bgColor = ta.getColor(R.styleable.BorderLoadingView_bgColor, bgColor);
        float shapeRadius = ta.getDimension(R.styleable.BorderLoadingView_shapeRadius, AdUtils.dp2px(context, 8.0));
        shadowColor = ta.getColor(R.styleable.BorderLoadingView_shadowColor, shadowColor);
        float shadowWidth = ta.getDimension(R.styleable.BorderLoadingView_shadowWidth, AdUtils.dp2px(context, 10.0));
        int shadowOffsetX = ta.getInteger(R.styleable.BorderLoadingView_shadowOffsetX, 0);
        int shadowOffsetY = ta.getInteger(R.styleable.BorderLoadingView_shadowOffsetY, 0);
        processStyle = ta.getInteger(R.styleable.BorderLoadingView_processStyle, 7);
        processColor = ta.getColor(R.styleable.BorderLoadingView_processColor, context.getResources().getColor(R.color.black));
        // Frees the TypedArray, so every read must come before this line.
        ta.recycle();

        // processStyle is used as an ordinal into Style.values(), so a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException. Reordering the enum silently changes
        // which style a layout gets, including the default 7.
        Sprite drawable = SpriteFactory.create(Style.values()[processStyle]);
        // The color goes on the sprite rather than the view, so it applies only to this drawable.
        drawable.setColor(processColor);
        spinner.setIndeterminateDrawable(drawable);
        ShadowDrawable.applyShadow(spinner, Color.parseColor("#FFFFFF"), AdUtils.dp2px(context, 8.0), Color.parseColor("#66000000"), AdUtils.dp2px(context, 8.0), 0, 0);
    }

}
