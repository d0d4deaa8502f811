/*
 * An image span that draws its drawable centred vertically on the text line, instead of sitting on
 * the baseline. The position comes from the paint's font metrics.
 */
package com.hyphenate.easeui.domain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the midpoint between ascent and descent, minus half the drawable's height. For
        // example, y=100, ascent=-40, descent=10 gives (110+60)/2=85, and a bottom of 30 gives
        // 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable b) {
        super(b, ALIGN_BASELINE);
    }
}
