/*
 * Lets the user drag the topmost child of the list with a finger; on release the card either
 * bounces back or, if it moved past borderWidth horizontally, flies off screen. onTouchEvent moves
 * the card and scales the one below it through scaleNextCard, and animateCard picks the outcome.
 * For a removal, createFlyingView hides the card, removes its adapter item and adds a bitmap copy
 * to the window's decor view, and that copy is what animates away. Position state (startX/startY,
 * offsetX/offsetY) and the animators map are shared between touch handling and the animation
 * listeners. The context must be an Activity, and the adapter must be a BaseQuickAdapter.
 */
package com.syrinor.app.view.carddragrvview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 支持卡片拖动的recyclerview
 */
public class CardRecyclerView extends RecyclerView {

    /**
     * Horizontal drag distance in pixels that separates bouncing back from flying off; init sets
     * it to a fifth of the screen width, so 216 on a 1080-pixel screen.
     */
    private float borderWidth; // 滑动边界宽度，即超过这个距离图片飞到屏幕外
    /**
     * The card's position when a drag began from rest; it is kept when a bounce is interrupted, so
     * the card still returns to the original spot.
     */
    private float startX, startY;
    private float lastTouchX, lastTouchY;
    private ViewGroup decorView; // 获取Window根布局，用于添加飞出屏幕的视图
    /**
     * Running bounce-back animations keyed by card; touch down uses presence in this map to tell a
     * moving card from one at rest.
     */
    private Map<View, Animator> animators; // 存储动画
    private View topView; // 当前要显示的topview
    private boolean removing; // 是否删除卡片
    /**
     * Offset of the card from startX/startY at touch down; it is nonzero only when a running
     * bounce was cancelled, and it is added to finger travel while moving.
     */
    private float offsetX = 0, offsetY = 0; // 卡片偏移量
    private Context context;
    private OnCardRemovedListener removedListener;
    
    public CardRecyclerView(Context context) {
        this(context, null);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        animators = new HashMap<>();
        // The cast requires an Activity context. Flying snapshots go into the decor view so they
        // can move outside this list's bounds.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        borderWidth = 0.2f * getScreenWidth();
    }
    
