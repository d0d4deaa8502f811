/*
 * Links MallAddressManageActivity's annotated fields to views under a root view and routes clicks
 * on three views to the activity's onClick. Each clickable view is kept in its own field so that
 * unbind() can remove its listener after clearing the activity fields. unbind() may be called only
 * once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MallAddressManageActivity_ViewBinding implements Unbinder {
  private MallAddressManageActivity target;

  /**
   * Kept only so that unbind() can remove this view's click listener; commitView and deleteView
   * serve the same purpose.
   */
  private View addressView;

  private View commitView;

  private View deleteView;

  @UiThread
  public MallAddressManageActivity_ViewBinding(MallAddressManageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAddressManageActivity_ViewBinding(final MallAddressManageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so that the same found view is both cast into the field and
    // given the listener.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    // Finding and casting are separate steps here because the uncast view is also needed for the
    // listener; a missing view throws, and the quoted field and method names appear in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap on commit does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScDefaultAddress = Utils.findRequiredViewAsType(source, R.id.sc_default_address, "field 'mScDefaultAddress'", Switch.class);
    target.mLlDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_default_address, "field 'mLlDefaultAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_commit, "field 'mStvCommit' and method 'onClick'");
    target.mStvCommit = Utils.castView(view, R.id.stv_commit, "field 'mStvCommit'", SuperTextView.class);
    commitView = view;
    // Commit clicks go to the same onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'mTvDeleteAddress' and method 'onClick'");
    target.mTvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'mTvDeleteAddress'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This divider is typed as a plain View, so no cast is needed.
    target.mViewSplitDelete = Utils.findRequiredView(source, R.id.view_split_delete, "field 'mViewSplitDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAddressManageActivity target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTitle = null;
    target.mEtName = null;
    target.mEtDetailAddress = null;
    target.mTvAddress = null;
    target.mScDefaultAddress = null;
    target.mLlDefaultAddress = null;
    target.mStvCommit = null;
    target.mTvDeleteAddress = null;
    target.mViewSplitDelete = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    addressView.setOnClickListener(null);
    addressView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
