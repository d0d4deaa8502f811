/*
 * Shows a header with the baohufu balance, the sent and received counts, and buy and exchange
 * buttons, placed above a paged list of PointsRecord entries. MallGoodsApi provides both parts:
 * fetchMallCategories returns the GuardianAccount for the header, and fetchMallGoodsDetail returns
 * the records for page mIndex. loadData, every resume after the first, and a result that carries
 * data each reset mIndex to 1 and reload both parts. showBaohuInfo also stores the price, point
 * and balance in SPUtils preferences.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.GuardianAccount;
import com.syrinor.app.entity.PointPrice;
import com.syrinor.app.entity.PointsRecord;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallGoodsApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

//我的爆护符
public class MyBaohufuActivity extends MVPbaseActivity {
	@BindView(R.id.simple_recycle)  RecyclerView mRecyclerview;
	@BindView(R.id.title  ) TextView mTitle;
	private BaseQuickAdapter<PointsRecord, BaseViewHolder> mAdapter;
	/**
	 * Header text views, assigned in initViewHeader. showBaohuInfo needs initRecycler to have run
	 * first.
	 */
	private TextView mBalanceText, mReceivedText, mSendText;
	/**
	 * Created in createPresenter rather than returned, so the base class receives null.
	 */
	private MallGoodsApi mPresenter;
	/**
	 * Lets onResume skip the first resume, and the one after a result reload, refreshing only on other returns.
	 */
	private boolean mFirstResume = true;

	private FrameLayout.LayoutParams mLayoutParams;
	private TextView mExpText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_title_refresh_recycle;
	}

	@Override
	protected BasePresenter createPresenter() {
		mPresenter = new MallGoodsApi(this);
		return null;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		mTitle.setText("我的爆护符");
	}
	@Override
	protected void initView() {
		initRecycler();
	}

	//爆护符信息
	public void loadBaohuInfoData(boolean enableLoading) {
		// enableLoading decides whether the refresh spinner shows, and both callbacks hide it
		// again.
		swipeRefreshLayout.setRefreshing(enableLoading);
		mPresenter.fetchMallCategories(new RequestContract.ResultCallback<BaseEntity>() {
			@Override
			public void onFailed(BaseEntity response) {
				swipeRefreshLayout.setRefreshing(false);
			}


			@Override
			public void onSuccessful(BaseEntity response) {
				swipeRefreshLayout.setRefreshing(false);
				// info is cast to GuardianAccount. A null info passes the cast, and showBaohuInfo
				// then returns early.
				showBaohuInfo((GuardianAccount) response.info);
			}
		});
	}

	//爆护符记录
	public void loadBaohuListData(boolean enableLoading) {
		// Requests page mIndex. A failure marks the load-more as failed so it can be retried.
		mPresenter.fetchMallGoodsDetail(mIndex, new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onFailed(BaseBean response) {
				swipeRefreshLayout.setRefreshing(false);
				mAdapter.loadMoreFail();
			}


			@Override
			public void onSuccessful(BaseBean response) {
				swipeRefreshLayout.setRefreshing(false);
				showBaohuList(response.list);
			}
		});
	}

	@Override
	protected void loadData() {
		// Only the info request shows the spinner, so the page gets a single loading indicator.
		mIndex = 1;
		loadBaohuInfoData(true);
		loadBaohuListData(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both child screens use request code 0, and neither requestCode nor resultCode is checked
		// here; any result that carries data triggers a reload.
		if (data != null) {
			loadData();
			// The following onResume would request page 1 again.
			mFirstResume = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On every return except the first, both parts reload from page 1 without the spinner.
		if (!mFirstResume) {
			mIndex = 1;
			loadBaohuInfoData(false);
			loadBaohuListData(false);
		}
		mFirstResume = false;
	}

	private void initRecycler() {
		mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerview.addItemDecoration(new MyDividerItemDecoration(activity,
				LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray, 0));
		mAdapter = new BaseQuickAdapter<PointsRecord, BaseViewHolder>( R.layout.item_exp_detail) {
			@Override
			protected void convert(BaseViewHolder holder, PointsRecord data) {
				holder.setText(R.id.tv_exp_detail, data.getRemark())
					.setText(R.id.tv_time, data.getAdd_time());
				TextView tv_exp_value = holder.getView(R.id.tv_exp_value);
				int value = data.getAmount();

				// An act of 1 shows the amount as a gain and any other value as a loss. For
				// example, an amount of 5 with act 1 shows "+5张", and with act 2 it shows "-5张".
				tv_exp_value.setText(data.getAct()==1?
						"+"+value+"张":"-"+value+"张");
			}
		};
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadBaohuListData(true);
			}
		});
		// The header is added before the adapter is attached, so it sits above the first record.
		initViewHeader();
		mRecyclerview.setAdapter(mAdapter);
	}

	private void initViewHeader() {
		View headerView = LayoutInflater.from(this)
			.inflate(R.layout.item_my_baohufu, null);
		mBalanceText = headerView.findViewById(R.id.tv_my_baohufu);
		mReceivedText = headerView.findViewById(R.id.tv_my_receive_baohufu);
		mSendText = headerView.findViewById(R.id.tv_my_send_baohufu);
		TextView stv_buy_baohufu = headerView.findViewById(R.id.stv_buy_baohufu);
		TextView stv_change_baohufu = headerView.findViewById(R.id.stv_change_baohufu);

		stv_buy_baohufu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, BuyBaohufuActivity.class);
				// When this screen returns with data, onActivityResult reloads the balance and the
				// list.
				startActivityForResult(intent, 0);
				activity.smoothEntry();
			}
		});
		stv_change_baohufu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, ExchangeBaohufuActivity.class);
				startActivityForResult(intent, 0);
				activity.smoothEntry();
			}
		});
		mAdapter.addHeaderView(headerView);
	}

	private void showBaohuList(List<PointsRecord> mList) {
		// A null list marks the load-more as failed and returns.
		if (mList == null) {
			mAdapter.loadMoreFail();
			return;
		}
		if (mList.size() == 0) {
			// An empty page 1 leaves the list as it was, and no empty view is set. An empty later
			// page ends load-more.
			if (mIndex != 1) {
				mAdapter.loadMoreEnd(false);
			}
		} else {
			// The post-increment compares the old page and then advances it. For example, when
			// page 1 arrives, it replaces the data and mIndex becomes 2.
			if (mIndex++ == 1) {
				mAdapter.setNewData(mList);
				mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
			} else {
				mAdapter.addData(mList);
			}
			mAdapter.loadMoreComplete();
		}
	}

	private void showBaohuInfo(GuardianAccount bean) {
		if (bean == null) return;
		//更新保护符信息
		PointPrice baohufu = bean.getBaohufu();
		if(baohufu != null){
			// The price and point go into the "sp_init" preferences, while the balance goes into
			// the default preferences.
			SPUtils.getInstance("sp_init")
				.put("BATE_BAOHUFU", baohufu.getPrice());
			SPUtils.getInstance("sp_init")
				.put("EXP_BAOHUFU", baohufu.getPoint());
		}

		//保护符余额
		SPUtils.getInstance().put("baohufu_num",
			bean.getBalance());
		// With SpanUtils, setFontSize styles the most recently appended text. Here that is the
		// unit suffix, so a balance of 12 shows as "12" followed by a 15dp "张".
		SpannableStringBuilder builder = new SpanUtils()
			.append(String.valueOf(bean.getBalance())).append("张")
			.setFontSize(15, true).create();
		SpannableStringBuilder send = new SpanUtils()
			.append(String.valueOf(bean.getSendout())).append("张")
			.setFontSize(15, true).create();
		SpannableStringBuilder receive = new SpanUtils()
			.append(String.valueOf(bean.getReceived())).append("张")
			.setFontSize(15, true).create();
		// receive goes to the received view and send goes to the sent view.
		mBalanceText.setText(builder);
		mReceivedText.setText(receive);
		mSendText.setText(send);
	}

}
