/*
 * Wires LoginForPhoneOneKeyActivity to its layout as a ButterKnife Unbinder. The constructor looks
 * up the title, the back layout and the hint view by id and stores them in the activity's fields.
 * It then gives five views debouncing click listeners that all forward to the one
 * target.onClick(View). unbind() reverses this and may run only once: it clears those fields,
 * detaches each listener and drops every held view.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class LoginForPhoneOneKeyActivity_ViewBinding implements Unbinder {
  private LoginForPhoneOneKeyActivity target;

  /**
   * Each of the five click views is kept only so that unbind can remove the listener it was given.
   */
  private View viewPhoneLoginOneKey;

  private View viewPhoneLoginOther;

  private View viewLoginWx;

  private View viewLoginQq;

  private View viewLoginWeibo;

  @UiThread
  public LoginForPhoneOneKeyActivity_ViewBinding(LoginForPhoneOneKeyActivity target) {
    // Searches from the window's decor view, so any id in the activity's content resolves,
    // provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneOneKeyActivity_ViewBinding(final LoginForPhoneOneKeyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mRLBack = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mRLBack'", RelativeLayout.class);
    // The view with id tv_wx_hint must exist and be a CheckBox, or the lookup throws; the quoted
    // field text names the culprit in that message.
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.stv_phone_login_one_key, "method 'onClick'");
    viewPhoneLoginOneKey = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login_other, "method 'onClick'");
    viewPhoneLoginOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
    viewLoginWx = view;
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
    LoginForPhoneOneKeyActivity target = this.target;
    // this.target is nulled on the first call, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRLBack = null;
    target.mTvWxHint = null;

    viewPhoneLoginOneKey.setOnClickListener(null);
    viewPhoneLoginOneKey = null;
    viewPhoneLoginOther.setOnClickListener(null);
    viewPhoneLoginOther = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
  }
}
