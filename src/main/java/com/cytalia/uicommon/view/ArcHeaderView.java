package com.cytalia.uicommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header background whose bottom edge is an arc bulging downwards, filled with a vertical
 * gradient from the start colour to the end colour.
 */
public class ArcHeaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFF1C58B1;
    private int endColor = 0xFF268BFF;

    public ArcHeaderView(Context context) {
        super(context);
    }

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The sides stop one fifth above the bottom; the curve's lowest point touches the bottom.
        float arc = h / 5f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        paint.setShader(new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
    }
}
