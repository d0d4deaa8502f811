/*
 * Connects MallOrderManageFragment's list and back-to-top fields to the recycle_list and iv_totop
 * views of its inflated layout, and clears both again on unbind.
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

public class MallOrderManageFragment_ViewBinding implements Unbinder {
    private MallOrderManageFragment target;

    @UiThread
    public MallOrderManageFragment_ViewBinding(MallOrderManageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must provide both.
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
        target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallOrderManageFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVList = null;
        target.mIvTotop = null;
    }
}
