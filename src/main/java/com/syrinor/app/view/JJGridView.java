/*
 * GridView that measures with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the full
 * height of all rows instead of a bounded, scrolling height.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * gridview 滚动冲突处理
 */
public class JJGridView extends GridView {

    public JJGridView(Context context) {
        super(context);
    }

    public JJGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size inside MeasureSpec's 30-bit size field, whose top two bits hold
        // the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
