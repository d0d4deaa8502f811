/*
 * Assigns five view fields of Sign4EveryDayActivity from a source view, which is the window's
 * decor view by default. It also routes clicks on stv_sign to the activity's no-argument onClick
 * through a debouncing listener. The sign view is also kept in viewSign so unbind can remove its
 * listener after nulling the fields. A second unbind throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class Sign4EveryDayActivity_ViewBinding implements Unbinder {
  private Sign4EveryDayActivity target;

  private View viewSign;

  @UiThread
  public Sign4EveryDayActivity_ViewBinding(Sign4EveryDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sign4EveryDayActivity_ViewBinding(final Sign4EveryDayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'mTvSignDay'", TextView.class);
    target.mRVSign = Utils.findRequiredViewAsType(source, R.id.recyclerview_sign, "field 'mRVSign'", RecyclerView.class);
    // Found once and used both as the mStvSign field, after a cast to SuperTextView, and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.stv_sign, "field 'mStvSign' and method 'onClick'");
    target.mStvSign = Utils.castView(view, R.id.stv_sign, "field 'mStvSign'", SuperTextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mLlRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sign4EveryDayActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-null viewSign.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvSignDay = null;
    target.mRVSign = null;
    target.mStvSign = null;
    target.mLlRoot = null;

    // Removing the listener drops its captured reference to the activity before the view reference
    // is cleared.
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
