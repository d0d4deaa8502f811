/*
 * Draws a gauge dial: a dark radial background, seven colored arc segments in three color groups,
 * ticks with numbers from 30 upward, three colored text badges, a needle and a black hub ring.
 * onSizeChanged stores the size and derives the arc radius, and onDraw moves the origin to the
 * view center and runs the draw steps in a fixed order, so later steps paint over earlier ones.
 * The needle angle comes from progress, which animateTo moves with a ValueAnimator that redraws on
 * each frame. Paints are shared between steps, so each step sets the color, style or width it
 * needs first.
 */
package com.syrinor.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘
 */
public class LeDiaoFishPanView extends View {

    /**
     * 底色背景
     */
    private Paint backgroundPaint;

    /**
     * 标签背景
     */
    private Paint labelPaint;

    /**
     * 可见部分圆弧
     */
    private Paint arcPaint;


    /**
     * 线条画笔
     */
    private Paint guidePaint;


    /**
     * 刻度字体
     */
    private Paint textPaint;

    /**
     * 指针 轮廓，顶盖 画笔
     */
    private Paint outlinePaint;

    /**
     * 指针
     */
    private Path needlePath;

    private Context context;


    /**
     * view 的宽度
     */
    private int viewWidth;

    /**
     * view 的高度
     */
    private int viewHeight;

    /**
     * 计算出布局的半径为view宽高最短边
     * 0.45 比例
     */
    private int radius;

    /**
     * 弧形 边界
     */
    private RectF arcBounds;


    /**
     * 外轮廓环半径, 指针半径,中间顶盖圆半经
     */
    private int outerRadius = SizeUtils.dp2px(15);


    /**
     * 刻度颜色
     */
    private List<Integer> colors;


    /**
     * 彩色圆弧宽度
     */
    private int arcStrokeWidth;

    /**
     * 弧和弧之间的间隙
     */
    private int arcPadding = 2;

    /**
     * 指针尖端到圆弧半径的距离
     */
    private int needleOffset;


    /**
     * 仪表盘起始绘制点
     */
    private float startAngle;

    /**
     * 起始点和结束点和圆心夹角
     */
    private float sweepAngle;

    /**
     * 始点
     */
    private PointF basePoint = new PointF();

    /**
     * 指针进度
     */
    private float progress = 0.3f;


    /**
     * 绘制刻度起始点
     */
    private PointF tickStart = new PointF();
    /**
     * 绘制刻度结束点
     */
    private PointF tickEnd = new PointF();
    /**
     * 刻度每个刻度的高度
     */
    private int tickLength;

    /**
     * Where major tick lines end and their numbers are placed, labelOffset inward from the arc
     * radius before rotation.
     */
    private PointF labelPoint = new PointF();
    private int labelOffset;


    int majorTickStep = 5;

    Matrix matrix = new Matrix();


    public LeDiaoFishPanView(Context context) {
        this(context, null);

    }

    public LeDiaoFishPanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The dial spans 260 degrees starting at 140, measured clockwise from the positive x axis, so
     * it runs from lower left over the top to 400 (40 degrees, lower right), leaving a 100 degree
     * gap at the bottom.
     */
    private void initPaints(Context context) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer math: 15 dp at 3x density is 45 px, giving a 33 px stroke.
        outlinePaint.setStrokeWidth(outerRadius * 3 / 4);

        // 弧 宽度
        arcStrokeWidth = SizeUtils.dp2px(6);

        // Index 0 colors the first three arc segments and the lowest ticks, index 1 the middle
        // two, index 2 the last two; drawLabels uses the same indices for its badges.
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#FC2200"));
        colors.add(Color.parseColor("#FCC300"));
        colors.add(Color.parseColor("#1fe340"));

