/*
 * Fills the avatar, title, description and divider fields of a SearchServicesAdapter row holder
 * from its view, and releases them in unbind.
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

public class SearchServicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchServicesAdapter.MyViewHolder target;

  @UiThread
  public SearchServicesAdapter$MyViewHolder_ViewBinding(SearchServicesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is absent from the row layout or the view is not the expected
    // class, and the message names the field.
    target.mItemHeadRimg = Utils.findRequiredViewAsType(source, R.id.item_head_rimg, "field 'mItemHeadRimg'", ImageView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
    target.mTvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'mTvCircleDesc'", TextView.class);
    target.mFengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchServicesAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here. After the first call, the four fields are set to null so
    // the holder no longer points at the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemHeadRimg = null;
    target.mTvCircleTitle = null;
    target.mTvCircleDesc = null;
    target.mFengexian = null;
  }
}
