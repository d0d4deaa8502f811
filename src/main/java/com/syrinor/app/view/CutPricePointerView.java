/*
 * Draws a bargain price bar: a gray track, a filled part from the left up to a pointer, a red dot
 * at the pointer, the maximum price at the left, the minimum at the right, the current price under
 * the dot, and a red bubble above the pointer showing the amount cut (max minus current).
 * setValues and onSizeChanged both call recalcLayout, which sizes the bubble from its text and
 * places pointerX and the bar from the values and width; onDraw only reads those results. Amounts
 * go through BigDecimal built from String.valueOf, so a float such as 85.5 subtracts as written.
 * The pointer moves right as the price falls.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.utils.AppUtils2;

import java.math.BigDecimal;

/**
 * 砍价页面 用于显示当前已砍价多少钱的自定义view
 */
public class CutPricePointerView extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * With these defaults current equals max, so nothing is cut and the pointer sits at the bar's
     * left end.
     */
    private float currentValue = 100f;
    private Paint fillPaint;      // 普通颜色的画笔
    private Paint textPaint;      // 文本的画笔
    private Context context;
    /**
     * dotSize is both the bar's thickness and the basis of the dot radius.
     */
    private int dotSize = SizeUtils.dp2px(10); // 进度条高度, 浮动点大小
    private int viewWidth;
    private int viewHeight;
    private RectF bubbleRect;
    private Path bubblePath;
    private float pointerY;
    private RectF barRect;
    private float pointerX;
    private int cornerRadius = 30; // 矩形圆角大小
    private int barHeight = SizeUtils.dp2px(24);
    /**
     * Only an initial value; recalcLayout replaces it with a width based on the bubble text.
     */
    private int bubbleWidth = SizeUtils.dp2px(60); // 气泡宽度

    public CutPricePointerView(Context context) {
        this(context, null);
    }

    public CutPricePointerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutPricePointerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        this.context = context;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(dipToPx(13)); // 默认大小


        bubblePath = new Path();
        bubbleRect = new RectF();
        barRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas);
        drawLabels(canvas);
        drawBubble(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec翻译成具体的宽和高
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED width gives 0, which leaves nothing to draw.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            // 精确值模式或者最大值模式(wrap_content)
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }

        // 24 dp × 2.8 = 67.2 dp, truncated to int, fits the bubble, the 10
        // dp gap, the bar and the price below it.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // 最大值模式或未指定模式下按气泡高度计算
            viewHeight = (int) (barHeight * 2.8f);
        } else {
            // EXACTLY uses the given height as is.
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // recalcLayout must run with the final width, because pointerX and both bar ends depend on
        // viewWidth.
        recalcLayout();
    }

    private int dipToPx(int dip) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 13 dp at density 2.75 is 35.75, giving 36.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 绘制底条、进度条和浮动点
     */
    private void drawBar(Canvas canvas) {
        // 绘制底条
        fillPaint.setColor(Color.parseColor("#f1f1f1"));
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
        // pointerY is the bar's vertical center; drawLabels reads it, so onDraw must call drawBar
        // first.
        pointerY = barRect.top + dotSize / 2;

        // 绘制滑动条
        fillPaint.setColor(context.getResources().getColor(R.color.star_bg_color));
        // bubbleRect serves here as scratch space for the filled part; drawBubble overwrites it
        // later.
        bubbleRect.left = barRect.left;
        bubbleRect.top = barRect.top;
        bubbleRect.right = pointerX;
        bubbleRect.bottom = barRect.bottom;
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, fillPaint);
        // 绘制浮动点
        fillPaint.setColor(Color.RED);
        // Radius 0.6 × 10 dp = 6 dp, so the 12 dp dot is wider than the 10 dp bar.
        canvas.drawCircle(pointerX, pointerY, dotSize * 0.6f, fillPaint);
    }

    /**
     * 绘制气泡
     */
    private void drawBubble(Canvas canvas) {
        // The bubble shows until the price reaches the minimum; at current equal to max it shows a
        // cut of 0.
        if (currentValue > minValue) {
            fillPaint.setColor(Color.RED);
            bubblePath.reset();
            bubbleRect.left = pointerX - bubbleWidth / 2;
            bubbleRect.top = 0;
            bubbleRect.right = pointerX + bubbleWidth / 2;
            bubbleRect.bottom = barHeight;
            bubblePath.addRoundRect(bubbleRect, 10, 10, Path.Direction.CCW);
            // Draws the tail: it starts 0.2 × barHeight below the bubble, climbs 5 dp right to the
            // bubble's bottom edge, runs 10 dp left, then closes back to the tip, giving a 10 dp
            // wide downward point.
            bubblePath.moveTo(pointerX, barHeight * 1.2f);
            bubblePath.rLineTo(SizeUtils.dp2px(5), -barHeight * 0.2f);
            bubblePath.rLineTo(-SizeUtils.dp2px(10), 0);
            bubblePath.close();
            canvas.drawPath(bubblePath, fillPaint);

            // 绘制气泡文字
            drawSavingsText(canvas);
        }
    }

    /**
     * 绘制数字标注
     */
    private void drawLabels(Canvas canvas) {
        // 设置字体大小
        textPaint.setTextSize(dipToPx(13));
        textPaint.setColor(Color.BLACK);
        // 左侧标注(最大的价格)
        textPaint.setTextAlign(Paint.Align.LEFT);
        float labelPadding = dotSize; // 标注距离浮动底条的距离
        // The x of 0.25 × bubbleWidth is half the bar's left inset, and the labels sit one dotSize
        // above the bar's center.
        canvas.drawText(AppUtils2.getInstance().removeTrailingZeros(maxValue) + "元", 0.25f * bubbleWidth, pointerY - labelPadding, textPaint);

        // 右侧标注(最小的价格)
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(AppUtils2.getInstance().removeTrailingZeros(minValue) + "元", viewWidth - (0.25f * bubbleWidth), pointerY - labelPadding, textPaint);
        // 底部浮动点标注(当前砍到的价格)
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.RED);
        String text = "¥" + AppUtils2.getInstance().removeTrailingZeros(currentValue);
        // With a 10 dp dot the price sits 22 dp below the bar's center.
        canvas.drawText(text, pointerX, pointerY + (float) dotSize * 2.2f, textPaint);

    }

    /**
     * 重新计算布局
     */
    private void recalcLayout() {
        // For example, max 100 and current 85.5 give "14.5".
        String savingsString = new BigDecimal(String.valueOf(maxValue)).subtract(new BigDecimal(String.valueOf(currentValue))).toString();
        StringBuffer sb = new StringBuffer().append("已砍").append(AppUtils2.getInstance().removeTrailingZeros((Object) savingsString)).append("元");
        // The factor 1.3 leaves padding around the text inside the bubble.
        bubbleWidth = (int) (textPaint.measureText(sb.toString()) * 1.3f);

        // 计算指针位置
        BigDecimal cutRange = new BigDecimal(String.valueOf(maxValue)).subtract(new BigDecimal(minValue)); // 最大可砍的价格
        // Example: max 100, min 0, current 60, width 1000, bubble 200: 40 / 100 = 0.40, × 800 =
        // 320, + 100 = 420. ROUND_DOWN to two places moves the pointer in steps of 1% of its
        // travel; a zero range leaves it at the bar's start.
        pointerX = cutRange.signum() == 0 ? bubbleWidth * 0.5f : new BigDecimal(String.valueOf(maxValue)).subtract(new BigDecimal(String.valueOf(currentValue))) // 已砍价格 = 最大值 - 当前价格
                .divide(cutRange, 2, BigDecimal.ROUND_DOWN) // 已砍价格的百分比 = 已砍价格/最大可砍的价格
                .multiply(new BigDecimal(viewWidth - bubbleWidth))
                .add(new BigDecimal(String.valueOf(bubbleWidth * 0.5f)))
                .floatValue(); // 指针位置 = （宽度 - 气泡宽度）* 已砍的百分比 + 半个气泡宽度


        // 柱子的起始坐标
        barRect.left = bubbleWidth * 0.5f;
        // Both ends are inset by half a bubble, so a bubble centered on the pointer stays inside
        // the view even at either end.
        barRect.right = viewWidth - bubbleWidth * 0.5f;
        // The bar starts 10 dp below the bubble's bottom edge.
        barRect.top = barHeight + dipToPx(10);
        barRect.bottom = barRect.top + dotSize;
    }

    /**
     * 设置数值
     */
    public void setValues(float currentValue, float minValue, float maxValue) {
        this.currentValue = currentValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        recalcLayout();
        // The pointer jumps to its new place; nothing animates it.
        invalidate();
    }

    /**
     * 绘制气泡文字
     */
    private void drawSavingsText(Canvas canvas) {
        String savingsString = String.valueOf(new BigDecimal(String.valueOf(maxValue)).subtract(new BigDecimal(String.valueOf(currentValue))));
        StringBuffer sb = new StringBuffer();
        sb.append("已砍").append(AppUtils2.getInstance().removeTrailingZeros((Object) savingsString)).append("元");
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        textPaint.setTextSize(dipToPx(11));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int bubbleHeight = barHeight;
        // (descent - ascent) / 2 - descent is the offset from the text's center to its baseline;
        // adding half the bubble height centers the text in the bubble, e.g. ascent -30 and
        // descent 8 give 11 + barHeight / 2.
        int dy = (int) ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent) + bubbleHeight / 2;
        canvas.drawText(sb.toString(), pointerX, dy, textPaint);
    }
}
