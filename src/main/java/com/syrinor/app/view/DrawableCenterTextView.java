/*
 * Text view that centres its text and one compound drawable together as a single block by
 * translating the canvas before the normal text drawing. It uses the left drawable, or the right
 * one when no left drawable is set.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            //取出左侧图片并计算出宽度
            Drawable drawableLeft = drawables[0];
            //没有设置左边图片DrawableLeft不存在时，去拿右边
            boolean isDrawableleft = false; //true表示有设置左边图片，false表示没有设置左边图片DrawableLeft
            if (drawableLeft != null) {
                isDrawableleft = true;
            } else {
                drawableLeft = drawables[2];
            }
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                // Example: view 300, text 100, icon 24 and padding 8 give a body of 132 and a
                // shift of (300 - 132) / 2 = 84.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // For a right drawable, the right padding pushes the text and icon to the start,
                // so the translate below centres the block as a whole.
                if (!isDrawableleft) {
                    //绘制左侧为空的情况下，根据宽度差使文字前移
                    setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                }
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
