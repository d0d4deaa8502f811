// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): old Huawei push receiver; hands a registration token to onToken.
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public class EMHWPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] token = intent.getByteArrayExtra("device_token");
        if ("com.huawei.android.push.intent.REGISTRATION".equals(intent.getAction()) && token != null)
            onToken(context, new String(token, StandardCharsets.UTF_8), intent.getExtras());
    }

    /** There is no chat server to bind the token to here. */
    public void onToken(Context context, String token, Bundle extras) {
    }
}
