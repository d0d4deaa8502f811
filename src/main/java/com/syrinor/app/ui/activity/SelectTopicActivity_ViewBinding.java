/*
 * Connects a SelectTopicActivity to its layout by assigning its title text view and its two
 * recycler views, and by sending clicks on the commit button to the activity's onClick. It
 * releases those links again in unbind. The view lookups throw when an id is missing or the view
 * has the wrong type, so the layout must hold all four ids. unbind may run only once.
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

public class SelectTopicActivity_ViewBinding implements Unbinder {
    private SelectTopicActivity target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View commitView;

    @UiThread
    public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
        // Binding against the window's decor view searches the activity's whole content for each
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTopicActivity_ViewBinding(final SelectTopicActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'mRecyclerviewHot'", RecyclerView.class);
        target.mRecyclerviewOther = Utils.findRequiredViewAsType(source, R.id.recyclerview_other, "field 'mRecyclerviewOther'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        commitView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onClick only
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
        SelectTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the exception above rather
        // than run again.
        this.target = null;

        target.mTitle = null;
        target.mRecyclerviewHot = null;
        target.mRecyclerviewOther = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
