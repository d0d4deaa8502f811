package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.syrinor.app.view.SuperTextView;

/**
 * Binding for pop_auction_bid: the last bid (head, nickname, time, price) and the price input with
 * its minus/plus buttons and hint. Variables: auctionBid and the two-way bidPrice.
 */
public abstract class PopAuctionBidBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView ivHead;

  @NonNull
  public final EditText etBidPrice;

  @NonNull
  public final Group groupHeadLog;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final SuperTextView stvShowPrice;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView tvBidHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AuctionBidRecord mAuctionBid;

  @Bindable
  protected String mBidPrice;

  /**
   * Argument order is fixed to match the casts in the Impl.
   */
  protected PopAuctionBidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EaseImageView ivHead, EditText etBidPrice, Group groupHeadLog, ImageView ivAdd, ImageView ivReduce,
      SuperTextView stvShowPrice, TextView textView68, TextView tvBidHint, TextView tvNickname,
      TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.etBidPrice = etBidPrice;
    this.groupHeadLog = groupHeadLog;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.stvShowPrice = stvShowPrice;
    this.textView68 = textView68;
    this.tvBidHint = tvBidHint;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  public abstract void setAuctionBid(@Nullable AuctionBidRecord auctionBid);

  @Nullable
  public AuctionBidRecord getAuctionBid() {
    return mAuctionBid;
  }

  public abstract void setBidPrice(@Nullable String bidPrice);

  @Nullable
  public String getBidPrice() {
    return mBidPrice;
  }

  @NonNull
  public static PopAuctionBidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopAuctionBidBinding>inflateInternal(inflater, R.layout.pop_auction_bid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopAuctionBidBinding bind(@NonNull View view) {
    return (PopAuctionBidBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_auction_bid);
  }
}
