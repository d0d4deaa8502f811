/*
 * Abstract binding for the item_fishing_award_action layout. It holds the root and inner
 * ConstraintLayouts, an image view, a progress bar, two SuperTextViews and five TextViews, plus a
 * bindable AwardSummary. The subclass implements setAwardInfo to store the summary and schedule
 * the update of the image, count, status and issue views. The inflate overloads create the tree
 * from the layout id, and the bind overloads wrap an existing one; the forms without a component
 * use the default component.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardSummary;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ItemFishingAwardActionBinding extends ViewDataBinding {
  /**
   * The layout's root view, mapped from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout joinInnerLayout;

  /**
   * Receives the summary's image URI on each binding pass.
   */
  @NonNull
  public final EaseImageView goodsImage;

  @NonNull
  public final ExprogressBar joinProgressBar;

  @NonNull
  public final SuperTextView starView;

  @NonNull
  public final SuperTextView starHintView;

  /**
   * Shows the participation sentence built from the buy and max counts.
   */
  @NonNull
  public final TextView joinStatusText;

  /**
   * Shows the "buy/max" count, for example "3/10".
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView showDetailText;

  @NonNull
  public final TextView issueText;

  @NonNull
  public final TextView joinTitleText;

  /**
   * Summary that the bound views are built from. A null value makes the counts read as 0 in the
   * subclass.
   */
  @Bindable
  protected AwardSummary mAwardInfo;

  /**
   * The subclass passes 0 local fields, because the summary is not observed for field changes.
   */
  protected ItemFishingAwardActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout joinInnerLayout,
      EaseImageView goodsImage, ExprogressBar joinProgressBar, SuperTextView starView,
      SuperTextView starHintView, TextView joinStatusText, TextView countText,
      TextView showDetailText, TextView issueText, TextView joinTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.joinInnerLayout = joinInnerLayout;
    this.goodsImage = goodsImage;
    this.joinProgressBar = joinProgressBar;
    this.starView = starView;
    this.starHintView = starHintView;
    this.joinStatusText = joinStatusText;
    this.countText = countText;
    this.showDetailText = showDetailText;
    this.issueText = issueText;
    this.joinTitleText = joinTitleText;
  }

  /**
   * Implementations store the summary, mark it dirty, notify listeners and request a rebind.
   */
  public abstract void setAwardInfo(@Nullable AwardSummary awardInfo);

  @Nullable
  public AwardSummary getAwardInfo() {
    return mAwardInfo;
  }

  @NonNull
  public static ItemFishingAwardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFishingAwardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_fishing_award_action. attachToRoot decides whether the tree is added
    // to root.
    return ViewDataBinding.<ItemFishingAwardActionBinding>inflateInternal(inflater, R.layout.item_fishing_award_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFishingAwardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFishingAwardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ItemFishingAwardActionBinding>inflateInternal(inflater, R.layout.item_fishing_award_action, null, false, component);
  }

  public static ItemFishingAwardActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFishingAwardActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_fishing_award_action tree, because bind resolves it by
    // that layout id.
    return (ItemFishingAwardActionBinding)bind(component, view, R.layout.item_fishing_award_action);
  }
}
