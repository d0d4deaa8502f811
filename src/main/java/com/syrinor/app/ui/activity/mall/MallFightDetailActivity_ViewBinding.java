/*
 * Butter Knife binding that looks up fifteen views by id and writes them into the activity's
 * fields. For the invite and rule views it also attaches debounced click listeners that forward to
 * the activity's onClick. Those two views are kept in fields so unbind can detach their listeners
 * after it nulls every bound field.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MallFightDetailActivity_ViewBinding implements Unbinder {
  private MallFightDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View inviteView;

  private View ruleView;

  @UiThread
  public MallFightDetailActivity_ViewBinding(MallFightDetailActivity target) {
    // Searches from the window's decor view, covering the whole activity layout including the
    // title bar ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallFightDetailActivity_ViewBinding(final MallFightDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivImg = Utils.findRequiredViewAsType(source, R.id.eiv_img, "field 'mEivImg'", EaseImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mConstlGoods = Utils.findRequiredViewAsType(source, R.id.constl_goods, "field 'mConstlGoods'", ConstraintLayout.class);
    View view;
    // The description names both the field and the onClick method so a missing id reports which
    // binding failed. Required lookups throw when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.stv_invite_fisher, "field 'mStvInviteFisher' and method 'onClick'");
    target.mStvInviteFisher = Utils.castView(view, R.id.stv_invite_fisher, "field 'mStvInviteFisher'", TextView.class);
    inviteView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // processed. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFightNeedCount = Utils.findRequiredViewAsType(source, R.id.tv_fight_need_count, "field 'mTvFightNeedCount'", TextView.class);
    target.mStvDay = Utils.findRequiredViewAsType(source, R.id.stv_day, "field 'mStvDay'", SuperTextView.class);
    target.mStvHour = Utils.findRequiredViewAsType(source, R.id.stv_hour, "field 'mStvHour'", SuperTextView.class);
    target.mStvMinute = Utils.findRequiredViewAsType(source, R.id.stv_minute, "field 'mStvMinute'", SuperTextView.class);
    target.mStvSecond = Utils.findRequiredViewAsType(source, R.id.stv_second, "field 'mStvSecond'", SuperTextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVList'", RecyclerView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFightDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEivImg = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mConstlGoods = null;
    target.mStvInviteFisher = null;
    target.mTvRule = null;
    target.mTvFightNeedCount = null;
    target.mStvDay = null;
    target.mStvHour = null;
    target.mStvMinute = null;
    target.mStvSecond = null;
    target.mRVList = null;
    target.mRightLayout = null;
    target.mRightTv = null;

    // Detaches the listeners so these views no longer hold references that reach the activity.
    inviteView.setOnClickListener(null);
    inviteView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
