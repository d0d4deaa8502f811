/*
 * ButterKnife binder for Tab3NewClassifyFragment: the constructor copies seven required views from
 * the root into the fragment's fields, and unbind nulls them.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab3NewClassifyFragment_ViewBinding implements Unbinder {
    private Tab3NewClassifyFragment target;

    @UiThread
    public Tab3NewClassifyFragment_ViewBinding(Tab3NewClassifyFragment target, View source) {
        this.target = target;

        target.mRVShop = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVShop'", RecyclerView.class);
        target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
        // Typed as ViewGroup, so any container layout works for that id.
        target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", ViewGroup.class);
        target.mTvFilterComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'mTvFilterComposite'", TextView.class);
        target.mTvFilterSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mTvFilterSale'", TextView.class);
        target.mTvFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvFilterPrice'", TextView.class);
        target.mTvFilterMulty = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilterMulty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab3NewClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVShop = null;
        target.mIvToTop = null;
        target.mLlFilter = null;
        target.mTvFilterComposite = null;
        target.mTvFilterSale = null;
        target.mTvFilterPrice = null;
        target.mTvFilterMulty = null;
    }
}
