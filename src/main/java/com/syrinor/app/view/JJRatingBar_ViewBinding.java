/*
 * Links the five star fields of a JJRatingBar to the ImageViews with matching ids inside a source
 * view, and nulls them again on unbind.
 */
package com.syrinor.app.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class JJRatingBar_ViewBinding implements Unbinder {
  private JJRatingBar target;

  @UiThread
  public JJRatingBar_ViewBinding(JJRatingBar target) {
    // Searches the target itself; ButterKnife.bind(this, view) in JJRatingBar goes through the
    // two-argument constructor with the inflated row as source.
    this(target, target);
  }

  @UiThread
  public JJRatingBar_ViewBinding(JJRatingBar target, View source) {
    this.target = target;

    target.mJjRb1 = Utils.findRequiredViewAsType(source, R.id.jj_rb1, "field 'mJjRb1'", ImageView.class);
    target.mJjRb2 = Utils.findRequiredViewAsType(source, R.id.jj_rb2, "field 'mJjRb2'", ImageView.class);
    target.mJjRb3 = Utils.findRequiredViewAsType(source, R.id.jj_rb3, "field 'mJjRb3'", ImageView.class);
    target.mJjRb4 = Utils.findRequiredViewAsType(source, R.id.jj_rb4, "field 'mJjRb4'", ImageView.class);
    target.mJjRb5 = Utils.findRequiredViewAsType(source, R.id.jj_rb5, "field 'mJjRb5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JJRatingBar target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJjRb1 = null;
    target.mJjRb2 = null;
    target.mJjRb3 = null;
    target.mJjRb4 = null;
    target.mJjRb5 = null;
  }
}
