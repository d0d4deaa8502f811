package com.syrinor.app.utils.looper;

import android.os.Handler;
import android.os.HandlerThread;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;

/**
 * 延时输出主线程堆栈
 */
public class LooperMonitor {

    /**
     * Runs on its own thread, so the stack dump of a blocked main thread is not itself blocked.
     */
    private final HandlerThread thread = new HandlerThread(TAG);

    private Handler handler;

    private static final String TAG = "c";

    private static LooperMonitor instance = new LooperMonitor();

    public LooperMonitor() {
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static LooperMonitor getInstance() {
        return instance;
    }

    public void stop() {
        this.handler.removeCallbacks(dumpRunnable);
    }

    public void start() {
        // If the message has not finished within 500 ms, stop() has not removed this task, and the
        // main thread's stack is logged mid-message.
        this.handler.postDelayed(dumpRunnable, 500);
    }

    private Runnable dumpRunnable = new Runnable() {
        @Override
        public void run() {
            // Captures the main thread's stack at this moment, read from the monitor thread.
            StackTraceElement[] stackTrace = App.app.getMainLooper().getThread().getStackTrace();
            StringBuilder d = new StringBuilder();
            for (final StackTraceElement s : stackTrace) {
                d.append(s.toString() + "\n");
            }
            LogUtils.e(d.toString());

        }
    };

}
