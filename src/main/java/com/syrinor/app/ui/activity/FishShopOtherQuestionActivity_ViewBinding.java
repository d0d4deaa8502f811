/*
 * Binds the five view fields of FishShopOtherQuestionActivity by id under a root view and nulls
 * them in unbind. The one-argument constructor uses the window decor view as root. Each lookup is
 * required, so a missing or retyped id throws at bind time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishShopOtherQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FishShopOtherQuestionActivity target;

  @UiThread
  public FishShopOtherQuestionActivity_ViewBinding(FishShopOtherQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishShopOtherQuestionActivity_ViewBinding(FishShopOtherQuestionActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishShopOtherQuestionActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtContent = null;
    target.mEtContact = null;
  }
}
