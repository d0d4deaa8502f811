/*
 * Looks up the four views the activity declares as fields in the given root view and stores them
 * on the activity, and sends clicks on the search text view to the activity's no-argument onClick.
 * unbind undoes this once: it nulls the fields and removes the listener, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SearchFieldIsExistActivity_ViewBinding implements Unbinder {
  private SearchFieldIsExistActivity target;

  private View viewTvSearch;

  @UiThread
  public SearchFieldIsExistActivity_ViewBinding(SearchFieldIsExistActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFieldIsExistActivity_ViewBinding(final SearchFieldIsExistActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // This view is kept in a field here only so unbind can remove its listener; it is not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFieldIsExistActivity target = this.target;
    // A null target means unbind already ran, so the target field also serves as the bound or
    // unbound flag.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mEtSearch = null;
    target.mTvHintText = null;
    target.mRecyclerview = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
