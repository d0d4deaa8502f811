package com.syrinor.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical text ticker: one line per text, scrolled up one at a time. The caller starts it by
 * posting flipRunnable; it then reschedules itself every interval. After the last line the
 * listener is told, and the lines are rebuilt if the kept list has changed since, so texts the
 * caller has put into that list by then are shown in the next cycle.
 */
public class MarqueeView extends ViewFlipper {

    private int interval = 3000;
    private List<String> texts;
    private MarqueeListener marqueeListener;

    public interface MarqueeListener {
        void onCycleFinished();
    }

    public final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() == 0) {
                return;
            }
            if (getDisplayedChild() == getChildCount() - 1) {
                if (marqueeListener != null) {
                    marqueeListener.onCycleFinished();
                }
                if (!linesMatchTexts()) {
                    buildLines();
                    postDelayed(this, interval);
                    return;
                }
            }
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, interval);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Shows the texts, one line each; the list is kept and read again at every cycle end. */
    public void setTexts(List<String> texts) {
        this.texts = texts;
        buildLines();
    }

    private void buildLines() {
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (String text : texts) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            addView(line);
        }
    }

    private boolean linesMatchTexts() {
        if (texts == null || texts.size() != getChildCount()) {
            return false;
        }
        for (int i = 0; i < texts.size(); i++) {
            if (!TextUtils.equals(texts.get(i), ((TextView) getChildAt(i)).getText())) {
                return false;
            }
        }
        return true;
    }

    public int getInterval() {
        return interval;
    }

    public void setMarqueeListener(MarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }
}
