package com.syrinor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may show notifications (toasts need it on some systems), and the way to the
 * settings page that turns them on.
 */
public class NotifyPermissionHelper {
    private static NotifyPermissionHelper instance;
    private final Context context;

    private NotifyPermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotifyPermissionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyPermissionHelper(context);
        }
        return instance;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
