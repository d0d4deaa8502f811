/*
 * Binds the equipment detail layout's views to fields of the activity and sends clicks on eleven
 * of them to the activity's single onClick(View). The constructor looks up each view under the
 * source root, casts it to the field's type and stores it on the target. Each clickable view is
 * also kept in a field of this object, so unbind can detach its listener later. Construction must
 * come first and unbind may run only once, because a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class EquipmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private EquipmentDetailActivity target;

  /**
   * Each View field in this group holds one view that got a click listener, so unbind can remove
   * that listener; two of them (return and more) have no matching field on the activity at all.
   */
  private View ivLoveAttendView;

  private View eivHeadView;

  private View tvNameView;

  private View dctvContactView;

  private View tvEntryCommentsView;

  private View stvRandomTextView;

  private View tvShowAllCommentsView;

  private View tvMoreGoodsView;

  private View dctvCallPhoneView;

  private View activityCommonReturnView;

  private View ivMoreView;

  @UiThread
  public EquipmentDetailActivity_ViewBinding(EquipmentDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below fail because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentDetailActivity_ViewBinding(final EquipmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because it is needed both for the field and for
    // the listener; the description string names both bindings so that a lookup or cast error
    // identifies which one failed.
    view = Utils.findRequiredView(source, R.id.iv_love_attend, "field 'mIvLoveAttend' and method 'onClick'");
    target.mIvLoveAttend = Utils.castView(view, R.id.iv_love_attend, "field 'mIvLoveAttend'", ImageView.class);
    ivLoveAttendView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler, so the activity must tell the sources apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    // Views without a click binding use a single lookup-and-cast call and are not kept in this
    // object, since unbind has no listener to remove from them.
    target.mIvLoveAttend1 = Utils.findRequiredViewAsType(source, R.id.iv_love_attend1, "field 'mIvLoveAttend1'", ImageView.class);
    target.mViewpagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'mViewpagerPicture'", ViewPager.class);
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    eivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dctv_contact, "field 'mDctvContact' and method 'onClick'");
    target.mDctvContact = Utils.castView(view, R.id.dctv_contact, "field 'mDctvContact'", DrawableCenterTextView.class);
    dctvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvTag0 = Utils.findRequiredViewAsType(source, R.id.tv_tag_0, "field 'mTvTag0'", SuperTextView.class);
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'mTvTag1'", SuperTextView.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'mTvTag2'", SuperTextView.class);
    target.mTvGoodsHotNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_hot_num, "field 'mTvGoodsHotNum'", TextView.class);
    // These two are stored as plain View with no cast, so any widget class under these ids is
    // accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_entry_comments, "field 'mTvEntryComments' and method 'onClick'");
    target.mTvEntryComments = Utils.castView(view, R.id.tv_entry_comments, "field 'mTvEntryComments'", TextView.class);
    tvEntryCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_random_text, "field 'mStvRandomText' and method 'onClick'");
    target.mStvRandomText = Utils.castView(view, R.id.stv_random_text, "field 'mStvRandomText'", SuperTextView.class);
    stvRandomTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleConversition = Utils.findRequiredViewAsType(source, R.id.recycle_conversition, "field 'mRecycleConversition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_all_comments, "field 'mTvShowAllComments' and method 'onClick'");
    target.mTvShowAllComments = Utils.castView(view, R.id.tv_show_all_comments, "field 'mTvShowAllComments'", TextView.class);
    tvShowAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_goods, "field 'mTvMoreGoods' and method 'onClick'");
    target.mTvMoreGoods = Utils.castView(view, R.id.tv_more_goods, "field 'mTvMoreGoods'", TextView.class);
    tvMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleLike = Utils.findRequiredViewAsType(source, R.id.recycle_like, "field 'mRecycleLike'", RecyclerView.class);
    target.mLlContainerShow = Utils.findRequiredViewAsType(source, R.id.ll_container_show, "field 'mLlContainerShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dctv_call_phone, "field 'mDctvCallPhone' and method 'onClick'");
    target.mDctvCallPhone = Utils.castView(view, R.id.dctv_call_phone, "field 'mDctvCallPhone'", DrawableCenterTextView.class);
    dctvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to VeticalSwipeRefreshLayout; if the layout declares a different class under
    // swipe_refresh, binding fails here instead of later in the activity.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeLayout'", VeticalSwipeRefreshLayout.class);
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    // The fake_status_bar id is bound to the field named mStatuesView.
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    // The return and more views are bound only for their clicks; this binding's field is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    activityCommonReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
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
    // The field is copied and then nulled before any clearing, so a second unbind finds null and
    // throws instead of clearing twice.
    EquipmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object stays reachable.
    target.mIvLoveAttend = null;
    target.mIvLoveAttend1 = null;
    target.mViewpagerPicture = null;
    target.mTvShowNum = null;
    target.mEivHead = null;
    target.mTvName = null;
    target.mDctvContact = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsDesc = null;
    target.mTvTag0 = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvGoodsHotNum = null;
    target.mView = null;
    target.mViewLine = null;
    target.mTvEntryComments = null;
    target.mStvRandomText = null;
    target.mRecycleConversition = null;
    target.mTvShowAllComments = null;
    target.mTvTemp = null;
    target.mTvPrice = null;
    target.mTvMoreGoods = null;
    target.mRecycleLike = null;
    target.mLlContainerShow = null;
    target.mDctvCallPhone = null;
    target.mSwipeLayout = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mStatuesView = null;
    target.mScrollView = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise the views would keep the activity reachable.
    ivLoveAttendView.setOnClickListener(null);
    ivLoveAttendView = null;
    eivHeadView.setOnClickListener(null);
    eivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    dctvContactView.setOnClickListener(null);
    dctvContactView = null;
    tvEntryCommentsView.setOnClickListener(null);
    tvEntryCommentsView = null;
    stvRandomTextView.setOnClickListener(null);
    stvRandomTextView = null;
    tvShowAllCommentsView.setOnClickListener(null);
    tvShowAllCommentsView = null;
    tvMoreGoodsView.setOnClickListener(null);
    tvMoreGoodsView = null;
    dctvCallPhoneView.setOnClickListener(null);
    dctvCallPhoneView = null;
    activityCommonReturnView.setOnClickListener(null);
    activityCommonReturnView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
