package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose scrolling can be switched off per axis while keeping the list's own scroll
 * limits.
 */
public class CustomNoScrollRecyclerView extends RecyclerView {

    private float lastTouchX;
    private float lastTouchY;
    private boolean verticalScrollEnabled = true;
    private boolean horizontalScrollEnabled = true;

    public CustomNoScrollRecyclerView(Context context) {
        super(context);
    }

    public CustomNoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting no scroll in a disabled axis also lets parents and nested scrolling treat this
        // list as fixed there.
        return super.canScrollHorizontally(direction) && horizontalScrollEnabled;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction) && verticalScrollEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // This compares the touch position measured from the view's origin, not the
                // movement since ACTION_DOWN; a touch at x=300, y=50 counts as horizontal whatever
                // the finger's direction.
                boolean horizontalMove = Math.abs(0 - lastTouchX) > Math.abs(0 - lastTouchY);
                if (horizontalMove) {
                    if (!horizontalScrollEnabled) {
                        // Returning false drops this MOVE, so neither this view nor its children
                        // receive it.
                        return false;
                    }
                } else {
                    if (!verticalScrollEnabled) {
                        return false;
                    }
                }

                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置横向是否可以滚动
     */
    public void setScrollHorizontal(boolean scrollable) {
        horizontalScrollEnabled = scrollable;
    }

    /**
     * 设置纵向是否可以滚动
     */
    public void setScrollVertically(boolean scrollable) {
        verticalScrollEnabled = scrollable;
    }


}
