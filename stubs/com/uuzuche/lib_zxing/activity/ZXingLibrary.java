// Stand-in for zxing-library 2.2 (not served): set-up call; without a camera preview there are no display sizes to record.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
