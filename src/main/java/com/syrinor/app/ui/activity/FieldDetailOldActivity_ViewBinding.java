/*
 * Wires the activity's widgets and click handling to an already inflated view tree through
 * Butterknife's helper calls, and later releases them. The constructor looks up each required id
 * under a source view and checks its type. It stores the result in a field of the activity. For
 * clickable views it also attaches a debouncing listener that forwards to the activity's single
 * onClick(View). unbind undoes all of this: it drops the activity reference, nulls the activity's
 * view fields and detaches every listener through the view references this object kept. The
 * constructor runs once after the layout exists, and unbind may run at most once after it.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Holds the bound activity plus one reference per view that received a click listener. Those
 * references exist only so unbind can remove the listeners after the activity's own fields are
 * gone.
 */
public class FieldDetailOldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null as its
   * already-cleared marker on any later call.
   */
  private FieldDetailOldActivity target;

  /**
   * Kept apart from the activity's mReturn because unbind nulls the activity fields first and
   * still needs this handle to detach the listener afterwards.
   */
  private View viewReturn;

  private View viewStvLoveAttend;

  private View viewStvManagerPic;

  private View viewIvModifyShopName;

  private View viewIvModifyIntroduce;

  private View viewIvModifyCharge;

  private View viewIvModifyFeature;

  private View viewStvReserList;

  private View viewStvWant;

  private View viewStvAlreadyGo;

  private View viewIvModifyRule;

  private View viewIvModifyFishCategory;

  private View viewIvModifyArea;

  private View viewIvModifyFishingNum;

  private View viewIvModifyWaterDeep;

  private View viewIvModifyWaterQuality;

  private View viewIvModifyFood;

  private View viewIvModifyIsFishBack;

  private View viewIvModifyAllowNightFishing;

  private View viewIvModifyAllowFishingMethod;

  private View viewIvModifyPhoneNum;

  /**
   * Refers to the whole ll_phone_num container, not the modify icon held in viewIvModifyPhoneNum.
   * Both of them carry their own listener.
   */
  private View viewLlPhoneNum;

  private View viewIvModifyLocation;

  private View viewLlLocation;

  private View viewTvContactBoss;

  private View viewTvWriteComment;

  private View viewTvReportError;

  private View viewTvNick;

  private View viewEivHead;

  private View viewStvAttendNum;

  private View viewStvSignNum;

  /**
   * The clickable view here is a RelativeLayout container, not the text view tv_today_sign that is
   * bound to mTvIsSign further down.
   */
  private View viewRlTodaySign;

  /**
   * No field on the activity refers to this view, and the same holds for the two fields below.
   * These references are unbind's only handles for detaching their listeners.
   */
  private View viewIvFishTogether;

  private View viewIvDelete;

  private View viewIvMore;

  /**
   * Convenience entry point that searches the window's decor view.
   */
  @UiThread
  public FieldDetailOldActivity_ViewBinding(FieldDetailOldActivity target) {
    // Using the decor view makes every lookup cover the whole window. setContentView must already
    // have run, or the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains every listed id. If a lookup or cast throws part
   * way, nothing is rolled back: the fields already assigned and listeners already attached stay
   * in place, and no binding object is returned to unbind them.
   */
  @UiThread
  public FieldDetailOldActivity_ViewBinding(final FieldDetailOldActivity target, View source) {
    // Stored for unbind only. The listeners below capture the final parameter instead, so they do
    // not depend on this field.
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a listener, or a listener
    // alone.
    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source.
    // The description string only shapes that error message, naming the field and the method so
    // the failing binding can be located.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "field 'mReturn' and method 'onClick'");
    // castView checks the found view against ImageView and throws IllegalStateException on a
    // mismatch. A subclass passes the check, because the test accepts any instance of the class. A
    // layout change that swaps the widget type therefore fails at bind time rather than at first
    // use.
    target.mReturn = Utils.castView(view, R.id.activity_common_return, "field 'mReturn'", ImageView.class);
    // Remembered so unbind can clear this listener even after mReturn has been nulled on the
    // activity.
    viewReturn = view;
    // Butterknife's DebouncingOnClickListener uses one flag shared by every such listener. After a
    // click is accepted, further clicks are dropped until a post on the main thread turns the flag
    // back on. For example, tapping return and then the attend button within that short window
    // runs only the return click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the activity's one onClick receives clicks from
        // all the views wired in this constructor and has only v to tell them apart.
        target.onClick(v);
      }
    });
    // Same four steps as the return button: look up, cast to SuperTextView, remember the view for
    // unbind, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.stv_love_attend, "field 'mStvLoveAttend' and method 'onClick'");
    target.mStvLoveAttend = Utils.castView(view, R.id.stv_love_attend, "field 'mStvLoveAttend'", SuperTextView.class);
    viewStvLoveAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used wherever
    // the activity needs only the field and no listener is attached. The errors are the same: a
    // missing id or a wrong type throws IllegalStateException.
    target.mReturn1 = Utils.findRequiredViewAsType(source, R.id.activity_common_return1, "field 'mReturn1'", ImageView.class);
    target.mStvLoveAttend1 = Utils.findRequiredViewAsType(source, R.id.stv_love_attend1, "field 'mStvLoveAttend1'", SuperTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    // Checked against the base ViewPager type, so any ViewPager subclass declared in the layout is
    // accepted.
    target.mViewpagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'mViewpagerPicture'", ViewPager.class);
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    target.mRlJoinRoot = Utils.findRequiredViewAsType(source, R.id.rl_join_root, "field 'mRlJoinRoot'", RelativeLayout.class);
    // This SuperTextView is kept as a field and also reports its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.stv_manager_pic, "field 'mStvManagerPic' and method 'onClick'");
    target.mStvManagerPic = Utils.castView(view, R.id.stv_manager_pic, "field 'mStvManagerPic'", SuperTextView.class);
    viewStvManagerPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Name, type and claim state are fields only. Of this group, only the shop-name modify icon
    // below gets a click listener.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mStvFieldType = Utils.findRequiredViewAsType(source, R.id.stv_field_type, "field 'mStvFieldType'", SuperTextView.class);
    target.mStvIsClaim = Utils.findRequiredViewAsType(source, R.id.stv_is_claim, "field 'mStvIsClaim'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_shop_name, "field 'mIvModifyShopName' and method 'onClick'");
    target.mIvModifyShopName = Utils.castView(view, R.id.iv_modify_shop_name, "field 'mIvModifyShopName'", ImageView.class);
    viewIvModifyShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'mLlShopName'", LinearLayout.class);
    // Checked as SimpleRatingBar, a view class of this app, so the layout must declare that class
    // or a subclass at this id.
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", SimpleRatingBar.class);
    target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    // Binding order does not change the result, since each id is searched independently under
    // source. Order only decides which missing id is reported first when several are absent.
    view = Utils.findRequiredView(source, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce' and method 'onClick'");
    target.mIvModifyIntroduce = Utils.castView(view, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce'", ImageView.class);
    viewIvModifyIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The charge modify icon is clickable, while the ll_charge container bound after it is a field
    // only.
    view = Utils.findRequiredView(source, R.id.iv_modify_charge, "field 'mIvModifyCharge' and method 'onClick'");
    target.mIvModifyCharge = Utils.castView(view, R.id.iv_modify_charge, "field 'mIvModifyCharge'", ImageView.class);
    viewIvModifyCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'mLlCharge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_feature, "field 'mIvModifyFeature' and method 'onClick'");
    target.mIvModifyFeature = Utils.castView(view, R.id.iv_modify_feature, "field 'mIvModifyFeature'", ImageView.class);
    viewIvModifyFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    // The reservation list entry is bound as a SuperTextView and forwards its clicks like the
    // others.
    view = Utils.findRequiredView(source, R.id.stv_reser_list, "field 'mStvReserList' and method 'onClick'");
    target.mStvReserList = Utils.castView(view, R.id.stv_reser_list, "field 'mStvReserList'", SuperTextView.class);
    viewStvReserList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The want and already-go entries receive listeners, while their count views bound just after
    // each one are fields only.
    view = Utils.findRequiredView(source, R.id.stv_want, "field 'mStvWant' and method 'onClick'");
    target.mStvWant = Utils.castView(view, R.id.stv_want, "field 'mStvWant'", SuperTextView.class);
    viewStvWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvWantNum = Utils.findRequiredViewAsType(source, R.id.stv_want_num, "field 'mStvWantNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_already_go, "field 'mStvAlreadyGo' and method 'onClick'");
    target.mStvAlreadyGo = Utils.castView(view, R.id.stv_already_go, "field 'mStvAlreadyGo'", SuperTextView.class);
    viewStvAlreadyGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvAlreadyGoNum = Utils.findRequiredViewAsType(source, R.id.stv_already_go_num, "field 'mStvAlreadyGoNum'", SuperTextView.class);
    // The field mEtRule receives the view with id tv_rule, checked only as TextView. Anyone
    // searching the layout for the field's name will not find this id.
    target.mEtRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mEtRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_rule, "field 'mIvModifyRule' and method 'onClick'");
    target.mIvModifyRule = Utils.castView(view, R.id.iv_modify_rule, "field 'mIvModifyRule'", ImageView.class);
    viewIvModifyRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through the allowed-method pair, each attribute binds a TextView for its value,
    // followed by a modify icon whose clicks go to onClick. Adding an attribute means adding both
    // bindings here and the matching nulling and detaching steps in unbind.
    target.mEtFishCategory = Utils.findRequiredViewAsType(source, R.id.et_fish_category, "field 'mEtFishCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_fish_category, "field 'mIvModifyFishCategory' and method 'onClick'");
    target.mIvModifyFishCategory = Utils.castView(view, R.id.iv_modify_fish_category, "field 'mIvModifyFishCategory'", ImageView.class);
    viewIvModifyFishCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_area, "field 'mIvModifyArea' and method 'onClick'");
    target.mIvModifyArea = Utils.castView(view, R.id.iv_modify_area, "field 'mIvModifyArea'", ImageView.class);
    viewIvModifyArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtFishingNum = Utils.findRequiredViewAsType(source, R.id.et_fishing_num, "field 'mEtFishingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_fishing_num, "field 'mIvModifyFishingNum' and method 'onClick'");
    target.mIvModifyFishingNum = Utils.castView(view, R.id.iv_modify_fishing_num, "field 'mIvModifyFishingNum'", ImageView.class);
    viewIvModifyFishingNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtWaterDeep = Utils.findRequiredViewAsType(source, R.id.et_water_deep, "field 'mEtWaterDeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_water_deep, "field 'mIvModifyWaterDeep' and method 'onClick'");
    target.mIvModifyWaterDeep = Utils.castView(view, R.id.iv_modify_water_deep, "field 'mIvModifyWaterDeep'", ImageView.class);
    viewIvModifyWaterDeep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtWaterQuality = Utils.findRequiredViewAsType(source, R.id.et_water_quality, "field 'mEtWaterQuality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_water_quality, "field 'mIvModifyWaterQuality' and method 'onClick'");
    target.mIvModifyWaterQuality = Utils.castView(view, R.id.iv_modify_water_quality, "field 'mIvModifyWaterQuality'", ImageView.class);
    viewIvModifyWaterQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtFood = Utils.findRequiredViewAsType(source, R.id.et_food, "field 'mEtFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_food, "field 'mIvModifyFood' and method 'onClick'");
    target.mIvModifyFood = Utils.castView(view, R.id.iv_modify_food, "field 'mIvModifyFood'", ImageView.class);
    viewIvModifyFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtIsFishBack = Utils.findRequiredViewAsType(source, R.id.et_is_fish_back, "field 'mEtIsFishBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_is_fish_back, "field 'mIvModifyIsFishBack' and method 'onClick'");
    target.mIvModifyIsFishBack = Utils.castView(view, R.id.iv_modify_is_fish_back, "field 'mIvModifyIsFishBack'", ImageView.class);
    viewIvModifyIsFishBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtAllowNightFishing = Utils.findRequiredViewAsType(source, R.id.et_allow_night_fishing, "field 'mEtAllowNightFishing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_allow_night_fishing, "field 'mIvModifyAllowNightFishing' and method 'onClick'");
    target.mIvModifyAllowNightFishing = Utils.castView(view, R.id.iv_modify_allow_night_fishing, "field 'mIvModifyAllowNightFishing'", ImageView.class);
    viewIvModifyAllowNightFishing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtAllowFishingMethod = Utils.findRequiredViewAsType(source, R.id.et_allow_fishing_method, "field 'mEtAllowFishingMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_allow_fishing_method, "field 'mIvModifyAllowFishingMethod' and method 'onClick'");
    target.mIvModifyAllowFishingMethod = Utils.castView(view, R.id.iv_modify_allow_fishing_method, "field 'mIvModifyAllowFishingMethod'", ImageView.class);
    viewIvModifyAllowFishingMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In the phone row, both the modify icon and the ll_phone_num container get listeners, and
    // onClick receives each with its own view as v.
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum' and method 'onClick'");
    target.mIvModifyPhoneNum = Utils.castView(view, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum'", ImageView.class);
    viewIvModifyPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The entry icon is a field only. Clicks in its area are handled by whichever enclosing view
    // has a listener, if any.
    target.mIvEntryPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_entry_phone_num, "field 'mIvEntryPhoneNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onClick'");
    target.mLlPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    viewLlPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location row repeats the phone row's pattern: a text field, a clickable modify icon, an
    // entry icon field and a clickable container.
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_location, "field 'mIvModifyLocation' and method 'onClick'");
    target.mIvModifyLocation = Utils.castView(view, R.id.iv_modify_location, "field 'mIvModifyLocation'", ImageView.class);
    viewIvModifyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEntryLocation = Utils.findRequiredViewAsType(source, R.id.iv_entry_location, "field 'mIvEntryLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // Review list, vertical swipe layout and later the visitor and activity lists are bound only
    // as fields. Their adapters and listeners are not set here.
    target.mRecycleFieldReview = Utils.findRequiredViewAsType(source, R.id.recycle_field_review, "field 'mRecycleFieldReview'", RecyclerView.class);
    // Checked as VeticalSwipeRefreshLayout, a view class of this app, so the layout must use that
    // class or a subclass at this id.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", VeticalSwipeRefreshLayout.class);
    // The contact, write-comment and report-error text views each forward clicks. Their
    // RelativeLayout wrappers are bound only as fields.
    view = Utils.findRequiredView(source, R.id.tv_contact_boss, "field 'mTvContactBoss' and method 'onClick'");
    target.mTvContactBoss = Utils.castView(view, R.id.tv_contact_boss, "field 'mTvContactBoss'", TextView.class);
    viewTvContactBoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlContactBoss = Utils.findRequiredViewAsType(source, R.id.rl_contact_boss, "field 'mRlContactBoss'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'mTvWriteComment' and method 'onClick'");
    target.mTvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'mTvWriteComment'", TextView.class);
    viewTvWriteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'mRlWriteComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report_error, "field 'mTvReportError' and method 'onClick'");
    target.mTvReportError = Utils.castView(view, R.id.tv_report_error, "field 'mTvReportError'", TextView.class);
    viewTvReportError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlShopError = Utils.findRequiredViewAsType(source, R.id.rl_shop_error, "field 'mRlShopError'", RelativeLayout.class);
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mTvAct = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'mTvAct'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'mTvDynamic'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mFlVPContainer = Utils.findRequiredViewAsType(source, R.id.fl_vp_container, "field 'mFlVPContainer'", FrameLayout.class);
    // The fl_show_* containers are bound for field access only. None of them gets a listener in
    // this constructor.
    target.mShowRule = Utils.findRequiredViewAsType(source, R.id.fl_show_rule, "field 'mShowRule'", FrameLayout.class);
    target.mShowFish = Utils.findRequiredViewAsType(source, R.id.fl_show_fish, "field 'mShowFish'", FrameLayout.class);
    target.mShowArea = Utils.findRequiredViewAsType(source, R.id.fl_show_area, "field 'mShowArea'", FrameLayout.class);
    target.mShowFishSit = Utils.findRequiredViewAsType(source, R.id.fl_show_fishsit, "field 'mShowFishSit'", FrameLayout.class);
    target.mShowDeep = Utils.findRequiredViewAsType(source, R.id.fl_show_deep, "field 'mShowDeep'", FrameLayout.class);
    target.mShowQuatity = Utils.findRequiredViewAsType(source, R.id.fl_show_quatity, "field 'mShowQuatity'", FrameLayout.class);
    target.mShowCanyin = Utils.findRequiredViewAsType(source, R.id.fl_show_canyin, "field 'mShowCanyin'", FrameLayout.class);
    target.mShowBackFish = Utils.findRequiredViewAsType(source, R.id.fl_show_backfish, "field 'mShowBackFish'", FrameLayout.class);
    target.mShowNightFish = Utils.findRequiredViewAsType(source, R.id.fl_show_nightfish, "field 'mShowNightFish'", FrameLayout.class);
    target.mShowFishMethod = Utils.findRequiredViewAsType(source, R.id.fl_show_fishmethod, "field 'mShowFishMethod'", FrameLayout.class);
    // Bound with findRequiredView and no cast, so these fields are typed as plain View and any
    // view type in the layout is accepted at these ids.
    target.mSplitComment = Utils.findRequiredView(source, R.id.split_comment, "field 'mSplitComment'");
    target.mSplitAct = Utils.findRequiredView(source, R.id.split_act, "field 'mSplitAct'");
    target.mSplitDynamic = Utils.findRequiredView(source, R.id.split_dynamic, "field 'mSplitDynamic'");
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // Checked as HYJCVideoPlayer, a view class of this app. It is bound only as a field, with no
    // listener attached here.
    target.mJCVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJCVideoPlayer'", HYJCVideoPlayer.class);
    // fake_status_bar is bound as a plain View with no type check, like the split lines above.
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mLlShowReview = Utils.findRequiredViewAsType(source, R.id.ll_show_review, "field 'mLlShowReview'", LinearLayout.class);
    target.mLlShowIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'mLlShowIntroduce'", LinearLayout.class);
    target.mNearbyTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_nearby, "field 'mNearbyTabLayout'", TabLayout.class);
    // Checked as CustomViewpager, not the plain ViewPager used for the picture pager, so this id
    // needs that class or a subclass.
    target.mNearbyViewpager = Utils.findRequiredViewAsType(source, R.id.nearby_viewpager, "field 'mNearbyViewpager'", CustomViewpager.class);
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'mTvNick' and method 'onClick'");
    target.mTvNick = Utils.castView(view, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    viewTvNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The head image is checked as EaseImageView from the easeui widget library and forwards its
    // clicks like the nickname above it.
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    viewEivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPublisherShow = Utils.findRequiredViewAsType(source, R.id.ll_publisher_show, "field 'mLlPublisherShow'", LinearLayout.class);
    target.mPulisherSplit = Utils.findRequiredView(source, R.id.publisher_split_view, "field 'mPulisherSplit'");
    target.mIntroduceSplit = Utils.findRequiredView(source, R.id.view_introduce_split, "field 'mIntroduceSplit'");
    target.mIvNewActHint = Utils.findRequiredViewAsType(source, R.id.iv_new_act, "field 'mIvNewActHint'", ImageView.class);
    target.mRVVisitor = Utils.findRequiredViewAsType(source, R.id.recyclerview_visitor, "field 'mRVVisitor'", RecyclerView.class);
    // Both count views are cast to TextView rather than SuperTextView. Any TextView subclass at
    // these ids satisfies the check.
    view = Utils.findRequiredView(source, R.id.stv_attend_num, "field 'mStvAttendNum' and method 'onClick'");
    target.mStvAttendNum = Utils.castView(view, R.id.stv_attend_num, "field 'mStvAttendNum'", TextView.class);
    viewStvAttendNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_sign_num, "field 'mStvSignNum' and method 'onClick'");
    target.mStvSignNum = Utils.castView(view, R.id.stv_sign_num, "field 'mStvSignNum'", TextView.class);
    viewStvSignNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    // The today-sign container takes the click, while tv_today_sign inside the same feature is
    // bound further down as a field only.
    view = Utils.findRequiredView(source, R.id.rl_today_sign, "field 'mRlTodaySign' and method 'onClick'");
    target.mRlTodaySign = Utils.castView(view, R.id.rl_today_sign, "field 'mRlTodaySign'", RelativeLayout.class);
    viewRlTodaySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // show_attend_hint must be a LinearLayout or a subclass, or the cast throws.
    target.mLlShowAttendHint = Utils.findRequiredViewAsType(source, R.id.show_attend_hint, "field 'mLlShowAttendHint'", LinearLayout.class);
    target.mIvVipPri = Utils.findRequiredViewAsType(source, R.id.iv_vip_pri, "field 'mIvVipPri'", ImageView.class);
    target.mRVAct = Utils.findRequiredViewAsType(source, R.id.recyclerview_act, "field 'mRVAct'", RecyclerView.class);
    target.mViewSplitAct = Utils.findRequiredView(source, R.id.view_split_act, "field 'mViewSplitAct'");
    target.mTvIsSign = Utils.findRequiredViewAsType(source, R.id.tv_today_sign, "field 'mTvIsSign'", TextView.class);
    // The description names only the method: no activity field receives this view, so the listener
    // is its only binding and viewIvFishTogether is its only handle.
    view = Utils.findRequiredView(source, R.id.iv_fish_together, "method 'onClick'");
    viewIvFishTogether = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Delete is click-only as well. A missing iv_delete id still throws, because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The more button is the last click-only binding. A failure here leaves every earlier field
    // and listener in place.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Overriding subclasses must call through, as CallSuper marks. Skipping the call would leave the
   * activity's fields and listeners in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target has been set to
    // null.
    FieldDetailOldActivity target = this.target;
    // A second call sees null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so the binding is marked spent even if a later step
    // throws.
    this.target = null;

    // Nulls each field the constructor assigned, so the activity stops holding the view tree.
    // Click-only views have no such field.
    target.mReturn = null;
    target.mStvLoveAttend = null;
    target.mReturn1 = null;
    target.mStvLoveAttend1 = null;
    target.mTvTitle = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mViewpagerPicture = null;
    target.mTvShowNum = null;
    target.mRlJoinRoot = null;
    target.mStvManagerPic = null;
    target.mTvShopName = null;
    target.mStvFieldType = null;
    target.mStvIsClaim = null;
    target.mIvModifyShopName = null;
    target.mLlShopName = null;
    target.mRatingbar = null;
    target.mTvStarScore = null;
    target.mTvCharge = null;
    target.mIvModifyIntroduce = null;
    target.mIvModifyCharge = null;
    target.mLlCharge = null;
    target.mIvModifyFeature = null;
    target.mTvUpdateTime = null;
    target.mStvReserList = null;
    target.mStvWant = null;
    target.mStvWantNum = null;
    target.mStvAlreadyGo = null;
    target.mStvAlreadyGoNum = null;
    target.mEtRule = null;
    target.mIvModifyRule = null;
    target.mEtFishCategory = null;
    target.mIvModifyFishCategory = null;
    target.mEtArea = null;
    target.mIvModifyArea = null;
    target.mEtFishingNum = null;
    target.mIvModifyFishingNum = null;
    target.mEtWaterDeep = null;
    target.mIvModifyWaterDeep = null;
    target.mEtWaterQuality = null;
    target.mIvModifyWaterQuality = null;
    target.mEtFood = null;
    target.mIvModifyFood = null;
    target.mEtIsFishBack = null;
    target.mIvModifyIsFishBack = null;
    target.mEtAllowNightFishing = null;
    target.mIvModifyAllowNightFishing = null;
    target.mEtAllowFishingMethod = null;
    target.mIvModifyAllowFishingMethod = null;
    target.mTvPhoneNum = null;
    target.mIvModifyPhoneNum = null;
    target.mIvEntryPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvLocation = null;
    target.mIvModifyLocation = null;
    target.mIvEntryLocation = null;
    target.mLlLocation = null;
    target.mTvIntroduce = null;
    target.mRecycleFieldReview = null;
    target.mSwipeRefresh = null;
    target.mTvContactBoss = null;
    target.mRlContactBoss = null;
    target.mTvWriteComment = null;
    target.mRlWriteComment = null;
    target.mTvReportError = null;
    target.mRlShopError = null;
    target.mLlBottomRoot = null;
    target.mRoot = null;
    target.mTvFeature = null;
    target.mTvAct = null;
    target.mTvComment = null;
    target.mTvDynamic = null;
    target.mLlContainer = null;
    target.mFlVPContainer = null;
    target.mShowRule = null;
    target.mShowFish = null;
    target.mShowArea = null;
    target.mShowFishSit = null;
    target.mShowDeep = null;
    target.mShowQuatity = null;
    target.mShowCanyin = null;
    target.mShowBackFish = null;
    target.mShowNightFish = null;
    target.mShowFishMethod = null;
    target.mSplitComment = null;
    target.mSplitAct = null;
    target.mSplitDynamic = null;
    target.mIvVideo = null;
    target.mViewLine = null;
    target.mJCVideoPlayer = null;
    target.mStatuesView = null;
    target.mScrollView = null;
    target.mLlShowReview = null;
    target.mLlShowIntroduce = null;
    target.mNearbyTabLayout = null;
    target.mNearbyViewpager = null;
    target.mTvNick = null;
    target.mEivHead = null;
    target.mLlPublisherShow = null;
    target.mPulisherSplit = null;
    target.mIntroduceSplit = null;
    target.mIvNewActHint = null;
    target.mRVVisitor = null;
    target.mStvAttendNum = null;
    target.mStvSignNum = null;
    target.mTvVisitorNum = null;
    target.mRlTodaySign = null;
    target.mLlShowAttendHint = null;
    target.mIvVipPri = null;
    target.mRVAct = null;
    target.mViewSplitAct = null;
    target.mTvIsSign = null;

    // Each listener captured the activity through the constructor's final parameter. Each view
    // therefore keeps the activity reachable until its listener is removed here. Dropping the
    // reference afterwards releases the view from this object.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewStvLoveAttend.setOnClickListener(null);
    viewStvLoveAttend = null;
    viewStvManagerPic.setOnClickListener(null);
    viewStvManagerPic = null;
    viewIvModifyShopName.setOnClickListener(null);
    viewIvModifyShopName = null;
    viewIvModifyIntroduce.setOnClickListener(null);
    viewIvModifyIntroduce = null;
    viewIvModifyCharge.setOnClickListener(null);
    viewIvModifyCharge = null;
    viewIvModifyFeature.setOnClickListener(null);
    viewIvModifyFeature = null;
    viewStvReserList.setOnClickListener(null);
    viewStvReserList = null;
    viewStvWant.setOnClickListener(null);
    viewStvWant = null;
    viewStvAlreadyGo.setOnClickListener(null);
    viewStvAlreadyGo = null;
    viewIvModifyRule.setOnClickListener(null);
    viewIvModifyRule = null;
    viewIvModifyFishCategory.setOnClickListener(null);
    viewIvModifyFishCategory = null;
    viewIvModifyArea.setOnClickListener(null);
    viewIvModifyArea = null;
    viewIvModifyFishingNum.setOnClickListener(null);
    viewIvModifyFishingNum = null;
    viewIvModifyWaterDeep.setOnClickListener(null);
    viewIvModifyWaterDeep = null;
    viewIvModifyWaterQuality.setOnClickListener(null);
    viewIvModifyWaterQuality = null;
    viewIvModifyFood.setOnClickListener(null);
    viewIvModifyFood = null;
    viewIvModifyIsFishBack.setOnClickListener(null);
    viewIvModifyIsFishBack = null;
    viewIvModifyAllowNightFishing.setOnClickListener(null);
    viewIvModifyAllowNightFishing = null;
    viewIvModifyAllowFishingMethod.setOnClickListener(null);
    viewIvModifyAllowFishingMethod = null;
    viewIvModifyPhoneNum.setOnClickListener(null);
    viewIvModifyPhoneNum = null;
    viewLlPhoneNum.setOnClickListener(null);
    viewLlPhoneNum = null;
    viewIvModifyLocation.setOnClickListener(null);
    viewIvModifyLocation = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewTvContactBoss.setOnClickListener(null);
    viewTvContactBoss = null;
    viewTvWriteComment.setOnClickListener(null);
    viewTvWriteComment = null;
    viewTvReportError.setOnClickListener(null);
    viewTvReportError = null;
    viewTvNick.setOnClickListener(null);
    viewTvNick = null;
    viewEivHead.setOnClickListener(null);
    viewEivHead = null;
    viewStvAttendNum.setOnClickListener(null);
    viewStvAttendNum = null;
    viewStvSignNum.setOnClickListener(null);
    viewStvSignNum = null;
    viewRlTodaySign.setOnClickListener(null);
    viewRlTodaySign = null;
    // The three click-only views are detached the same way. Without these fields, unbind would
    // have no handle on them at all.
    viewIvFishTogether.setOnClickListener(null);
    viewIvFishTogether = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
