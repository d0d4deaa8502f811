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
import com.syrinor.app.utils.AppUtils2;

/**
 * 首页话题title，占比进度形式
 */
public class ArgueprogressBar extends View {

    // Colors (with defaults)
    private int borderColor = Color.parseColor("#d2d2d2");
    private int trackColor = Color.parseColor("#eeeeee");
    private int textColor = Color.parseColor("#aaaaaa");
    private int hintColor = Color.parseColor("#aaaaaa");

    //用户选择时，设置高亮
    private int progressColor = Color.parseColor("#d2f0fe");

    //{@code @color/theme_color}
    private int themeColor = getContext().getResources().getColor(R.color.theme_color);
    private int noColor = Color.parseColor("#ffffff");
    private boolean userChoice;


    // Sizes (with defaults in DP)
    private int barHeight = SizeUtils.dp2px(30);


    // Paint objects
    private Paint textPaint;
    private Paint highlightPaint;
    private Paint strokePaint;

    // Other Drawing Objects
    private RectF bounds;

    // Text Display
    private String label;

    /**
     * setProgressValue keeps this within 0..maxProgress. The value read from XML is not clamped.
     */
    private float progress = 0;
    // 进度呈现最大值
    private int maxProgress = 100;

    // hide the ArgueprogressBar percent
    private boolean hideArgue;


    public ArgueprogressBar(Context context) {
        this(context, null);
    }

    /**
     * Draws the border, then fills from the left to progress percent of the width. bounds is
     * reused, so right and bottom are set again on every draw.
     */
    private void drawProgress(Canvas canvas, Paint paint, boolean noColor) {
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(borderColor);
        canvas.drawRoundRect(bounds, 20, 20, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        // Hiding overwrites progress itself. If the bar is shown again, it reads 0 until
        // setProgressValue is called.
        if (hideArgue) progress = 0;
        // Example: progress 40 and width 500 give right = 200. The 0.01 factor assumes maxProgress
        // is 100.
        bounds.right = Math.min(bounds.left + progress * getWidth() * 0.01f, getWidth() );

        if (bounds.right > getWidth()) {
            bounds.right = getWidth();
        }
        // noColor carries userChoice. The selected option gets the highlight fill instead of the
        // track color.
        if (noColor) {
            //当前用户选中,设置
            paint.setColor(progressColor);
        }
        canvas.drawRoundRect(bounds, 20, 20, paint);
        //补齐圆角
        // Draw inside square only when not full
        if (progress > 0 && ( bounds.right - 20 > 0 )
            && ( bounds.right <= getWidth() - 20 ) ) {
            canvas.drawRect(new RectF(bounds.left + 20, 0, bounds.right, getHeight()), paint);
        }
    }

    private void drawLabel(Canvas canvas, Paint paint, boolean noColor) {
        float offset = SizeUtils.dp2px(10);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int fontTotalHeight = fm.bottom - fm.top;
        // Baseline that centres the text vertically. Example: height 60, top -14, bottom 4 gives a
        // total of 18, so 30 + (9 - 4) = 35. Integer division applies.
        float offsetY = getHeight() / 2 + (fontTotalHeight / 2 - fm.bottom);

        //是否是用户选择项，自动根据主题色修改
        if (noColor) {
            paint.setColor(themeColor);
            canvas.drawText(label, offset, offsetY, paint);
        } else {
            paint.setColor(textColor);
            canvas.drawText(label, offset, offsetY, paint);
        }
        //绘制百分比文本
        String percent =
            hideArgue ? "保密" : AppUtils2.formatOneDecimal(progress)+ "%";
        // The percentage is right-aligned 10 dp from the right edge. Alignment goes back to LEFT
        // because the same paint draws the label on the next frame.
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(percent, getWidth() - SizeUtils.dp2px(10), offsetY, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(SizeUtils.dp2px(12));

        // getWidth() is 0 during construction. drawProgress sets the real right and bottom on
        // every draw.
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawProgress(canvas, strokePaint, userChoice);
        drawLabel(canvas, textPaint, userChoice);

        super.onDraw(canvas);
    }

    /**
     * 是否隐藏title的占比百分比
     *
     * @param hideArguePercent 隐藏
     */
    public void setHideArguePercent(boolean hideArguePercent) {
        this.hideArgue = hideArguePercent;
    }

    /**
     * 设置进度
     * @param f 0-100
     */
    public void setProgressValue(float f) {
        // Example: 130 becomes 100 and -5 becomes 0.
        if (f < 0){
            f = 0;
        } else if (f > maxProgress) {
            f = maxProgress;
        }
        progress = f;
        invalidate();
    }

    /**
     * 标记用户选择
     */
    public void markUserChoice(){
        // There is no invalidate here, so this shows on the next draw.
        userChoice= true;
    }

    /**
     * 更新话题比例进度的视图
     * @param hideArgue 隐藏进度
     */
    public void update(boolean hideArgue,boolean setData){
        // Always clears the user choice. A redraw is requested only when setData is true.
        setHideArguePercent(hideArgue);
        setUserChoice(false);
        if (setData) {
            invalidate();
        }
    }

    /**
     * 默认false即不是高亮状态，true激活状态
     * @param userChoice
     */
    public void setUserChoice(boolean userChoice) {
        this.userChoice = userChoice;
    }

    public ArgueprogressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into the styleable array. The indices must follow the
        // declared order of the ArgueprogressBar attributes.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ArgueprogressBar);
        borderColor = ta.getColor(1, borderColor);
        trackColor = ta.getColor(0, trackColor);
        themeColor = ta.getColor(12, themeColor);
        label = ta.getString(7);
        userChoice = ta.getBoolean(4, false);
        progress = ta.getFloat(10, progress);
        ta.recycle();

        // Paints are built after the attributes are read, so the stroke uses the configured border
        // color.
        initPaints();
    }

    /**
     * 设置进度条的各种颜色
     */
    public void applyColors() {
        // Reapplies the current values. Neither this nor setColors invalidates.
        this.setColors(themeColor, progressColor);
    }

    /**
     * 直接设置各种颜色
     */
    public void setColors(int themeColor, int progressColor) {
        this.themeColor = themeColor;
        this.progressColor = progressColor;
    }

}
