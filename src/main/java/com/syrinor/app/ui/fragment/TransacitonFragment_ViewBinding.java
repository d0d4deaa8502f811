/*
 * Binds TransacitonFragment's list, no-data text and pull-to-refresh frame by id from the given
 * root view, and clears all three in unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LoadListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TransacitonFragment_ViewBinding implements Unbinder {
    private TransacitonFragment target;

    @UiThread
    public TransacitonFragment_ViewBinding(TransacitonFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing. readArguments and initView use mPtrFrame and
        // mListView, so binding must happen first.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.tran_lv, "field 'mListView'", LoadListView.class);
        target.tishi = Utils.findRequiredViewAsType(source, R.id.angel_no_data, "field 'tishi'", TextView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.angel_fagment_pf, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransacitonFragment target = this.target;
        // A second unbind throws because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.tishi = null;
        target.mPtrFrame = null;
    }
}
