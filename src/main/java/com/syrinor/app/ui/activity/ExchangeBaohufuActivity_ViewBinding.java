/*
 * Binds five views of the exchange screen to the activity's fields and sends clicks on the
 * exchange button to its no-argument onClick. unbind clears those fields and detaches the
 * listener, and throws if it is called a second time.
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

public class ExchangeBaohufuActivity_ViewBinding implements Unbinder {
  private ExchangeBaohufuActivity target;

  private View stvExchangeView;

  @UiThread
  public ExchangeBaohufuActivity_ViewBinding(ExchangeBaohufuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeBaohufuActivity_ViewBinding(final ExchangeBaohufuActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvFuNum = Utils.findRequiredViewAsType(source, R.id.tv_fu_num, "field 'mTvFuNum'", TextView.class);
    target.mTvExpValue = Utils.findRequiredViewAsType(source, R.id.tv_exp_value, "field 'mTvExpValue'", TextView.class);
    target.mEtBaohuNum = Utils.findRequiredViewAsType(source, R.id.et_baohu_num, "", EditText.class);
    target.mTvHintRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_hint_remain_num, "field 'mTvHintRemainNum'", TextView.class);
    // The exchange button is bound only for its click, and this binding's field is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.stv_exchange_baohufu, "method 'onClick'");
    stvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because only one view is bound to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeBaohufuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvFuNum = null;
    target.mTvExpValue = null;
    target.mEtBaohuNum = null;
    target.mTvHintRemainNum = null;

    // Removing the listener drops the activity it captures; the view reference is then released.
    stvExchangeView.setOnClickListener(null);
    stvExchangeView = null;
  }
}
