/*
 * Connects FieldOrShopBossClaimActivity to its layout. The constructor finds each required view in
 * the given root and assigns it to the activity's fields. It routes clicks on right_tv, rl_add_pic
 * and iv_delete to the activity's onClick, which dispatches on the view id. unbind undoes all of
 * this once by nulling the fields and detaching the listeners, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldOrShopBossClaimActivity_ViewBinding implements Unbinder {
  private FieldOrShopBossClaimActivity target;

  /**
   * Held only so that unbind can remove the listeners after the activity's fields are nulled.
   */
  private View rightTitleView;
  private View addPicView;
  private View deleteImgView;

  @UiThread
  public FieldOrShopBossClaimActivity_ViewBinding(FieldOrShopBossClaimActivity target) {
    // With only the activity given, the search root is the window's decor view, so the content
    // view must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldOrShopBossClaimActivity_ViewBinding(final FieldOrShopBossClaimActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A missing id throws an IllegalStateException at bind time, so the layout ids and these
    // lookups must stay in step.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mTvRightTitle' and method 'onClick'");
    target.mTvRightTitle = Utils.castView(view, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
    rightTitleView = view;
    // Debounced: across these listeners only one click per main-thread frame is delivered, so a
    // double tap on submit calls validateAndSubmit once within that frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'mRlAddPic' and method 'onClick'");
    target.mRlAddPic = Utils.castView(view, R.id.rl_add_pic, "", RelativeLayout.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mIvHintImg = Utils.findRequiredViewAsType(source, R.id.iv_hint_img, "field 'mIvHintImg'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDeleteImg' and method 'onClick'");
    target.mIvDeleteImg = Utils.castView(view, R.id.iv_delete, "field 'mIvDeleteImg'", ImageView.class);
    deleteImgView = view;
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
    FieldOrShopBossClaimActivity target = this.target;
    // A null target means unbind already ran, so repeat calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mRlAddPic = null;
    target.mEtPhoneNum = null;
    target.mTvHint = null;
    target.mIvHintImg = null;
    target.mIvImg = null;
    target.mIvDeleteImg = null;

    // Removing the listeners means the released views no longer hold the activity through the
    // anonymous listener objects.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}
