/*
 * Binds LoginForWXActivity to its layout as a ButterKnife Unbinder. The title and back layout are
 * stored in the activity's fields, and four views get debouncing click listeners that all call
 * target.onClick(View), where the view id picks the login route. unbind() may run only once: it
 * clears both fields, then detaches and drops each listener so that the captured activity can be
 * released.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class LoginForWXActivity_ViewBinding implements Unbinder {
  private LoginForWXActivity target;

  private View viewLoginWx;

  private View viewLoginPhone;

  private View viewLoginQq;

  private View viewLoginWeibo;

  @UiThread
  public LoginForWXActivity_ViewBinding(LoginForWXActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForWXActivity_ViewBinding(final LoginForWXActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mRLBack = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mRLBack'", RelativeLayout.class);
    // findRequiredView throws if rl_login_wx is absent; the quoted text names the bound method in
    // that message.
    view = Utils.findRequiredView(source, R.id.rl_login_wx, "method 'onClick'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "method 'onClick'");
    viewLoginPhone = view;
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
    LoginForWXActivity target = this.target;
    // target is cleared on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRLBack = null;

    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
  }
}
