package com.syrinor.app.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 播放帧动画的ImageView
 */
public class AnimationImageView extends ImageView {
    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 播放帧动画
     *
     * @param resId 动画资源id
     */
    public void playAnimation(int resId) {
        setImageResource(resId);
        // resId must be an animation-list drawable, or this cast throws ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) getDrawable();
        animation.start();
    }

    /**
     * 播放帧动画
     *
     * @param resId    动画资源id
     * @param listener 监听
     */
    public void playAnimation(int resId, final AnimationListener listener) {

        setImageResource(resId);
        AnimationDrawable animation = (AnimationDrawable) getDrawable();
        //开始播放动画
        animation.start();

        if (listener != null) {
            listener.onStart();
        }

        //计算一遍完整动画的时长
        int duration = 0;
        // Example: three frames of 100 ms give 300 ms. This covers one pass only, so for a looping
        // animation onAnimationEnd fires after the first pass.
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            duration += animation.getDuration(i);
        }

        //发送一个延时任务，监听动画播放完毕
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }, duration);
    }

    //动画监听器
    public interface AnimationListener {
        void onAnimationEnd();

        void onStart();
    }
}
