/*
 * Binds each @BindView field of SetCoverACT to the view with its id inside a source view, which
 * defaults to the window's decor view. findRequiredViewAsType fails at bind time if a view is
 * missing or has the wrong type. unbind clears those fields and the target, and a second unbind
 * throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.JJGridView;

public class SetCoverACT_ViewBinding implements Unbinder {
  private SetCoverACT target;

  @UiThread
  public SetCoverACT_ViewBinding(SetCoverACT target) {
    // The activity must already have its content view set, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCoverACT_ViewBinding(SetCoverACT target, View source) {
    this.target = target;

    target.mTabTitleTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTabTitleTv2'", TextView.class);
    target.mCoverCommit = Utils.findRequiredViewAsType(source, R.id.cover_commit, "field 'mCoverCommit'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAddcoverGv = Utils.findRequiredViewAsType(source, R.id.addcover_gv, "field 'mAddcoverGv'", JJGridView.class);
    target.mCoverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'mCoverText'", TextView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mCoverImg2 = Utils.findRequiredViewAsType(source, R.id.cover_img2, "field 'mCoverImg2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCoverACT target = this.target;
    // Clearing target first makes any repeat call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTitleTv2 = null;
    target.mCoverCommit = null;
    target.mTitle = null;
    target.mAddcoverGv = null;
    target.mCoverText = null;
    target.mCoverImg = null;
    target.mCoverImg2 = null;
  }
}
