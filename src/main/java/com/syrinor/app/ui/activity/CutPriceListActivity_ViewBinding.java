/*
 * Looks up the title TextView and the list RecyclerView of a CutPriceListActivity by resource id
 * and assigns them to its fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class CutPriceListActivity_ViewBinding implements Unbinder {
    private CutPriceListActivity target;

    @UiThread
    public CutPriceListActivity_ViewBinding(CutPriceListActivity cutPriceListActivity) {
        this(cutPriceListActivity, cutPriceListActivity.getWindow().getDecorView());
    }

    @UiThread
    public CutPriceListActivity_ViewBinding(CutPriceListActivity cutPriceListActivity, View view) {
        this.target = cutPriceListActivity;
        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // field name goes into that error message.
        cutPriceListActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        cutPriceListActivity.mRvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CutPriceListActivity cutPriceListActivity = this.target;
        // Unbind works only once: it clears target first, so a second call ends up here.
        if (cutPriceListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cutPriceListActivity.mTitle = null;
        cutPriceListActivity.mRvList = null;
    }
}
