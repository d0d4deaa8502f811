/*
 * Connects FishmallIncomeDetailFragment's list and back-to-top fields to the recycle_list and
 * iv_totop views of its inflated layout, and clears both fields again on unbind.
 */
package com.syrinor.app.ui.fragment.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishmallIncomeDetailFragment_ViewBinding implements Unbinder {
    private FishmallIncomeDetailFragment target;

    @UiThread
    public FishmallIncomeDetailFragment_ViewBinding(FishmallIncomeDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both ids with these view classes.
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
        target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishmallIncomeDetailFragment target = this.target;
        // target is set to null on the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVList = null;
        target.mIvTotop = null;
    }
}
