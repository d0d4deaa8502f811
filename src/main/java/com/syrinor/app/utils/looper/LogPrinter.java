package com.syrinor.app.utils.looper;

import android.util.Printer;

import com.blankj.utilcode.util.LogUtils;

/**
 * UI线程执行时间监听
 */
public class LogPrinter implements Printer {

    private boolean first = true;
    private long startTime;

    /**
     * The Looper prints once before and once after each message, so calls alternate. first tells
     * start from end. A log is written only when the message took over 60 ms and its text mentions
     * ActivityThread.
     */
    @Override
    public void println(String x) {
        if (first) {
            startTime = System.currentTimeMillis();
            LooperMonitor.getInstance().start();
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 60 && x.contains("ActivityThread")) {
                LogUtils.e("LogPrinter", "当前执行时间: " + cost + "\n" + x);
            }
            LooperMonitor.getInstance().stop();
        }
        first = !first;
    }

}
