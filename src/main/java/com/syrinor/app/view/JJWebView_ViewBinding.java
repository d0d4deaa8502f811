/*
 * Fills eight view fields of a JJWebView by id from a source view and nulls them on unbind. The
 * one-argument constructor searches the target window's decor view, so the window content has to
 * exist before binding. Each lookup is a required one, so a missing id or a view of another type
 * makes the constructor fail instead of leaving a null field.
 */
package com.syrinor.app.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.tencent.smtt.sdk.WebView;

public class JJWebView_ViewBinding implements Unbinder {
  private JJWebView target;

  @UiThread
  public JJWebView_ViewBinding(JJWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JJWebView_ViewBinding(JJWebView target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.activity_webview_return, "field 'mBack'", TextView.class);
    target.mStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'mStop'", AppCompatImageView.class);
    // Bound as a plain View with no type check, so any view with this id is accepted.
    target.mLineBlack = Utils.findRequiredView(source, R.id.line_black, "field 'mLineBlack'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_title, "field 'mTitle'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb'", ProgressBar.class);
    target.mWebViewParent = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mWebViewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JJWebView target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mStop = null;
    target.mLineBlack = null;
    target.mTitle = null;
    target.mTvShare = null;
    target.mWebView = null;
    target.pb = null;
    target.mWebViewParent = null;
  }
}
