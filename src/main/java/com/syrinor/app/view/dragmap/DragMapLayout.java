package com.syrinor.app.view.dragmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sheet over a map: the content is scrolled down inside this layout and can be dragged between
 * three resting places, measured as the distance of the content top from this layout's top:
 * opened at minOffset, closed at maxOffset, and (when exit is supported) exit at screen height
 * minus exitOffset. Touches above the content fall through to the views below. When opened, a
 * downward drag is taken over only once the associated list is scrolled to its top.
 */
public class DragMapLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnDragScrollListener {
        /** 0 when opened, 1 when closed, above 1 towards exit. */
        void onScrollProgressChanged(float progress);

        /** The same progress in percent. */
        void onScrollChanged(int percent);

        void onStatusChanged(Status status);
    }

    /** Height kept free above the content when opened; DragMapRecyclerView sizes itself by it. */
    int reservedHeight;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private boolean allowHorizontalScroll;
    private Status status = Status.OPENED;
    private Status pendingStatus;
    private RecyclerView associatedRecyclerView;
    private OnDragScrollListener listener;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker tracker;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragMapLayout(Context context) {
        this(context, null);
    }

    public DragMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        reservedHeight = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnDragScrollListener listener) {
        this.listener = listener;
    }

    public void setAssociatedRecyclerView(RecyclerView recyclerView) {
        associatedRecyclerView = recyclerView;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void scrollToOpen() {
        smoothScrollTo(minOffset, Status.OPENED);
    }

    public void scrollToExit() {
        smoothScrollTo(exitTop(), Status.EXIT);
    }

    private int exitTop() {
        return getScreenHeight() - exitOffset;
    }

    private int contentTop() {
        return -getScrollY();
    }

    private void smoothScrollTo(int top, Status target) {
        scroller.forceFinished(true);
        pendingStatus = target;
        scroller.startScroll(0, getScrollY(), 0, -top - getScrollY(), 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (pendingStatus != null) {
            Status reached = pendingStatus;
            pendingStatus = null;
            if (reached != status) {
                status = reached;
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && maxOffset != minOffset) {
            float progress = (contentTop() - minOffset) / (float) (maxOffset - minOffset);
            listener.onScrollProgressChanged(progress);
            listener.onScrollChanged((int) (progress * 100));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished() && downY >= contentTop()) {
                    scroller.forceFinished(true);
                    pendingStatus = null;
                    dragging = true;
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (downY < contentTop() || Math.abs(dy) <= touchSlop
                        || (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy))) {
                    return false;
                }
                boolean listAtTop = associatedRecyclerView == null || !associatedRecyclerView.canScrollVertically(-1);
                if (contentTop() > minOffset || (dy > 0 && listAtTop)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < contentTop()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    int lowest = supportExit ? exitTop() : maxOffset;
                    int top = (int) Math.max(minOffset, Math.min(lowest, contentTop() + ev.getY() - lastY));
                    scrollTo(0, -top);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float velocity = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (dragging) {
                    settle(velocity);
                }
                dragging = false;
                break;
        }
        return true;
    }

    /** Rests at the next place in the fling direction, or at the nearest place for a slow release. */
    private void settle(float velocity) {
        int top = contentTop();
        int[] tops = supportExit ? new int[]{minOffset, maxOffset, exitTop()} : new int[]{minOffset, maxOffset};
        Status[] states = {Status.OPENED, Status.CLOSED, Status.EXIT};
        int nearest = 0;
        int ahead = -1;
        for (int i = 0; i < tops.length; i++) {
            int distance = Math.abs(tops[i] - top);
            if (distance < Math.abs(tops[nearest] - top)) {
                nearest = i;
            }
            boolean inDirection = velocity > 0 ? tops[i] > top : tops[i] < top;
            if (inDirection && (ahead < 0 || distance < Math.abs(tops[ahead] - top))) {
                ahead = i;
            }
        }
        int best = Math.abs(velocity) > minFlingVelocity && ahead >= 0 ? ahead : nearest;
        smoothScrollTo(tops[best], states[best]);
    }
}
