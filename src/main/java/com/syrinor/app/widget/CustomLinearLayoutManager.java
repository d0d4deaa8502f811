/*
 * Linear layout manager whose horizontal and vertical scrolling can each be switched off at
 * runtime. Both are on by default. Scrolling in an axis happens only when that flag is set and the
 * orientation allows it.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isHorizontalScrollEnabled = true;
    private boolean isVerticalScrollEnabled = true;


    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHorizontalScrollEnabled(boolean horizontalScrollEnabled) {
        isHorizontalScrollEnabled = horizontalScrollEnabled;
    }
    public void setVerticalScrollEnabled(boolean verticalScrollEnabled){
        isVerticalScrollEnabled = verticalScrollEnabled;

    }

    @Override public boolean canScrollHorizontally() {
        // A vertical list stays non-scrollable horizontally even with the flag on.
        return isHorizontalScrollEnabled && super.canScrollHorizontally();
    }
    @Override public boolean canScrollVertically() {
        return isVerticalScrollEnabled && super.canScrollVertically();
    }
}
