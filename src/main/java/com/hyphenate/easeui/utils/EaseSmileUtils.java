package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoji codes of a text as their images.
 */
public class EaseSmileUtils {
    private static final Map<String, Integer> ICONS = new HashMap<>();
    private static Pattern pattern;

    /** Loads the emoji set; getSmiledText does it on first use too. */
    public static synchronized void init(Context context) {
        if (pattern != null) {
            return;
        }
        StringBuilder regex = new StringBuilder();
        for (EaseEmojicon emojicon : JJDefaultEmojiconDatas.getData(context)) {
            ICONS.put(emojicon.getEmojiText(), emojicon.getIcon());
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(emojicon.getEmojiText()));
        }
        pattern = Pattern.compile(regex.toString());
    }

    /**
     * A copy of text (keeping its spans) whose emoji codes are drawn as images of size x size px,
     * centred on the line.
     */
    public static Spannable getSmiledText(Context context, CharSequence text, int size) {
        init(context);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, ICONS.get(matcher.group()));
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new CenteredImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
