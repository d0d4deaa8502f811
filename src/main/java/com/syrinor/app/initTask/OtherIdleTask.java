package com.syrinor.app.initTask;

import com.syrinor.app.base.App;
import com.syrinor.app.net.RequestManager;

/**
 * Queues the remaining start-up work on App.queueIdleTask, which the splash runs while the main
 * thread is idle.
 */
public class OtherIdleTask implements Runnable {
    private final App app;

    public OtherIdleTask(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.queueIdleTask.offer(() -> RequestManager.initialize(app));
    }
}
