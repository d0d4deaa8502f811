/*
 * A LinearLayout base for gift menus. It holds the click listener that subclasses notify when a
 * gift is chosen or deselected.
 */
package com.hyphenate.easeui.gifticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JJGiftMenuBase extends LinearLayout{

    /**
     * Protected so that subclasses call it directly. It stays null until setJJGiftMenuListener is
     * called, so callers check for null first.
     */
    protected JJGiftMenuListener listener;

    public JJGiftMenuBase(Context context) {
        super(context);
    }

    public void setJJGiftMenuListener(JJGiftMenuListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public JJGiftMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JJGiftMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * gift menu listener
     *
     */
    public static interface JJGiftMenuListener {
        /**
         * Receives null when a click deselects a gift: JJGifticonPagerView reports it that way and
         * JJGiftjiconMenu passes it on unchanged.
         */
        void onExpressionClicked(JJGifticon emojicon);
    }


}
