package com.cj.xcleaner.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a faint full circle with an arc from the top, clockwise, covering
 * currentCount out of maxCount.
 */
public class ProgressView extends View {
    private int maxCount = 100;
    private int currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20f;
        float r = size / 2f - stroke;
        ringRect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(ringRect, 0, 360, false, paint);
        paint.setColor(0xFFFFFFFF);
        float fraction = maxCount <= 0 ? 0 : Math.min(1f, (float) currentCount / maxCount);
        canvas.drawArc(ringRect, -90, 360 * fraction, false, paint);
    }
}
