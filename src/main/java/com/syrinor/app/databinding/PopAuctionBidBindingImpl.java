/*
 * Binds a bid popup layout to two values, a bid record and a bid price string, and copies the edit
 * field's text back into the price. Each setter stores its value, sets a bit in a shared dirty
 * mask, notifies listeners and requests a rebind. executeBindings later takes and clears that mask
 * under the object lock and refreshes only the views whose bits are set. Bit 0x1 stands for the
 * record, 0x2 for the price and 0x4 for a full refresh, and only a full refresh installs the edit
 * field's text watcher.
 */
package com.syrinor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.syrinor.app.R;

public class PopAuctionBidBindingImpl extends PopAuctionBidBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map here to slots 7 through 11 of the bindings array; slots 1 to 6 are the
        // views the data refreshes, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_head_log, 7);
        sViewsWithIds.put(R.id.iv_add, 8);
        sViewsWithIds.put(R.id.textView68, 9);
        sViewsWithIds.put(R.id.iv_reduce, 10);
        sViewsWithIds.put(R.id.stv_show_price, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputListener = new InverseBindingListener() {
        // Runs when the text of etBidPrice changes: it reads the text as a String and sends it
        // through setBidPrice, so mBidPrice follows what the user types and bit 0x2 schedules a
        // new hint line.
        @Override
        public void onChange() {
            // Inverse of bidPrice
            //         is bidPrice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBidPrice);
            PopAuctionBidBindingImpl.this.setBidPrice((java.lang.String) (callbackArg_0));
        }
    };
    // Structure for data binding
    private long _dirtyFlags = -1L;
    // Constructor
    public PopAuctionBidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // 12 is the length of the bindings array, one slot for each indexed view from 0 through
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopAuctionBidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.syrinor.app.view.SuperTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on these views were needed only so mapBindings could find them, so they are
        // cleared once the views are in their fields.
        this.ivHead.setTag(null);
        this.etBidPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvNickname.setTag(null);
        this.tvBidHint.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the full-refresh bit, so every block in
        // executeBindings runs once, including the watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 already satisfies the 0x5, 0x6 and 0x4 checks,
                // so any pending 0x1 or 0x2 bits add nothing.
                _dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is pending, which includes the time between construction and
            // the first binding pass.
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 6 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (2 == variableId) {
            setAuctionBid((com.syrinor.app.entity.auction.AuctionBidRecord) variable);
        }
        else if (6 == variableId) {
            setBidPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuctionBid(@Nullable com.syrinor.app.entity.auction.AuctionBidRecord AuctionBid) {
        // The field is written before the bit is set, so a binding pass that sees bit 0x1 also
        // reads the new record.
        this.mAuctionBid = AuctionBid;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBidPrice(@Nullable java.lang.String BidPrice) {
        this.mBidPrice = BidPrice;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass and the change is kept.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        // localize variables for thread safety
        // auctionBid
        com.syrinor.app.entity.auction.AuctionBidRecord auctionBid = mAuctionBid;
        // auctionBid.headimg
        java.lang.String auctionBidHeadimg = null;
        // auctionBid == null
        boolean auctionBidJavaLangObjectNull = false;
        // auctionBid.nickname
        java.lang.String auctionBidNickname = null;
        // auctionBid.create_time
        java.lang.String auctionBidCreateTime = null;
        // bidPrice
        java.lang.String bidPrice = mBidPrice;
        // auctionBid.price
        java.lang.String auctionBidPrice = null;
        // (("您将出价" + bidPrice) + "元")
        java.lang.String bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPriceJavaLangString = null;
        // ("您将出价" + bidPrice)
        java.lang.String bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPrice = null;

        // Mask 0x5 matches a record change or a full refresh; with a null record the four strings
        // stay null and the views get null text and a null image value.
        if ((dirtyFlags & 0x5L) != 0) {
            auctionBidJavaLangObjectNull = (auctionBid) == (null);
            if (auctionBidJavaLangObjectNull) {
            }
            else {
                auctionBidHeadimg = auctionBid.getHeadimg();
                auctionBidNickname = auctionBid.getNickname();
                auctionBidCreateTime = auctionBid.getCreate_time();
                auctionBidPrice = auctionBid.getPrice();
            }
        }

        // Example: bidPrice "120" gives the hint 您将出价120元; a null bidPrice is written by Java
        // string concatenation as the text null inside the same frame.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ("您将出价" + bidPrice)
                bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPrice = ("您将出价" + bidPrice);
                // read (("您将出价" + bidPrice) + "元")
                bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPriceJavaLangString = (bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPrice + "元");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBidPrice, bidPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBidHint, bidPriceJavaLangStringPaiMaiTaiZhengZhiMaiPriceJavaLangString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.syrinor.app.entity.auction.AuctionListBean.showHeadImg(this.ivHead, auctionBidHeadimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, auctionBidNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, auctionBidPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, auctionBidCreateTime);
        }
        // Only bit 0x4 reaches this line, so the watcher that feeds inputListener is set on a full
        // refresh and not again on each price change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBidPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }

}
