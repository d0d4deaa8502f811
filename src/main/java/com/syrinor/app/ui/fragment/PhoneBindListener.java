/*
 * Handles the confirm button of the phone-binding dialog raised by TaskItemClickListener and opens
 * BindingPhoneActivity from the owning fragment.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;

import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;

/*package*/ class PhoneBindListener extends DialogClickListener {
    final TaskItemClickListener listener;

    PhoneBindListener(TaskItemClickListener taskItemClickListener) {
        listener = taskItemClickListener;
    }

    /**
     * Both arguments are ignored. smoothEntry is called here because TaskItemClickListener returns
     * early on this path and skips its own call.
     */
    @Override
    public void onClick(String buttonName, String id) {
        Intent intent = new Intent(listener.adapter.fragment.activity, BindingPhoneActivity.class);
        listener.adapter.fragment.startActivity(intent);
        listener.adapter.fragment.smoothEntry();
    }
}
