/*
 * ButterKnife view binding for MyVoucherActivity: the constructor finds the title text and the
 * recycler in the given root view, by default the window's decor view, and writes them into the
 * activity's fields. unbind clears those fields and works only once; a second call throws
 * IllegalStateException.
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

public class MyVoucherActivity_ViewBinding implements Unbinder {
    private MyVoucherActivity target;

    @UiThread
    public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVoucherActivity_ViewBinding(MyVoucherActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoucherActivity target = this.target;
        // The stored target is nulled on the first call, so this check rejects any repeat unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRVList = null;
    }
}
