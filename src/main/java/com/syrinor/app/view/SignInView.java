package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal step bar: a dot per step joined by a line, the step name under each dot. Steps up to
 * and including the current one are drawn in the highlight colour.
 */
public class SignInView extends View {

    private static final int DONE_COLOR = 0xFFFF8A00;
    private static final int TODO_COLOR = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> steps = new ArrayList<>();
    private int currentStep;

    public SignInView(Context context) {
        this(context, null);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSignInData(List<String> steps) {
        this.steps = steps == null ? new ArrayList<String>() : steps;
        requestLayout();
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (44 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float dotY = getPaddingTop() + 10 * density;
        float radius = 5 * density;
        for (int i = 1; i < count; i++) {
            float x = getPaddingLeft() + cell * (i + 0.5f);
            paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(x - cell, dotY, x, dotY, paint);
        }
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + cell * (i + 0.5f);
            paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(x, dotY, radius, paint);
            textPaint.setColor(i <= currentStep ? DONE_COLOR : 0xFF999999);
            canvas.drawText(steps.get(i), x, dotY + radius + 18 * density, textPaint);
        }
    }
}
