/*
 * Pages a ViewPager through a fixed list of prebuilt views. Each page's view is added to the pager
 * when needed, removed when it is destroyed, and kept in the list so it can be reused.
 */
package com.hyphenate.easeui.adapter;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.R;

import java.util.List;

public class JJGiftPagerAdapter extends PagerAdapter {
	
	private List<View> views;

	public JJGiftPagerAdapter(List<View> list) {
		views = list;
	}

	/**
	 * Removes the same view object that instantiateItem added; the list keeps it, so scrolling
	 * back adds it again.
	 */
	@Override
	public void destroyItem(View contrainer, int position, Object object) {
		((ViewPager) contrainer).removeView(views.get(position));

	}

	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * Returns the view itself as the page key, which is why isViewFromObject compares by identity.
	 */
	@Override
	public Object instantiateItem(View contrainer, int position) {
		((ViewPager) contrainer).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void notifyDataSetChanged() {
		for (int i = 0; i < views.size(); i++) {
			GridView gridView = (GridView) views.get(i).findViewById(R.id.gridview);
		}
		super.notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
