/*
 * Binds the activity's views by id and routes clicks on the anonymous checkbox and the right
 * title-bar layout to its onClick. unbind undoes all of this.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SimpleRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;

public class MyShopCommentActivity_ViewBinding implements Unbinder {
  private MyShopCommentActivity target;

  private View cbAnonymousView;

  private View rightLayoutView;

  @UiThread
  public MyShopCommentActivity_ViewBinding(MyShopCommentActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCommentActivity_ViewBinding(final MyShopCommentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mEivImg = Utils.findRequiredViewAsType(source, R.id.eiv_img, "field 'mEivImg'", EaseImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'mTvStarName'", TextView.class);
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", SimpleRatingBar.class);
    target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_anonymous, "field 'mCbAnonymous' and method 'onClick'");
    target.mCbAnonymous = Utils.castView(view, R.id.cb_anonymous, "field 'mCbAnonymous'", CheckBox.class);
    cbAnonymousView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-thread
    // post, which guards onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowHint = Utils.findRequiredViewAsType(source, R.id.ll_hint_show, "field 'mLlShowHint'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHint'", TextView.class);
    target.mTvUpdatePicHint = Utils.findRequiredViewAsType(source, R.id.tv_update_pic_hint, "field 'mTvUpdatePicHint'", TextView.class);
    // right_layout binds no field; only its view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCommentActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mEtContent is null, doSubmit's null check makes late upload callbacks return without
    // submitting.
    target.mTitle = null;
    target.mRightTv = null;
    target.mEivImg = null;
    target.mTvShopName = null;
    target.mTvStarName = null;
    target.mRatingbar = null;
    target.mTvStarScore = null;
    target.mEtContent = null;
    target.mRecyclePicture = null;
    target.mCbAnonymous = null;
    target.mLlShowHint = null;
    target.mTvHint = null;
    target.mTvUpdatePicHint = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    cbAnonymousView.setOnClickListener(null);
    cbAnonymousView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
