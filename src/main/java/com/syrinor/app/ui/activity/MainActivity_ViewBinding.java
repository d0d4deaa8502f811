/*
 * Attaches MainActivity's views and click handling as a ButterKnife Unbinder. The constructor
 * stores ten views in the activity's fields and gives seven views debouncing listeners that all
 * forward to target.onClick(View). Six views serve both roles, iv_msg is click-only, and the
 * bottom bar, background picture, message hint and message frame are fields only. unbind()
 * reverses this once: it nulls every field, then removes each listener and drops the held view.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.CircleTextView;
import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These seven references exist so that unbind can remove the listeners; the activity's own
   * fields already hold six of the same views.
   */
  private View viewPublish;

  private View viewTask;

  private View viewCart;

  private View viewToTop;

  private View viewNear;

  private View viewShare;

  private View viewMsg;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    // When a view is both a field and a click target, it is found once, and castView then checks
    // its type. Here iv_publish must be a TextView, or the cast throws with the quoted field
    // named.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onClick'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", TextView.class);
    viewPublish = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'mIvTask' and method 'onClick'");
    target.mIvTask = Utils.castView(view, R.id.iv_task, "field 'mIvTask'", TextView.class);
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onClick'");
    target.mIvCart = Utils.castView(view, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mToTop' and method 'onClick'");
    target.mToTop = Utils.castView(view, R.id.iv_to_top, "field 'mToTop'", ImageView.class);
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBgPic = Utils.findRequiredViewAsType(source, R.id.iv_pictrue_bg, "field 'mIvBgPic'", ImageView.class);
    target.mIvMsgHint = Utils.findRequiredViewAsType(source, R.id.iv_msg_hint, "field 'mIvMsgHint'", ImageView.class);
    target.mFlMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'mFlMsg'", FrameLayout.class);
    // The view with id iv_near is stored in the field mIvKefu, so trace clicks by id rather than
    // by field name.
    view = Utils.findRequiredView(source, R.id.iv_near, "field 'mIvKefu' and method 'onClick'");
    target.mIvKefu = Utils.castView(view, R.id.iv_near, "field 'mIvKefu'", ImageView.class);
    viewNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    // iv_share must be a CircleTextView, the app's own view class.
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", CircleTextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_msg has no field; the click listener is its only binding.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    viewMsg = view;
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
    MainActivity target = this.target;
    // this.target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mIvPublish = null;
    target.mIvTask = null;
    target.mIvCart = null;
    target.mToTop = null;
    target.mIvBgPic = null;
    target.mIvMsgHint = null;
    target.mFlMsg = null;
    target.mIvKefu = null;
    target.mIvShare = null;

    // The local target copy was used for the fields above; the listeners are then removed so that
    // none still points at the activity.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
    viewNear.setOnClickListener(null);
    viewNear = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
