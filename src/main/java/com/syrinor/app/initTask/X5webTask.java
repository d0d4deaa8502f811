package com.syrinor.app.initTask;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the X5 web core used by the app's web pages; until it is ready they use the system
 * WebView.
 */
public class X5webTask implements Runnable {
    private final Application app;

    public X5webTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5Core) {
                LogUtils.e("X5webTask", "x5 core: " + x5Core);
            }
        });
    }
}
