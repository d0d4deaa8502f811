/*
 * Finds the activity's five field views in the root view and assigns them, and attaches debounced
 * click listeners to six views. Each listener passes the clicked view to the activity's
 * onClick(View), which picks its action by the view's id. Each clicked view is also kept in a
 * field here so unbind can remove its listener; unbind nulls the activity's fields and these
 * references, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchFishPutActivity_ViewBinding implements Unbinder {
  private SearchFishPutActivity target;

  private View viewFindSure;

  private View viewClose;

  private View viewToTop;

  private View viewMultiple;

  private View viewSales;

  private View viewPositiveRate;

  @UiThread
  public SearchFishPutActivity_ViewBinding(SearchFishPutActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFishPutActivity_ViewBinding(final SearchFishPutActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.find_angel_edit, "field 'mEtSearch'", EditText.class);
    // This id is both a field and a click target, so the view is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.find_angel_find_sure, "field 'mStvSearch' and method 'onClick'");
    target.mStvSearch = Utils.castView(view, R.id.find_angel_find_sure, "field 'mStvSearch'", TextView.class);
    viewFindSure = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mRecycleList'", RecyclerView.class);
    target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", ListView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    // These four views have no field on the activity; only their listeners use them.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "method 'onClick'");
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple, "method 'onClick'");
    viewMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "method 'onClick'");
    viewSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive_rate, "method 'onClick'");
    viewPositiveRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_angel_close, "method 'onClick'");
    viewClose = view;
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
    SearchFishPutActivity target = this.target;
    if (target == null) {
      // A null target means the bindings were already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtSearch = null;
    target.mStvSearch = null;
    target.mRecycleList = null;
    target.mLvHistory = null;
    target.mLlHistory = null;

    // Removing the listeners drops their references to the activity.
    viewFindSure.setOnClickListener(null);
    viewFindSure = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
    viewMultiple.setOnClickListener(null);
    viewMultiple = null;
    viewSales.setOnClickListener(null);
    viewSales = null;
    viewPositiveRate.setOnClickListener(null);
    viewPositiveRate = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
