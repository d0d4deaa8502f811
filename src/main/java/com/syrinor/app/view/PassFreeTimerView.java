package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Countdown for a pass-free round: shows the seconds left inside a ring that empties as time runs
 * out, and calls the TimerFinishListener when it reaches zero.
 */
public class PassFreeTimerView extends AppCompatTextView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private CountDownTimer timer;
    private long total;
    private long left;

    public interface TimerFinishListener {
        void onFinish();
    }

    public PassFreeTimerView(Context context) {
        this(context, null);
    }

    public PassFreeTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFFFF5A36);
    }

    /** Starts counting down durationMillis, replacing any countdown still running. */
    public void start(long durationMillis, final TimerFinishListener listener) {
        stop();
        total = Math.max(1, durationMillis);
        showLeft(durationMillis);
        timer = new CountDownTimer(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showLeft(0);
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showLeft(long millis) {
        left = millis;
        setText(String.valueOf((millis + 999) / 1000));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        ring.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        if (total > 0) {
            canvas.drawArc(ring, -90, 360f * left / total, false, ringPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
