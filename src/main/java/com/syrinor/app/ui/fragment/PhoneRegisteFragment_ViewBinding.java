/*
 * Connects PhoneRegisteFragment to its inflated layout. The constructor looks up five required
 * views, assigns them to the fragment's fields, and attaches click listeners for five ids, each
 * forwarding to the fragment's onClick. The clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind clears every field and listener and may run only once
 * per binding.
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
import com.syrinor.app.view.SuperTextView;

public class PhoneRegisteFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding was already cleared.
   */
  private PhoneRegisteFragment target;

  private View viewStvGetcode;

  private View viewBtRegiste;

  private View viewLoginQq;

  private View viewLoginWeixin;

  private View viewLoginWeibo;

  @UiThread
  public PhoneRegisteFragment_ViewBinding(final PhoneRegisteFragment target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_tegiste_number, "field 'mPhone'", EditText.class);
    // stv_getcode is both a bound field and a click target, so one lookup serves both. The
    // description string is reported if the required view is absent.
    view = Utils.findRequiredView(source, R.id.stv_getcode, "field 'mYzm' and method 'onClick'");
    target.mYzm = Utils.castView(view, R.id.stv_getcode, "field 'mYzm'", SuperTextView.class);
    viewStvGetcode = view;
    // Each bound view forwards to the single onClick, which dispatches on view id. The debouncing
    // listener drops repeated clicks that arrive before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSms = Utils.findRequiredViewAsType(source, R.id.et_sms_number, "field 'mSms'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.et_registe_pwd, "field 'mPwd'", EditText.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_registe, "method 'onClick'");
    viewBtRegiste = view;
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
    PhoneRegisteFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mYzm = null;
    target.mSms = null;
    target.mPwd = null;
    target.mTvWxHint = null;

    // Removing the listeners stops the views from referencing the fragment.
    viewStvGetcode.setOnClickListener(null);
    viewStvGetcode = null;
    viewBtRegiste.setOnClickListener(null);
    viewBtRegiste = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
  }
}
