/*
 * Binds eleven DynamicDetailActivity fields to their views under the given root and clears all of
 * them in unbind, which may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LoadRecyclerView;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  @UiThread public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all eleven ids with matching types.
    target.swipView = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_swip, "field 'swipView'", SwipeRefreshLayout.class);
    target.revyvlerView = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_recy_view, "field 'revyvlerView'", LoadRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.activity_common_return, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'more'", ImageView.class);
    // line is bound as a plain View, so any view type is accepted for that id.
    target.line = Utils.findRequiredView(source, R.id.activity_circle_detail_line, "field 'line'");
    target.answer = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_answer, "field 'answer'", TextView.class);
    target.chooseAngel = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_choose, "field 'chooseAngel'", LinearLayout.class);
    target.totalselect = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_total, "field 'totalselect'", TextView.class);
    // The input menu and the load recycler are custom widget types; the views for these ids must
    // be those classes or subclasses of them.
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.activity_circle_detail_input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.mIvLoveAttend = Utils.findRequiredViewAsType(source, R.id.iv_love_attend, "field 'mIvLoveAttend'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds no views after unbind.
    target.swipView = null;
    target.revyvlerView = null;
    target.back = null;
    target.title = null;
    target.more = null;
    target.line = null;
    target.answer = null;
    target.chooseAngel = null;
    target.totalselect = null;
    target.inputMenu = null;
    target.mIvLoveAttend = null;
  }
}
