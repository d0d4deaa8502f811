/*
 * Binds the tabbed publish activity's title, right-hand text, TabLayout and ViewPager fields. It
 * also sends right_layout clicks through a debounced listener to the activity's onClick. unbind
 * must follow construction exactly once; it nulls the fields and detaches the listener.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;

public class PublishRichDynamicActivity_ViewBinding implements Unbinder {
  private PublishRichDynamicActivity target;

  /**
   * Held only so unbind can detach the listener, since the activity has no field for right_layout.
   */
  private View rightLayoutView;

  @UiThread
  public PublishRichDynamicActivity_ViewBinding(PublishRichDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRichDynamicActivity_ViewBinding(final PublishRichDynamicActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Cast to SuperTextView, so right_tv in this layout must be that class or binding throws
    // IllegalStateException.
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", SuperTextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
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
    PublishRichDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching drops the listener's captured reference to the activity.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
