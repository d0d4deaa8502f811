package com.hyphenate.easeui.model;

import android.content.Context;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

/**
 * The built-in emoji set: "[j_N]" in a text shows drawable j_N.
 */
public class JJDefaultEmojiconDatas {
    private static final int[] ICONS = {
            R.drawable.j_1, R.drawable.j_2, R.drawable.j_3, R.drawable.j_4, R.drawable.j_5,
            R.drawable.j_6, R.drawable.j_7, R.drawable.j_8, R.drawable.j_9, R.drawable.j_10,
            R.drawable.j_11, R.drawable.j_12, R.drawable.j_13, R.drawable.j_14, R.drawable.j_15,
            R.drawable.j_16, R.drawable.j_17, R.drawable.j_18, R.drawable.j_19, R.drawable.j_20
    };
    private static EaseEmojicon[] data;

    public static synchronized EaseEmojicon[] getData(Context context) {
        if (data == null) {
            data = new EaseEmojicon[ICONS.length];
            for (int i = 0; i < ICONS.length; i++) {
                data[i] = new EaseEmojicon(ICONS[i], "[" + context.getResources().getResourceEntryName(ICONS[i]) + "]");
            }
        }
        return data;
    }
}
