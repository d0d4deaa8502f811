/*
 * Binds one AuctionItem to the auction timer header. setPaimai stores the item and marks bit 0x1
 * dirty, and invalidateAll marks bit 0x2. When either bit is set, executeBindings reads the item
 * and hands its fields to three static AuctionItem display helpers. The dirty word is read and
 * cleared together under the object lock, so a change made during a pass sets a fresh bit for the
 * next one. The timer container and the hour, minute and second views are only found by id;
 * nothing here writes to them.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public class ItemAuctionDetailTimerHeadBindingImpl extends ItemAuctionDetailTimerHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_timer_container, 4);
        sViewsWithIds.put(R.id.stv_hour, 5);
        sViewsWithIds.put(R.id.stv_minute, 6);
        // Slots 4 to 7 come from these ids. Slots 1 to 3 are the avatar, head hint and timer hint,
        // which receive values, and slot 0 is the root, eight slots in all.
        sViewsWithIds.put(R.id.stv_second, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAuctionDetailTimerHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAuctionDetailTimerHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.syrinor.app.view.SuperTextView) bindings[5]
            , (com.syrinor.app.view.SuperTextView) bindings[6]
            , (com.syrinor.app.view.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the root and on the three views that receive values in
        // executeBindings.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerHintView.setTag(null);
        this.headHintView.setTag(null);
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
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with property id 4, the same id setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(4);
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
        com.syrinor.app.entity.auction.AuctionItem paimai = mPaimai;
        int paimaiIssueState = 0;
        java.lang.String paimaiNickname = null;
        int paimaiMin_count = 0;
        java.lang.String paimaiHeadimg = null;

        // Mask 0x3 covers both the item bit and the full refresh bit. For example, flags hold 0x2
        // right after construction, setPaimai makes them 0x3, and this test passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the helpers receive a null head image and nickname and zero
                // for min count and issue state.
                if (paimai != null) {
                    // read paimai.nickname
                    paimaiNickname = paimai.getNickname();
                    // read paimai.headimg
                    paimaiHeadimg = paimai.getHeadimg();
                    // read paimai.min_count
                    paimaiMin_count = paimai.getMin_count();
                    // read paimai.issue_state
                    paimaiIssueState = paimai.getIssue_state();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three helpers take the issue state, so the avatar, timer hint and head hint are
            // refreshed together from one read of the item.
            com.syrinor.app.entity.auction.AuctionItem.showHeadimg(this.avatarView, paimaiHeadimg, paimaiIssueState);
            com.syrinor.app.entity.auction.AuctionItem.showTimerHint(this.timerHintView, paimaiIssueState);
            com.syrinor.app.entity.auction.AuctionItem.showHeadHint(this.headHintView, paimaiIssueState, paimaiMin_count, paimaiNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paimai
        flag 1 (0x2L): null
    flag mapping end*/
}
