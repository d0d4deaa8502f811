/*
 * Connects MallSearchActivity to its layout. The constructor finds each required view by id under
 * the root view, casts it and stores it in the activity's bound fields. It also routes clicks on
 * six views to the activity's single onClick. unbind reverses this by clearing those fields and
 * detaching every listener, and it may run only once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind, which sets it to null so a second unbind throws
   * IllegalStateException.
   */
  private MallSearchActivity activity;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View multipleView;

  private View salesView;

  private View positiveRateView;

  private View toTopView;

  private View closeView;

  private View findSureView;

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity activity) {
    // Searches under the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws when a view with this id is missing or has another type, and
    // the quoted text names the field in that message.
    target.mFindAngelEdit = Utils.findRequiredViewAsType(source, R.id.find_angel_edit, "field 'mFindAngelEdit'", EditText.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mSimpleRecycle'", RecyclerView.class);
    target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", ListView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'mTvMultiple' and method 'onClick'");
    target.mTvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'mTvMultiple'", TextView.class);
    multipleView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'mTvSales' and method 'onClick'");
    target.mTvSales = Utils.castView(view, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive_rate, "field 'mTvPositiveRate' and method 'onClick'");
    target.mTvPositiveRate = Utils.castView(view, R.id.tv_positive_rate, "field 'mTvPositiveRate'", TextView.class);
    positiveRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onClick'");
    target.mIvToTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.mLlContainerSort = Utils.findRequiredViewAsType(source, R.id.ll_container_sort, "field 'mLlContainerSort'", LinearLayout.class);
    // The close and confirm ids bind only a click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.find_angel_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_angel_find_sure, "method 'onClick'");
    findSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSearchActivity target = this.activity;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mFindAngelEdit = null;
    target.mSimpleRecycle = null;
    target.mLvHistory = null;
    target.mLlHistory = null;
    target.mTvMultiple = null;
    target.mTvSales = null;
    target.mTvPositiveRate = null;
    target.mIvToTop = null;
    target.mLlContainerSort = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    multipleView.setOnClickListener(null);
    multipleView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    positiveRateView.setOnClickListener(null);
    positiveRateView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    findSureView.setOnClickListener(null);
    findSureView = null;
  }
}
