/*
 * ButterKnife binding for MyReceiveAddresActivity: it assigns the title, right-hand text,
 * right-hand layout and list fields from the view tree and nulls all four on unbind, so they are
 * valid only between construction and unbind.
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

public class MyReceiveAddresActivity_ViewBinding implements Unbinder {
    private MyReceiveAddresActivity target;

    @UiThread
    public MyReceiveAddresActivity_ViewBinding(MyReceiveAddresActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReceiveAddresActivity_ViewBinding(MyReceiveAddresActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The right-hand text and the layout around it are bound separately; the activity sets the
        // label on one and the click listener on the other.
        target.mTVRight = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTVRight'", TextView.class);
        target.mRlRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
        // A missing id or a view of the wrong type makes findRequiredViewAsType throw
        // IllegalStateException naming the field.
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReceiveAddresActivity target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTVRight = null;
        target.mRlRightLayout = null;
        target.mRVList = null;
    }
}
