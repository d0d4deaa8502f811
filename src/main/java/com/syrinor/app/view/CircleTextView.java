package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Draws a translucent bottom segment and the "分享" label over the EaseImageView image when
 * drawShadow is set.
 */
public class CircleTextView extends EaseImageView {

    private boolean drawShadow = true;

    private Path path;

    private TextView label;

    private RectF bounds;

    private String text;

    private int width;

    private int height;

    private Context context;

    private int themeColor;

    private Paint paint;

    private EaseImageView avatar;


    public CircleTextView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads context, so the constructor must assign the field before calling this.
        themeColor = context.getResources().getColor(R.color.theme_color);
        path = new Path();
    }

    private void drawArc(final Canvas canvas) {
        paint.setColor(Color.parseColor("#8847B4E2"));
        path.reset();
        bounds = new RectF(0, 0, width, height);
        // Angles start at 3 o'clock and run clockwise. 15° plus 150° spans the lower part of the
        // oval, and close() adds the chord, giving a filled bottom segment.
        path.addArc(bounds, 15, 150);
        path.close();
        canvas.drawPath(path, paint);
    }

    //分享
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears color, size, alignment and the anti-alias flag left from the previous draw.
        paint.reset();
        if (drawShadow) {
            drawShareText(canvas);
            // Drawn after the text, so the translucent segment lies over the label.
            drawArc(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and height feed the arc bounds in drawArc.
        width = w;
        height = h;
    }

    public void setDrawShadowBackground(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void drawShareText(Canvas canvas) {
        paint.setTextSize(SizeUtils.dp2px(7));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // 7 dp text centred horizontally, with its baseline 4 dp above the bottom. Chars 0 to 2
        // cover both characters.
        canvas.drawText("分享", 0, 2, getWidth() / 2, getHeight() - SizeUtils.dp2px(4), paint);
    }
}
