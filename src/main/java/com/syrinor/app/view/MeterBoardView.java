package com.syrinor.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Round gauge with a 270 degree scale of 100 units starting at the start mark value (0 by default,
 * e.g. 960 for air pressure), a pointer, the current value and a title under it.
 */
public class MeterBoardView extends View {

    private static final float START_ANGLE = 135;
    private static final float SWEEP = 270;
    private static final int SPAN = 100;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private int startMarkValue;
    private float value;
    private String title = "";
    private ValueAnimator animator;

    public MeterBoardView(Context context) {
        this(context, null);
    }

    public MeterBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStartMarkValue(int startMarkValue) {
        this.startMarkValue = startMarkValue;
        value = Math.max(value, startMarkValue);
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    /** Moves the pointer from where it is to value (kept on the scale) over duration ms. */
    public void animateToValue(int value, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        float target = Math.max(startMarkValue, Math.min(startMarkValue + SPAN, value));
        animator = ValueAnimator.ofFloat(this.value, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            this.value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize((int) (120 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 6 * density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float fraction = (value - startMarkValue) / SPAN;
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(oval, START_ANGLE, SWEEP * fraction, false, arcPaint);
        for (int i = 0; i <= 10; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP * i / 10);
            float inner = radius - stroke * (i % 5 == 0 ? 2.5f : 1.8f);
            canvas.drawLine(cx + (float) (inner * Math.cos(angle)), cy + (float) (inner * Math.sin(angle)),
                    cx + (float) ((radius - stroke) * Math.cos(angle)), cy + (float) ((radius - stroke) * Math.sin(angle)), tickPaint);
        }
        double pointer = Math.toRadians(START_ANGLE + SWEEP * fraction);
        tickPaint.setStrokeWidth(2 * density);
        canvas.drawLine(cx, cy, cx + (float) (radius * 0.55f * Math.cos(pointer)), cy + (float) (radius * 0.55f * Math.sin(pointer)), tickPaint);
        tickPaint.setStrokeWidth(density);
        textPaint.setTextSize(radius * 0.3f);
        canvas.drawText(String.valueOf(Math.round(value)), cx, cy + radius * 0.5f, textPaint);
        textPaint.setTextSize(radius * 0.18f);
        canvas.drawText(title, cx, cy + radius * 0.8f, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
