/*
 * Fills the award action layout from an AwardSummary. setAwardInfo sets bit 0x1 and invalidateAll
 * sets bit 0x2. Both request a rebind, and executeBindings acts when either bit is set. The pass
 * reads the issue number, buy and max counts and goods image, and builds three strings from them.
 * It then sends the image URI to ImageUriLoader and the strings to the status, count and issue
 * text views.
 */
package com.syrinor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.util.binding.image.ImageUriLoader;

public class ItemFishingAwardActionBindingImpl extends ItemFishingAwardActionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout includes no other layouts.
    sIncludes = null;
    // Slots 5 to 10 are views captured by id only. Slots 1 to 4 are the tagged views written by
    // executeBindings, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_join_title, 5);
    sViewsWithIds.put(R.id.tv_join_show_detail, 6);
    sViewsWithIds.put(R.id.constl_join_inner, 7);
    sViewsWithIds.put(R.id.stv_star, 8);
    sViewsWithIds.put(R.id.stv_star_hint, 9);
    sViewsWithIds.put(R.id.expbar_join, 10);
  }

  public ItemFishingAwardActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 11-entry array indexed by these slot numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemFishingAwardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.hyphenate.easeui.widget.EaseImageView) bindings[1]
        , (com.syrinor.app.view.ExprogressBar) bindings[10]
        , (com.syrinor.app.view.SuperTextView) bindings[8]
        , (com.syrinor.app.view.SuperTextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags on the root and the four bound views after mapping has used them.
    this.rootLayout.setTag(null);
    this.goodsImage.setTag(null);
    this.joinStatusText.setTag(null);
    this.countText.setTag(null);
    this.issueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with the invalidate bit 0x2. It does not OR it in.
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
    // Only variable id 2 is handled. Any other id returns false.
    if (2 == variableId) {
      setAwardInfo((com.syrinor.app.entity.award.AwardSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAwardInfo(@Nullable com.syrinor.app.entity.award.AwardSummary AwardInfo) {
    this.mAwardInfo = AwardInfo;
    synchronized(this) {
      // Sets the summary bit under the lock that executeBindings uses to copy and clear the flags.
      mDirtyFlags |= 0x1L;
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
    // The flags are copied and cleared in one locked step, so a change arriving during the pass is
    // kept for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String awardInfoIssue_num = null;
    java.lang.String awardInfoBuy_CountJavaLangObjectNullMaxCount = null;
    java.lang.String awardInfoTou_goods_img = null;
    java.lang.String awardInfoBuy_CountJavaLangObjectNullMax_count = null;
    java.lang.String awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNullMax_count = null;
    java.lang.String awardInfoBuy_CountJavaLangObjectNull = null;
    int awardInfoBuy_Count = 0;
    int awardInfoMax_count = 0;
    com.syrinor.app.entity.award.AwardSummary awardInfo = mAwardInfo;
    java.lang.String awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNull = null;

    // 0x3 covers the summary bit (0x1) and the invalidate bit (0x2). The first pass after
    // construction therefore runs even with no summary set.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null summary, both counts stay 0 and the issue number and image URI stay null.
        if (awardInfo != null) {
            // read awardInfo.issue_num
            awardInfoIssue_num = awardInfo.getIssue_num();
            // read awardInfo.buy_count
            awardInfoBuy_Count = awardInfo.getBuy_count();
            // read awardInfo.tou_goods_img
            awardInfoTou_goods_img = awardInfo.getTou_goods_img();
            // read awardInfo.max_count
            awardInfoMax_count = awardInfo.getMax_count();
        }

        // The count text is buy count, a slash, then max count. For example, buy 3 and max 10 give
        // "3/10".
        awardInfoBuy_CountJavaLangObjectNull = ("" + awardInfoBuy_Count + "/");
        awardInfoBuy_CountJavaLangObjectNullMaxCount = (awardInfoBuy_CountJavaLangObjectNull) + (awardInfoMax_count);

        // The status text is the buy count, a fixed phrase, the max count and a closing phrase,
        // joined in that order. With buy 3 and max 10 it holds "3", then the phrase, then "10",
        // then the closing phrase.
        awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNull = ("" + awardInfoBuy_Count + "\u4eba\u5df2\u53c2\u4e0e\uff0c\u6ee1");
        awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNullMax_count = (awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNull) + (awardInfoMax_count);

        awardInfoBuy_CountJavaLangObjectNullMax_count = (awardInfoBuy_CountJavaLangObjectNullMax_countJavaLangObjectNullMax_count) + ("\u4eba\u63ed\u6653");

        // A fixed label is put before the issue number. A null issue number becomes the text
        // "null", following Java string concatenation.
        awardInfoIssue_num = ("\u671f\u53f7\uff1a" + awardInfoIssue_num);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The image URI and 0 go to the project's ImageUriLoader adapter, which handles the null
        // URI left by a null summary.
        ImageUriLoader.setImageUri(this.goodsImage, awardInfoTou_goods_img, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinStatusText, awardInfoBuy_CountJavaLangObjectNullMax_count);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, awardInfoBuy_CountJavaLangObjectNullMaxCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueText, awardInfoIssue_num);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): awardInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
