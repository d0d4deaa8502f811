/*
 * Links YouYingYangACT's four view fields (title, list, root layout and progress bar) to their
 * layout ids, and clears all four on unbind. Each lookup fails right away if the view is missing
 * or has the wrong type.
 */
package com.syrinor.app.ui.activity.jj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class YouYingYangACT_ViewBinding implements Unbinder {
  private YouYingYangACT target;

  @UiThread
  public YouYingYangACT_ViewBinding(YouYingYangACT target) {
    // Views are looked up under the activity window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouYingYangACT_ViewBinding(YouYingYangACT target, View source) {
    this.target = target;

    target.mActivityCommonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mActivityCommonTitle'", TextView.class);
    target.mYouyingyangLv = Utils.findRequiredViewAsType(source, R.id.youyingyang_lv, "field 'mYouyingyangLv'", ListView.class);
    target.mActivityYouYingYangAct = Utils.findRequiredViewAsType(source, R.id.activity_you_ying_yang_act, "field 'mActivityYouYingYangAct'", LinearLayout.class);
    target.mYyyPg = Utils.findRequiredViewAsType(source, R.id.yyy_pg, "field 'mYyyPg'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouYingYangACT target = this.target;
    // Unbinding twice throws, since the first call sets target to null; the fields are cleared
    // only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityCommonTitle = null;
    target.mYouyingyangLv = null;
    target.mActivityYouYingYangAct = null;
    target.mYyyPg = null;
  }
}
