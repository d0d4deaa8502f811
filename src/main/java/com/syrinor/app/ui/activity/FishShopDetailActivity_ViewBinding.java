/*
 * Binds the shop detail screen's views to fields on FishShopDetailActivity and routes their taps
 * to the activity. The constructor looks up each view id under a root view, casts it to the
 * field's declared type and stores it on the activity. For twenty clickable views it installs a
 * debouncing listener that calls activity.onClick, and keeps its own reference to each so the
 * listener can be removed later. unbind() reverses this: it clears every activity field, detaches
 * every listener and drops the activity reference. It may be called only once per binding
 * instance.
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
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the binding as
   * already cleared, which unbind checks before doing any work.
   */
  private FishShopDetailActivity activity;

  /**
   * This field and the nineteen below keep the views that received click listeners, so unbind can
   * detach them after the activity's fields have been nulled, and can reach the two views that
   * have no activity field at all.
   */
  private View loveAttendView;

  private View modifyShopNameView;

  private View canSendView;

  private View phoneNumLayout;

  private View locationLayout;

  private View modifyPhoneNumView;

  private View modifyLocationView;

  private View modifyMainSaleView;

  private View modifyAreaView;

  private View modifyTimeView;

  private View modifySendTypeView;

  private View managerPicView;

  private View contactBossLayout;

  private View writeCommentLayout;

  private View shopErrorLayout;

  private View modifyIntroduceView;

  private View nickView;

  private View headView;

  private View returnView;

  private View moreView;

  @UiThread
  public FishShopDetailActivity_ViewBinding(FishShopDetailActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, otherwise the required lookups below find
    // nothing and throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FishShopDetailActivity_ViewBinding(final FishShopDetailActivity activity, View source) {
    this.activity = activity;

    // Reused scratch variable: each clickable view is looked up once, then cast into its field,
    // remembered for unbind and given its listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the hierarchy,
    // using the description string to name the affected field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_love_attend, "field 'mIvLoveAttend' and method 'onClick'");
    // castView checks the found view against the requested class and throws with the field
    // description if it is of another type, so a layout change that swaps widget types fails here
    // rather than later.
    activity.mIvLoveAttend = Utils.castView(view, R.id.iv_love_attend, "field 'mIvLoveAttend'", ImageView.class);
    loveAttendView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession after one has
    // been handled, so double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty listeners call this same method, so the activity has to tell the sources
        // apart by the view passed in.
        activity.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // listener.
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mViewpagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'mViewpagerPicture'", ViewPager.class);
    activity.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    activity.mStvIsClaim = Utils.findRequiredViewAsType(source, R.id.stv_is_claim, "field 'mStvIsClaim'", SuperTextView.class);
    // The edit icon is clickable on its own, separately from the shop name row bound at the line
    // after this listener.
    view = Utils.findRequiredView(source, R.id.iv_modify_shop_name, "field 'mIvModifyShopName' and method 'onClick'");
    activity.mIvModifyShopName = Utils.castView(view, R.id.iv_modify_shop_name, "field 'mIvModifyShopName'", ImageView.class);
    modifyShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mLlShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'mLlShopName'", LinearLayout.class);
    activity.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", SimpleRatingBar.class);
    activity.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    // SuperTextView is a custom TextView subclass here bound with a click listener, unlike the
    // claim label above, which is display only.
    view = Utils.findRequiredView(source, R.id.stv_can_send, "field 'mStvCanSend' and method 'onClick'");
    activity.mStvCanSend = Utils.castView(view, R.id.stv_can_send, "field 'mStvCanSend'", SuperTextView.class);
    canSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The phone number text and its arrow icon are bound only for display; the click listener goes
    // on the enclosing row below.
    activity.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    activity.mIvEntryPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_entry_phone_num, "field 'mIvEntryPhoneNum'", ImageView.class);
    // The whole phone number row gets the listener, bound as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onClick'");
    activity.mLlPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    phoneNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    activity.mIvEntryLocation = Utils.findRequiredViewAsType(source, R.id.iv_entry_location, "field 'mIvEntryLocation'", ImageView.class);
    // Same pattern as the phone row: the location text and icon are display only, and the row
    // layout takes the click.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onClick'");
    activity.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    locationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // Bound as TextView, so any TextView subclass in the layout, an EditText included, passes the
    // cast.
    activity.mEtMainSale = Utils.findRequiredViewAsType(source, R.id.et_main_sale, "field 'mEtMainSale'", TextView.class);
    activity.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    activity.mTvIsSend = Utils.findRequiredViewAsType(source, R.id.tv_is_send, "field 'mTvIsSend'", TextView.class);
    // The RecyclerView is only looked up here; no adapter or layout manager is set by the binding.
    activity.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    // The six modify icons from here to the send type icon all use the same lookup, cast, remember
    // and listen sequence.
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum' and method 'onClick'");
    activity.mIvModifyPhoneNum = Utils.castView(view, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum'", ImageView.class);
    modifyPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_location, "field 'mIvModifyLocation' and method 'onClick'");
    activity.mIvModifyLocation = Utils.castView(view, R.id.iv_modify_location, "field 'mIvModifyLocation'", ImageView.class);
    modifyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_main_sale, "field 'mIvModifyMainSale' and method 'onClick'");
    activity.mIvModifyMainSale = Utils.castView(view, R.id.iv_modify_main_sale, "field 'mIvModifyMainSale'", ImageView.class);
    modifyMainSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_area, "field 'mIvModifyArea' and method 'onClick'");
    activity.mIvModifyArea = Utils.castView(view, R.id.iv_modify_area, "field 'mIvModifyArea'", ImageView.class);
    modifyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_time, "field 'mIvModifyTime' and method 'onClick'");
    activity.mIvModifyTime = Utils.castView(view, R.id.iv_modify_time, "field 'mIvModifyTime'", ImageView.class);
    modifyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_send_type, "field 'mIvModifySendType' and method 'onClick'");
    activity.mIvModifySendType = Utils.castView(view, R.id.iv_modify_send_type, "field 'mIvModifySendType'", ImageView.class);
    modifySendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // This SuperTextView field name is spelled mStvMangerPic on the activity; the binding must
    // match that spelling exactly.
    view = Utils.findRequiredView(source, R.id.stv_manager_pic, "field 'mStvMangerPic' and method 'onClick'");
    activity.mStvMangerPic = Utils.castView(view, R.id.stv_manager_pic, "field 'mStvMangerPic'", SuperTextView.class);
    managerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    // The contact row is clickable, while the text inside it, bound after the listener, is display
    // only.
    view = Utils.findRequiredView(source, R.id.rl_contact_boss, "field 'mRlContactBoss' and method 'onClick'");
    activity.mRlContactBoss = Utils.castView(view, R.id.rl_contact_boss, "field 'mRlContactBoss'", RelativeLayout.class);
    contactBossLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvContactBoss = Utils.findRequiredViewAsType(source, R.id.tv_contact_boss, "field 'mTvContactBoss'", TextView.class);
    // The write comment and shop error rows follow the same clickable RelativeLayout pattern as
    // the contact row.
    view = Utils.findRequiredView(source, R.id.rl_write_comment, "field 'mRlWriteComment' and method 'onClick'");
    activity.mRlWriteComment = Utils.castView(view, R.id.rl_write_comment, "field 'mRlWriteComment'", RelativeLayout.class);
    writeCommentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_error, "field 'mRlShopError' and method 'onClick'");
    activity.mRlShopError = Utils.castView(view, R.id.rl_shop_error, "field 'mRlShopError'", RelativeLayout.class);
    shopErrorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Bottom bar and content container are bound as LinearLayouts for the activity to show or
    // hide; they have no listeners.
    activity.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    activity.mRootShow = Utils.findRequiredViewAsType(source, R.id.ll_container_show, "field 'mRootShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce' and method 'onClick'");
    activity.mIvModifyIntroduce = Utils.castView(view, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce'", ImageView.class);
    modifyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvAct = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'mTvAct'", TextView.class);
    activity.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Divider views are bound with findRequiredView alone, so their fields are plain View and no
    // cast is checked.
    activity.mSplitComment = Utils.findRequiredView(source, R.id.split_comment, "field 'mSplitComment'");
    activity.mSplitAct = Utils.findRequiredView(source, R.id.split_act, "field 'mSplitAct'");
    // The status bar placeholder is also a plain View; only its presence is required.
    activity.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    // VerticalScrollView is a custom view class; castView requires the layout to use exactly that
    // class or a subclass.
    activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    // This second love attend icon gets a field but, unlike iv_love_attend at the top, no click
    // listener.
    activity.mIvLoveAttend1 = Utils.findRequiredViewAsType(source, R.id.iv_love_attend1, "field 'mIvLoveAttend1'", ImageView.class);
    // Two root layouts with distinct ids are bound as separate RelativeLayout fields.
    activity.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    activity.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    activity.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    activity.mLlPublisherShow = Utils.findRequiredViewAsType(source, R.id.ll_publisher_show, "field 'mLlPublisherShow'", LinearLayout.class);
    activity.mPulisherSplit = Utils.findRequiredView(source, R.id.publisher_split_view, "field 'mPulisherSplit'");
    // The nick text and the head image below both carry click listeners, each stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'mTvNick' and method 'onClick'");
    activity.mTvNick = Utils.castView(view, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // EaseImageView comes from the easeui widget package; the cast fails if the layout uses a
    // plain ImageView under this id.
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    activity.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The new activity hint icon is bound for visibility control only.
    activity.mIvNewActHint = Utils.findRequiredViewAsType(source, R.id.iv_new_act, "field 'mIvNewActHint'", ImageView.class);
    activity.mLlShowProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_show, "field 'mLlShowProduct'", LinearLayout.class);
    activity.mLlShowArea = Utils.findRequiredViewAsType(source, R.id.ll_area_show, "field 'mLlShowArea'", LinearLayout.class);
    activity.mLlShowOpentime = Utils.findRequiredViewAsType(source, R.id.ll_opentime_show, "field 'mLlShowOpentime'", LinearLayout.class);
    // These three plain Views pair with the product, area and open time containers bound just
    // above.
    activity.mViewShowProduct = Utils.findRequiredView(source, R.id.view_product, "field 'mViewShowProduct'");
    activity.mViewShowArea = Utils.findRequiredView(source, R.id.view_area, "field 'mViewShowArea'");
    activity.mViewShowOpentime = Utils.findRequiredView(source, R.id.view_opentime, "field 'mViewShowOpentime'");
    // The return button has no activity field, so its description names only the method, and the
    // only reference to it is returnView, used by unbind.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The more icon is handled the same way: listener only, tracked in moreView so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local first so the instance field can be cleared before the views
    // are released.
    FishShopDetailActivity target = this.activity;
    // A second unbind call finds the field already null and throws instead of dereferencing null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail fast at the check above.
    this.activity = null;

    // Every field set in the constructor is nulled, including display-only views, so the activity
    // no longer holds references to the view hierarchy.
    target.mIvLoveAttend = null;
    target.mTvTitle = null;
    target.mViewpagerPicture = null;
    target.mTvShopName = null;
    target.mStvIsClaim = null;
    target.mIvModifyShopName = null;
    target.mLlShopName = null;
    target.mRatingbar = null;
    target.mTvStarScore = null;
    target.mStvCanSend = null;
    target.mTvPhoneNum = null;
    target.mIvEntryPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvLocation = null;
    target.mIvEntryLocation = null;
    target.mLlLocation = null;
    target.mTvIntroduce = null;
    target.mEtMainSale = null;
    target.mEtArea = null;
    target.mTvTime = null;
    target.mTvIsSend = null;
    target.mRecycleList = null;
    target.mIvModifyPhoneNum = null;
    target.mIvModifyLocation = null;
    target.mIvModifyMainSale = null;
    target.mIvModifyArea = null;
    target.mIvModifyTime = null;
    target.mIvModifySendType = null;
    target.mStvMangerPic = null;
    target.mTvShowNum = null;
    target.mRlContactBoss = null;
    target.mTvContactBoss = null;
    target.mRlWriteComment = null;
    target.mRlShopError = null;
    target.mLlBottomRoot = null;
    target.mRootShow = null;
    target.mIvModifyIntroduce = null;
    target.mTvAct = null;
    target.mTvComment = null;
    target.mSplitComment = null;
    target.mSplitAct = null;
    target.mStatuesView = null;
    target.mScrollView = null;
    target.mIvLoveAttend1 = null;
    target.mUniversRootLayout1 = null;
    target.mUniversRootLayout = null;
    target.mViewLine = null;
    target.mLlPublisherShow = null;
    target.mPulisherSplit = null;
    target.mTvNick = null;
    target.mEivHead = null;
    target.mIvNewActHint = null;
    target.mLlShowProduct = null;
    target.mLlShowArea = null;
    target.mLlShowOpentime = null;
    target.mViewShowProduct = null;
    target.mViewShowArea = null;
    target.mViewShowOpentime = null;

    // Each listener captures the activity, so setting it to null on every remembered view breaks
    // the view to listener to activity reference chain; the local reference is cleared right
    // after.
    loveAttendView.setOnClickListener(null);
    loveAttendView = null;
    modifyShopNameView.setOnClickListener(null);
    modifyShopNameView = null;
    canSendView.setOnClickListener(null);
    canSendView = null;
    phoneNumLayout.setOnClickListener(null);
    phoneNumLayout = null;
    locationLayout.setOnClickListener(null);
    locationLayout = null;
    modifyPhoneNumView.setOnClickListener(null);
    modifyPhoneNumView = null;
    modifyLocationView.setOnClickListener(null);
    modifyLocationView = null;
    modifyMainSaleView.setOnClickListener(null);
    modifyMainSaleView = null;
    modifyAreaView.setOnClickListener(null);
    modifyAreaView = null;
    modifyTimeView.setOnClickListener(null);
    modifyTimeView = null;
    modifySendTypeView.setOnClickListener(null);
    modifySendTypeView = null;
    managerPicView.setOnClickListener(null);
    managerPicView = null;
    contactBossLayout.setOnClickListener(null);
    contactBossLayout = null;
    writeCommentLayout.setOnClickListener(null);
    writeCommentLayout = null;
    shopErrorLayout.setOnClickListener(null);
    shopErrorLayout = null;
    modifyIntroduceView.setOnClickListener(null);
    modifyIntroduceView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    headView.setOnClickListener(null);
    headView = null;
    // The return and more views have no activity field, so these two stored references are the
    // only way to detach their listeners.
    returnView.setOnClickListener(null);
    returnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
