/*
 * Looks up AboutMeActivity's views, assigns three of them to its fields, and sends clicks on nine
 * views to the activity's single onClick. A reference to each clicked view is kept so that unbind
 * can later remove its listener. The first unbind clears everything, and any later call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  /**
   * Each of these View fields exists only so that unbind can reach the view and detach its click
   * listener.
   */
  private View aboutIdView;

  private View logoView;

  private View returnView;

  private View about2View;

  private View about3View;

  private View about4View;

  private View about6View;

  private View about7View;

  private View goodCommentsView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView. The quoted text names the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.about_id, "field 'mAboutId' and method 'onClick'");
    target.mAboutId = Utils.castView(view, R.id.about_id, "field 'mAboutId'", TextView.class);
    aboutIdView = view;
    // The debouncing listener drops further taps, on any of the bound views, until the pending one
    // has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onClick'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound as a field only and gets no click listener.
    target.mActivityAboutme = Utils.findRequiredViewAsType(source, R.id.activity_about_jj, "field 'mActivityAboutme'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_2, "method 'onClick'");
    about2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_3, "method 'onClick'");
    about3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_4, "method 'onClick'");
    about4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_6, "method 'onClick'");
    about6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_7, "method 'onClick'");
    about7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_good_comments, "method 'onClick'");
    goodCommentsView = view;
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
    AboutMeActivity target = this.target;
    // A null target means unbind already ran. The null check guards against clearing twice, which
    // would hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer points at views from a layout
    // that is being released.
    target.mAboutId = null;
    target.mIvLogo = null;
    target.mActivityAboutme = null;

    // Removing each listener first breaks the link from the view back to the activity before the
    // reference is dropped.
    aboutIdView.setOnClickListener(null);
    aboutIdView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    about2View.setOnClickListener(null);
    about2View = null;
    about3View.setOnClickListener(null);
    about3View = null;
    about4View.setOnClickListener(null);
    about4View = null;
    about6View.setOnClickListener(null);
    about6View = null;
    about7View.setOnClickListener(null);
    about7View = null;
    goodCommentsView.setOnClickListener(null);
    goodCommentsView = null;
  }
}
