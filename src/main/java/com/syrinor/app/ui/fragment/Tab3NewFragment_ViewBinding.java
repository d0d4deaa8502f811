/*
 * Connects Tab3NewFragment to its layout. The constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it in the fragment, and it gives four of
 * the views debounced click listeners that forward to the fragment's onClick. Those four clickable
 * views are kept so that unbind can detach their listeners. unbind may run only once: it clears
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class Tab3NewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null value here marks a repeated unbind.
   */
  private Tab3NewFragment target;

  private View ivTabContentView;

  private View etSearchView;

  private View tvClassifyView;

  private View tvMyOrdersView;

  @UiThread
  public Tab3NewFragment_ViewBinding(final Tab3NewFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when a view is missing or has the wrong type, and the quoted
    // text names the field or method for that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_content, "field 'mIvTabContent' and method 'onClick'");
    target.mIvTabContent = Utils.castView(view, R.id.iv_tab_content, "field 'mIvTabContent'", ImageView.class);
    ivTabContentView = view;
    // A debouncing listener ignores rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvStatues = Utils.findRequiredViewAsType(source, R.id.iv_statues, "field 'mIvStatues'", ImageView.class);
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", ViewGroup.class);
    // tv_classify and tv_my_orders have no fields in the fragment; they are looked up only so that
    // click listeners can be attached.
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClick'");
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_orders, "method 'onClick'");
    tvMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvTabContent = null;
    target.mEtSearch = null;
    target.mIvStatues = null;
    target.mLlTopContainer = null;

    // Listeners are removed so that the views no longer reference the fragment through them.
    ivTabContentView.setOnClickListener(null);
    ivTabContentView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvMyOrdersView.setOnClickListener(null);
    tvMyOrdersView = null;
  }
}
