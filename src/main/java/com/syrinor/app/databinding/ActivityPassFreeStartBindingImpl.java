/*
 * Connects a PassFreeOrder to the activity_pass_free_start layout. setPassFree stores the order,
 * sets dirty bit 0x1, notifies property 7 and requests a rebind; executeBindings later reads the
 * order's image and goods name into iv2 and tv1. mapBindings fills a 16-slot array: the root at
 * slot 0, the two expression views at slots 1 and 2, and thirteen ID-table views at slots 3–15.
 * mDirtyFlags is shared by setPassFree, invalidateAll, hasPendingBindings and executeBindings, and
 * each of them changes it only under the instance lock.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public class ActivityPassFreeStartBindingImpl extends ActivityPassFreeStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are missing from this table because iv2 and tv1 carry binding expressions
        // and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ll_head_container, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.stv_pf_phase, 7);
        sViewsWithIds.put(R.id.pfv_timer, 8);
        sViewsWithIds.put(R.id.constl_content, 9);
        sViewsWithIds.put(R.id.tv_title_hint, 10);
        sViewsWithIds.put(R.id.eiv_passfree, 11);
        sViewsWithIds.put(R.id.bt_single, 12);
        sViewsWithIds.put(R.id.bt_double, 13);
        sViewsWithIds.put(R.id.guideline33, 14);
        sViewsWithIds.put(R.id.tv_hint, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPassFreeStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots = root slot 0 + two tagged views + thirteen ID slots (3–15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPassFreeStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must match the base constructor's parameter order; for example,
        // bindings[13] (bt_double) goes to btnDouble and bindings[12] (bt_single) goes to
        // btnSingle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.syrinor.app.view.PassFreeTimerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.syrinor.app.view.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The binding tags on the mapped views are cleared once mapBindings has used them.
        this.iv2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, the "null" flag in the mapping below. The first
        // executeBindings therefore updates iv2 and tv1 even before any order is set, passing null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setPassFree; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (7 == variableId) {
            setPassFree((com.syrinor.app.entity.passfree.PassFreeOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassFree(@Nullable com.syrinor.app.entity.passfree.PassFreeOrder PassFree) {
        this.mPassFree = PassFree;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so both bits can wait together: 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings through the base class instead of updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setPassFree that arrives during the
            // pass then sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses the same order even if mPassFree
        // changes midway.
        com.syrinor.app.entity.passfree.PassFreeOrder passFree = mPassFree;
        java.lang.String passFreeImg = null;
        java.lang.String passFreeGoodsName = null;

        // The 0x3 mask covers both the order bit and the full-refresh bit, and either one causes
        // the order to be read. With a null order, both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (passFree != null) {
                    // read passFree.goods_name
                    passFreeGoodsName = passFree.getGoods_name();
                    // read passFree.img
                    passFreeImg = passFree.getImg();
                }
        }
        // This uses the same mask as the read above, so the views are written whenever the values
        // were recomputed, including with nulls when no order is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.syrinor.app.entity.util.binding.image.ImageUriLoader.setImageUri(this.iv2, passFreeImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, passFreeGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passFree
        flag 1 (0x2L): null
    flag mapping end*/
}
