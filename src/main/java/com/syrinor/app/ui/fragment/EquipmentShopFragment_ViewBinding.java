/*
 * Butter Knife binding for EquipmentShopFragment: the constructor finds the required
 * simple_recycle view in source and stores it in the fragment's RecyclerView field. unbind nulls
 * that field and drops the target.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class EquipmentShopFragment_ViewBinding implements Unbinder {
    private EquipmentShopFragment target;

    @UiThread
    public EquipmentShopFragment_ViewBinding(EquipmentShopFragment target, View source) {
        this.target = target;

        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentShopFragment target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleRecycle = null;
    }
}
