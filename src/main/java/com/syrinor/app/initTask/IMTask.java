package com.syrinor.app.initTask;

import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.syrinor.app.utils.UserSession;

/**
 * Initialises the chat client and the chat UI kit, whose user profiles come from UserSession.
 */
public class IMTask implements Runnable {
    private final Application app;

    public IMTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        EMClient.getInstance().init(app, new EMOptions());
        EaseUI.getInstance().init(app);
        EaseUI.getInstance().setUserProfileProvider(username -> UserSession.getInstance().getUserInfo(username));
    }
}
