/*
 * ButterKnife view binding for MyWalletActivity. The one-argument constructor binds against the
 * window's decor view; the two-argument form finds seven views in the given root (the back and
 * right title areas, the title and right texts, the recycler, the no-data layout and the swipe
 * refresh layout) and writes them into the activity's package-private fields. unbind nulls those
 * same fields and the stored target; calling it a second time throws IllegalStateException, so
 * each binding can be unbound only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the expected class, naming
        // the field in the message.
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
        target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // The target is nulled on the first unbind, so any later call fails here before touching
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftLayout = null;
        target.mTitle = null;
        target.mRightTv = null;
        target.mRightLayout = null;
        target.mRecycleList = null;
        target.mRlNodata = null;
        target.mRefreshlayout = null;
    }
}
