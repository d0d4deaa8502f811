/*
 * Binds the fragment's list and back-to-top button by id: the constructor assigns mRVShop and
 * mIvToTop from the source view, failing if either is missing or of another type. unbind nulls
 * both fields and the target.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TaobaoHomeClassifyFragment_ViewBinding implements Unbinder {
    private TaobaoHomeClassifyFragment target;

    @UiThread
    public TaobaoHomeClassifyFragment_ViewBinding(TaobaoHomeClassifyFragment target, View source) {
        this.target = target;

        target.mRVShop = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVShop'", RecyclerView.class);
        target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoHomeClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mRVShop = null;
        target.mIvToTop = null;
    }
}
