/*
 * Hosts one fragment chosen at run time from the launching intent, and shows a title bar only when
 * a title is given. initView reads the extras first and then creates the fragment and adds it to
 * fl_container, so initIntent must run before addFragment.
 */
package com.syrinor.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

public class FragmentContainerActivity extends BaseActivity {
  @BindView(R.id.fl_container) FrameLayout mFlContainer;
  @BindView(R.id.title)        TextView    mTvTitle;
  @BindView(R.id.root)         View        mTitleBar;
  private String fragmentClassName;
  private Class  fragmentClass;
  private String title;
  private Bundle arguments;

  private  void addFragment() {

    try {
      // A Class passed under "type" takes priority; the "key" string is used as a class name only
      // when no class was passed. Any failure, such as an unknown class name, is printed and
      // leaves the container empty.
      Fragment  infoFragment=  fragmentClass==null?(Fragment) Class.forName(fragmentClassName).newInstance():(Fragment) fragmentClass.newInstance();
      infoFragment.setArguments(arguments);
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.add(R.id.fl_container, infoFragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  protected void initView() {
    initIntent();
    addFragment();
  }


  private void initIntent() {
    fragmentClassName = getIntent().getStringExtra("key");
    fragmentClass =(Class) getIntent().getSerializableExtra("type");
    title = getIntent().getStringExtra("title");
    // The bundle under "key" becomes the fragment's arguments; when the intent has none, null is
    // passed on.
    arguments =getIntent().getBundleExtra("key");
    // A missing or empty title hides the whole title bar with GONE, so it takes no space.
    if (TextUtils.isEmpty(title)) {
      mTitleBar.setVisibility(View.GONE);
    } else {
      mTitleBar.setVisibility(View.VISIBLE);
      mTvTitle.setText(title);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fragment_container;
  }

  @Override
  protected void loadData() {

  }

}