    private int getScreenWidth(){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 滑动边界宽度
     */
    public void setBorder(int borderWidth) {
        // Replaces the fifth-of-screen default and is used directly as a pixel distance.
        this.borderWidth = borderWidth;
    }

    public void setRemovedListener(OnCardRemovedListener removedListener) {
        this.removedListener = removedListener;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        // 获取当前topView
        int childCount = getChildCount();
        if (childCount > 0) {
            topView = getChildAt(childCount - 1);
        }
        if (topView == null) {
            return super.onTouchEvent(e);
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时若卡片仍在动画中，取消原有的动画，改用手动控制
                if (animators.containsKey(topView)) {
                    animators.get(topView).cancel();
                    animators.remove(topView);
                    offsetX = topView.getX() - startX;
                    offsetY = topView.getY() - startY;
                } else {
                    startX = topView.getX();
                    startY = topView.getY();
                    offsetX = 0;
                    offsetY = 0;
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is measured from the touch-down point, not from the previous event, so
                // the position is start plus total finger travel plus any resume offset.
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                topView.setX(startX + dx + offsetX);
                topView.setY(startY + dy + offsetY);
                // 有多个数据时，根据偏离位置缩放卡片
                scaleNextCard(Math.abs(topView.getX() - startX) / borderWidth * 0.2f+ 0.8f);
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = 0;
                lastTouchY = 0;
                animateCard(topView);
                break;
        }
        // Every event is still passed on to RecyclerView after the card has been moved.
        return super.onTouchEvent(e);
    }

    /**
     * 手指松开后的动画
     */
    private void animateCard(final View card) {
        removing = false;
        float desX = 0;
        float desY = 0;
        // Within borderWidth in either direction the card returns. Beyond it, the sign of the
        // offset picks the direction and the listener, which fires when the finger lifts, not when
        // the animation ends.
        if (Math.abs(card.getX() - startX) < borderWidth) {
            // 回到起始点
            desX = startX;
            desY = startY;
        } else if (card.getX() - startX > borderWidth) {
            // card dragged right past border
            // 准备移除数据
            removing = true;
            // The target is two screen widths from the left edge, past the right side of the
            // screen.
            desX = 2 * getScreenWidth();
            if (removedListener != null){
                removedListener.onSwipeRight();
            }
        } else {
            // card dragged left past border
            // 准备移除数据
            removing = true;
            desX = -2 * getScreenWidth();
            if (removedListener != null){
                removedListener.onSwipeLeft();
            }
        }
        BaseInterpolator interpolator;
        View removeCard = card;
        if (removing) {
            interpolator = new LinearInterpolator(); // 线性
            // createFlyingView hides the real card and removes its adapter item, so only the
            // snapshot animates.
            removeCard = createFlyingView(card);
            // desY keeps the flight on the line from the start point through the release point:
            // starting at (0,0) and released at (300,100), a target x of 2160 gives y 720.
            desY = interpolate(startX, startY, card.getX(), card.getY(), desX);
        } else {
            interpolator = new BounceInterpolator(); // 回弹
        }
        final View finalCard = removeCard;
        final boolean finalRemoving = removing;
        // Bounces are stored in animators when they start so a new touch can cancel them;
        // snapshots are removed from the decor view when they finish.
        removeCard.animate().setDuration(500).x(desX).y(desY).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 不删除时记录当前动画
                if (!removing) {
                    animators.put(finalCard, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!finalRemoving) {
                    // 移除存储的动画
                    animators.remove(finalCard);
                } else {
                    // 移除飞出屏幕的视图
                    decorView.removeView(finalCard);
                }
                // Also clears any entry for the current top card, which after a removal can differ
                // from finalCard.
                animators.remove(topView);
            }
        }).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // While a card bounces back, the card beneath shrinks in step with it, toward 0.8
                // as the card nears the start.
                if (!removing) {
                    scaleNextCard(Math.abs(finalCard.getX() - startX) / borderWidth * 0.2f + 0.8f);
                }
            }
        });
    }

    /**
     * @param f 缩放比例，最大为1
     */
    private void scaleNextCard(float f) {
        // The second-to-last child sits just under the top card; with fewer than two children
        // nothing is scaled.
        int nextPosition = getChildCount() - 2;
        if (nextPosition >= 0) {
            f = f > 1 ? 1f : f;
            LogUtils.e("f: "+ f);
            View view = getChildAt(nextPosition);
            view.setScaleX(f);
            view.setScaleY(f);
        }
    }

    /**
     * 插值算法
     */
    private float interpolate(float startX, float startY, float desX, float desY, float targetX) {
        // Returns the y at targetX on the straight line through (startX, startY) and (desX, desY);
        // animateCard passes the card's release point as desX and desY.
        return (desY - startY) * (targetX - startX) / (desX - startX) + startY;
    }

    /**
     * 创建飞出屏幕的卡片
     */
    private View createFlyingView(View bitmapView) {
        // Clearing and then re-enabling the drawing cache forces a fresh snapshot of the card's
        // current look; createBitmap copies it before the cache is disabled.
        bitmapView.destroyDrawingCache(); // 清除原来的cache,否则得到的cache是有快照的
        bitmapView.setDrawingCacheEnabled(true); // 生成专属child快照
        View returnedCard = new ImageView(getContext());
        Bitmap bitmap = Bitmap.createBitmap(bitmapView.getDrawingCache());
        ((ImageView) returnedCard).setImageBitmap(bitmap);
        bitmapView.setDrawingCacheEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        int[] location = new int[2];
        // Screen coordinates are used because the snapshot is placed in the decor view, not in
        // this list.
        bitmapView.getLocationOnScreen(location);

        returnedCard.setAlpha(bitmapView.getAlpha());
        bitmapView.setVisibility(View.GONE);
        // Removes the adapter position equal to the last child's index, the card treated as the
        // top one during the drag.
        if (getChildCount()-1>=0){
            ((BaseQuickAdapter)getAdapter()).remove(getChildCount()-1);
        }
        returnedCard.setX(location[0]);
        returnedCard.setY(location[1]);

        decorView.addView(returnedCard, layoutParams);
        return returnedCard;
    }

    /**
     * dp转px
     */
    private int dpToPx(float dp) {
        // Converts dp with display density and truncates the result, like ViewUtils.dpToPx.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * animateCard calls these when a card is released past the border, before the fly-off
     * animation starts, to report which side it was thrown to.
     */
    public static interface OnCardRemovedListener{
        public void onSwipeLeft();
        public void onSwipeRight();
    }
}
