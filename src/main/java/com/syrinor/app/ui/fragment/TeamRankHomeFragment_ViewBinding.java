/*
 * Binds the fragment's RecyclerView field to R.id.recycle_list in the given root view, and clears
 * it again in unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamRankHomeFragment_ViewBinding implements Unbinder {
    private TeamRankHomeFragment target;

    @UiThread
    public TeamRankHomeFragment_ViewBinding(TeamRankHomeFragment target, View source) {
        this.target = target;

        // Throws if no view with that id exists.
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamRankHomeFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVList = null;
    }
}
