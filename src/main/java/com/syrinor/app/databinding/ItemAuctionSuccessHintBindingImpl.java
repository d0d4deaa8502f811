/*
 * Finds the success-hint views by id and exposes them through the base class, with no data to
 * bind. A static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor casts those slots into the base fields. The dirty mask has only one bit, so
 * executeBindings does nothing except clear it.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public class ItemAuctionSuccessHintBindingImpl extends ItemAuctionSuccessHintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The four ids map to slots 1 to 4 and the root takes slot 0, which gives the five slots
    // passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_img, 1);
    sViewsWithIds.put(R.id.tv_success, 2);
    sViewsWithIds.put(R.id.tv_timer_hint, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemAuctionSuccessHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAuctionSuccessHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed slots. The table above decides each cast, so slot 4 (iv_close) becomes
    // closeImage and slot 1 (iv_img) becomes image.
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation sets the single bit, so hasPendingBindings reports true until the
        // next pass.
        mDirtyFlags = 0x1L;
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
    // No variable is stored: the value is dropped and every id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the entire pass, since no view takes values from data.
      mDirtyFlags = 0;
    }
  }
}
