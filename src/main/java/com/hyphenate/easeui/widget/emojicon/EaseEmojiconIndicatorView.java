package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under an emoticon or gift pager; the dot of the current page is darker.
 */
public class EaseEmojiconIndicatorView extends LinearLayout {

    private final int dotSize;

    public EaseEmojiconIndicatorView(Context context) {
        this(context, null);
    }

    public EaseEmojiconIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    /** Creates dots for up to maxPageCount pages. */
    public void init(int maxPageCount) {
        removeAllViews();
        for (int i = 0; i < maxPageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, dotSize, dotSize / 2, dotSize);
            addView(dot, params);
        }
        updateIndicator(maxPageCount);
    }

    /** Shows one dot per page of the current group and selects the first. */
    public void updateIndicator(int pageCount) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i < pageCount ? VISIBLE : GONE);
        }
        selectTo(0);
    }

    public void selectTo(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.GRAY : 0xFFDDDDDD);
            getChildAt(i).setBackground(dot);
        }
    }

    public void selectTo(int startPosition, int targetPosition) {
        selectTo(targetPosition);
    }
}