        // 画笔 圆弧
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.RED);
        arcPaint.setStyle(Paint.Style.STROKE);

        arcPaint.setStrokeWidth(SizeUtils.dp2px(2));

        // 画笔 线条
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(SizeUtils.dp2px(5));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(SizeUtils.dp2px(0.8f));
        // 设置文字水平居中
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 设置圆弧外控指示圈，顶盖
        arcBounds = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        needleOffset = SizeUtils.dp2px(12);

        sweepAngle = 260f;
        startAngle = 140f;
        needlePath = new Path();

        tickLength = SizeUtils.dp2px(5);
        labelOffset = tickLength * 2;
    }

    public LeDiaoFishPanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops update callbacks that would keep invalidating a detached view; the next animateTo
        // then builds a new animator.
        if (animator != null) {
            animator.cancel();
            animator = null;

            LogUtils.e("onDetachedFromWindow", "mPointValueAnimator is null ? " + (animator == null));
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Every draw step below works around (0, 0), the view center after this translate.
        int cx = viewWidth / 2;
        int cy = viewHeight / 2;

        // 将坐标系移动到View中心
        canvas.translate(cx, cy);

        // 直接画出来背景区域
        drawBackground(canvas);

        // 绘制彩色弧和刻度
        drawColorArcs(canvas);
        drawTicks(canvas);

        drawPlaceholder(canvas);
        drawLabels(canvas);
        // The needle is drawn over the labels, and the ring last so it covers the needle's base.
        drawNeedle(canvas);

        drawOuterRing(canvas);
    }

    private void drawBackground(Canvas canvas) {

        // Create radial gradient for background
        RadialGradient dialGradient = new RadialGradient(
                0, 0, // center
                viewWidth / 2, // radius
                Color.parseColor("#2E2A39"), // center color
                Color.BLACK, // edge color
                Shader.TileMode.CLAMP
        );
        backgroundPaint.setShader(dialGradient);
        // Both the circle and its gradient use half the width rather than the radius field, so the
        // disk spans the full view width.
        canvas.drawCircle(0, 0, viewWidth / 2, backgroundPaint);

    }

    private void drawPlaceholder(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Example: 400 by 300 px gives 0.45 * 300 = 135 px.
        radius = (int) (Math.min(viewWidth, viewHeight) * 0.45);
    }

    private void drawOuterRing(Canvas canvas) {
        // Create outer ring
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Stroked on the outerRadius circle, so a 33 px stroke around 45 px covers about 28.5 to
        // 61.5 px from the center.
        canvas.drawArc(arcBounds, 0, 360, false, outlinePaint);
    }

    /**
     * 绘制圆环
     *
     * @param canvas
     */
    private void drawColorArcs(Canvas canvas) {

        arcPaint.setStrokeWidth(arcStrokeWidth);

        // Square of side 2 * radius, so each arc's stroke is centered on the radius circle.
        RectF arcRect = new RectF(-radius, -radius, radius, radius);

        // 圆弧段数
        int arcCount = 7;

        // 每段 圆弧角度 = 总角度 / 段数
        float arcSweepAngle = sweepAngle / arcCount;

        // Each segment starts arcPadding degrees late and, with the shortened sweep below, ends
        // arcPadding early: 260 / 7 ≈ 37.14 degrees per slot, about 33.14 drawn, leaving 4 degree
        // gaps.
        float startAngle = this.startAngle + arcPadding;

        for (int i = 0; i < arcCount; i++) {

            // Segments 0 to 2 take color 0, 3 and 4 color 1, 5 and 6 color 2, the same split
            // drawTicks applies by angle.
            if (i < 3) {
                // 不适宜
                arcPaint.setColor(colors.get(0));
            } else if (i < 5) {
                // 适宜
                arcPaint.setColor(colors.get(1));
            } else {
                // 很适宜
                arcPaint.setColor(colors.get(3 - 1));
            }

            canvas.drawArc(arcRect, startAngle, arcSweepAngle - arcPadding * 2, false, arcPaint);
            startAngle += arcSweepAngle;

        }
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();

        int tickWidth = SizeUtils.dp2px(1);
        // Reuses arcPaint at 1 dp; drawColorArcs sets its own width again on the next frame.
        arcPaint.setStrokeWidth(tickWidth);

        // 将坐标系旋转到起始角度,方便计算绘制刻度线
        canvas.rotate(startAngle + 90, 0, 0);


        // Ticks are built pointing straight up; the rotation by startAngle + 90 = 230 degrees
        // turns that direction (270) to 500, i.e. 140, the dial start.
        tickStart.x = 0;
        tickStart.y = -radius;
        tickEnd.x = 0;
        tickEnd.y = -radius + tickLength;
        labelPoint.x = 0;
        labelPoint.y = -radius + labelOffset;

        // 每个刻线之间 转过的度数
        float anglePerTick = sweepAngle * 1f / 7f / 5f;

        // 准备开始从 startAngle 开始转动,所以需要先判断 rotateAngle 是否 < sweepAngle

        float rotateAngle = 0;

        // Ticks come every 260 / 7 / 5 ≈ 7.43 degrees, five per arc segment; every fifth is major
        // and is numbered from 30 in steps of 10.
        int maxTemp = 30;
        int index = 0;
        while (rotateAngle < sweepAngle) {

            //之前移动了90°
            if (rotateAngle < (sweepAngle * 1f / 7f) * 3 ) {
                // Same bands as the arcs: below 3/7 of the sweep color 0, below 5/7 color 1,
                // beyond that color 2.
                arcPaint.setColor(colors.get(0));
            } else if (rotateAngle < (sweepAngle * 1f / 7f) * 5 ) {
                arcPaint.setColor(colors.get(1));
            } else {
                arcPaint.setColor(colors.get(2));
            }

            if (index % 5 == 0) {
                // 绘制 刻度温度数值
                String temp = String.valueOf(maxTemp);
                // draw the major tick
                textPaint.setTextSize(SizeUtils.dp2px(10));
                // Major ticks start half the arc stroke outside the radius and run inward to
                // labelPoint, longer than minor ticks; the number sits tickLength * 2 further in.
                canvas.drawLine(tickStart.x, tickStart.y - arcStrokeWidth / 2, labelPoint.x, labelPoint.y, arcPaint);
                canvas.drawText(temp, labelPoint.x, labelPoint.y + tickLength * 2, textPaint);

                maxTemp += 10;
            } else {
                // draw the minor tick
                canvas.drawLine(tickStart.x, tickStart.y, tickEnd.x, tickEnd.y + (arcStrokeWidth / 2), arcPaint);
            }
            // Rotation accumulates on the canvas, which is why the state is saved first and
            // restored at the end.
            canvas.rotate(anglePerTick);
            rotateAngle += anglePerTick;
            index++;
        }

        // After the loop the canvas has turned to the end of the sweep, so this draws the closing
        // major tick there; after 35 steps index is 35 and the label reads 100, following 30 to
        // 90, at 12 dp instead of 10.
        if (index % 5 == 0) {
            // 绘制 刻度温度数值
            String temp = String.valueOf(maxTemp);
            // draw the major tick
            textPaint.setTextSize(SizeUtils.dp2px(12));
            canvas.drawLine(tickStart.x, tickStart.y - arcStrokeWidth / 2, labelPoint.x, labelPoint.y, arcPaint);
            canvas.drawText(temp, labelPoint.x, labelPoint.y + tickLength * 2, textPaint);


        }


        canvas.restore();
    }

    /**
     * 绘制指针
     *
     * @param canvas
     */
    private void drawNeedle(Canvas canvas) {

        outlinePaint.setColor(Color.parseColor("#7ECEF4"));
        outlinePaint.setStyle(Paint.Style.FILL);

        canvas.save();

        // One unit is 260 / 70 ≈ 3.71 degrees, so 70 units span the dial.
        float anglePerUnit = sweepAngle * 1f / 70f;

        // The path points along +x, so progress 0.3 aims at 140, 0.65 adds about 130 to point
        // straight up at 270, and 1.0 reaches 400; progress matches the tick numbers divided by
        // 100.
        canvas.rotate((progress - 0.3f) * 100 * anglePerUnit + startAngle, 0, 0);

        // 指针 path
        needlePath.moveTo(outerRadius, -arcPadding * 3);
        // The 12 px wide base sits at outerRadius under the hub ring, and the tip stops
        // needleOffset short of the arc radius.
        needlePath.lineTo(outerRadius, arcPadding * 3);
        needlePath.lineTo(radius - needleOffset, 0);
        needlePath.close();

        canvas.drawPath(needlePath, outlinePaint);

        canvas.restore();
    }


    /**
     * 绘制提示标签
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {

        textPaint.setTextSize(SizeUtils.dp2px(7));

        // 标签字符串
        String[] labels = new String[]{"适宜", "不适宜", "很适宜"};
        // 一些占位字符串 , 用于计算出标签文本宽度
        String placeholder = "很适宜";
        // Width of the widest label plus 20 percent, so all three badges share one width.
        float rectWidth = textPaint.measureText(placeholder) * 1.2f;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Each badge is 1.6 times the text size tall, centered on its anchor.
        float rectOffset = textPaint.getTextSize() * 0.8f;

        // "适宜", label1
        textPaint.setColor(Color.BLACK);
        labelPaint.setColor(colors.get(1));
        canvas.drawRoundRect(new RectF(-rectWidth / 2, -radius / 2 - rectOffset,
                        rectWidth / 2, -radius / 2 + rectOffset),
                30f, 30f, labelPaint);
        // Baseline is the anchor minus the mean of top and bottom, centering the glyphs on the
        // badge; -radius / 2 is int division, e.g. 135 gives -67.
        canvas.drawText(labels[0], 0, (int) (-radius / 2 - top / 2 - bottom / 2), textPaint);


        //"不适宜" label2
        textPaint.setColor(Color.WHITE);
        labelPaint.setColor(colors.get(0));
        canvas.drawRoundRect(new RectF(-rectWidth / 2 - radius / 2.5f, radius / 3.5f - rectOffset,
                        rectWidth / 2 - radius / 2.5f, radius / 3.5f + rectOffset),
                30f, 30f, labelPaint);
        // The lower badges sit at y = radius / 3.5, mirrored by radius / 2.5; radius 135 puts them
        // near (±54, 38.6).
        canvas.drawText(labels[1], -(radius / 2.5f), (int) (radius / 3.5f - top / 2 - bottom / 2), textPaint);
        //"很适宜" label3
        labelPaint.setColor(colors.get(3 - 1));
        canvas.drawRoundRect(new RectF(radius / 2.5f - rectWidth / 2, radius / 3.5f - rectOffset,
                        radius / 2.5f + rectWidth / 2, radius / 3.5f + rectOffset),
                30f, 30f, labelPaint);
        // Drawn in the white set for the second badge; textPaint stays white, which the tick
        // numbers then use on the next frame.
        canvas.drawText(labels[2], radius / 2.5f, (int) (radius / 3.5f - top / 2 - bottom / 2), textPaint);

    }


    private ValueAnimator animator;
    float targetValue;
    boolean animating;

    public void animateTo(float targetValue, long duration) {

        this.targetValue = targetValue;
        animating = true;
        if (animator == null) {
            // Starts from the current progress; the duration is applied only here, so later calls
            // on an existing animator keep the first duration.
            animator = ObjectAnimator.ofFloat(progress, this.targetValue).setDuration(duration);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 得到的是 已经interpolator修改过的 值
                    if (null == animation) {
                        LogUtils.e("lediao", "animation is null");
                        return;
                    }
                    // Writes the eased value into progress and redraws, so the needle follows
                    // every frame.
                    float animatedValue = (Float) animation.getAnimatedValue();
                    LeDiaoFishPanView.this.progress = animatedValue;

                    invalidate();
                }
            });

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            // A running animation is cancelled and restarted from wherever progress has reached,
            // so the needle does not jump back.
            animator.cancel();
            animator.setFloatValues(progress, this.targetValue);
        }
        animator.start();

    }


}
