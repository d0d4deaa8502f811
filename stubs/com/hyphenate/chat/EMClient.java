// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a local client; login/logout record the current user and succeed.
package com.hyphenate.chat;

import android.app.ActivityThread;
import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private Context context;

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Logged in during this process: nothing is persisted. */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Connected while a user is logged in (the "server" is this process). */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The context given to init, else the running application. */
    public synchronized Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
