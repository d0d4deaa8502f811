/*
 * Animator listener for the name pop sequence in JJGiftAnimationAct: it shows the name text when
 * that sequence starts, and it holds the gift's scale and fade animators for the step that
 * follows.
 */
package com.syrinor.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class GiftAnimListener extends AnimatorListenerAdapter {
    final JJGiftAnimationAct activity;
    final AnimatorSet set;
    final ObjectAnimator scaleX;
    final ObjectAnimator scaleY;
    final ObjectAnimator alpha;

    GiftAnimListener(JJGiftAnimationAct act, AnimatorSet set, ObjectAnimator scaleX, ObjectAnimator scaleY, ObjectAnimator alpha) {
        activity = act;
        this.set = set;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // One second after the name pop ends, PlaySetRunnable plays the gift's blow-up and fade
        // held here.
        activity.showDes.postDelayed(new PlaySetRunnable(this), 1000);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.showDes.setVisibility(View.VISIBLE);

    }
}
