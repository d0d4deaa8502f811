/*
 * Connects MallTabClassifyFragment's list, back-to-top image and root LinearLayout fields to the
 * recycle_list, iv_totop and ll_root views of the inflated layout, and sets all three back to null
 * on unbind.
 */
package com.syrinor.app.ui.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallTabClassifyFragment_ViewBinding implements Unbinder {
    private MallTabClassifyFragment target;

    @UiThread
    public MallTabClassifyFragment_ViewBinding(MallTabClassifyFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, so the layout
        // must hold all three views with these types.
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
        target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallTabClassifyFragment target = this.target;
        // target is cleared on the first unbind, so any later call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVList = null;
        target.mIvToTop = null;
        target.mLlRoot = null;
    }
}
