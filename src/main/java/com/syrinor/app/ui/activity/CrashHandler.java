package com.syrinor.app.ui.activity;

import com.blankj.utilcode.util.LogUtils;

/**
 * Logs every uncaught exception, then hands it on to the handler installed before (the crash
 * screen).
 */
public class CrashHandler {
    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            LogUtils.e("CrashHandler", thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
