package com.syrinor.app.initTask;

import android.app.Application;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.syrinor.app.ui.activity.SplashActivity;

/**
 * Installs the crash screen: after a crash the app starts again at the splash, which hands the
 * crash details to LogCrashService.
 */
public class CrashTask implements Runnable {
    private final Application app;

    public CrashTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        CaocConfig.Builder.create()
                .errorActivity(SplashActivity.class)
                .restartActivity(SplashActivity.class)
                .apply();
        CustomActivityOnCrash.install(app);
    }
}
