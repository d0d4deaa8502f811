package com.syrinor.app.initTask;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * Initialises UMeng statistics with the app key given to UMConfigure.preInit in App.onCreate.
 */
public class UMTask implements Runnable {
    private final Application app;

    public UMTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
