package com.syrinor.app.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Comment text such as "A回复B ...": the given user names become tappable and are handed to the
 * OnUrlClickListener; emoticons are drawn as images.
 */
public class NameTextView extends com.hyphenate.easeui.ui.HttpTextView {

    private static final int NAME_COLOR = 0xFF157BC5;
    private OnUrlClickListener urlClickListener;

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    public NameTextView(Context context) {
        super(context);
    }

    public NameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlClickListener(OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    /**
     * Each name is looked up after the previous one, so "A回复A" marks both. emojiSize is the
     * emoticon image size in pixels.
     */
    public void setNameText(String text, String[] names, int emojiSize) {
        SpannableStringBuilder span = new SpannableStringBuilder(
                EaseSmileUtils.getSmiledText(getContext(), text == null ? "" : text, emojiSize));
        int from = 0;
        if (names != null) {
            for (final String name : names) {
                int start = name == null || name.isEmpty() ? -1 : span.toString().indexOf(name, from);
                if (start < 0) {
                    continue;
                }
                from = start + name.length();
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (urlClickListener != null) {
                            urlClickListener.onUrlClick(name);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(NAME_COLOR);
                    }
                }, start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
