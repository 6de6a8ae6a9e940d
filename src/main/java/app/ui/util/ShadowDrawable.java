/*
 * Drawable that paints a rounded rectangle or a circle with a drop shadow behind it, filled with
 * one color or a horizontal gradient. setBounds shrinks the shape by the shadow radius and shifts
 * it against the shadow offset, which leaves room for the shadow inside the drawable's bounds.
 * draw first paints the shape with the shadow paint and then fills it. applyShadow builds a
 * single-color rounded rectangle and sets it as a view's background with a software layer, so the
 * shadow layer is drawn for shapes.
 */
package app.ui.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    /**
     * the blur radius of the shadow
     */
    public int shadowRadius;
    /**
     * the shadow offset on the x-axis
     */
    public int shadowDx;
    /**
     * the shadow offset on the y-axis
     */
    public int shadowDy;
    /**
     * corner radius of the rounded rectangle
     */
    public int cornerRadius;
    /**
     * the paint that draws the shadow
     */
    public Paint shadowPaint;
    /**
     * the paint that fills the shape
     */
    public Paint fillPaint;
    /**
     * the shape area inside the shadow margins
     */
    public RectF bounds;
    /**
     * shape type, 1 -> rounded rectangle, otherwise circle
     */
    public int shapeType;

    /**
     * the fill color, or the colors of a horizontal gradient
     */
    public int[] colors;

    public ShadowDrawable(int shapeType, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        this.shapeType = shapeType;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        shadowPaint = new Paint();
        // The shadow paint's own color is transparent, so only the shadow layer it casts is
        // visible.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    public static void applyShadow(View pAppView, int pBgColor, int pRadius, int pShadowColor, int pShadowSize, int dx, int dy) {
        Color.parseColor("#4d000000");
        ShadowDrawable shadowDrawable = new ShadowDrawable(1, new int[]{pBgColor}, pRadius, pShadowColor, pShadowSize, dx, dy);
        // A software layer makes the view render through a canvas where setShadowLayer applies to
        // shapes, not just text.
        pAppView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(pAppView, shadowDrawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // bounds is created only in setBounds, so draw must not run before bounds are set. A null
        // colors array leaves the fill paint at its default opaque black.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // The gradient line runs from the left edge to the right edge at a constant y, so
                // colors change only horizontally. A new shader is built on every draw.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2f, bounds.right, bounds.height() / 2f, colors, null, Shader.TileMode.CLAMP));
            }
        }
        // The shadow is painted before the fill, so the fill covers the shape and only the
        // blurred, offset edge shows around it.
        if (shapeType == 1) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The radius is half the shorter side, so a non-square area gets a circle centered in
            // it.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter change only the shadow paint, not the fill.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For example, bounds 0,0,100,100 with radius 10, dx 0 and dy 4 give 10,6,90,86. The
        // shadow, moved down 4 and blurred by 10, then reaches exactly 100 at the bottom.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the shadow leave partly transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
