/*
 * Binds FishingAwardListActivity's title, list and back-to-top views, and sends debounced clicks
 * on the back-to-top icon to the activity's no-argument onClick. unbind clears those fields and
 * removes the listener. It throws if called a second time, because target is nulled on the first
 * call.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishingAwardListActivity_ViewBinding implements Unbinder {
  private FishingAwardListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the icon.
   */
  private View iconToTopView;

  @UiThread
  public FishingAwardListActivity_ViewBinding(FishingAwardListActivity target) {
    // Searches the whole activity window, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishingAwardListActivity_ViewBinding(final FishingAwardListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvtitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    // The icon is found once and serves both as mIvTotop and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
    target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    iconToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FishingAwardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mRVList = null;
    target.mIvTotop = null;

    // Dropping the listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    iconToTopView.setOnClickListener(null);
    iconToTopView = null;
  }
}
