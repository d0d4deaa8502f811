/*
 * Fills the address popup's name, phone and address text from one ShippingAddress. setAddress
 * stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. Either bit
 * makes executeBindings read the address once and write all three text views. The other mapped
 * views are only held for outside code and are never written here.
 */
package com.syrinor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrinor.app.R;

public class PopAuctionChooseAddressBindingImpl extends PopAuctionChooseAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 through 13; slots 1 to 3 are the tagged text views the address
        // writes to, and slot 0 is the root.
        sViewsWithIds.put(R.id.textView60, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.divider47, 6);
        sViewsWithIds.put(R.id.iv_address, 7);
        sViewsWithIds.put(R.id.divider50, 8);
        sViewsWithIds.put(R.id.ll_choose_address, 9);
        sViewsWithIds.put(R.id.imageView15, 10);
        sViewsWithIds.put(R.id.divider51, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_pay, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Structure for data binding
    private long _dirtyFlags = -1L;
    // Constructor
    public PopAuctionChooseAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // 14 is the length of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopAuctionChooseAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor's parameter order, not in index order: for example
        // tvName is slot 1, tvPhone slot 2 and tvAddress slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared; views found by id carry no binding tag.
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it replaces the mask because the 0x3 check below
                // already covers an address change.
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
        // Id 3 is the id setAddress passes to notifyPropertyChanged; any other id changes nothing
        // and returns false.
        if (3 == variableId) {
            setAddress((com.syrinor.app.entity.mall.ShippingAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.syrinor.app.entity.mall.ShippingAddress Address) {
        // The field is written before bit 0x1 is set, so the next pass reads this address.
        this.mAddress = Address;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setAddress during the pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        // localize variables for thread safety
        // address
        com.syrinor.app.entity.mall.ShippingAddress address = mAddress;
        // address.address
        java.lang.String addressAddress = null;
        // address.accept_name
        java.lang.String addressAcceptName = null;
        // address == null
        boolean addressJavaLangObjectNull = false;
        // address.mobile
        java.lang.String addressMobile = null;

        // Mask 0x3 matches an address change or a full refresh; a null address leaves all three
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            addressJavaLangObjectNull = (address) == (null);
            if (addressJavaLangObjectNull) {
            }
            else {
                addressAddress = address.getAddress();
                addressMobile = address.getMobile();
                addressAcceptName = address.getAccept_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with a null address, each of the three views gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, addressAcceptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, addressMobile);
        }
    }

}
