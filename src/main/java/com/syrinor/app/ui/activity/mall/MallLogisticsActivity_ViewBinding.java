/*
 * Looks up five views of MallLogisticsActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. Create it only after the activity's
 * layout is set, because every lookup is required and fails otherwise. Call unbind only once,
 * since a second call throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallLogisticsActivity_ViewBinding implements Unbinder {

    private MallLogisticsActivity target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be attached
     * through setContentView.
     */
    @UiThread
    public MallLogisticsActivity_ViewBinding(MallLogisticsActivity view) {
        this(view, view.getWindow().getDecorView());
    }

    @UiThread
    public MallLogisticsActivity_ViewBinding(MallLogisticsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class.
        // The quoted string only names the field in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
        target.mTvExpCompany = Utils.findRequiredViewAsType(source, R.id.tv_exp_company, "field 'mTvExpCompany'", TextView.class);
        target.mTvExpNum = Utils.findRequiredViewAsType(source, R.id.tv_exp_num, "field 'mTvExpNum'", TextView.class);
        target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before the fields are cleared, so a repeated unbind fails at the
        // check above instead of clearing a stale activity.
        MallLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRVList = null;
        target.mTvExpCompany = null;
        target.mTvExpNum = null;
        target.mTvCopy = null;
    }
}
