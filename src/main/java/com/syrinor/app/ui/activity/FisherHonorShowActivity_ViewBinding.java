/*
 * Binds the level-rules page's title TextView and WebView to the activity's fields, searching the
 * window's decor view when no root is given. Neither view takes a click listener, so unbind only
 * has to clear the two fields.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FisherHonorShowActivity_ViewBinding implements Unbinder {
  private FisherHonorShowActivity target;

  @UiThread
  public FisherHonorShowActivity_ViewBinding(FisherHonorShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FisherHonorShowActivity_ViewBinding(FisherHonorShowActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherHonorShowActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
  }
}
