package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */

public class CanNoScrollViewPager extends ViewPager {
    private boolean scrollable = true;

    private int lastX;
    private int lastY;

    public CanNoScrollViewPager(Context context) {
        super(context);
    }

    public CanNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastX = (int) ev.getX();
        lastY = (int) ev.getY();

        // Not intercepting while disabled lets touches still reach the page's
        // children.
        if (!scrollable) {
            return false; // 禁止滑动时不拦截事件
        }
        return super.onInterceptTouchEvent(ev);
    }

    // 触摸
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // super is skipped, so no drag or page change happens while scrolling is disabled.
        if (!scrollable) {
            return true; // 禁止滑动时直接消费事件
        }

        return super.onTouchEvent(event);
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
