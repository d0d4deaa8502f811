package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 可设置描边宽度的TextView
 */

public class BigTextView extends TextView {
    public BigTextView(Context context) {
        this(context, null);
    }

    public BigTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStroke(context);
    }

    /**
     * The default stroke is 0.5 dp. Stroke width only shows when the paint style includes STROKE.
     */
    private void applyStroke(Context context) {
        getPaint().setStrokeWidth(SizeUtils.dp2px(0.5f));
    }

    /**
     * The value is in pixels, not dp, unlike the default set in the constructor.
     */
    public void setStrokeWidth(float with) {
        getPaint().setStrokeWidth(with);
        invalidate();
    }
}
