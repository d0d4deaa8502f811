/*
 * Looks up the wheel by R.id.rotatewheel_view, checks that it is a RotateWheelRewardView and
 * stores it in the activity's mRotatewheelView. unbind clears that field and the stored activity,
 * and throws if called a second time. The one-argument constructor searches from the window's
 * decor view.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.RotateWheelRewardView;

public class RotateWheelActivity_ViewBinding implements Unbinder {
    private RotateWheelActivity target;

    @UiThread
    public RotateWheelActivity_ViewBinding(RotateWheelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RotateWheelActivity_ViewBinding(RotateWheelActivity target, View source) {
        this.target = target;

        target.mRotatewheelView = Utils.findRequiredViewAsType(source, R.id.rotatewheel_view, "field 'mRotatewheelView'", RotateWheelRewardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RotateWheelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRotatewheelView = null;
    }
}
