package com.syrinor.app.initTask;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the push service.
 */
public class JpushTask implements Runnable {
    private final Application app;

    public JpushTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        JPushInterface.init(app);
    }
}
