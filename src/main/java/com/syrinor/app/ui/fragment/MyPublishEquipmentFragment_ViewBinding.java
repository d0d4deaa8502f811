/*
 * Connects the four MyPublishEquipmentFragment view fields to their views by id: the tab strip,
 * the pager, the check box and the delete button.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;

public class MyPublishEquipmentFragment_ViewBinding implements Unbinder {
  private MyPublishEquipmentFragment target;

  @UiThread
  public MyPublishEquipmentFragment_ViewBinding(MyPublishEquipmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so all four ids
    // must exist in the layout.
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabTitle'", TabLayout.class);
    target.mViewpagerContain = Utils.findRequiredViewAsType(source, R.id.viewpager_contain, "field 'mViewpagerContain'", ViewPager.class);
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", AppCompatCheckBox.class);
    target.mBtDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'mBtDelete'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishEquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw before it reaches the fields.
    this.target = null;

    // Releases all four view references so the fragment doesn't hold the old view tree.
    target.mTabTitle = null;
    target.mViewpagerContain = null;
    target.mCbCheck = null;
    target.mBtDelete = null;
  }
}
