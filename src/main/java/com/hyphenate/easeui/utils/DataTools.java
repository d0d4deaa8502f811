package com.hyphenate.easeui.utils;

import android.content.Context;

/**
 * Unit conversions to pixels, rounded to the nearest pixel.
 */
public class DataTools {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
