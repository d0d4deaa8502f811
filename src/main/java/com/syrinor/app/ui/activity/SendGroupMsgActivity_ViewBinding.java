/*
 * Connects a SendGroupMsgActivity to its layout by assigning its title, right-hand title text view
 * and recycler view, and by sending clicks on the right title area to the activity's onClick. It
 * releases those links in unbind. Each lookup throws when an id is missing or the view has the
 * wrong type, and unbind may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SendGroupMsgActivity_ViewBinding implements Unbinder {
    private SendGroupMsgActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View rightLayoutView;

    @UiThread
    public SendGroupMsgActivity_ViewBinding(SendGroupMsgActivity target) {
        // Binding against the decor view searches the activity's whole window for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGroupMsgActivity_ViewBinding(final SendGroupMsgActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
        rightLayoutView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the popup
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGroupMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.mTitle = null;
        target.mRightTitle = null;
        target.mSimpleRecycle = null;

        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
    }
}
