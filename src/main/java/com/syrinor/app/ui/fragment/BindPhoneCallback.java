/*
 * Dialog button callback for the bind-phone prompt: on click it ignores key and value, opens
 * BindingPhoneActivity from the growth fragment's activity, then runs the fragment's smoothEntry
 * transition.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;

import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;

class BindPhoneCallback extends DialogClickListener {
    final TaskActionClickListener listener;

    BindPhoneCallback(TaskActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(String key, String value) {

        Intent intent = new Intent(listener.adapter.fragment.activity, BindingPhoneActivity.class);
        listener.adapter.fragment.startActivity(intent);
        listener.adapter.fragment.smoothEntry();
    }
}
