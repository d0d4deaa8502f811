/*
 * Binds seven views of a CityListActivity to its fields and later clears them. The constructor
 * runs on the UI thread and looks up each view by id under a source view. It checks each view's
 * type and stores the view on the target, and unbind sets the same fields to null. The
 * one-argument form uses the window's decor view as the source, so the activity's layout must
 * already be set. An instance can be unbound only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LetterListView;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // Searches the whole window, so a view anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCityChooseSearch =
        Utils.findRequiredViewAsType(source, R.id.city_choose_search, "field 'mCityChooseSearch'", EditText.class);
    target.mCityChooseSearchLl =
        Utils.findRequiredViewAsType(source, R.id.city_choose_search_ll, "field 'mCityChooseSearchLl'", LinearLayout.class);
    target.mRecycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mRecycleSearch'", RecyclerView.class);
    target.mRecycleCity = Utils.findRequiredViewAsType(source, R.id.recycle_city, "field 'mRecycleCity'", RecyclerView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'mLetterView'", LetterListView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even a partly finished unbind cannot be repeated.
    this.target = null;

    target.mTitle = null;
    target.mCityChooseSearch = null;
    target.mCityChooseSearchLl = null;
    target.mRecycleSearch = null;
    target.mRecycleCity = null;
    target.mLetterView = null;
    target.mLeftLayout = null;
  }
}
