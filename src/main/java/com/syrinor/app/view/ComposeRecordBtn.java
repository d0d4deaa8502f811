/*
 * Builds a record button from three inflated images: a ring, a record icon and a pause icon.
 * startRecording shrinks the ring and the record icon to 80% over 80 ms, shows the pause icon and
 * switches the ring to its light image. stopRecording runs the same steps back to full size, hides
 * the pause icon and switches the ring to gray. Every constructor calls initView, because both
 * methods use the three image fields it sets.
 */
package com.syrinor.app.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrinor.app.R;

public class ComposeRecordBtn extends RelativeLayout {

    private Context context;
    private ImageView ringView;
    private ImageView recordView;
    private ImageView pauseView;

    public ComposeRecordBtn(Context context) {
        super(context);
        initView(context);
    }

    public ComposeRecordBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ComposeRecordBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's views as children of this
        // RelativeLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.compose_record_btn, this);
        ringView = findViewById(R.id.iv_record_ring);
        recordView = findViewById(R.id.iv_record);
        pauseView = findViewById(R.id.iv_record_pause);

    }

    public void startRecording() {
        // Given one value, each animator runs from the view's current scale to 0.8, so a second
        // call while already shrunk changes nothing visible.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ringView, "scaleX", 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ringView, "scaleY", 0.8f);
        // Measured size is an int, so the pivot is the center rounded down, e.g. 75 px gives 37;
        // before the first measure pass it is 0, which puts the pivot at the top-left corner.
        ringView.setPivotX(ringView.getMeasuredWidth() / 2);
        ringView.setPivotY(ringView.getMeasuredHeight() / 2);
        ringView.invalidate();

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(recordView, "scaleX", 0.8f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(recordView, "scaleY", 0.8f);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(80);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleX).with(scaleY).with(scaleX2).with(scaleY2);//四个动画同时开始
        animatorSet.start();

        // The visibility changes at once, not when the 80 ms animation ends.
        pauseView.setVisibility(View.VISIBLE);

        ringView.setImageResource(R.drawable.ugc_record_ring_light);
    }

    public void stopRecording() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ringView, "scaleX", 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ringView, "scaleY", 1f);
        ringView.setPivotX(ringView.getMeasuredWidth() / 2);
        ringView.setPivotY(ringView.getMeasuredHeight() / 2);
        ringView.invalidate();

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(recordView, "scaleX", 1f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(recordView, "scaleY", 1f);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(80);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleX).with(scaleY).with(scaleX2).with(scaleY2);//四个动画同时开始
        animatorSet.start();
        pauseView.setVisibility(View.GONE);
        ringView.setImageResource(R.drawable.ugc_record_ring_gray);
    }
}
