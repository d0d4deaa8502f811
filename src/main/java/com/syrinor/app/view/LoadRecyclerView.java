/*
 * RecyclerView that calls a load listener when a scroll ends at the last item after an upward
 * finger swipe, toggles an optional back-to-top view, and offers a Scroller-driven smooth scroll
 * by offset. The scroll listener is attached only after the first global layout: the layout
 * listener sends a message to handler and removes itself, and handleMessage calls
 * initScrollListener. onTouchEvent sets pullingUp, which the idle-state check reads.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class LoadRecyclerView extends RecyclerView {

    private static final String TAG = "LoadRecyclerView";
    private OnRecyclerLoadListener loadListener;
    /**
     * True from a load request until finishLoading, blocking further requests in between.
     */
    private boolean loading;
    // 是否向上滑动
    public boolean pullingUp;

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public interface OnRecyclerLoadListener {
        void onLoadListener();
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initScrollListener();
            }
        }
    };

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        scroller = new Scroller(context);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Deferred through the handler, then removed so the scroll listener is added once.
            handler.sendEmptyMessage(0);
            removeLayoutListener(LoadRecyclerView.this, layoutListener);
        }
    };

    private void removeLayoutListener(View root, ViewTreeObserver.OnGlobalLayoutListener listener) {
        final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
        // A dead observer cannot be changed, so there is nothing to remove.
        if (!viewTreeObserver.isAlive()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(listener);
        }
    }

    private int lastVisiblePosition;
    View toTopView;

    // 设置置顶按钮显示
    private void setToTop(boolean visible) {
        if (visible) {
            toTopView.setVisibility(View.VISIBLE);
        } else {
            toTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        // The layout manager must be a LinearLayoutManager by the first layout, or this throws
        // while the handler message is processed.
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager");
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    int itemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // For 20 items and last visible position 19, 20 <= 20 is true; with nothing
                    // visible the position is -1 and the check passes only for zero items, which
                    // shouldLoad rejects.
                    boolean isBottom = itemCount <= lastVisibleItemPosition + 1;
                    boolean shouldLoad = itemCount >= 2;
                    // A load needs at least two items and a finished upward swipe.
                    if (!loading && isBottom && shouldLoad && pullingUp) {
                        loading = true;
                        if (loadListener != null) {
                            loadListener.onLoadListener();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position from the first scroll callback that has a
                // positive one, roughly the rows on the first screen; the back-to-top view then
                // shows once the first visible row goes past it.
                if (lastVisiblePosition <= 0) {

                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                }
                if (toTopView != null) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() > lastVisiblePosition) {
                        if (toTopView.getVisibility() != View.VISIBLE)
                            setToTop(true);
                    } else {
                        if (toTopView.getVisibility() == View.VISIBLE)
                            setToTop(false);
                    }
                }
            }
        });
    }

    public void finishLoading() {
        loading = false;
    }

    Scroller scroller;
    // 平滑滚动已滚过的位置
    private int scrolledX, scrolledY;


    @Override
    public void computeScroll() {

        // While the Scroller runs, scroll by the change since the previous frame, using scrolledX
        // and scrolledY as the last applied position, and invalidate to get another frame.
        if (scroller.computeScrollOffset()) {
            LogUtils.e("滚动:" + scroller.getCurrX() + ", " + scroller.getCurrY());
            scrollBy(scroller.getCurrX() - scrolledX, scroller.getCurrY() - scrolledY);
            scrolledX = scroller.getCurrX();
            scrolledY = scroller.getCurrY();
            invalidate();
        }
    }

    // 手指移动开始时的纵坐标
    private int touchStartY;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Zero marks no start yet, so only the first move of a gesture sets it; a tap with
                // no move leaves it 0, which makes pullingUp false.
                if (touchStartY <= 0) {
                    touchStartY = (int) e.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                int touchCurrentY = (int) e.getRawY();
                // pullingUp is true when the finger lifted higher on screen than where it first
                // moved.
                pullingUp = touchStartY > touchCurrentY;
                // Reset so the next gesture records a new start.
                touchStartY = 0;
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setOnLoadListener(OnRecyclerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnToTopListener(View toTopView) {
        this.toTopView = toTopView;
    }


    public void setToTopView(View toTopView, boolean handleInternal) {
        this.toTopView = toTopView;
        // When asked, a click on the view jumps straight to the first item.
        if (handleInternal && toTopView != null) {
            toTopView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToPosition(0);
                }
            });
        }
    }

    public void smoothScrollByOffset(int offsetX, int offsetY) {
        // Any running scroll is stopped and scrolledX and scrolledY set to the current scroll
        // offset, so computeScroll applies deltas from here over 1000 ms.
        scroller.forceFinished(true);
        int startX = getScrollX();
        int startY = getScrollY();
        scrolledX = startX;
        scrolledY = startY;

        scroller.startScroll(startX, startY, startX + offsetX, startY + offsetY, 1000);
        invalidate();
    }
}
