/*
 * Binds the activity's views and its click handler in Butter Knife's binding style. The
 * constructor finds each required view by id, stores it in the activity's fields and attaches a
 * debouncing listener that forwards container taps to onClick. unbind nulls those fields and
 * detaches the listener, and it can run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class VipWorkCenterActivity_ViewBinding implements Unbinder {
  private VipWorkCenterActivity target;

  private View vipContainerView;

  @UiThread
  public VipWorkCenterActivity_ViewBinding(VipWorkCenterActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

  @UiThread
  public VipWorkCenterActivity_ViewBinding(final VipWorkCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
        target.mStvBuyvip = Utils.findRequiredViewAsType(source, R.id.stv_buyvip, "field 'mStvBuyvip'", SuperTextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ll_vip_container, "method 'onClick'");
    // Kept so unbind can remove the listener from this view later.
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    }

  @Override
  @CallSuper
  public void unbind() {
    VipWorkCenterActivity target = this.target;
    // target is set to null below, so a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    target.mTvVipHint = null;
        target.mStvBuyvip = null;
        target.mTitle = null;
        target.mWebView = null;

    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
  }
}
