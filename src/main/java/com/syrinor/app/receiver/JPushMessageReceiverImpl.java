/*
 * Handles the JPush callback that fires when the user taps a notification. If the app's process is
 * running and a user is logged in, it opens MainActivity when the notification has no extras.
 * Otherwise it parses the extras JSON into an "infotype:infoid" route string and hands that to
 * AppUtils2.handleRouteLink. If the process is not running, it starts the package's launcher
 * activity and does not use the extras.
 */
package com.syrinor.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;

import org.json.JSONObject;

public class JPushMessageReceiverImpl extends JPushMessageReceiver {

    private static final String LOG_TAG = "JPush";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.d(LOG_TAG, "点击推送通知: [JPushMessageReceiverImpl] " + notificationMessage.notificationContent);
        if (AppUtils2.isProcessRunning(context, "com.syrinor.app")) {
            // A tap while logged out is ignored and nothing is started.
            if (!UserSession.getInstance().isLoggedIn()) return;

            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String notifiDate = notificationMessage.notificationExtras;
            if (TextUtils.isEmpty(notifiDate))
                context.startActivity(mainIntent);
            else {
                try {
                    JSONObject jsonObject = new JSONObject(notifiDate);
                    String infotype = jsonObject.getString("infotype");
                    // infoid is optional and defaults to "0", so {"infotype":"fans"} routes as
                    // "fans:0". A missing infotype makes getString throw, the catch swallows it,
                    // and nothing opens.
                    String infoId = "0";
                    if (jsonObject.has("infoid"))
                        infoId = jsonObject.getString("infoid");
                    AppUtils2.getInstance().handleRouteLink(context,infotype+":"+infoId, "",true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.syrinor.app");
            // NEW_TASK is needed because the receiver's context is not an Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
