/*
 * Looks up the six view fields of FishShopDetailManagePicActivity by id under a root view, assigns
 * them, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the layout must already be set. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another type. A layout
 * change that drops or retypes one of these ids therefore fails at bind time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishShopDetailManagePicActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so its fields can be nulled; null afterwards marks the bindings as cleared.
   */
  private FishShopDetailManagePicActivity target;

  @UiThread
  public FishShopDetailManagePicActivity_ViewBinding(FishShopDetailManagePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishShopDetailManagePicActivity_ViewBinding(FishShopDetailManagePicActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    target.mLlShowVideo = Utils.findRequiredViewAsType(source, R.id.ll_show_video, "field 'mLlShowVideo'", LinearLayout.class);
    target.mRecycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'mRecycleVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishShopDetailManagePicActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mRecyclePicture = null;
    target.mLlShowVideo = null;
    target.mRecycleVideo = null;
  }
}
