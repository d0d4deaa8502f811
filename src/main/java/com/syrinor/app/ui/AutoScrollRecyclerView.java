/*
 * A RecyclerView that steps through its items on an RxJava timer, smooth-scrolling at a fixed
 * speed derived from dp. startAutoScroll cancels any running timer and schedules a new one only
 * when the layout manager has items. Each tick scrolls toward a later position, clamped to the
 * last item, and reaching the last item notifies the OnInflateDataListener. The timer is bound to
 * the host BaseActivity's DESTROY event and is also cancelled by stopScroll and on detach. Each
 * cancel saves the last target as the next starting position. The context must be a BaseActivity,
 * or scheduling fails with a ClassCastException.
 */
package com.syrinor.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AutoScrollRecyclerView extends RecyclerView {
    private int autoScrollInterval = 3;
    private Context context;
    private int width = 0;
    private LinearSmoothScroller smoothScroller;
    private OnInflateDataListener inflateDataListener;
    private int currentPosition;
    private int targetPosition;
    private boolean enabled = true;
    private Disposable scrollDisposable;
    private OnScrollListener scrollListener;
    private void initScroller() {
        this.setNestedScrollingEnabled(false);
        this.smoothScroller =  new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: 120dp in px divided by densityDpi. At 480
                // dpi, 120dp is 360 px, which gives 0.75 ms per pixel.
                return (float) SizeUtils.dp2px(120.0f) / displayMetrics.densityDpi;
            }
        };
    }
    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    private void scheduleScroll() {
        // At most one timer exists; cancelAutoScroll must clear it before another can be scheduled.
        if (scrollDisposable == null) {
            // The first tick comes after 2 seconds, then one every autoScrollInterval seconds
            // (default 3). The interval is read when the timer is created, so setAutoScorllTime
            // takes effect only at the next start.
            scrollDisposable = Observable.interval(2L,
                    autoScrollInterval,
                    TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseActivity) context)
                            .<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            // aLong counts ticks from 0 and currentPosition does not move per
                            // tick, so the target is currentPosition plus the tick number.
                            // Starting at 2, ticks 0, 1 and 2 target 2, 3 and 4, each clamped to
                            // itemCount - 1.
                            int nextPosition = Math.min(currentPosition + aLong.intValue(), getLayoutManager().getItemCount() - 1);
                            smoothScrollToIndex(nextPosition);
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAutoScroll();
    }
@Override
    protected void onSizeChanged(int w,int h,int oldw,int oldh){
        super.onSizeChanged(w,h,oldw,oldh);
        width = h;
    }
    public void setAutoScorllTime(int time){
        autoScrollInterval = time;
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initScroller();
    }
    public void startAutoScroll() {
        this.startAutoScroll(false);
    }



    public void startAutoScroll(boolean refersh) {
        int dataSize = getLayoutManager().getItemCount();
        // Passing true restarts from item 0; otherwise the position saved by the last cancel is
        // reused.
        currentPosition = refersh ? 0:currentPosition;

        // With no items nothing is scheduled, and an already running timer is left alone.
        if (dataSize > 0) {
            cancelAutoScroll();
            scheduleScroll();
        }
    }

    private void smoothScrollToIndex(int position) {
        RecyclerView.LayoutManager lm = getLayoutManager();
        // Only a LinearLayoutManager is driven; other managers get neither a scroll nor the
        // last-item callback.
        if (lm instanceof LinearLayoutManager) {
            smoothScroller.setTargetPosition(position);
            targetPosition = position;
            lm.startSmoothScroll(smoothScroller);
            // Because of the clamping, every tick after the end is reached targets the last index
            // again, so the listener can fire on each of those ticks.
            if (position == lm.getItemCount() - 1) {
                if (inflateDataListener != null) {
                    inflateDataListener.onLastItemReached();

                }
            }
        }
    }

    public void setOnInflateDataListener(OnInflateDataListener inflateDataListener) {
        this.inflateDataListener = inflateDataListener;
    }

    @Override
    public void stopScroll() {
        super.stopScroll();
        // Also cancels the auto-scroll timer: the host's onStop relies on this.
        cancelAutoScroll();
    }

    private void cancelAutoScroll() {
        // Saving the target lets the next start continue from where the last scroll was heading.
        currentPosition = targetPosition;
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
            scrollDisposable = null;
        }
    }

    /**
     * Receives onLastItemReached whenever an auto-scroll step targets the final item.
     */
    public interface OnInflateDataListener {
        void onLastItemReached();
    }
}
