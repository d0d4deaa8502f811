/*
 * Image view the user drags inside bounds captured at its first layout, which on release slides
 * horizontally to the left bound or the right display edge. onLayout fixes topBound, bottomBound,
 * leftBound and centerThreshold once. onTouchEvent then moves the view by each raw-coordinate
 * delta with setX/setY and clamps it to those bounds. On up or cancel it decides whether the
 * gesture was a drag and starts the snap animation. DraggingListener is told on every down and on
 * every up or cancel, and the horizontal range uses AppConstants.DISPLAY_WIDTH rather than the
 * parent's width.
 */
package com.syrinor.app.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.utils.AppConstants;

/**
 * 可拖动的 ImageView，松手后自动吸附到左边或右边
 */
public class DragImageView extends ImageView {


    /**
     * When true at the end of onTouchEvent, the event is consumed without reaching ImageView's own
     * handling, so a drag is not also taken as a click.
     */
    private boolean isDragging;
    public DraggingListener draggingListener;
    /**
     * Raw screen coordinates of the previous event; each move applies only the change since then.
     */
    private int lastRawX;
    private int lastRawY;
    private int parentWidth;
    private int downRawY;//刚按下的时候位置
    /**
     * Pixel offsets read from the topDiff and bottomDiff attributes; at first layout they are
     * added to the parent's top and to this view's own top.
     */
    public float topDiff;
    public float bottomDiff;
    private float topBound;
    public float bottomBound;
    private int leftBound;
    /**
     * X at which the view's centre would sit in the middle of the display; a release left of it
     * snaps left.
     */
    private int centerThreshold;
    private int paddingLeftPx;
    private int paddingTopPx;
    /**
     * A press held longer than 500 ms between these two timestamps counts as a drag even without
     * movement.
     */
    private long downTime;
    private long upTime;
    /**
     * Keeps onLayout from recomputing the bounds after setX/setY have moved the view, so they stay
     * tied to the starting position.
     */
    private boolean firstLayout = true;

    /**
     * Runs after initAttributes; the -1 makes the first layout use 0 as the left bound, while the
     * XML constructors leave the default 0, so their first layout takes getLeft() instead.
     */
    public DragImageView(Context context) {
        this(context, null);
        leftBound = -1;
    }

    /**
     * Dimensions are returned in pixels, defaulting to the fields' current values, which are 0 at
     * construction.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragImageViewStyle);
        bottomDiff = typedArray.getDimension(R.styleable.DragImageViewStyle_bottomDiff, bottomDiff);
        topDiff = typedArray.getDimension(R.styleable.DragImageViewStyle_topDiff, topDiff);
        typedArray.recycle();
        parentWidth = AppConstants.DISPLAY_WIDTH ;

    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (firstLayout && getParent() != null && getParent() instanceof ViewGroup) {
            // The lower limit is the view's own initial top plus bottomDiff; with top 800 and
            // bottomDiff 0, the view can never be dragged below y 800.
            topBound = ((ViewGroup) getParent()).getTop() + topDiff;
            bottomBound = getTop() + bottomDiff;
            //这里的leftBound只初始化一次，保证下面的if条件判断中的值始终是初始状态下的leftBound左边值
            if (leftBound < 0) {
                leftBound = 0;
            } else {
                leftBound = getLeft();
            }
            // Example: display 1080 and view width 120 give 480, so a release at x 479 snaps left.
            centerThreshold = parentWidth / 2 - getMeasuredWidth() / 2;
            firstLayout = false;
            LogUtils.e("YY", "mTop:" + topBound + ",mTopDiffY:" + topDiff + ",mBottom:" + bottomBound + ",mBottomDiffY:" + bottomDiff);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        boolean enabled = false;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (draggingListener != null) {
                    draggingListener.onDragStart();
                }
                isDragging = false;

                // Stops the parent from intercepting the rest of the gesture, so a scrolling
                // parent does not take the move events.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                downRawY = rawY;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                // Integer deltas make this 0 only when both dx and dy are 0; such a move leaves
                // the position unchanged and isDragging false.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {
                    isDragging = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                // 检测是否到达边缘 左上右下
                x = x < leftBound ? leftBound : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                y = y < topBound ? topBound : y ;
                // The lower clamp runs second, so if topBound ever exceeds bottomBound,
                // bottomBound wins.
                y = y > bottomBound ? bottomBound : y;
                setX(x);
                setY(y);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (draggingListener != null) {
                    draggingListener.onDragEnd();
                }
                upTime = System.currentTimeMillis();
                long t = upTime - downTime;
                // 设置 回弹动画
                boolean isLeftSide = getX() < centerThreshold;
                // Counts as a drag when held over 500 ms, when the view rests more than 3 dp from
                // the edge on its side, or when the finger moved more than 3 dp vertically since
                // down. A quick tap on a view already at its edge gives false, so ImageView
                // handles it as a click.
                isDragging = t > 500
                        || (isLeftSide ? (getX() - leftBound > SizeUtils.dp2px(3))
                        : Math.abs(getX() - parentWidth + getMeasuredWidth()) > SizeUtils.dp2px(3))
                        ||  Math.abs(downRawY - rawY) > SizeUtils.dp2px(3);
                LogUtils.e("ACTION_UP", isDragging);
                if (isDragging) {

                    // Only x is animated, over 500 ms with deceleration; the clamped y stays where
                    // the drag left it.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(),
                            isLeftSide ? leftBound : parentWidth - getMeasuredWidth());
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(500).start();
                }
                break;
        }
        // Short-circuits, so super.onTouchEvent runs only when the gesture is not a drag.
        if (isDragging || super.onTouchEvent(event)) {
            enabled = true;
        }
        return enabled;
    }

    public void setOnDraggingListener(DraggingListener draggingListener) {
        this.draggingListener = draggingListener;
    }

    /**
     * ObjectAnimator drives the "leftMargin" property through LeftMarginSetter.setLeftMargin,
     * starting after 100 ms and running 500 ms.
     */
    private void animateLeftMargin(int from, int to) {
        ObjectAnimator leftMarginAnimator = ObjectAnimator
                .ofInt(new LeftMarginSetter(this), "leftMargin", from, to);
        leftMarginAnimator.setDuration(500);
        leftMarginAnimator.setInterpolator(new DecelerateInterpolator());
        leftMarginAnimator.setStartDelay(100);
        leftMarginAnimator.start();
    }

    // 供 ObjectAnimator 通过 "leftMargin" 属性反射调用
    private class LeftMarginSetter {
        private View target;

        public LeftMarginSetter(View target) {
            this.target = target;
        }

        public void setLeftMargin(int leftMargin) {
            // Reads this view's own layout params rather than target's; the cast requires
            // FrameLayout.LayoutParams and throws ClassCastException for any other type.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = leftMargin;
            target.setLayoutParams(params);
        }
    }

    /**
     * onDragStart fires on every down and onDragEnd on every up or cancel, whether or not the view
     * moved.
     */
    public interface DraggingListener {
        void onDragStart();

        void onDragEnd();
    }
}
