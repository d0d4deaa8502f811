/*
 * Butter Knife binding for DetailSaleActFragment: the constructor looks up three required views in
 * source by id (the recycler, the add row and its text view) and assigns them to the fragment's
 * fields as RecyclerView, LinearLayout and DrawableCenterTextView. unbind nulls the same three
 * fields.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.DrawableCenterTextView;

public class DetailSaleActFragment_ViewBinding implements Unbinder {
    private DetailSaleActFragment target;

    @UiThread
    public DetailSaleActFragment_ViewBinding(DetailSaleActFragment target, View source) {
        this.target = target;

        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
        target.mLlAddActShow = Utils.findRequiredViewAsType(source, R.id.ll_add_root, "field 'mLlAddActShow'", LinearLayout.class);
        target.mTvAddAct = Utils.findRequiredViewAsType(source, R.id.tv_add_act, "field 'mTvAddAct'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailSaleActFragment target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind fail here with
        // IllegalStateException instead of running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleRecycle = null;
        target.mLlAddActShow = null;
        target.mTvAddAct = null;
    }
}
