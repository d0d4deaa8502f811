/*
 * Shows one category's product list with paging, topped by a grid of its subcategories taken from
 * the fragment arguments. initView reads the arguments, builds the list adapter and then adds the
 * grid as its header. The header needs that order because it uses both classifyList and
 * shopAdapter. loadData fetches the first page, and scrolling to the end fetches the next through
 * the load-more listener; showResult either replaces or appends rows and advances pageIndex.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.GoodsClassifyBean;
import com.syrinor.app.entity.TaobaoListBean;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.TaobaoShopListAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 *
 */
public class TaobaoHomeClassifyFragment extends MVPBaseFragment  {
	/**
	 * Category tag sent with each list request; empty when the arguments hold no type.
	 */
	private String     type;
	
	@BindView(R.id.recycle_list)
	RecyclerView mRVShop;
	
	@BindView(R.id.iv_totop)
	ImageView mIvToTop;
	private TaobaoShopListAdapter     shopAdapter;
	private   RecyclerView             classifyRecycler;
	private BaseQuickAdapter<GoodsClassifyBean.SubCategory2 , BaseViewHolder> classifyAdapter;
	/**
	 * Next page to request; reset to 1 for a fresh load and advanced by showResult after each
	 * non-empty page.
	 */
	private int     pageIndex;
	private UserPresenter listRequest;
	/**
	 * Starts empty and is replaced by the argument's sublist when one is given.
	 */
	private     List<GoodsClassifyBean.SubCategory2> classifyList = new ArrayList<>();
	
	
	private void requestData(final boolean loadMore ) {
		// Only a fresh load shows the refresh spinner.
		if (!loadMore) swipeRefreshLayout.setRefreshing(true);
		// Load-more asks for the current pageIndex, while a fresh load resets it to 1 first; after
		// pages 1 and 2 arrive, pageIndex is 3, which the next load-more requests.
		listRequest.loadByTag( type, loadMore ? pageIndex : (pageIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onFailed(BaseBean bean) {
				// A null failure bean is treated as a failed load; otherwise whatever list the
				// failure bean holds is shown as if the request had succeeded.
				if (bean == null) {
					showResult(null);
					return;
				}
				showResult(bean.list);
			}
			
			@Override
			public void onSuccessful(BaseBean bean) {
				showResult(bean.list);
			}
		});
		
	}
	
	private void   initClassifyGrid() {
		// Four columns per row.
		classifyRecycler.setLayoutManager(new GridLayoutManager(context , 4 , GridLayoutManager.VERTICAL, false));
		classifyAdapter = new BaseQuickAdapter<GoodsClassifyBean.SubCategory2, BaseViewHolder>(R.layout.item_category) {
			@Override
			protected void convert(BaseViewHolder helper, GoodsClassifyBean.SubCategory2 classifyItem) {
				LinearLayout  llParent = (LinearLayout) helper.getView(R.id.ll_container) ;
				ImageView    ivImg      = (ImageView) helper.getView(R.id.eiv_img) ;
				// 按屏幕宽度计算条目和图片的尺寸
				int globalWidthSize = ScreenUtils.getScreenWidth();
				ViewGroup.LayoutParams  parentLp = llParent.getLayoutParams();
				// Each item is the screen width divided by 4.5: on a 1080 px screen it is 240 px
				// wide and 240 px minus 10 dp high, and the image is 1080/9 = 120 px square.
				float itemWidth = globalWidthSize / 4.5f;
				      parentLp.width    = (int) itemWidth;
				      parentLp.height = (int) (itemWidth - SizeUtils.dp2px(10));
				llParent.setLayoutParams(parentLp);
				
				ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
				lp.height = lp.width = globalWidthSize/9;
				ivImg.setLayoutParams(lp);
				
				helper.setText(R.id.tv_title, classifyItem.getName());
				Glide.with(mContext).load(classifyItem.getImg()).asBitmap().into(ivImg);
			}
		};
		
		classifyRecycler.setAdapter(classifyAdapter);
		// Shows the list read from the arguments, which readArguments has already set by the time
		// initView gets here.
		classifyAdapter.setNewData(classifyList);
	}
	private void addClassifyHeader() {
		View view = View.inflate(context, R.layout.item_recycler, null);
		view.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
		classifyRecycler = (RecyclerView) view.findViewById(R.id.simple_recycle);
		initClassifyGrid();
		shopAdapter.addHeaderView(view);
	}
	private void readArguments() {
		Bundle bundle = getArguments();
		// getArguments must not be null, since it is used directly here; the type defaults to an
		// empty string.
		type = bundle.getString("type", "");
		GoodsClassifyBean classifyItem  = (GoodsClassifyBean) bundle.getSerializable("angel_class");
		if (classifyItem !=  null)
			classifyList = classifyItem.getSublist();
	}
	
	
	private void initShopList() {
		mRVShop.setLayoutManager(new LinearLayoutManager(context));
		shopAdapter = new TaobaoShopListAdapter(R.layout.item_taobao_shop_list ,  true);
		mRVShop.setAdapter(shopAdapter);
		mRVShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int firstpos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
				// With no fully visible item the position is -1, and the button is left as it is.
				if (firstpos < 0) return;
				// Past position 5, counting the header, the back-to-top button appears.
				if (firstpos > 5)
					mIvToTop.setVisibility(View.VISIBLE);
				else
					mIvToTop.setVisibility(View.INVISIBLE);
				
			}
		});
		shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				requestData(true);
			}
		} , mRVShop);
		
	}
	
	/**
	 * 展示请求到的列表，第一页替换数据，之后的页追加
	 */
	public void showResult(List<TaobaoListBean> list) {
		if (swipeRefreshLayout != null)
			swipeRefreshLayout.setRefreshing(false);
		// A null list comes from a failed request; it marks load-more as failed and leaves the
		// rows as they were.
		if (list == null) {
			shopAdapter.loadMoreFail();
			return;
		}
		if (list.size() == 0) {
			// An empty first page clears the rows and adds the empty view once; an empty later
			// page ends load-more.
			if (pageIndex == 1) {
				shopAdapter.setNewData(null);
				if (shopAdapter.getEmptyViewCount() == 0)
					AppUtils2.getInstance().setEmptyView(activity, shopAdapter, "还没有数据哦");
			} else {
				shopAdapter.loadMoreEnd(false);
			}
		} else {
			// The post-increment compares the old value: page 1 replaces the rows and later pages
			// append, and in both cases pageIndex moves on.
			if (pageIndex++ == 1) {
				shopAdapter.setNewData(list);
			} else {
				shopAdapter.addData(list);
			}
			shopAdapter.loadMoreComplete();
		}
		
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_refresh_recycler_match;
	}
	
	@Override
	protected void loadData() {
		requestData(false);
	}
	
	@Override
	protected void initView() {
		readArguments();
		initShopList();
		addClassifyHeader();
		mIvToTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRVShop.scrollToPosition(0);
			}
		});
	}
	
	@Override
	protected BasePresenter createPresenter() {
		// Creates the request helper used by requestData; returns null instead of a presenter.
		listRequest = new  UserPresenter((BaseActivity) getActivity());
		return null;
	}
	
}
