/*
 * Declares the typed handle for one auction bid record row. It holds an EaseImageView avatar and
 * four TextViews for nickname, price, result and time, plus a bindable AuctionBidRecord variable.
 * How a new record reaches the views is left to the subclass; this class holds the view fields and
 * the getter. Every inflate and bind overload ends in a ViewDataBinding call with
 * item_auction_fight_log and a cast. DataBindingUtil's default component is substituted when none
 * is passed.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ItemAuctionFightLogBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected AuctionBidRecord mFightLog;

  /**
   * The subclass resolves the five views from the inflated tree and passes them in this order, and
   * each is stored as a final field.
   */
  protected ItemAuctionFightLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EaseImageView avatarView, TextView nicknameView, TextView priceView, TextView resultView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.priceView = priceView;
    this.resultView = resultView;
    this.timeView = timeView;
  }

  public abstract void setFightLog(@Nullable AuctionBidRecord fightLog);

  @Nullable
  public AuctionBidRecord getFightLog() {
    // Null until a record has been set.
    return mFightLog;
  }

  @NonNull
  public static ItemAuctionFightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionFightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row takes root's layout params but is not added to it.
    return (ItemAuctionFightLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auction_fight_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionFightLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionFightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAuctionFightLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auction_fight_log, null, false, component);
  }

  public static ItemAuctionFightLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionFightLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated row view of this layout instead of inflating a new one.
    return (ItemAuctionFightLogBinding)bind(component, view, R.layout.item_auction_fight_log);
  }
}
