/*
 * Binds BindPhoneActivity's four fields by id with ButterKnife. Clicks on stv_verity and bt_ok go
 * to target.onClick, which switches on the clicked view's id. unbind nulls the fields and detaches
 * both listeners.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.textfield.TextInputEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The two click views are held here because the activity has no field for them, yet unbind still
   * needs them to remove listeners.
   */
  private View viewStvVerity;

  private View viewBtOk;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Both inputs are requested as TextInputEditText. A view of another class under these ids
    // makes the lookup throw rather than hand back a wrong cast.
    target.mTetPhonenum = Utils.findRequiredViewAsType(source, R.id.tet_phonenum, "field 'mTetPhonenum'", TextInputEditText.class);
    target.mTetVerify = Utils.findRequiredViewAsType(source, R.id.tet_verify, "field 'mTetVerify'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_verity, "method 'onClick'");
    viewStvVerity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvDesc = null;
    target.mTetPhonenum = null;
    target.mTetVerify = null;

    // Detaching the listeners drops the reference each one captured to the activity.
    viewStvVerity.setOnClickListener(null);
    viewStvVerity = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
