/*
 * A RecyclerView whose horizontal and vertical scrolling can each be turned off at runtime; both
 * are on by default. A disabled axis is blocked in two ways: canScrollHorizontally and
 * canScrollVertically report false for it, and dispatchTouchEvent drops move events whose larger
 * movement lies on that axis.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
        // The result is true only when the content can scroll that way and the axis is enabled, so
        // callers that ask this method treat a disabled axis as unscrollable.
        return super.canScrollHorizontally(direction) && horizontalScrollEnabled;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction) && verticalScrollEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN position is the origin for every later MOVE of the same gesture.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This compares the finger's movement since ACTION_DOWN on each axis.
                boolean horizontalMove = Math.abs(event.getX() - lastTouchX) > Math.abs(event.getY() - lastTouchY);
                if (horizontalMove) {
                    if (!horizontalScrollEnabled) {
                        // Returning without calling super drops this move, so it neither scrolls
                        // the list nor reaches its children.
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
        // DOWN, UP, CANCEL and moves on an enabled axis get normal handling.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置横向是否可以滚动
     */
    public void setScrollHorizontal(boolean scrollable) {
        // The flag is read on the next move event and the next canScroll query.
        horizontalScrollEnabled = scrollable;
    }

    /**
     * 设置纵向是否可以滚动
     */
    public void setScrollVertically(boolean scrollable) {
        verticalScrollEnabled = scrollable;
    }


}
