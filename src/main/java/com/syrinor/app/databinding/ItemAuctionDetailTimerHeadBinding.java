/*
 * Declares the typed handle for the auction detail timer header layout. It holds an EaseImageView
 * avatar, a LinearLayout timer container, hour, minute and second SuperTextViews, and two hint
 * TextViews, plus a bindable AuctionItem variable. How a newly set item reaches the views is left
 * to the subclass; this class only exposes the fields and the getter. Each inflate and bind
 * overload ends in a ViewDataBinding call with item_auction_detail_timer_head and a cast.
 * DataBindingUtil's default component is filled in wherever none is passed.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ItemAuctionDetailTimerHeadBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView avatarView;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final SuperTextView hourView;

  @NonNull
  public final SuperTextView minuteView;

  @NonNull
  public final SuperTextView secondView;

  @NonNull
  public final TextView timerHintView;

  @NonNull
  public final TextView headHintView;

  @Bindable
  protected AuctionItem mPaimai;

  /**
   * Receives the seven child views already resolved by the subclass, in the parameter order shown,
   * and stores each as a final field so callers can reach them without further lookups.
   */
  protected ItemAuctionDetailTimerHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EaseImageView avatarView, LinearLayout timerContainer,
      SuperTextView hourView, SuperTextView minuteView, SuperTextView secondView,
      TextView timerHintView, TextView headHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.timerContainer = timerContainer;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
    this.timerHintView = timerHintView;
    this.headHintView = headHintView;
  }

  public abstract void setPaimai(@Nullable AuctionItem paimai);

  @Nullable
  public AuctionItem getPaimai() {
    // Returns whatever was last stored in mPaimai, or null before any item has been set.
    return mPaimai;
  }

  @NonNull
  public static ItemAuctionDetailTimerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionDetailTimerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAuctionDetailTimerHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auction_detail_timer_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionDetailTimerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionDetailTimerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params until the caller attaches it.
    return (ItemAuctionDetailTimerHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auction_detail_timer_head, null, false, component);
  }

  public static ItemAuctionDetailTimerHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionDetailTimerHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses views already inflated from this layout.
    return (ItemAuctionDetailTimerHeadBinding)bind(component, view, R.layout.item_auction_detail_timer_head);
  }
}
