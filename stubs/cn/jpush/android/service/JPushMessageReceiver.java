// Stand-in for the JPush SDK (not served; push needs its server): the SDK's callback receiver; with no server no event ever arrives.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
