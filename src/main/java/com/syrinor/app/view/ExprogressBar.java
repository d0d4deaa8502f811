/*
 * Bar drawn as two rounded rectangles: a full-width background, outlined or filled according to
 * strokeOnly, and a filled foreground whose width is progress percent of the view width. Colours,
 * radius, stroke mode and the initial progress come from XML attributes. setProgressValue and
 * setProgressByRatio clamp the value to the range 0 to maxProgress and redraw, and onDraw paints
 * through drawProgress with barPaint.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;

/**
 * 圆角进度条，可设置边框颜色、填充颜色和圆角大小
 */
public class ExprogressBar extends View {


    /**
     * Default in pixels; the attribute is read with getDimensionPixelOffset.
     */
    private int cornerRadius = 20;//圆角
    private int backgroundColor = Color.parseColor("#d2d2d2");//背景颜色
    private int progressColor = Color.parseColor("#eeeeee");//进度条颜色
    /**
     * Affects only the background; the foreground is always filled.
     */
    private boolean strokeOnly = true;//仅笔触
    private int textColor = Color.parseColor("#aaaaaa");
    private int hintColor = Color.parseColor("#aaaaaa");
    private int highlightColor = Color.parseColor("#fbd8e7");
    private int themeColor = getContext().getResources().getColor(R.color.theme_color);

    private String label;//标签

    private int textWidth = SizeUtils.dp2px(30);
    private int placeholderValue = -1;
    private boolean userChoice;
    /**
     * Upper clamp for progress; drawProgress scales by 0.01 times the width, so the fill spans the
     * full width at 100.
     */
    private int maxProgress = 100;
    private boolean hideArguePercent;
    private Paint barPaint;
    private Paint textPaint;
    private Paint extraPaint;
    private float progress = 0;

    private void initPaints() {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(backgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(SizeUtils.dp2px( 12));

        // Created during construction while width and height are still 0; drawProgress refreshes
        // right and bottom on every draw, and left and top stay 0.
        progressRect = new RectF(0, 0, getWidth(), getHeight());
    }

    public ExprogressBar(Context context) {
        this(context, null);
    }

    public ExprogressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExprogressBar);

        backgroundColor = a.getColor(R.styleable.ExprogressBar_backgroundColor, backgroundColor);
        progressColor = a.getColor(R.styleable.ExprogressBar_progressColor, progressColor);
        strokeOnly = a.getBoolean(R.styleable.ExprogressBar_strokeOnly, strokeOnly);
        themeColor = a.getColor(R.styleable.ExprogressBar_themeColor, themeColor);
        label = a.getString(R.styleable.ExprogressBar_label);
        userChoice = a.getBoolean(R.styleable.ExprogressBar_userChoice, false);
        // The XML value is not clamped here, but drawProgress caps the fill at the view width.
        progress = a.getFloat(R.styleable.ExprogressBar_progress, progress);
        cornerRadius = a.getDimensionPixelOffset(R.styleable.ExprogressBar_cornerRadius, cornerRadius);
        a.recycle();
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas, barPaint);
        super.onDraw(canvas);
    }


    private RectF progressRect;

    private void drawProgress(Canvas canvas, Paint paint) {
        // Restores the full size, because the previous call left right at the fill width.
        progressRect.right = getWidth();
        progressRect.bottom = getHeight();

        if (strokeOnly) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        // Example: width 400 and progress 37.5 give right = 150; min keeps larger values at the
        // view width.
        progressRect.right = Math.min(progressRect.left + progress * getWidth() * 0.01f, getWidth());
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
    }

    private void drawPercentText(Canvas canvas, Paint paint, boolean showHintText) {
        SizeUtils.dp2px( 10);
        float textY, textX;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Integer arithmetic centres one line vertically; height 40, top -14 and bottom 4 give a
        // baseline of 20 + 9 - 4 = 25.
        textY = getHeight() / 2 + (fm.bottom - fm.top) / 2 - fm.bottom;

        // Text is right-aligned 10 dp in from the right edge, and the paint is set back to LEFT
        // afterwards.
        paint.setTextAlign(Paint.Align.RIGHT);
        textX = getWidth() - SizeUtils.dp2px( 10);
        canvas.drawText("", textX, textY, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setUserChoice(boolean userChoice) {
        this.userChoice = userChoice;
    }

    /**
     * Clears userChoice, and redraws only when invalidate is true.
     */
    public void resetState(boolean hideReply, boolean invalidate) {
        this.hideArguePercent = hideReply;
        setUserChoice(false);
        if (invalidate) {
            invalidate();
        }
    }

    public void setHideArguePercent(boolean hideArguePercent) {
        this.hideArguePercent = hideArguePercent;
    }


    public void setProgressValue(float progress) {
        // Example: -5 becomes 0 and 120 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * @param rightCount 投票数量
     * @param total      总数
     */
    public void setProgressByRatio(int rightCount, int total) {
        // Negative counts become 0, and total is raised to at least rightCount so the ratio stays
        // at most 1; a total of 0 yields 0. Example: 3 of 8 gives 37.5.
        if (rightCount < 0) {
            rightCount = 0;
        }
        if (total < rightCount) {
            total = rightCount;
        }
        float progress = total == 0 ? 0 : ((float) rightCount) * 1 / total * maxProgress;
        setProgressValue(progress);
    }
}
