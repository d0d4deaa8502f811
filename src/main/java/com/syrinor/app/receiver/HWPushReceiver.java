/*
 * Extends the Hyphenate library's EMHWPushReceiver and passes every onToken callback unchanged to
 * the superclass, so all token handling stays in the library.
 */
package com.syrinor.app.receiver;

import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMHWPushReceiver;

public class HWPushReceiver extends EMHWPushReceiver {
    private static final String TAG = EMHWPushReceiver.class.getSimpleName();
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
    }
}
