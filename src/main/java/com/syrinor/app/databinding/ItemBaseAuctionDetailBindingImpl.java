/*
 * Builds the auction detail binding and records pending work as bits in mDirtyFlags. Bit 0x1 marks
 * a header change, 0x2 a new AuctionItem and 0x4 a full invalidate. setPaimai and invalidateAll
 * set bits and request a rebind. executeBindings later copies and clears the flags, reads four
 * strings from the item and writes them into the name view and, through AuctionItem's static
 * helpers, the three price views. It then runs the included header's pending bindings.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public class ItemBaseAuctionDetailBindingImpl extends ItemBaseAuctionDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the 14 binding slots. Slot 0, the root, includes the timer head layout, whose
    // binding goes into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"item_auction_detail_timer_head"},
            new int[] {5},
            new int[] {R.layout.item_auction_detail_timer_head});
    // Views found by id fill slots 6 to 13 and are only captured. Slots 1 to 4 are the tagged
    // views that executeBindings writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_advantage, 6);
    sViewsWithIds.put(R.id.drawableCenterTextView, 7);
    sViewsWithIds.put(R.id.drawabletextview2, 8);
    sViewsWithIds.put(R.id.drawableCenterTextView4, 9);
    sViewsWithIds.put(R.id.drawableCenterTextView3, 10);
    sViewsWithIds.put(R.id.imageView3, 11);
    sViewsWithIds.put(R.id.tv_express, 12);
    sViewsWithIds.put(R.id.divider8, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemBaseAuctionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns a 14-entry array indexed by the slot numbers above,
    // which the private constructor casts to view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemBaseAuctionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the timer header, observed as local field 0; onFieldChange switches on that
    // same index.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[13]
        , (com.syrinor.app.view.DrawableCenterTextView) bindings[7]
        , (com.syrinor.app.view.DrawableCenterTextView) bindings[10]
        , (com.syrinor.app.view.DrawableCenterTextView) bindings[9]
        , (com.syrinor.app.view.DrawableCenterTextView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (com.syrinor.app.databinding.ItemAuctionDetailTimerHeadBinding) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags on the bound views and the root once mapping has used them to find these
    // views.
    this.mboundView0.setTag(null);
    this.marketPriceText.setTag(null);
    this.priceText.setTag(null);
    this.stepPriceText.setTag(null);
    this.goodsNameText.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so the first binding pass fills every bound view, even before any
    // item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR. Any earlier bits are replaced by 0x4, which the 0x6 mask in
        // executeBindings still catches.
        mDirtyFlags = 0x4L;
    }
    // The header keeps its own dirty state, so it must be invalidated separately.
    timerHeadBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A header with pending work counts as pending work for this binding too.
    if (timerHeadBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is handled here. Any other id returns false and changes nothing.
    if (4 == variableId) {
      setPaimai((com.syrinor.app.entity.auction.AuctionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaimai(@Nullable com.syrinor.app.entity.auction.AuctionItem Paimai) {
    this.mPaimai = Paimai;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to copy and clear the flags.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners registered for property id 4 on this binding, then asks for a rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so both bindings follow one lifecycle.
    timerHeadBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTimerHeadChanged((com.syrinor.app.databinding.ItemAuctionDetailTimerHeadBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask in executeBindings, so it
   * updates none of this layout's views; the header refreshes through executeBindingsOn.
   */
  private boolean onTimerHeadChanged(com.syrinor.app.databinding.ItemAuctionDetailTimerHeadBinding TimerHead, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step. A setPaimai arriving during the pass
      // sets fresh bits for the next pass and does not lose them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String paimaiMarket_price = null;
    java.lang.String paimaiStep_price = null;
    java.lang.String paimaiGoods_name = null;
    com.syrinor.app.entity.auction.AuctionItem paimai = mPaimai;
    java.lang.String paimaiPrice = null;

    // 0x6 covers the item bit (0x2) and the invalidate bit (0x4). For example, after only
    // setPaimai the flags are 0x2, and 0x2 & 0x6 = 0x2 is non-zero, so the fields are read.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, all four strings stay null and are passed as null to the
                // setters below.
                if (paimai != null) {
                    // read paimai.market_price
                    paimaiMarket_price = paimai.getMarket_price();
                    // read paimai.step_price
                    paimaiStep_price = paimai.getStep_price();
                    // read paimai.goods_name
                    paimaiGoods_name = paimai.getGoods_name();
                    // read paimai.price
                    paimaiPrice = paimai.getPrice();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.syrinor.app.entity.auction.AuctionItem.showMarketPrice(this.marketPriceText, paimaiMarket_price);
        com.syrinor.app.entity.auction.AuctionItem.showPrice(this.priceText, paimaiPrice);
        com.syrinor.app.entity.auction.AuctionItem.showStepPrice(this.stepPriceText, paimaiStep_price);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, paimaiGoods_name);
    }
    // Runs on every pass, whatever the flags hold, so the header's own pending changes are
    // applied.
    executeBindingsOn(timerHeadBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): timerHead
      flag 1 (0x2L): paimai
      flag 2 (0x4L): null
    flag mapping end*/
}
