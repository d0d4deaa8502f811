/*
 * Concrete binding for the auction detail layout. It scans the inflated tree once to collect every
 * id-bearing view and both included layouts into one array, then hands them to the parent
 * constructor by slot index. Pending work is kept in a bit mask: 0x1, 0x2 and 0x4 record
 * whole-object changes from the auction detail object and the two nested bindings, and 0x10 marks
 * a full invalidation. executeBindings clears the mask and then makes each nested binding execute
 * at once. This binding writes no view values of its own.
 */
package com.syrinor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrinor.app.R;

public class ActivityAuctionDetailBindingImpl extends ActivityAuctionDetailBinding  {

    /**
     * The include tables say the hint layout fills slot 3 inside bound view 0, and the base detail
     * layout fills slot 2 inside bound view 1. 39 is the total size of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots, for example R.id.scroll_view to 24, so bindings[24] becomes
     * the scrollView field. Slots 0 to 3 are absent: 0 and 1 are the bound containers and 2 and 3
     * come from the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"item_auction_success_hint"},
            new int[] {3},
            new int[] {R.layout.item_auction_success_hint});
        sIncludes.setIncludes(1, 
            new String[] {"item_base_auction_detail"},
            new int[] {2},
            new int[] {R.layout.item_base_auction_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.appbarlayout, 5);
        sViewsWithIds.put(R.id.fl_pic, 6);
        sViewsWithIds.put(R.id.viewpager_pic, 7);
        sViewsWithIds.put(R.id.tv_show_num, 8);
        sViewsWithIds.put(R.id.fl_video, 9);
        sViewsWithIds.put(R.id.videoplayer, 10);
        sViewsWithIds.put(R.id.iv_video_start, 11);
        sViewsWithIds.put(R.id.tv_fight_log_num, 12);
        sViewsWithIds.put(R.id.rv_fight_log, 13);
        sViewsWithIds.put(R.id.fake_status_bar, 14);
        sViewsWithIds.put(R.id.fl_head_layout, 15);
        sViewsWithIds.put(R.id.rl_head_layout, 16);
        sViewsWithIds.put(R.id.activity_common_return, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.constl_title, 19);
        sViewsWithIds.put(R.id.left_image, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.right_tv, 22);
        sViewsWithIds.put(R.id.view_bottom_line, 23);
        sViewsWithIds.put(R.id.scroll_view, 24);
        sViewsWithIds.put(R.id.ll_brand, 25);
        sViewsWithIds.put(R.id.eiv_brand_img, 26);
        sViewsWithIds.put(R.id.tv_brand_name, 27);
        sViewsWithIds.put(R.id.textView29, 28);
        sViewsWithIds.put(R.id.view_line_brand, 29);
        sViewsWithIds.put(R.id.textView7, 30);
        sViewsWithIds.put(R.id.fl_webcontainer, 31);
        sViewsWithIds.put(R.id.ll_bottom_container, 32);
        sViewsWithIds.put(R.id.ll_to_home, 33);
        sViewsWithIds.put(R.id.tv_to_home, 34);
        sViewsWithIds.put(R.id.ll_to_kefu, 35);
        sViewsWithIds.put(R.id.tv_to_kefu, 36);
        sViewsWithIds.put(R.id.stv_to_buy, 37);
        sViewsWithIds.put(R.id.iv_to_top, 38);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with all bits set. Before the constructor body runs, the mask therefore reports
     * pending work, and invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuctionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 39-slot array using the include and id tables, and the private
        // constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityAuctionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases in onFieldChange. Every
        // index below must agree with sViewsWithIds and the include tables, or a field receives
        // the wrong view or a failing cast.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.hyphenate.easeui.widget.EaseImageView) bindings[26]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[31]
            , (com.syrinor.app.databinding.ItemBaseAuctionDetailBinding) bindings[2]
            , (com.syrinor.app.databinding.ItemAuctionSuccessHintBinding) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.syrinor.app.view.VerticalScrollView) bindings[24]
            , (com.syrinor.app.view.SuperTextView) bindings[37]
            , (com.syrinor.app.view.VeticalSwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.syrinor.app.view.HYJCVideoPlayer) bindings[10]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view, now that a field holds the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so bind and DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first pass for this binding and for both nested ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidation replaces any partial change bits
                // with the single 0x10 bit.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings keep their own dirty state, so they must be invalidated separately
        // to refresh their views.
        itemBaseAuctionDetail.invalidateAll();
        auctionSuccessHint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBaseAuctionDetail.hasPendingBindings()) {
            return true;
        }
        if (auctionSuccessHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For example, setVariable(4, item) calls setPaimai and returns true, while an id of 7
        // changes nothing and returns false.
        boolean variableSet = true;
        // 4 and 1 are the generated ids of the "paimai" and "auctionDetail" variables
        if (4 == variableId) {
            setPaimai((com.syrinor.app.entity.auction.AuctionItem) variable);
        }
        else if (1 == variableId) {
            setAuctionDetail((com.syrinor.app.entity.auction.AuctionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuctionDetail(@Nullable com.syrinor.app.entity.auction.AuctionDetailBean AuctionDetail) {
        this.mAuctionDetail = AuctionDetail;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the nested bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemBaseAuctionDetail.setLifecycleOwner(lifecycleOwner);
        auctionSuccessHint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed object that fired: 0 is the auction detail object, 1 the
        // hint binding and 2 the base detail binding. An unknown id returns false, which requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onAuctionDetailChange((com.syrinor.app.entity.auction.AuctionDetailBean) object, fieldId);
            case 1 :
                return onAuctionSuccessHintChange((com.syrinor.app.databinding.ItemAuctionSuccessHintBinding) object, fieldId);
            case 2 :
                return onItemBaseAuctionDetailChange((com.syrinor.app.databinding.ItemBaseAuctionDetailBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onAuctionDetailChange(com.syrinor.app.entity.auction.AuctionDetailBean AuctionDetail, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true to request a rebind; a change
        // to any single property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuctionSuccessHintChange(com.syrinor.app.databinding.ItemAuctionSuccessHintBinding AuctionSuccessHint, int fieldId) {
        // Same rule for the hint binding, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemBaseAuctionDetailChange(com.syrinor.app.databinding.ItemBaseAuctionDetailBinding ItemBaseAuctionDetail, int fieldId) {
        // Same rule for the base detail binding, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPaimai(@Nullable com.syrinor.app.entity.auction.AuctionItem Paimai) {
        this.mPaimai = Paimai;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the nested bindings run, so a change reported
        // meanwhile sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work immediately, as part of this pass.
        executeBindingsOn(itemBaseAuctionDetail);
        executeBindingsOn(auctionSuccessHint);
    }
}
