package com.hyphenate.easeui.model;

import android.content.Context;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.gifticon.JJGifticon;

/**
 * The gifts that can be sent in a chat. Gift "N" shows drawable p_N, which the gift animation and
 * the gift chat row look up by id.
 */
public class JJGifticonDatas {
    private static final int[] ICONS = {
            R.drawable.p_1, R.drawable.p_2, R.drawable.p_3, R.drawable.p_4, R.drawable.p_5, R.drawable.p_6,
            R.drawable.p_7, R.drawable.p_8, R.drawable.p_9, R.drawable.p_10, R.drawable.p_11, R.drawable.p_12,
            R.drawable.p_13, R.drawable.p_14, R.drawable.p_15, R.drawable.p_16, R.drawable.p_17, R.drawable.p_18
    };
    private static final String[] NAMES = {"鱼饵", "鱼竿", "浮漂", "鱼钩", "渔轮", "钓箱", "抄网", "钓椅", "钓伞",
            "鱼护", "钓灯", "钓鞋", "渔夫帽", "钓包", "冰箱", "帐篷", "钓船", "游艇"};
    private static final String[] PRICES = {"1元", "2元", "3元", "5元", "6元", "8元", "10元", "12元", "15元",
            "18元", "20元", "28元", "30元", "50元", "66元", "88元", "99元", "188元"};

    public static JJGifticon[] getGiftData(Context context) {
        JJGifticon[] gifts = new JJGifticon[ICONS.length];
        for (int i = 0; i < gifts.length; i++) {
            gifts[i] = new JJGifticon(String.valueOf(i + 1), ICONS[i], "[" + NAMES[i] + "]", PRICES[i], "送你" + NAMES[i], NAMES[i]);
        }
        return gifts;
    }
}
