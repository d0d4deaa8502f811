// Stand-in for iFlytek speech (not served; needs its native engine libmsc.so): keeps the init parameters; there is no engine.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private final String params;

    private SpeechUtility(String params) { this.params = params; }

    public static SpeechUtility createUtility(Context context, String params) { return new SpeechUtility(params); }
}
