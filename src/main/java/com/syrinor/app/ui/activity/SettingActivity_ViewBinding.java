/*
 * Binds the settings screen's views into a SettingActivity and sends clicks from ten views to its
 * single onClick(View) handler. The constructor looks up each view by id under a source view,
 * which is the window's decor view by default. It writes four typed fields straight into the
 * activity and keeps every clickable view in a private field so that unbind can detach its
 * listener later. Each listener forwards the clicked view, so onClick must tell the rows apart by
 * that view's id. unbind may run only once; a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that as its already-cleared
   * marker.
   */
  private SettingActivity target;

  /**
   * Each view* field is kept only so unbind can clear that view's click listener. The activity's
   * own fields cover the views it reads.
   */
  private View viewScMsgNotice;

  private View viewTakeOrder;

  private View viewBindPhone;

  private View viewBindThird;

  private View viewModifyPassword;

  private View viewNewMessageNotice;

  private View viewBlacklist;

  private View viewIdeaBack;

  private View viewClearCache;

  private View viewLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching the decor view covers the whole window, so the layout must already be set before
    // this runs. A missing id makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScTakeOrder = Utils.findRequiredViewAsType(source, R.id.sc_take_order, "field 'mScTakeOrder'", SwitchCompat.class);
    // sc_message_notice is both a field and a click source. It is found once, then cast, so the
    // field and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.sc_message_notice, "field 'mScMsgNotice' and method 'onClick'");
    target.mScMsgNotice = Utils.castView(view, R.id.sc_message_notice, "field 'mScMsgNotice'", SwitchCompat.class);
    viewScMsgNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    // This is the row container, not the mScTakeOrder switch, so a tap on the row reaches onClick
    // with the row view.
    view = Utils.findRequiredView(source, R.id.rl_take_order, "method 'onClick'");
    viewTakeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_third, "method 'onClick'");
    viewBindThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onClick'");
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_message_notice, "method 'onClick'");
    viewNewMessageNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onClick'");
    viewBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idea_back, "method 'onClick'");
    viewIdeaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_out, "method 'onClick'");
    viewLoginOut = view;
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
    SettingActivity target = this.target;
    // Guards against unbinding twice, because the view* fields below are already null after the
    // first pass and would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call hits the guard above.
    this.target = null;

    target.mTitle = null;
    target.mScTakeOrder = null;
    target.mScMsgNotice = null;
    target.mTvClearCache = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // The field is then nulled.
    viewScMsgNotice.setOnClickListener(null);
    viewScMsgNotice = null;
    viewTakeOrder.setOnClickListener(null);
    viewTakeOrder = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBindThird.setOnClickListener(null);
    viewBindThird = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewNewMessageNotice.setOnClickListener(null);
    viewNewMessageNotice = null;
    viewBlacklist.setOnClickListener(null);
    viewBlacklist = null;
    viewIdeaBack.setOnClickListener(null);
    viewIdeaBack = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
