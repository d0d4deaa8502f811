package com.syrinor.app.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.regex.Matcher;

/**
 * Chat text with emoticons drawn as images and web addresses turned into links that are handed to
 * the OnUrlClickListener.
 */
public class HttpTextView extends com.hyphenate.easeui.ui.HttpTextView {

    private OnUrlClickListener urlClickListener;

    public interface OnUrlClickListener {
        void urlClick(String url);
    }

    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlClickListener(OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    /** emojiSize is the emoticon image size in pixels. */
    public void setHttpText(String text, int emojiSize) {
        SpannableStringBuilder span = new SpannableStringBuilder(
                EaseSmileUtils.getSmiledText(getContext(), text == null ? "" : text, emojiSize));
        Matcher matcher = Patterns.WEB_URL.matcher(span.toString());
        while (matcher.find()) {
            final String url = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (urlClickListener != null) {
                        urlClickListener.urlClick(url);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
