/*
 * Binds the three views of PassFreeClassifyFragment from an inflated layout and clears them again.
 * The constructor looks each id up in source and casts it to the field's type, failing if one is
 * absent. unbind nulls the three fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.fragment.passfree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class PassFreeClassifyFragment_ViewBinding implements Unbinder {
  private PassFreeClassifyFragment target;

  @UiThread
  public PassFreeClassifyFragment_ViewBinding(PassFreeClassifyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from
    // source.
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassFreeClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvToTop = null;
    target.mLlRoot = null;
  }
}
