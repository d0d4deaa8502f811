/*
 * Binds the login screen's views to a LoginFragment: the constructor fills the phone, password and
 * checkbox fields from the inflated layout and routes clicks on five views to the fragment's
 * onClick(View). unbind() reverses this. It clears the fragment's fields, removes every listener
 * and drops the held views, and it may run only once per binding.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind() so that the null check there also shows whether
   * unbinding already happened.
   */
  private LoginFragment target;

  /**
   * Each clickable view is kept so that unbind() can remove its listener later.
   */
  private View viewForgetPwd;

  private View viewLogin;

  private View viewLoginQq;

  private View viewLoginWeixin;

  private View viewLoginWeibo;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field
    // description in the message, so a layout change fails here at bind time.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.log_phonenumber, "field 'mPhone'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.log_pwd, "field 'mPwd'", EditText.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClick'");
    viewForgetPwd = view;
    // The debouncing listener ignores rapid repeat taps. All five views call the same
    // target.onClick(v), so the fragment must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "method 'onClick'");
    viewLoginWeibo = view;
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
    LoginFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPwd = null;
    target.mTvWxHint = null;

    // Setting the listener to null drops the anonymous listener, which captures the fragment
    // through the final parameter.
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
  }
}
