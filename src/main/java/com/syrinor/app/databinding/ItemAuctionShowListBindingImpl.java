/*
 * Fills the show-list item's views from an AuctionListBean and tracks pending work in a bit mask.
 * setAuctionListBean registers the bean for change callbacks, stores it and sets bit 0x1. Change
 * callbacks from the bean set 0x1 or 0x2, and invalidateAll sets 0x4. After requestRebind, the
 * library runs executeBindings, which takes and clears the mask under the lock and reads only the
 * getters that the set bits need. It passes the values to static AuctionListBean helpers or to
 * TextViewBindingAdapter. Bits 0x1 and 0x4 redraw every view, while 0x2 alone redraws only the
 * progress bar and the join remain timer.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.view.ExprogressBar;
import com.hyphenate.easeui.widget.EaseImageView;

public class ItemAuctionShowListBindingImpl extends ItemAuctionShowListBinding {

  /**
   * Both tables stay null because the layout has no included layouts and no views reached only by
   * id. Every entry in the bindings array therefore comes from a tagged view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings fills a ten-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 9
   * hold the tagged child views.
   */
  public ItemAuctionShowListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemAuctionShowListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed-object slot, which setAuctionListBean uses for the bean. The
    // array indexes feed each view to the base constructor in its parameter order, for example
    // slot 1 becomes paiTime and slot 9 becomes joinRemainTimer.
    super(bindingComponent, root, 1
      , (EaseImageView) bindings[2]
      , (ExprogressBar) bindings[8]
      , (TextView) bindings[5]
      , (TextView) bindings[1]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[9]
      , (TextView) bindings[3]
      );
    // Each tag is cleared once the views have been collected. setRootTag then links the root view
    // back to this binding.
    this.goodsImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.price.setTag(null);
    this.paiTime.setTag(null);
    this.currentState.setTag(null);
    this.joinNum.setTag(null);
    this.marketPrice.setTag(null);
    this.joinRemainTimer.setTag(null);
    this.goodsName.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so a new binding shows its bean (or empty defaults) without a
    // separate call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x7 and the 0x5 tests in executeBindings, so a full invalidation
        // redraws every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock its writers use, so a bit set on another thread is seen
    // here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 2; any other id returns false.
    if (2 == variableId) {
      setAuctionListBean((com.syrinor.app.entity.auction.AuctionListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAuctionListBean(@Nullable AuctionListBean AuctionListBean) {
    // Re-registers slot 0 before storing the bean, so callbacks from the previous bean stop and
    // the new bean reports to onFieldChange. A null bean simply clears the slot.
    updateRegistration(0, AuctionListBean);
    this.mAuctionListBean = AuctionListBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that property 2 changed. requestRebind then defers the
    // view work to executeBindings instead of doing it here.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so any other slot reports no change.
        return onChangeAuctionListBean((com.syrinor.app.entity.auction.AuctionListBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAuctionListBean(AuctionListBean AuctionListBean, int fieldId) {
    // Property id 0 takes the full 0x1 path. Property id 5 sets only 0x2, which refreshes just the
    // progress bar and the join remain timer. Any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so changes that arrive during this pass set
      // fresh bits and get a pass of their own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuctionListBean auctionListBean = mAuctionListBean;
    // These defaults stand in for a null bean: zeros and null strings reach the helpers and the
    // text views.
    long auctionListBeanRemainTime = 0;
    String auctionListBeanEndTime = null;
    int auctionListBeanIssueState = 0;
    String auctionListBeanCreateTime = null;
    String auctionListBeanMarketPrice = null;
    String auctionListBeanPaiTime = null;
    int auctionListBeanMinCount = 0;
    String auctionListBeanNickname = null;
    int auctionListBeanUserCount = 0;
    String auctionListBeanGoodsImg = null;
    String auctionListBeanGoodsName = null;
    String auctionListBeanPrice = null;
    int paiTimeVisibility = 0;

    // Worked case: after setAuctionListBean the mask is 0x1, so both blocks run. After a
    // property-5 change the mask is 0x2, which passes 0x7 but fails 0x5, so only the four values
    // just below are read.
    if ((dirtyFlags & 0x7L) != 0) {
      if (auctionListBean != null) {
        auctionListBeanRemainTime = auctionListBean.getRemainTime();
        auctionListBeanEndTime = auctionListBean.getEnd_time();
        auctionListBeanIssueState = auctionListBean.getIssue_state();
        auctionListBeanCreateTime = auctionListBean.getCreate_time();
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (auctionListBean != null) {
          auctionListBeanMarketPrice = auctionListBean.getMarket_price();
          auctionListBeanPaiTime = auctionListBean.getPai_time();
          auctionListBeanMinCount = auctionListBean.getMin_count();
          auctionListBeanNickname = auctionListBean.getNickname();
          auctionListBeanUserCount = auctionListBean.getUser_count();
          auctionListBeanGoodsImg = auctionListBean.getGoods_img();
          auctionListBeanGoodsName = auctionListBean.getGoods_name();
          auctionListBeanPrice = auctionListBean.getPrice();
        }

        boolean auctionListBeanPaiTimeNull = auctionListBeanPaiTime == null;
        if ((dirtyFlags & 0x5L) != 0) {
          if (auctionListBeanPaiTimeNull) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }
        // the pai time text is hidden while there is no pai time
        paiTimeVisibility = auctionListBeanPaiTimeNull ? View.GONE : View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Issue state is read in the outer block, which always runs when this one does, so
      // showCurrentState gets the current value.
      AuctionListBean.showGoodsImg(this.goodsImage, auctionListBeanGoodsImg);
      AuctionListBean.showPrice(this.price, auctionListBeanPrice);
      TextViewBindingAdapter.setText(this.paiTime, auctionListBeanPaiTime);
      this.paiTime.setVisibility(paiTimeVisibility);
      AuctionListBean.showCurrentState(this.currentState, auctionListBeanIssueState, auctionListBeanNickname);
      AuctionListBean.showJoinNum(this.joinNum, auctionListBeanMinCount, auctionListBeanUserCount);
      AuctionListBean.showMarketPrice(this.marketPrice, auctionListBeanMarketPrice);
      TextViewBindingAdapter.setText(this.goodsName, auctionListBeanGoodsName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // These two calls run for any of the three bits, so the property-5 path ends here with fresh
      // remaining time, issue state, end time and create time.
      AuctionListBean.showProgressTimer(this.progressBar, auctionListBeanIssueState, auctionListBeanEndTime, auctionListBeanCreateTime, auctionListBeanRemainTime);
      AuctionListBean.showJoinRemainTimer(this.joinRemainTimer, auctionListBeanRemainTime, auctionListBeanIssueState);
    }
  }
}
