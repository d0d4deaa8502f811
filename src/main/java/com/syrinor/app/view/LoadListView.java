/*
 * ListView that reveals a footer and asks its listener for more data when scrolling stops with the
 * footer in view, and toggles an optional back-to-top view. loading blocks repeat requests until
 * finishLoading hides the footer again.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.syrinor.app.R;

public class LoadListView extends ListView implements AbsListView.OnScrollListener{

	private OnLoadListener loadListener;
	
	private boolean loadEnabled=true;

	/**
	 * 是否正在加载
	 */
	private boolean loading;
	private View footerView;
	private Context context;

	public LoadListView(Context context) {
		super(context);
		initFooter(context);

	}

	private void initFooter(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.loadmore_footer, null);
		// The footer is added from every constructor and hidden until a load starts; the view
		// registers itself as its own scroll listener, so a later setOnScrollListener call
		// replaces this behaviour.
		addFooterView(footerView);
		
		footerView.setVisibility(View.GONE);
		
		setOnScrollListener(this);
		this.context = context;
	}
	
	/**
	 * 旧版本兼容
	 */
	@Override
	public boolean canScrollVertically(int direction) {
		// Below API 14 it reports whether the list has moved away from the top, whatever the
		// direction asked.
		if (Build.VERSION.SDK_INT < 14) {
			return getChildCount() > 0 && (getFirstVisiblePosition() > 0 || getChildAt(0).getTop() < getPaddingTop());
		}
		return super.canScrollVertically(direction);
	}
	
	public View getFooter() {
		return footerView;
	}
	
	View toTopView;

	/**
	 * First positive last-visible position seen, roughly one screen of rows; the back-to-top view
	 * shows once the first visible row passes it.
	 */
	private int lastVisiblePosition; 
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (lastVisiblePosition <= 0) {
			
			lastVisiblePosition = view.getLastVisiblePosition();
		}
		if (toTopView != null) {
			if (firstVisibleItem > lastVisiblePosition) {
				if (toTopView.getVisibility() != View.VISIBLE) 
					toTopView.setVisibility(View.VISIBLE);
			} else {
				if (toTopView.getVisibility() == View.VISIBLE) 
					toTopView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!loadEnabled) {
			return;
		}
		try {
			// Triggers only when scrolling has come to rest and the last visible position is the
			// footer's, meaning the list is at its very end.
			if(scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& !loading
					&& view.getLastVisiblePosition() == view.getPositionForView(footerView)){//底部就显示view
				Log.e("log","滑到底部>>>>");
				footerView.setVisibility(View.VISIBLE);
				// Set before calling the listener so further idle events are ignored until
				// finishLoading.
				loading = true;
				if (loadListener != null) {
					loadListener.onLoad();
				}
			}
		}catch (Exception e){
		}
	}

	public void setLoadEnable(boolean enable) {
		this.loadEnabled=enable;
	}
	
	public interface OnLoadListener {
		public void onLoad();
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}
	
	public void setOnToTopListener(View toTopView) {
		this.toTopView = toTopView;
	}


	public LoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFooter(context);
	}

	public void finishLoading() {
		loading = false;
		footerView.setVisibility(View.GONE);
	}
}
