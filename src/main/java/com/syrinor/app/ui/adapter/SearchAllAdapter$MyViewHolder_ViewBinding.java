/*
 * Binds the four views of a SearchAllAdapter section holder from its inflated layout and clears
 * them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SearchAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.MyViewHolder target;

  @UiThread
  public SearchAllAdapter$MyViewHolder_ViewBinding(SearchAllAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mRecycleSearch'", RecyclerView.class);
    target.mTvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'mTvLookMore'", TextView.class);
    target.mEndFengexian = Utils.findRequiredView(source, R.id.end_fengexian, "field 'mEndFengexian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.MyViewHolder target = this.target;
    // A second unbind fails fast because target was cleared the first time. Nulling the fields
    // then drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleSearch = null;
    target.mTvLookMore = null;
    target.mEndFengexian = null;
  }
}
