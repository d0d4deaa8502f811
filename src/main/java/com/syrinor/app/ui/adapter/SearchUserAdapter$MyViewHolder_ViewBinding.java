/*
 * Binds the views of one search-result row to the fields of its holder. The constructor looks up
 * each view by id inside the row's root view and stores it on the holder. unbind() clears those
 * fields and the stored holder, and it may run only once per binding.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class SearchUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose view fields this binding fills in; it becomes null after unbind, which marks the
    * bindings as cleared.
    */
   private SearchUserAdapter.MyViewHolder target;

   @UiThread
   public SearchUserAdapter$MyViewHolder_ViewBinding(SearchUserAdapter.MyViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws when the id is absent from the row or the view has another
      // type; the quoted text names the field in that error.
      target.mRoundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'mRoundImg'", EaseImageView.class);
      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
      target.mStvLevel = Utils.findRequiredViewAsType(source, R.id.tv_lv_label, "field 'mStvLevel'", TextView.class);
      target.mStvRelName = Utils.findRequiredViewAsType(source, R.id.stv_rel_name, "field 'mStvRelName'", TextView.class);
      target.mStvFishAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'mStvFishAge'", TextView.class);
      target.mStvFishHonor = Utils.findRequiredViewAsType(source, R.id.stv_fish_honor, "field 'mStvFishHonor'", TextView.class);
      // Only the divider is stored as a plain View, so no type check applies to it.
      target.mFengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
   }

   @Override
   @CallSuper
   public void unbind() {
      // The holder is read into a local and the field is nulled first, so a second call takes the
      // else branch and throws.
      SearchUserAdapter.MyViewHolder target = this.target;
      if(target != null) {
         this.target = null;
         target.mRoundImg = null;
         target.mTvName = null;
         target.mIvLabel = null;
         target.mStvLevel = null;
         target.mStvRelName = null;
         target.mStvFishAge = null;
         target.mStvFishHonor = null;
         target.mFengexian = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
