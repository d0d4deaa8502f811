/*
 * Fills the withdrawal activity's view fields from a root view and sends clicks on four of those
 * views to the activity's single onClick(View). The constructor finds each required view by id and
 * casts it to the field's type. For each of the four clickable views it also keeps its own
 * reference so that unbind can detach the listener later. Clicks go through
 * DebouncingOnClickListener, so a burst of taps before the first one is handled reaches onClick
 * only once. unbind nulls the activity's fields and the listeners, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private WithdrawalsActivity target;

  /**
   * This field and the three below hold the clickable views because unbind nulls the activity's
   * fields before it removes the listeners, so it cannot reach the views through those fields.
   */
  private View aliView;

  private View wxView;

  private View toWxBindView;

  private View sureView;

  /**
   * Binds against the window's decor view, so the content view must already be set or the
   * required-view lookups throw.
   */
  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, naming the
    // field and method that failed to bind.
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlAli' and method 'onClick'");
    // castView throws if the view under this id is not a LinearLayout, so the layout and the field
    // type must agree.
    target.mLlAli = Utils.castView(view, R.id.ll_zhifubao, "", LinearLayout.class);
    aliView = view;
    // The clicked view is passed on so the activity's onClick can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; plain fields like this get
    // no listener.
    target.mRbAli = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "", RadioButton.class);
    target.mLlAliInfo = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_info, "field 'mLlAliInfo'", LinearLayout.class);
    target.mEtAliName = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_name, "field 'mEtAliName'", EditText.class);
    target.mEtAliAccount = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_account, "field 'mEtAliAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onClick'");
    target.mLlWx = Utils.castView(view, R.id.ll_wx, "", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_to_wxbind, "field 'mTvToBind' and method 'onClick'");
    target.mTvToBind = Utils.castView(view, R.id.tv_to_wxbind, "field 'mTvToBind'", TextView.class);
    toWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtAmount'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_withdraw, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.stv_withdraw, "field 'mSure'", SuperTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as ViewGroup, so any container class under this id satisfies the binding.
    target.mLlWxContainer = Utils.findRequiredViewAsType(source, R.id.ll_wx_container, "field 'mLlWxContainer'", ViewGroup.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", TextView.class);
    target.mTvCanWithdrawCoin = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_coin, "field 'mTvCanWithdrawCoin'", TextView.class);
    target.mFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_feeInfo, "field 'mFeeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared so the rest of the method can still reach
    // the activity.
    WithdrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.mLlAli = null;
    target.mRbAli = null;
    target.mLlAliInfo = null;
    target.mEtAliName = null;
    target.mEtAliAccount = null;
    target.mLlWx = null;
    target.mRbWx = null;
    target.mTvToBind = null;
    target.mEtAmount = null;
    target.mTitle = null;
    target.mSure = null;
    target.mLlWxContainer = null;
    target.mTvWxHint = null;
    target.mTvCanWithdrawCoin = null;
    target.mFeeInfo = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    aliView.setOnClickListener(null);
    aliView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    toWxBindView.setOnClickListener(null);
    toWxBindView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
