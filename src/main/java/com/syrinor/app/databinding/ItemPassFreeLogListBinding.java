package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

/**
 * Binding for item_pass_free_log_list: the four columns of a pass-free log row (also used as the
 * list header). It has no variables; the texts are set from code.
 */
public abstract class ItemPassFreeLogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvResult;

  protected ItemPassFreeLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney, TextView tvPhase, TextView tvRate, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvPhase = tvPhase;
    this.tvRate = tvRate;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ItemPassFreeLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPassFreeLogListBinding>inflateInternal(inflater, R.layout.item_pass_free_log_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPassFreeLogListBinding bind(@NonNull View view) {
    return (ItemPassFreeLogListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pass_free_log_list);
  }
}
