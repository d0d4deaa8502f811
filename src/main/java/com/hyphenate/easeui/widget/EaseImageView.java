package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can show its picture as a circle (shape type 1) or a rounded rectangle (shape
 * type 2, corner radius in pixels, 4dp by default), with an optional border; shape type 0 draws
 * it unchanged.
 */
public class EaseImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final RectF rect = new RectF();
    private int shapeType;
    private int radius;
    private int borderWidth;
    private int borderColor = Color.WHITE;

    public EaseImageView(Context context) {
        this(context, null);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint.setStyle(Paint.Style.STROKE);
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType == 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            drawBorder(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        buildShape();
        shape.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(shape, maskPaint);
        shape.setFillType(Path.FillType.WINDING);
        canvas.restoreToCount(layer);
        drawBorder(canvas);
    }

    private void buildShape() {
        float half = borderWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        shape.reset();
        if (shapeType == 1) {
            shape.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else if (shapeType == 2) {
            shape.addRoundRect(rect, radius, radius, Path.Direction.CW);
        } else {
            shape.addRect(rect, Path.Direction.CW);
        }
    }

    private void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        buildShape();
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        canvas.drawPath(shape, borderPaint);
    }
}
