/*
 * Connects the grade page's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * target. The six clickable views also get a listener that forwards to target.onClick, and their
 * references are kept here so unbind can detach them. unbind reverses all of this, clearing the
 * target's fields and the listeners.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FisherGradeShowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which null marks the binding as released.
   */
  private FisherGradeShowActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners; the three label views have
   * no field on the activity.
   */
  private View viewIvGradeGuide;

  private View viewIvMyCertificate;

  private View viewIvGradeLog;

  private View viewTvGradeGuide;

  private View viewTvMyCertificate;

  private View viewTvGradeLog;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public FisherGradeShowActivity_ViewBinding(FisherGradeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FisherGradeShowActivity_ViewBinding(final FisherGradeShowActivity target, View source) {
    this.target = target;

    View view;
    target.mFlBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'mFlBackground'", FrameLayout.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    // Each icon is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_grade_guide, "field 'mIvGradeGuide' and method 'onClick'");
    target.mIvGradeGuide = Utils.castView(view, R.id.iv_grade_guide, "field 'mIvGradeGuide'", ImageView.class);
    viewIvGradeGuide = view;
    // The debouncing listener drops a click that follows too quickly after another, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_certificate, "field 'mIvMyCertificate' and method 'onClick'");
    target.mIvMyCertificate = Utils.castView(view, R.id.iv_my_certificate, "field 'mIvMyCertificate'", ImageView.class);
    viewIvMyCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade_log, "field 'mIvGradeLog' and method 'onClick'");
    target.mIvGradeLog = Utils.castView(view, R.id.iv_grade_log, "field 'mIvGradeLog'", ImageView.class);
    viewIvGradeLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The labels are bound only for clicks, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_grade_guide, "method 'onClick'");
    viewTvGradeGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_certificate, "method 'onClick'");
    viewTvMyCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade_log, "method 'onClick'");
    viewTvGradeLog = view;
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
    FisherGradeShowActivity target = this.target;
    // A second call fails at once instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBackground = null;
    target.mIvBackground = null;
    target.mIvGradeGuide = null;
    target.mIvMyCertificate = null;
    target.mIvGradeLog = null;
    target.mScrollView = null;
    target.mTitle = null;

    // Removing the listeners drops their references to the target.
    viewIvGradeGuide.setOnClickListener(null);
    viewIvGradeGuide = null;
    viewIvMyCertificate.setOnClickListener(null);
    viewIvMyCertificate = null;
    viewIvGradeLog.setOnClickListener(null);
    viewIvGradeLog = null;
    viewTvGradeGuide.setOnClickListener(null);
    viewTvGradeGuide = null;
    viewTvMyCertificate.setOnClickListener(null);
    viewTvMyCertificate = null;
    viewTvGradeLog.setOnClickListener(null);
    viewTvGradeLog = null;
  }
}
