/*
 * Binds the title, right button text, right button layout and list of
 * SelectAllowFishMethodActivity by id with ButterKnife's typed required lookup, which throws when
 * a view is missing or of another type. unbind clears these fields and throws if run a second
 * time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SelectAllowFishMethodActivity_ViewBinding implements Unbinder {
    private SelectAllowFishMethodActivity target;

    @UiThread
    public SelectAllowFishMethodActivity_ViewBinding(SelectAllowFishMethodActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAllowFishMethodActivity_ViewBinding(SelectAllowFishMethodActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAllowFishMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRightTv = null;
        target.mRightLayout = null;
        target.mRecycleList = null;
    }
}
