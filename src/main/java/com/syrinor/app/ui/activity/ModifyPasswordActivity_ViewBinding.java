/*
 * Looks up the title, both password inputs and the OK button of ModifyPasswordActivity by resource
 * id and assigns them to its fields. No listeners are attached here, because the activity wires
 * its own button. unbind nulls the four fields and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.textfield.TextInputEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTietPassword = Utils.findRequiredViewAsType(source, R.id.tiet_password, "field 'mTietPassword'", TextInputEditText.class);
    target.mTietPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.tiet_password_repeat, "field 'mTietPasswordRepeat'", TextInputEditText.class);
    target.mBtOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'mBtOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTietPassword = null;
    target.mTietPasswordRepeat = null;
    target.mBtOk = null;
  }
}
