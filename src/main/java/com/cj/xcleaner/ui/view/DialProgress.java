package com.cj.xcleaner.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.locker.anim.DialProgressUpdateListener;

/**
 * The speed-test dial: a 270 degree scale from 0 to maxValue Mbit/s with a needle and the speed in
 * its middle. setValue moves the needle there; DialProgressUpdateListener turns each animation frame
 * (a fraction of the scale in animatedValue) into velocity and the number shown.
 */
public class DialProgress extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int TICKS = 10;
    public float animatedValue;
    public float velocity;
    public float maxValue = 100f;
    private int shownVelocity;
    private ValueAnimator animator;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    /** Moves the needle to value Mbit/s; values above maxValue stop at the end of the scale. */
    public void setValue(float value) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(animatedValue, Math.min(value / maxValue, 1f));
        animator.setDuration(500);
        animator.addUpdateListener(new DialProgressUpdateListener(this));
        animator.start();
    }

    public void setVelocity(int velocity) {
        shownVelocity = velocity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(0xFF1C58B1);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * animatedValue, false, arcPaint);

        // Scale labels inside the arc, then the needle from the centre.
        textPaint.setTextSize(size / 16f);
        for (int i = 0; i <= TICKS; i++) {
            double a = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / TICKS);
            float lr = r - stroke * 2;
            canvas.drawText(String.valueOf((int) (maxValue * i / TICKS)), cx + (float) (lr * Math.cos(a)),
                    cy + (float) (lr * Math.sin(a)) + textPaint.getTextSize() / 3, textPaint);
        }
        double needle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * animatedValue);
        arcPaint.setStrokeWidth(stroke / 3);
        canvas.drawLine(cx, cy, cx + (float) (r * 0.6 * Math.cos(needle)), cy + (float) (r * 0.6 * Math.sin(needle)), arcPaint);
        canvas.drawCircle(cx, cy, stroke / 3, arcPaint);

        textPaint.setTextSize(size / 6f);
        canvas.drawText(String.valueOf(shownVelocity), cx, cy + r * 0.55f, textPaint);
        textPaint.setTextSize(size / 16f);
        canvas.drawText("Mbps", cx, cy + r * 0.75f, textPaint);
    }
}
