/*
 * Binds the card list view into the activity and clears it on unbind.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.carddragrvview.CardRecyclerView;

public class TestCardDrawActivity_ViewBinding implements Unbinder {
  private TestCardDrawActivity target;

  @UiThread
  public TestCardDrawActivity_ViewBinding(TestCardDrawActivity target) {
    // Searches from the window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCardDrawActivity_ViewBinding(TestCardDrawActivity target, View source) {
    this.target = target;

    // Throws if card_rv is absent or is not a CardRecyclerView.
    target.mCardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'mCardRv'", CardRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCardDrawActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardRv = null;
  }
}
