/*
 * Binds an AuctionListBean to the success-list item and tracks pending work in a bit mask. Bit 0x1
 * is set when a bean is set or reports a whole change, 0x2 when it reports property 5, and 0x4 on
 * full invalidation. executeBindings takes and clears the mask. For 0x1 or 0x4 it fills the
 * images, prices, nickname, time text and discount difference, and for any bit it fills the pay
 * end timer. Views with no binding expression are reached by id through a static table. A null
 * nickname, head image or time value hides that view instead of showing it empty.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class ItemAuctionSuccessListBindingImpl extends ItemAuctionSuccessListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 10 to 13 hold views that carry only an id: the head layout, save rate text, buy button
    // and buy group. Slots 0 to 9 hold the root and the tagged views, giving the 14 slots passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_head_layout, 10);
    sViewsWithIds.put(R.id.stv_save_rate_txt, 11);
    sViewsWithIds.put(R.id.stv_to_buy, 12);
    sViewsWithIds.put(R.id.group_buy, 13);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemAuctionSuccessListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemAuctionSuccessListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot is reserved for the bean. As examples of the slot mapping, slot 13 becomes
    // buyGroup and slot 9 becomes payEndTimer.
    super(bindingComponent, root, 1
      , (EaseImageView) bindings[1]
      , (EaseImageView) bindings[4]
      , (Group) bindings[13]
      , (LinearLayout) bindings[10]
      , (SuperTextView) bindings[11]
      , (SuperTextView) bindings[12]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (TextView) bindings[5]
      );
    // Only views found through tags are cleared here; the id-only views in slots 10 to 13 are left
    // as they are.
    this.headImage.setTag(null);
    this.goodsImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.price.setTag(null);
    this.timeText.setTag(null);
    this.marketPrice.setTag(null);
    this.nickname.setTag(null);
    this.discountDiff.setTag(null);
    this.payEndTimer.setTag(null);
    this.goodsName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x7 and the 0x5 tests, so every view is redrawn.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Moves the change registration to the new bean before storing it, so later changes from the
    // old bean no longer mark this binding dirty.
    updateRegistration(0, AuctionListBean);
    this.mAuctionListBean = AuctionListBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 2, then defers the view work to executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAuctionListBean((com.syrinor.app.entity.auction.AuctionListBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAuctionListBean(AuctionListBean AuctionListBean, int fieldId) {
    // Property 0 marks the whole bean. Property 5 marks only 0x2, so the next pass redraws just
    // the pay end timer. Any other id returns false.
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
      // Snapshot and reset happen under the lock, so changes made during the pass queue another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuctionListBean auctionListBean = mAuctionListBean;
    long auctionListBeanRemainTime = 0;
    int auctionListBeanPayState = 0;
    String auctionListBeanMarketPrice = null;
    String auctionListBeanPaiTime = null;
    String auctionListBeanNickname = null;
    String auctionListBeanHeadimg = null;
    String auctionListBeanGoodsImg = null;
    String auctionListBeanGoodsName = null;
    String auctionListBeanPrice = null;
    boolean auctionListBeanPaiTimeNull = false;
    int nicknameVisibility = 0;
    int headImageVisibility = 0;
    String timeTextValue = null;
    int timeTextVisibility = 0;

    // Remaining time and pay state feed only the pay end timer, so they are read for any bit,
    // including the 0x2-only path.
    if ((dirtyFlags & 0x7L) != 0) {
      if (auctionListBean != null) {
        auctionListBeanRemainTime = auctionListBean.getRemainTime();
        auctionListBeanPayState = auctionListBean.getPay_state();
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (auctionListBean != null) {
          auctionListBeanMarketPrice = auctionListBean.getMarket_price();
          auctionListBeanPaiTime = auctionListBean.getPai_time();
          auctionListBeanNickname = auctionListBean.getNickname();
          auctionListBeanHeadimg = auctionListBean.getHeadimg();
          auctionListBeanGoodsImg = auctionListBean.getGoods_img();
          auctionListBeanGoodsName = auctionListBean.getGoods_name();
          auctionListBeanPrice = auctionListBean.getPrice();
        }

        // Each null check picks a visibility below: a null nickname or head image hides that view
        // with GONE.
        auctionListBeanPaiTimeNull = auctionListBeanPaiTime == null;
        boolean auctionListBeanNicknameNull = auctionListBeanNickname == null;
        boolean auctionListBeanHeadimgNull = auctionListBeanHeadimg == null;
        if ((dirtyFlags & 0x5L) != 0) {
          if (auctionListBeanPaiTimeNull) {
            // 0x400 records that pai time is null, which the next block uses to fetch the create
            // time instead.
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (auctionListBeanNicknameNull) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (auctionListBeanHeadimgNull) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        nicknameVisibility = auctionListBeanNicknameNull ? View.GONE : View.VISIBLE;
        headImageVisibility = auctionListBeanHeadimgNull ? View.GONE : View.VISIBLE;
      }
    }
    // without a pai time the create time is shown instead
    if ((dirtyFlags & 0x400L) != 0) {
      // A null bean leaves timeTextValue null, which later hides the time text.
      if (auctionListBean != null) {
        timeTextValue = auctionListBean.getCreate_time();
      }
    }
    // Worked cases: with pai time null and create time set, the text shows the create time and is
    // VISIBLE. With pai time set, pai time replaces it. With both null, the value is null and the
    // view is GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      if (!auctionListBeanPaiTimeNull) {
        timeTextValue = auctionListBeanPaiTime;
      }
      boolean timeTextValueNull = timeTextValue == null;
      if ((dirtyFlags & 0x5L) != 0) {
        if (timeTextValueNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      timeTextVisibility = timeTextValueNull ? View.GONE : View.VISIBLE;
    }
    else {
      // On the 0x2-only path the time text is not written, so this reset changes nothing on
      // screen.
      timeTextValue = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.headImage.setVisibility(headImageVisibility);
      AuctionListBean.showHeadImg(this.headImage, auctionListBeanHeadimg);
      AuctionListBean.showGoodsImg(this.goodsImage, auctionListBeanGoodsImg);
      AuctionListBean.showPrice(this.price, auctionListBeanPrice);
      TextViewBindingAdapter.setText(this.timeText, timeTextValue);
      this.timeText.setVisibility(timeTextVisibility);
      AuctionListBean.showMarketPrice(this.marketPrice, auctionListBeanMarketPrice);
      TextViewBindingAdapter.setText(this.nickname, auctionListBeanNickname);
      this.nickname.setVisibility(nicknameVisibility);
      // Both prices are passed as strings, so any parsing of the difference happens inside
      // showDiscountDiff.
      AuctionListBean.showDiscountDiff(this.discountDiff, auctionListBeanMarketPrice, auctionListBeanPrice);
      TextViewBindingAdapter.setText(this.goodsName, auctionListBeanGoodsName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs for any of the three bits, so a property-5 change refreshes the timer with the
      // current remaining time and pay state.
      AuctionListBean.showPayEndTimer(this.payEndTimer, auctionListBeanRemainTime, auctionListBeanPayState);
    }
  }
}
