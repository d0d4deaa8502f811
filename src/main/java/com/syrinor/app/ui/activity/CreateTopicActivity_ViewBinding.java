/*
 * Binds CreateTopicActivity's title, right text and both input fields, and sends clicks on the
 * back area and the create button to its onClick. Fields are found under a source view, by default
 * the window decor view. Each lookup throws if the id is missing or the view has the wrong type.
 * The two clickable views are kept only so unbind can detach them, and unbind throws on a second
 * call.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  private CreateTopicActivity target;

  /**
   * Not stored on the activity; these references exist only so unbind can remove the listeners.
   */
  private View leftLayoutView;
  private View createButtonView;

  @UiThread
  public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    View view;
    // Only a listener is bound for this id, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    leftLayoutView = view;
    // Debounced: a click arriving before the main thread re-enables clicks is dropped, which keeps
    // an immediate double tap on create from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_circle_create, "method 'onClick'");
    createButtonView = view;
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
    CreateTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mEtTitle = null;
    target.mEtDesc = null;

    // Detaching the listener drops the view's reference to the activity through the inner class.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
