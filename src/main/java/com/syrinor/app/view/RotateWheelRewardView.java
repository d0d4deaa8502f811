package com.syrinor.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel: one sector per text (with the icon of the same index), a fixed pointer at the top,
 * and startRotate spins it so that the given sector ends under the pointer.
 */
public class RotateWheelRewardView extends View {

    private static final int[] SECTOR_COLORS = {0xFFFFC300, 0xFFFF8A00};
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF iconRect = new RectF();
    private final Path pointer = new Path();
    private List<String> texts = new ArrayList<>();
    private List<Bitmap> icons = new ArrayList<>();
    private float rotation;
    private ValueAnimator animator;

    public RotateWheelRewardView(Context context) {
        this(context, null);
    }

    public RotateWheelRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextList(List<String> texts) {
        this.texts = texts == null ? new ArrayList<String>() : texts;
        invalidate();
    }

    public void setIconList(List<Bitmap> icons) {
        this.icons = icons == null ? new ArrayList<Bitmap>() : icons;
        invalidate();
    }

    /** Spins five turns plus whatever brings sector index to the pointer; ignored while spinning. */
    public void startRotate(int index) {
        if (texts.isEmpty() || (animator != null && animator.isRunning())) {
            return;
        }
        float sweep = 360f / texts.size();
        float wanted = ((-(index + 0.5f) * sweep) % 360 + 360) % 360;
        float current = (rotation % 360 + 360) % 360;
        float target = rotation + 5 * 360 + ((wanted - current) % 360 + 360) % 360;
        animator = ValueAnimator.ofFloat(rotation, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator(2));
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.92f;
        int count = texts.size();
        if (radius <= 0 || count == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float sweep = 360f / count;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius * 0.11f);
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < count; i++) {
            float start = -90 + i * sweep;
            sectorPaint.setColor(SECTOR_COLORS[i % 2]);
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            canvas.save();
            canvas.rotate(start + sweep / 2 + 90, cx, cy);
            canvas.drawText(texts.get(i), cx, cy - radius * 0.75f, textPaint);
            if (i < icons.size() && icons.get(i) != null) {
                float half = radius * 0.14f;
                iconRect.set(cx - half, cy - radius * 0.62f, cx + half, cy - radius * 0.62f + 2 * half);
                canvas.drawBitmap(icons.get(i), null, iconRect, null);
            }
            canvas.restore();
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx, cy - radius * 0.35f);
        pointer.lineTo(cx - radius * 0.12f, cy);
        pointer.lineTo(cx + radius * 0.12f, cy);
        pointer.close();
        sectorPaint.setColor(0xFFE53935);
        canvas.drawPath(pointer, sectorPaint);
        canvas.drawCircle(cx, cy, radius * 0.14f, sectorPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
