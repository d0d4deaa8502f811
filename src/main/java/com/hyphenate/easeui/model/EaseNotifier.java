package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The new-message notification of the chat; reset clears it when the user is back in the app.
 */
public class EaseNotifier {
    private static final int NOTIFY_ID = 341;
    private final NotificationManager notificationManager;

    public EaseNotifier(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void reset() {
        notificationManager.cancel(NOTIFY_ID);
    }
}
