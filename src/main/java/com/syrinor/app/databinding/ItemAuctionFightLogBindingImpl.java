/*
 * Binds one AuctionBidRecord to a bid row. setFightLog stores the record and marks bit 0x1 dirty,
 * and invalidateAll marks bit 0x2. When either bit is set, executeBindings copies the avatar
 * image, nickname, ¥-prefixed price and creation time onto the row's views. The flags are read and
 * zeroed under the object lock, so a record set during a pass leaves its bit for the next one. The
 * result view is only found by id and receives no value from this class.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public class ItemAuctionFightLogBindingImpl extends ItemAuctionFightLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_result is found by id, into slot 5. Slots 1 to 4 are the avatar, nickname, time
        // and price views, which receive values, and slot 0 is the root, six slots in all.
        sViewsWithIds.put(R.id.tv_result, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAuctionFightLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuctionFightLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the root and on the four views written in executeBindings, but not
        // on the result view.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameView.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setFightLog((com.syrinor.app.entity.auction.AuctionBidRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFightLog(@Nullable com.syrinor.app.entity.auction.AuctionBidRecord FightLog) {
        this.mFightLog = FightLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of property id 2, the same id setVariable accepts for the record.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrinor.app.entity.auction.AuctionBidRecord fightLog = mFightLog;
        java.lang.String priceJavaLangStringFightLogPrice = null;
        java.lang.String createTimeStringFightLogCreate_time = null;
        java.lang.String fightLogHeadimg = null;
        java.lang.String priceFightLogPrice = null;
        java.lang.String fightLogNickname = null;

        // Mask 0x3 is hit both by a new record and by invalidateAll. For example, flags of 0x2
        // after construction become 0x3 after setFightLog.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves the head image, time, price and nickname locals null.
                if (fightLog != null) {
                    // read fightLog.headimg
                    fightLogHeadimg = fightLog.getHeadimg();
                    // read fightLog.create_time
                    createTimeStringFightLogCreate_time = fightLog.getCreate_time();
                    // read fightLog.price
                    priceFightLogPrice = fightLog.getPrice();
                    // read fightLog.nickname
                    fightLogNickname = fightLog.getNickname();
                }


                // read ("¥" + fightLog.price)
                priceJavaLangStringFightLogPrice = ("¥" + priceFightLogPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through AuctionListBean's static helper, while the three text fields
            // use TextViewBindingAdapter.setText.
            com.syrinor.app.entity.auction.AuctionListBean.showHeadImg(this.avatarView, fightLogHeadimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, fightLogNickname);
            // The price text is the record's price string with a ¥ prefix, so a price of "120"
            // shows as "¥120".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceJavaLangStringFightLogPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, createTimeStringFightLogCreate_time);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fightLog
        flag 1 (0x2L): null
    flag mapping end*/
}
