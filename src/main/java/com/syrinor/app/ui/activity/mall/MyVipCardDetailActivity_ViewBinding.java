/*
 * Binds the title, the title bar and the list view of MyVipCardDetailActivity's layout onto its
 * fields, and unbind clears them again. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the id is missing or the view is not of the expected type. unbind
 * can succeed only once, because it nulls target and a second call then throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyVipCardDetailActivity_ViewBinding implements Unbinder {
    private MyVipCardDetailActivity target;

    @UiThread
    public MyVipCardDetailActivity_ViewBinding(MyVipCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipCardDetailActivity_ViewBinding(MyVipCardDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRlTitleBarRoot = Utils.findRequiredViewAsType(source, R.id.rv_titlebar, "field 'mRlTitleBarRoot'", RelativeLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyVipCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRlTitleBarRoot = null;
        target.mRvList = null;
    }
}
