/*
 * Typed access to the auction detail screen layout: each public final field holds one view, or one
 * nested binding for an included layout, and two bindable properties hold an AuctionDetailBean and
 * an AuctionItem. Callers get an instance only through the static inflate and bind methods, and
 * every one of them hands off to ViewDataBinding with the activity_auction_detail layout resource.
 * The concrete subclass finds the views, passes them in by position and implements the two
 * setters. The constructor registers both nested bindings as contained, so later rebinding and
 * lifecycle work can reach into them.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionDetailBean;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ActivityAuctionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityCommonReturn;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * This is the binding of an included layout rather than a plain view. The constructor therefore
   * registers it as a contained binding as well as storing it.
   */
  @NonNull
  public final ItemAuctionSuccessHintBinding auctionSuccessHint;

  @NonNull
  public final ConstraintLayout constlTitle;

  @NonNull
  public final EaseImageView eivBrandImg;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flHeadLayout;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flWebcontainer;

  /**
   * This is a second nested binding, for the base auction detail include, and it is registered as
   * contained in the same way.
   */
  @NonNull
  public final ItemBaseAuctionDetailBinding itemBaseAuctionDetail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llToHome;

  @NonNull
  public final LinearLayout llToKefu;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout rlHeadLayout;

  @NonNull
  public final RecyclerView rvFightLog;

  @NonNull
  public final VerticalScrollView scrollView;

  @NonNull
  public final SuperTextView stvToBuy;

  @NonNull
  public final VeticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvFightLogNum;

  @NonNull
  public final TextView tvShowNum;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvToKefu;

  @NonNull
  public final HYJCVideoPlayer videoplayer;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLineBrand;

  @NonNull
  public final ViewPager viewpagerPic;

  /**
   * Backing field returned by getAuctionDetail and written by the subclass's setAuctionDetail; it
   * may be null.
   */
  @Bindable
  protected AuctionDetailBean mAuctionDetail;

  /**
   * Backing field returned by getPaimai and written by the subclass's setPaimai; it may be null.
   */
  @Bindable
  protected AuctionItem mPaimai;

  /**
   * The view arguments arrive already looked up and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listeners.
   */
  protected ActivityAuctionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityCommonReturn, AppBarLayout appbarlayout, ConstraintLayout constlTitle,
      EaseImageView eivBrandImg, View fakeStatusBar, FrameLayout flHeadLayout, FrameLayout flPic,
      FrameLayout flVideo, FrameLayout flWebcontainer, ItemBaseAuctionDetailBinding itemBaseAuctionDetail,
      ItemAuctionSuccessHintBinding auctionSuccessHint,
      ImageView ivShare, ImageView ivToTop, ImageView ivVideoStart, ImageView leftImage,
      LinearLayout llBottomContainer, LinearLayout llBrand, LinearLayout llToHome,
      LinearLayout llToKefu, TextView rightTv, RelativeLayout rlHeadLayout,
      RecyclerView rvFightLog, VerticalScrollView scrollView,
      SuperTextView stvToBuy, VeticalSwipeRefreshLayout swipeRefresh, TextView textView29,
      TextView textView7, TextView title, TextView tvBrandName, TextView tvFightLogNum, TextView tvShowNum,
      TextView tvToHome, TextView tvToKefu, HYJCVideoPlayer videoplayer, View viewBottomLine,
      View viewLineBrand, ViewPager viewpagerPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCommonReturn = activityCommonReturn;
    this.appbarlayout = appbarlayout;
    this.constlTitle = constlTitle;
    this.eivBrandImg = eivBrandImg;
    this.fakeStatusBar = fakeStatusBar;
    this.flHeadLayout = flHeadLayout;
    this.flPic = flPic;
    this.flVideo = flVideo;
    this.flWebcontainer = flWebcontainer;
    this.itemBaseAuctionDetail = itemBaseAuctionDetail;
    // Links the nested binding to this one as its containing binding, so this binding can drive
    // its pending work; the hint binding below gets the same treatment.
    setContainedBinding(this.itemBaseAuctionDetail);
    this.auctionSuccessHint = auctionSuccessHint;
    setContainedBinding(this.auctionSuccessHint);
    this.ivShare = ivShare;
    this.ivToTop = ivToTop;
    this.ivVideoStart = ivVideoStart;
    this.leftImage = leftImage;
    this.llBottomContainer = llBottomContainer;
    this.llBrand = llBrand;
    this.llToHome = llToHome;
    this.llToKefu = llToKefu;
    this.rightTv = rightTv;
    this.rlHeadLayout = rlHeadLayout;
    this.rvFightLog = rvFightLog;
    this.scrollView = scrollView;
    this.stvToBuy = stvToBuy;
    this.swipeRefresh = swipeRefresh;
    this.textView29 = textView29;
    this.textView7 = textView7;
    this.title = title;
    this.tvBrandName = tvBrandName;
    this.tvFightLogNum = tvFightLogNum;
    this.tvShowNum = tvShowNum;
    this.tvToHome = tvToHome;
    this.tvToKefu = tvToKefu;
    this.videoplayer = videoplayer;
    this.viewBottomLine = viewBottomLine;
    this.viewLineBrand = viewLineBrand;
    this.viewpagerPic = viewpagerPic;
  }

  /**
   * Abstract, so the concrete binding decides what storing a new value does; null is accepted.
   */
  public abstract void setAuctionDetail(@Nullable AuctionDetailBean auctionDetail);

  @Nullable
  public AuctionDetailBean getAuctionDetail() {
    return mAuctionDetail;
  }

  public abstract void setPaimai(@Nullable AuctionItem paimai);

  @Nullable
  public AuctionItem getPaimai() {
    return mPaimai;
  }

  /**
   * Convenience overload that passes the default DataBindingComponent from DataBindingUtil, which
   * is null when none was set.
   */
  @NonNull
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAuctionDetailBinding>inflateInternal(inflater, R.layout.activity_auction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityAuctionDetailBinding>inflateInternal(inflater, R.layout.activity_auction_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityAuctionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuctionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up or creates the binding for the given layout id. The cast assumes
    // the view really was inflated from activity_auction_detail.
    return (ActivityAuctionDetailBinding)bind(component, view, R.layout.activity_auction_detail);
  }
}
