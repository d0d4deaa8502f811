package com.hyphenate.easeui.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text in which given words are shown as links; tapping one hands that word to the
 * UrlClickListener.
 */
public class ClickTextView extends HttpTextView {

    private UrlClickListener urlClickListener;

    public interface UrlClickListener {
        void urlClick(String url);
    }

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlClickListener(UrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    /** Sets the text and turns every occurrence of each link word into a link; null words give plain text. */
    public void setUrlText(String text, String[] linkWords) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (linkWords != null) {
            for (final String word : linkWords) {
                if (word == null || word.isEmpty()) {
                    continue;
                }
                for (int start = span.toString().indexOf(word); start >= 0;
                     start = span.toString().indexOf(word, start + word.length())) {
                    span.setSpan(new WordSpan(word), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(span);
    }

    private class WordSpan extends ClickableSpan {
        private final String word;

        WordSpan(String word) {
            this.word = word;
        }

        @Override
        public void onClick(View widget) {
            if (urlClickListener != null) {
                urlClickListener.urlClick(word);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    }
}
