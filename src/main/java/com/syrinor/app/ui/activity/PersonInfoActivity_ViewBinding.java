/*
 * Connects the person-info activity's layout to its view fields and click handling. The
 * constructor looks up seventeen views by id and assigns them to the activity's fields. It then
 * attaches a debounced click listener to twelve row views, and each listener forwards to the
 * activity's single onClick. The row views are kept in this object's own fields because the
 * activity holds no reference to them, and unbind needs them to detach the listeners. unbind may
 * run only once; afterwards every bound activity field is null.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonInfoActivity target;

  /**
   * This and the row views below are held only so unbind can remove their click listeners; none of
   * them is assigned to an activity field.
   */
  private View viewRlWeixin;

  private View viewRlCer;

  private View viewRlHead;

  private View viewRlNick;

  private View viewRlSex;

  private View viewRlAge;

  private View viewRlCity;

  private View viewRlFishAge;

  private View viewRlFishTimes;

  private View viewRlFishBest;

  private View viewRlFishSingle;

  private View viewRlGoodField;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content view when this runs.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it and calls back into it.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable row in turn.
    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvFishAge = Utils.findRequiredViewAsType(source, R.id.tv_fish_age, "field 'mTvFishAge'", TextView.class);
    target.mTvFishTimes = Utils.findRequiredViewAsType(source, R.id.tv_fish_times, "field 'mTvFishTimes'", TextView.class);
    target.mTvFishBest = Utils.findRequiredViewAsType(source, R.id.tv_fish_best, "field 'mTvFishBest'", TextView.class);
    target.mTvFishSingle = Utils.findRequiredViewAsType(source, R.id.tv_fish_single, "field 'mTvFishSingle'", TextView.class);
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
    target.mTvGoodField = Utils.findRequiredViewAsType(source, R.id.tv_good_field, "field 'mTvGoodField'", TextView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    // Field and id names differ here: mRecycleTag is looked up by the id recycle_label.
    target.mRecycleTag = Utils.findRequiredViewAsType(source, R.id.recycle_label, "field 'mRecycleTag'", RecyclerView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // mBack is bound to left_layout as a RelativeLayout, so that element must be a RelativeLayout
    // or binding fails.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mBack'", RelativeLayout.class);
    // Rows are required even though only their clicks are used; a missing id aborts the whole
    // binding with an exception.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    viewRlWeixin = view;
    // The debouncing listener suppresses rapid repeat taps. Every row forwards to the same
    // onClick, so the activity must tell rows apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cer, "method 'onClick'");
    viewRlCer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
    viewRlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onClick'");
    viewRlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish_age, "method 'onClick'");
    viewRlFishAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish_times, "method 'onClick'");
    viewRlFishTimes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish_best, "method 'onClick'");
    viewRlFishBest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish_single, "method 'onClick'");
    viewRlFishSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good_field, "method 'onClick'");
    viewRlGoodField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent for any later call.
    this.target = null;

    // Drops the activity's references to the view tree; any code that reads these fields after
    // unbind gets null.
    target.mTitle = null;
    target.mEivHead = null;
    target.mTvNick = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.mTvFishAge = null;
    target.mTvFishTimes = null;
    target.mTvFishBest = null;
    target.mTvFishSingle = null;
    target.mTvWeixin = null;
    target.mTvGoodField = null;
    target.mEtIntroduce = null;
    target.mRecycleTag = null;
    target.mLlRoot = null;
    target.mScrollView = null;
    target.mBack = null;

    // Detaching each listener removes the path from the view back to the captured activity. The
    // held reference is then dropped.
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewRlCer.setOnClickListener(null);
    viewRlCer = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlNick.setOnClickListener(null);
    viewRlNick = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlAge.setOnClickListener(null);
    viewRlAge = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlFishAge.setOnClickListener(null);
    viewRlFishAge = null;
    viewRlFishTimes.setOnClickListener(null);
    viewRlFishTimes = null;
    viewRlFishBest.setOnClickListener(null);
    viewRlFishBest = null;
    viewRlFishSingle.setOnClickListener(null);
    viewRlFishSingle = null;
    viewRlGoodField.setOnClickListener(null);
    viewRlGoodField = null;
  }
}
