/*
 * Receives JPush broadcast intents and acts by action. Registration, custom-message, rich-push and
 * connection-change events are only logged. A received notification sends an UN_READ_MESSAGE
 * broadcast, and an opened notification sends the user to a screen. The routing data comes from
 * the notification's JSON extras, which extrasToString parses into the extras map while it builds
 * the log text. That call therefore has to run before the opened branch reads the map. With the
 * process running and a user logged in, MainActivity starts with the screen chosen by infotype on
 * top of it; otherwise the launcher activity starts with the map attached.
 */
package com.syrinor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.ui.activity.AttendMeActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.GcMessageActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MsgCommentActivity;
import com.syrinor.app.ui.activity.SystemMessageActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "JPush";
    public static final String BUNDLE_KEY_NAME = "BUNDLE_KEY";
    public static final String RECEIVER_NOTIFI_KEY = "RECEIVER_NOTIFI";

    /**
     * Filled only by extrasToString and read by the NOTIFICATION_OPENED branch. It is never
     * cleared between broadcasts while it has entries, so keys from an earlier intent stay until a
     * later one overwrites them.
     */
    private HashMap<String,String> extras = new HashMap<>();


    /**
     * Builds one "key:…, value:…" line per bundle entry, reading each known JPush key with its
     * real type. As a side effect it copies every field of the EXTRA JSON into extras.
     */
    private String extrasToString(Bundle bundle) {
        if (bundle == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extras string is logged and skipped, so the JSON parse is not
                // attempted.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(
                            "cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        // Values are stored as strings through optString, so a JSON number 12
                        // becomes "12".
                        extras.put(myKey, json.optString(myKey));
                    }
                } catch (JSONException e) {
                    LogUtils.e(LOG_TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle intentExtras = intent.getExtras();
        // extrasToString runs here for every action. It builds the log text and also fills extras,
        // which the NOTIFICATION_OPENED branch below depends on.
        Log.d(LOG_TAG, "收到通知: [MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(intentExtras));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged and is not stored anywhere.
            String regId = intentExtras.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + intentExtras.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = intentExtras.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            Intent msgRcv = new Intent();
            // A plain broadcast with no extras tells in-app listeners that there is an unread
            // message.
            msgRcv.setAction("UN_READ_MESSAGE");//未读消息 广播
            context.sendBroadcast(msgRcv);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
            if (AppUtils2.isProcessRunning(context, "com.syrinor.app")) {
                // When the process is running but no user is logged in, the tap does nothing.
                if (!UserSession.getInstance().isLoggedIn()) return;

                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no extras were parsed, only MainActivity opens.
                if (extras.size()<=0) {
                    extras.clear();
                    context.startActivity(mainIntent);
                    return;
                }
                Intent transIntent = null;
                // A missing key falls back to "", which matches none of the infotype branches
                // below and leaves transIntent null.
                String infotype =  extras.containsKey("infotype")?extras.get("infotype"):"";// 跳转标记
                String infoId =extras.containsKey("infoid")?extras.get("infoid"):"";
                LogUtils.e(LOG_TAG, "" + infoId + "," + infotype);
                // Maps infotype to a screen. "angel" and "ask" pass infoid as userId or ASK_ID,
                // "asknotice" and "notice" pass a Bundle flag under RECEIVER_NOTIFI_KEY, and
                // "fans" and "dianping" pass nothing. For example, infotype "ask" with infoid "57"
                // opens DynamicDetailActivity with ASK_ID "57".
                if (infotype.equals("angel")) {
                    transIntent = new Intent(context, FisherDetailActivity.class).putExtra("userId",infoId);
                } else if (infotype.equals("ask")) {
                    transIntent = new Intent(context, DynamicDetailActivity.class).putExtra("ASK_ID",infoId);
                } else if (infotype.equals("asknotice")) {
                    transIntent = new Intent(context, GcMessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(RECEIVER_NOTIFI_KEY,true);
                    transIntent.putExtra(RECEIVER_NOTIFI_KEY,bundle);
                } else if (infotype.equals("fans")) {
                    transIntent = new Intent(context, AttendMeActivity.class);
                } else if (infotype.equals("notice")) {
                        transIntent = new Intent(context, SystemMessageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(RECEIVER_NOTIFI_KEY,true);
                        transIntent.putExtra(RECEIVER_NOTIFI_KEY,bundle);
                } else if (infotype.equals("dianping")) {
                    transIntent = new Intent(context, MsgCommentActivity.class);
                }
                // MainActivity comes first, so it sits beneath the target screen in the back stack
                // and Back returns to it.
                Intent[] intents = {mainIntent, transIntent};
                // On API 11 and later, startActivities launches both in one call. Older versions
                // start them one after another in the same order. Either way, only MainActivity
                // opens when no infotype matched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    if (transIntent == null){
                        context.startActivity(mainIntent);
                    }else
                        context.startActivities(intents);
                } else {
                    if (transIntent == null)
                        context.startActivity(mainIntent);
                    else {
                        context.startActivity(mainIntent);
                        context.startActivity(transIntent);}
                }

            } else {
                // When the process is not running, the app is started from its launcher intent.
                // extras travel as a serializable HashMap under BUNDLE_KEY_NAME inside the
                // "com.syrinor.app.LAUNCH_BUNDLE" bundle.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.syrinor.app");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle = new Bundle();
                // The map is attached even when it is empty.
                bundle.putSerializable(BUNDLE_KEY_NAME, extras);

                launchIntent.putExtra("com.syrinor.app.LAUNCH_BUNDLE", bundle);
                context.startActivity(launchIntent);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + intentExtras.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag is read from the intent itself and defaults to false when absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            Log.d(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
