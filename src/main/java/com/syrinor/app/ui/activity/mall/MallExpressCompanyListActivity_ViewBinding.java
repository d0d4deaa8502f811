/*
 * Butter Knife binding that finds the title and list views by id and writes them into the
 * activity's fields. unbind clears those fields again and can run only once per binding.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallExpressCompanyListActivity_ViewBinding implements Unbinder {
  private MallExpressCompanyListActivity target;

  @UiThread
  public MallExpressCompanyListActivity_ViewBinding(MallExpressCompanyListActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallExpressCompanyListActivity_ViewBinding(MallExpressCompanyListActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallExpressCompanyListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVList = null;
  }
}
