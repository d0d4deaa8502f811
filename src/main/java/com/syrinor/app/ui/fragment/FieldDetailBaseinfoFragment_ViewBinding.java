/*
 * Binds a FieldDetailBaseinfoFragment to its inflated layout using ButterKnife. The constructor
 * looks up each required view under a source root and assigns it to a field on the fragment. It
 * also gives nineteen of those views a debounced click listener, and every listener forwards the
 * click to the fragment's single onClick(View). Those nineteen clickable views are also kept in
 * fields on this object, because unbind needs them to detach the listeners after it has nulled the
 * fragment's fields. The expected order is to construct once after the layout exists, then call
 * unbind exactly once when the views go away; a second unbind throws.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * An instance holds the fragment only from construction until unbind, and a non-null target field
 * is what unbind treats as "still bound".
 */
public class FieldDetailBaseinfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private FieldDetailBaseinfoFragment target;

  /**
   * The same view as target.mIvModifyPutFish, kept here so unbind can still remove its listener
   * after the fragment field is set to null. Each View field below follows this pattern for one
   * clickable view.
   */
  private View modifyPutFishView;

  private View modifyDiscountView;

  private View modifyRuleView;

  private View modifyFishCategoryView;

  private View modifyAreaView;

  private View modifyFishingNumView;

  private View modifyWaterDeepView;

  private View modifyWaterQualityView;

  private View modifyFoodView;

  private View modifyIsFishBackView;

  private View modifyAllowNightFishingView;

  private View modifyAllowFishingMethodView;

  private View modifyPhoneNumView;

  /**
   * This is the whole phone-number row (ll_phone_num) rather than an icon. A tap anywhere on the
   * row reaches onClick with this row view as the argument.
   */
  private View phoneNumLayoutView;

  private View modifyLocationView;

  /**
   * The whole location row, paired with the separate modify icon kept in modifyLocationView; both
   * feed the same onClick.
   */
  private View locationLayoutView;

  private View modifyIntroduceView;

  /**
   * The avatar (eiv_head) and the nickname text below are clickable too, so they share the same
   * dispatch path as the modify icons.
   */
  private View headView;

  private View nickView;

  /**
   * Must run on the main thread, and source must already contain every id used here. Each required
   * lookup throws an exception naming the field when its id is absent, and castView throws when
   * the found view has a different class. So a layout change that drops or retypes a view fails
   * here, at bind time, rather than later as a null pointer.
   */
  @UiThread
  public FieldDetailBaseinfoFragment_ViewBinding(final FieldDetailBaseinfoFragment target,
      View source) {
    this.target = target;

    // A reused scratch slot for clickable views, which need both a typed field on the fragment and
    // an untyped reference for the listener.
    View view;
    // Non-clickable views go straight through findRequiredViewAsType, which finds and casts in one
    // call; the quoted string only appears in the error message.
    target.mRVPutFish = Utils.findRequiredViewAsType(source, R.id.recycler_put_fish, "field 'mRVPutFish'", RecyclerView.class);
    // Clickable views are first found as a plain View, with a description naming both the field
    // and onClick, so a missing id reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_modify_put_fish, "field 'mIvModifyPutFish' and method 'onClick'");
    target.mIvModifyPutFish = Utils.castView(view, R.id.iv_modify_put_fish, "field 'mIvModifyPutFish'", ImageView.class);
    // Stored before the listener is attached, because unbind relies on this field to detach it.
    // The field is non-null once the constructor returns, since the lookup above throws instead of
    // returning null.
    modifyPutFishView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap on this icon calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends up in this same method with the tapped view passed in, so
        // onClick has to tell the sources apart from the view itself. Adding another clickable
        // view here therefore needs a matching branch in that method.
        target.onClick(v);
      }
    });
    // The ll_show_ and fl_show_ containers around each section are bound but not clickable, so
    // they are plain typed lookups.
    target.mLlShowPutFish = Utils.findRequiredViewAsType(source, R.id.ll_show_put_fish, "field 'mLlShowPutFish'", LinearLayout.class);
    target.mFlShowPutFish = Utils.findRequiredViewAsType(source, R.id.fl_show_put_fish, "field 'mFlShowPutFish'", FrameLayout.class);
    target.mRVDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'mRVDiscount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_discount, "field 'mIvModifyDiscount' and method 'onClick'");
    target.mIvModifyDiscount = Utils.castView(view, R.id.iv_modify_discount, "field 'mIvModifyDiscount'", ImageView.class);
    modifyDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowDiscount = Utils.findRequiredViewAsType(source, R.id.ll_show_discount, "field 'mLlShowDiscount'", LinearLayout.class);
    target.mFlShowDiscount = Utils.findRequiredViewAsType(source, R.id.fl_show_discount, "field 'mFlShowDiscount'", FrameLayout.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_rule, "field 'mIvModifyRule' and method 'onClick'");
    target.mIvModifyRule = Utils.castView(view, R.id.iv_modify_rule, "field 'mIvModifyRule'", ImageView.class);
    modifyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowRule = Utils.findRequiredViewAsType(source, R.id.ll_show_rule, "field 'mLlShowRule'", LinearLayout.class);
    target.mFlShowRule = Utils.findRequiredViewAsType(source, R.id.fl_show_rule, "field 'mFlShowRule'", FrameLayout.class);
    target.mTvFishCategory = Utils.findRequiredViewAsType(source, R.id.tv_fish_category, "field 'mTvFishCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_fish_category, "field 'mIvModifyFishCategory' and method 'onClick'");
    target.mIvModifyFishCategory = Utils.castView(view, R.id.iv_modify_fish_category, "field 'mIvModifyFishCategory'", ImageView.class);
    modifyFishCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowFish = Utils.findRequiredViewAsType(source, R.id.ll_show_fish, "field 'mLlShowFish'", LinearLayout.class);
    target.mFlShowFish = Utils.findRequiredViewAsType(source, R.id.fl_show_fish, "field 'mFlShowFish'", FrameLayout.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_area, "field 'mIvModifyArea' and method 'onClick'");
    target.mIvModifyArea = Utils.castView(view, R.id.iv_modify_area, "field 'mIvModifyArea'", ImageView.class);
    modifyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowArea = Utils.findRequiredViewAsType(source, R.id.ll_show_area, "field 'mLlShowArea'", LinearLayout.class);
    target.mFlShowArea = Utils.findRequiredViewAsType(source, R.id.fl_show_area, "field 'mFlShowArea'", FrameLayout.class);
    target.mEtFishingNum = Utils.findRequiredViewAsType(source, R.id.et_fishing_num, "field 'mEtFishingNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_fishing_num, "field 'mIvModifyFishingNum' and method 'onClick'");
    target.mIvModifyFishingNum = Utils.castView(view, R.id.iv_modify_fishing_num, "field 'mIvModifyFishingNum'", ImageView.class);
    modifyFishingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowFishsit = Utils.findRequiredViewAsType(source, R.id.ll_show_fishsit, "field 'mLlShowFishsit'", LinearLayout.class);
    target.mFlShowFishsit = Utils.findRequiredViewAsType(source, R.id.fl_show_fishsit, "field 'mFlShowFishsit'", FrameLayout.class);
    target.mEtWaterDeep = Utils.findRequiredViewAsType(source, R.id.et_water_deep, "field 'mEtWaterDeep'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_water_deep, "field 'mIvModifyWaterDeep' and method 'onClick'");
    target.mIvModifyWaterDeep = Utils.castView(view, R.id.iv_modify_water_deep, "field 'mIvModifyWaterDeep'", ImageView.class);
    modifyWaterDeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowDeep = Utils.findRequiredViewAsType(source, R.id.ll_show_deep, "field 'mLlShowDeep'", LinearLayout.class);
    target.mFlShowDeep = Utils.findRequiredViewAsType(source, R.id.fl_show_deep, "field 'mFlShowDeep'", FrameLayout.class);
    target.mEtWaterQuality = Utils.findRequiredViewAsType(source, R.id.et_water_quality, "field 'mEtWaterQuality'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_water_quality, "field 'mIvModifyWaterQuality' and method 'onClick'");
    target.mIvModifyWaterQuality = Utils.castView(view, R.id.iv_modify_water_quality, "field 'mIvModifyWaterQuality'", ImageView.class);
    modifyWaterQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The water-quality, food, fish-back, night-fishing and fishing-method sections bind only a
    // FrameLayout container, with no LinearLayout counterpart as in the earlier sections.
    target.mFlShowQuatity = Utils.findRequiredViewAsType(source, R.id.fl_show_quatity, "field 'mFlShowQuatity'", FrameLayout.class);
    // Looked up as TextView, so any TextView subclass at et_food passes the cast, and the fragment
    // field must be declared as TextView or a supertype for this assignment to compile.
    target.mEtFood = Utils.findRequiredViewAsType(source, R.id.et_food, "field 'mEtFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_food, "field 'mIvModifyFood' and method 'onClick'");
    target.mIvModifyFood = Utils.castView(view, R.id.iv_modify_food, "field 'mIvModifyFood'", ImageView.class);
    modifyFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlShowCanyin = Utils.findRequiredViewAsType(source, R.id.fl_show_canyin, "field 'mFlShowCanyin'", FrameLayout.class);
    target.mEtIsFishBack = Utils.findRequiredViewAsType(source, R.id.et_is_fish_back, "field 'mEtIsFishBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_is_fish_back, "field 'mIvModifyIsFishBack' and method 'onClick'");
    target.mIvModifyIsFishBack = Utils.castView(view, R.id.iv_modify_is_fish_back, "field 'mIvModifyIsFishBack'", ImageView.class);
    modifyIsFishBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlShowBackfish = Utils.findRequiredViewAsType(source, R.id.fl_show_backfish, "field 'mFlShowBackfish'", FrameLayout.class);
    target.mEtAllowNightFishing = Utils.findRequiredViewAsType(source, R.id.et_allow_night_fishing, "field 'mEtAllowNightFishing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_allow_night_fishing, "field 'mIvModifyAllowNightFishing' and method 'onClick'");
    target.mIvModifyAllowNightFishing = Utils.castView(view, R.id.iv_modify_allow_night_fishing, "field 'mIvModifyAllowNightFishing'", ImageView.class);
    modifyAllowNightFishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlShowNightfish = Utils.findRequiredViewAsType(source, R.id.fl_show_nightfish, "field 'mFlShowNightfish'", FrameLayout.class);
    // Like the food field, this one is fetched as TextView rather than EditText, so the same
    // typing rule applies to mEtAllowFishingMethod.
    target.mEtAllowFishingMethod = Utils.findRequiredViewAsType(source, R.id.et_allow_fishing_method, "field 'mEtAllowFishingMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_allow_fishing_method, "field 'mIvModifyAllowFishingMethod' and method 'onClick'");
    target.mIvModifyAllowFishingMethod = Utils.castView(view, R.id.iv_modify_allow_fishing_method, "field 'mIvModifyAllowFishingMethod'", ImageView.class);
    modifyAllowFishingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlShowFishmethod = Utils.findRequiredViewAsType(source, R.id.fl_show_fishmethod, "field 'mFlShowFishmethod'", FrameLayout.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    // The entry icons for discount, put fish, phone number and location are bound with no click
    // listener, so this binding never routes their taps to onClick.
    target.mIvEntryDiscount = Utils.findRequiredViewAsType(source, R.id.iv_entry_discount, "field 'mIvEntryDiscount'", ImageView.class);
    target.mIvEntryPutFish = Utils.findRequiredViewAsType(source, R.id.iv_entry_put_fish, "field 'mIvEntryPutFish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum' and method 'onClick'");
    target.mIvModifyPhoneNum = Utils.castView(view, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum'", ImageView.class);
    modifyPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEntryPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_entry_phone_num, "field 'mIvEntryPhoneNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onClick'");
    target.mLlPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    phoneNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location text is bound as a plain TextView, while its row and its modify icon, bound
    // just below, carry the listeners.
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_location, "field 'mIvModifyLocation' and method 'onClick'");
    target.mIvModifyLocation = Utils.castView(view, R.id.iv_modify_location, "field 'mIvModifyLocation'", ImageView.class);
    modifyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEntryLocation = Utils.findRequiredViewAsType(source, R.id.iv_entry_location, "field 'mIvEntryLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce' and method 'onClick'");
    target.mIvModifyIntroduce = Utils.castView(view, R.id.iv_modify_introduce, "field 'mIvModifyIntroduce'", ImageView.class);
    modifyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'mLlIntroduce'", LinearLayout.class);
    // Divider views are bound with findRequiredView and no cast, so the fragment fields can be
    // plain View and any view class at these ids is accepted.
    target.mViewIntroduceSplit = Utils.findRequiredView(source, R.id.view_introduce_split, "field 'mViewIntroduceSplit'");
    // EaseImageView comes from the easeui library; the cast fails at bind time if eiv_head is
    // inflated as some other class.
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nickname text is clickable as well, so together with the avatar the publisher block
    // offers two separate routes into onClick.
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'mTvNick' and method 'onClick'");
    target.mTvNick = Utils.castView(view, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining publisher, visitor, discount and put-fish containers are display-only as far
    // as this binding goes and get no listeners.
    target.mLlPublisherShow = Utils.findRequiredViewAsType(source, R.id.ll_publisher_show, "field 'mLlPublisherShow'", LinearLayout.class);
    target.mPublisherSplitView = Utils.findRequiredView(source, R.id.publisher_split_view, "field 'mPublisherSplitView'");
    target.mTvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'mTvVisitor'", TextView.class);
    target.mTvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    target.mRVVisitor = Utils.findRequiredViewAsType(source, R.id.recyclerview_visitor, "field 'mRVVisitor'", RecyclerView.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mLlPushFish = Utils.findRequiredViewAsType(source, R.id.ll_push_fish, "field 'mLlPushFish'", LinearLayout.class);
  }

  /**
   * CallSuper means any subclass overriding this must call it; otherwise the fragment fields and
   * click listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the work below while the local still
    // reaches the fragment.
    FieldDetailBaseinfoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // make sure unbind runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any further unbind call hits the guard above.
    this.target = null;

    // Nulling each fragment field lets the view hierarchy be released while the fragment object
    // lives on. Any later use of these fields then fails at once with a NullPointerException
    // instead of touching detached views.
    target.mRVPutFish = null;
    target.mIvModifyPutFish = null;
    target.mLlShowPutFish = null;
    target.mFlShowPutFish = null;
    target.mRVDiscount = null;
    target.mIvModifyDiscount = null;
    target.mLlShowDiscount = null;
    target.mFlShowDiscount = null;
    target.mTvRule = null;
    target.mIvModifyRule = null;
    target.mLlShowRule = null;
    target.mFlShowRule = null;
    target.mTvFishCategory = null;
    target.mIvModifyFishCategory = null;
    target.mLlShowFish = null;
    target.mFlShowFish = null;
    target.mEtArea = null;
    target.mIvModifyArea = null;
    target.mLlShowArea = null;
    target.mFlShowArea = null;
    target.mEtFishingNum = null;
    target.mIvModifyFishingNum = null;
    target.mLlShowFishsit = null;
    target.mFlShowFishsit = null;
    target.mEtWaterDeep = null;
    target.mIvModifyWaterDeep = null;
    target.mLlShowDeep = null;
    target.mFlShowDeep = null;
    target.mEtWaterQuality = null;
    target.mIvModifyWaterQuality = null;
    target.mFlShowQuatity = null;
    target.mEtFood = null;
    target.mIvModifyFood = null;
    target.mFlShowCanyin = null;
    target.mEtIsFishBack = null;
    target.mIvModifyIsFishBack = null;
    target.mFlShowBackfish = null;
    target.mEtAllowNightFishing = null;
    target.mIvModifyAllowNightFishing = null;
    target.mFlShowNightfish = null;
    target.mEtAllowFishingMethod = null;
    target.mIvModifyAllowFishingMethod = null;
    target.mFlShowFishmethod = null;
    target.mTvPhoneNum = null;
    target.mIvEntryDiscount = null;
    target.mIvEntryPutFish = null;
    target.mIvModifyPhoneNum = null;
    target.mIvEntryPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvLocation = null;
    target.mIvModifyLocation = null;
    target.mIvEntryLocation = null;
    target.mLlLocation = null;
    target.mTvIntroduce = null;
    target.mIvModifyIntroduce = null;
    target.mLlIntroduce = null;
    target.mViewIntroduceSplit = null;
    target.mEivHead = null;
    target.mTvNick = null;
    target.mLlPublisherShow = null;
    target.mPublisherSplitView = null;
    target.mTvVisitor = null;
    target.mTvVisitorNum = null;
    target.mRVVisitor = null;
    target.mLlDiscount = null;
    target.mLlPushFish = null;

    // Each anonymous listener captures the fragment as target, so a view keeps the fragment
    // reachable until its listener is removed. All nineteen stored views are therefore detached
    // here and then dropped.
    modifyPutFishView.setOnClickListener(null);
    modifyPutFishView = null;
    modifyDiscountView.setOnClickListener(null);
    modifyDiscountView = null;
    modifyRuleView.setOnClickListener(null);
    modifyRuleView = null;
    modifyFishCategoryView.setOnClickListener(null);
    modifyFishCategoryView = null;
    modifyAreaView.setOnClickListener(null);
    modifyAreaView = null;
    modifyFishingNumView.setOnClickListener(null);
    modifyFishingNumView = null;
    modifyWaterDeepView.setOnClickListener(null);
    modifyWaterDeepView = null;
    modifyWaterQualityView.setOnClickListener(null);
    modifyWaterQualityView = null;
    modifyFoodView.setOnClickListener(null);
    modifyFoodView = null;
    modifyIsFishBackView.setOnClickListener(null);
    modifyIsFishBackView = null;
    modifyAllowNightFishingView.setOnClickListener(null);
    modifyAllowNightFishingView = null;
    modifyAllowFishingMethodView.setOnClickListener(null);
    modifyAllowFishingMethodView = null;
    modifyPhoneNumView.setOnClickListener(null);
    modifyPhoneNumView = null;
    // The row containers, the avatar and the nickname view are detached in the same way as the
    // modify icons.
    phoneNumLayoutView.setOnClickListener(null);
    phoneNumLayoutView = null;
    modifyLocationView.setOnClickListener(null);
    modifyLocationView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    modifyIntroduceView.setOnClickListener(null);
    modifyIntroduceView = null;
    headView.setOnClickListener(null);
    headView = null;
    nickView.setOnClickListener(null);
    nickView = null;
  }
}
