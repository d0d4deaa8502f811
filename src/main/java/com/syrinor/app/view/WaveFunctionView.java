package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Capsule-shaped progress bar (0 to 100) filled like water: the front of the fill is a moving sine
 * wave, with a lighter second wave behind it. paddingValue is the gap between the frame and the
 * water, in pixels.
 */
public class WaveFunctionView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private final RectF rect = new RectF();
    private final float density;
    private int mainWaveColor = 0xFF47B4E2;
    private int paddingValue;
    private int progress;
    private float phase;

    public WaveFunctionView(Context context) {
        this(context, null);
    }

    public WaveFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
    }

    public void setWaveProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setPaddingValue(int paddingValue) {
        this.paddingValue = paddingValue;
        invalidate();
    }

    public void setMainWaveColor(int color) {
        mainWaveColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = framePaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        framePaint.setColor(mainWaveColor);
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, framePaint);
        rect.inset(paddingValue, paddingValue);
        if (progress == 0 || rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        clip.reset();
        clip.addRoundRect(rect, rect.height() / 2, rect.height() / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        float front = rect.left + rect.width() * progress / 100f;
        float amplitude = Math.min(rect.height() / 4, 4 * density);
        wavePaint.setColor((mainWaveColor & 0x00FFFFFF) | 0x66000000);
        drawWave(canvas, front, amplitude, phase + (float) Math.PI);
        wavePaint.setColor(mainWaveColor);
        drawWave(canvas, front - amplitude, amplitude, phase);
        canvas.restore();
        phase += 0.12f;
        if (progress < 100) {
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, float front, float amplitude, float phase) {
        wave.reset();
        wave.moveTo(rect.left, rect.top);
        for (float y = rect.top; y <= rect.bottom; y += 2) {
            wave.lineTo(front + amplitude * (float) Math.sin(phase + (y - rect.top) / rect.height() * 2 * Math.PI), y);
        }
        wave.lineTo(rect.left, rect.bottom);
        wave.close();
        canvas.drawPath(wave, wavePaint);
    }
}
