/*
 * Fills the payment popup's goods image, goods name and success line from one AuctionItem.
 * setGoods stores the item, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. Either
 * bit makes executeBindings read the item once and refresh all three views together.
 */
package com.syrinor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrinor.app.R;

public class PopAuctionPayBindingImpl extends PopAuctionPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 4 to 6; slots 1 to 3 are the tagged views the item writes to, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.stv_pay, 5);
        sViewsWithIds.put(R.id.tv_show_hint, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Structure for data binding
    private long _dirtyFlags = -1L;
    // Constructor
    public PopAuctionPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // 7 is the length of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopAuctionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.syrinor.app.view.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were needed only to find these views during mapping, so they are cleared once
        // the views are in their fields.
        this.ivGoods.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvSuccessHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it replaces the mask since the single 0x3 check covers both
                // bits.
                _dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setGoods notifies with; any other id changes nothing and returns false.
        if (2 == variableId) {
            setGoods((com.syrinor.app.entity.auction.AuctionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.syrinor.app.entity.auction.AuctionItem Goods) {
        // The field is written before bit 0x1 is set, so the next pass reads this item.
        this.mGoods = Goods;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setGoods during the pass keeps
            // its bit for the next pass.
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        // localize variables for thread safety
        // goods == null
        boolean goodsJavaLangObjectNull = false;
        // goods.goods_img
        java.lang.String goodsGoodsImg = null;
        // goods
        com.syrinor.app.entity.auction.AuctionItem goods = mGoods;
        // goods.price
        java.lang.String goodsPrice = null;
        // goods.goods_name
        java.lang.String goodsGoodsName = null;
        // ("恭喜您以" + goods.price)
        java.lang.String goodsPriceJavaLangStringGongXiNinYiGoodsPrice = null;

        // Mask 0x3 matches a goods change or a full refresh; a null item leaves image, name and
        // price null.
        if ((dirtyFlags & 0x3L) != 0) {
            goodsJavaLangObjectNull = (goods) == (null);
            if (goodsJavaLangObjectNull) {
            }
            else {
                goodsGoodsImg = goods.getGoods_img();
                goodsGoodsName = goods.getGoods_name();
                goodsPrice = goods.getPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ("恭喜您以" + goods.price)
                goodsPriceJavaLangStringGongXiNinYiGoodsPrice = ("恭喜您以" + goodsPrice);
                // read (("恭喜您以" + goods.price) + "元成功捡漏")
                goodsPriceJavaLangStringGongXiNinYiGoodsPrice = (goodsPriceJavaLangStringGongXiNinYiGoodsPrice) + ("元成功捡漏");


            // The image goes through the item class's static showGoodsImg, which also receives
            // null when the item is null.
            com.syrinor.app.entity.auction.AuctionItem.showGoodsImg(this.ivGoods, goodsGoodsImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccessHint, goodsPriceJavaLangStringGongXiNinYiGoodsPrice);
        }
    }

}
