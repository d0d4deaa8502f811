/*
 * A ViewPager whose height follows the page at currentPosition, with swiping that can be turned
 * off. Callers register page views by index with addPageView. On each measure pass every
 * registered view is measured without limits, its height is cached in pageHeights, and the pager
 * is measured at exactly the current page's height. updatePageHeight switches the current index
 * and also writes that height into the layout params. When scrollable is false, touches are
 * consumed without paging and are never intercepted.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 功能：设置viewpager为自适应高度，高度取当前页面的高度
 */
public class CustomViewpager extends ViewPager {
    private int currentPageHeight = 0; //当前页面的高度
    private HashMap<Integer, Integer> pageHeights = new HashMap<>();
    /**
     * onMeasure fetches pages by a counter from 0 to size - 1, so pages must be added under keys
     * 0, 1, 2 with no gaps.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int currentPosition; //当前滑动页面的index
    private boolean scrollable = true; // 是否可以滑动

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 更新viewpage高度值显示
     *
     * @param currentPosition 当前滑动页面的index
     */
    public void updatePageHeight(int currentPosition) {
        this.currentPosition = currentPosition;
        // Unboxing throws NullPointerException if no measure pass has cached this index yet, so
        // call this only after the pages have been measured.
        currentPageHeight = pageHeights.get(currentPosition);
        if (pageViews.size() > currentPosition) {
            // The cast requires the parent to be a LinearLayout; any other parent type throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, currentPageHeight);
            } else {
                layoutParams.height = currentPageHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < pageViews.size(); i++) {
            View view = pageViews.get(i);
            // A spec of 0 is UNSPECIFIED mode, so each page reports its natural height with no
            // limit from the pager.
            view.measure(0, 0);
            int measuredHeight = view.getMeasuredHeight();
            pageHeights.put(i, measuredHeight);
        }

        if (pageHeights.size() > currentPosition) {
            currentPageHeight = pageHeights.get(currentPosition);
        }
        // EXACTLY forces the pager to this height; with no pages registered it stays at the
        // initial 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentPageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void addPageView(View itemView, int position) {
        pageViews.put(position,itemView);
    }


    // 不可滑动时直接消费触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isScrollable()) {
            // super is not called, so no paging drag starts.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    // 不可滑动时不拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScrollable()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // 设置是否可以滑动
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
