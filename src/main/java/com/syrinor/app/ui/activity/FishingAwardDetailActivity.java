/*
 * Shows one fishing-award round. On creation it hides the root view, reads the award id from the
 * intent, and sets up the goods grid, the joined-fisher list, the winning-number strip and the
 * other-winners grid. loadData then requests the detail and the first page of joined fishers in
 * parallel. A successful detail response flows through showDetail, which caches state, touType and
 * buyCount, titles the page by star level, fills the prize area and chooses between the pending
 * card and the winner card. Later resumes reload only the detail, and scrolling the outer
 * NestedScrollView both toggles a back-to-top button and pulls further pages of joined fishers.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.award.AwardDetailBean;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.award.FishingAwardDetailBean;
import com.syrinor.app.entity.award.FishingAwardJoinedFisherListBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.CategoryApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.award.AwardWebGoodsDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardLuckerOtherAdapter;
import com.syrinor.app.ui.adapter.award.AwardShowGoodsAdapter;
import com.syrinor.app.ui.adapter.circle.FishingAwardJoinAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * BindView fields are injected by ButterKnife from the layout returned by getLayoutId. The plain
 * fields below cache values from the latest detail response, which click handlers and the scroll
 * listener read later.
 */
public class FishingAwardDetailActivity extends MVPbaseActivity {
	@BindView(R.id.rv_join)
	RecyclerView mRvJoin;
	@BindView(R.id.iv_tag)
	ImageView mIvNumberOneTag;
	@BindView(R.id.eiv_head)
	EaseImageView mEivHead;
	@BindView(R.id.tv_nick)
	TextView mTvNick;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.tv_address)
	TextView mTvAddress;
	@BindView(R.id.rv_num)
	RecyclerView mRvNum;
	@BindView(R.id.constl_root_normal)
	ConstraintLayout mConstlRootNormal;
	@BindView(R.id.constl_root_lucky)
	ConstraintLayout mConstlRootLucky;
	@BindView(R.id.rv_goods)
	RecyclerView mRvGoods;
	@BindView(R.id.tv_lucky_price)
	TextView mTvLuckyPrice;
	@BindView(R.id.tv_normal_price)
	TextView mTvNormalPrice;
	@BindView(R.id.tv_award_name_hint)
	TextView mTvAwardNameHint;
	@BindView(R.id.tv_time_over_hint)
	TextView mTvTimeOverHint;
	@BindView(R.id.tv_join_log)
	TextView mTvJoinLog;
	@BindView(R.id.tv_join_log_hint)
	TextView mTvJoinLogHint;
	@BindView(R.id.tv_already_buy_hint)
	TextView mTvAlreadyBuyHint;
	@BindView(R.id.tv_award_stage)
	TextView mTvAwardStage;
	@BindView(R.id.tv_award_stage_normal)
	TextView mTvAwardStageNormal;
	@BindView(R.id.tv_buy_num)
	TextView mTvBuyNum;
	@BindView(R.id.progressBar)
	ExprogressBar mProgressBar;
	@BindView(R.id.tv_caltu_rule)
	TextView mTvCaltuRule;
	@BindView(R.id.group_other)
	Group mGroupLuckyOther;
	@BindView(R.id.group_action)
	Group mGroupAction;
	@BindView(R.id.rv_other_lucky)
	RecyclerView mRVLuckyOther;
	@BindView(R.id.tv_wx_hint_txt)
	TextView mTvWxHintTxt;
	@BindView(R.id.tv_wait_time_hint)
	TextView mTvWaitTimeHint;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.right_tv)
	TextView mRightTitle;
	@BindView(R.id.right_image)
	ImageView mRightImage;
	@BindView(R.id.scroll_view)
	NestedScrollView mScrollView;

	/**
	 * Skips the reload on the first onResume, because loadData already requests the detail when
	 * the screen opens; each later resume refetches it.
	 */
	private boolean isFirstResume = true;
	private CategoryApi dataModel;
	private FishingAwardJoinAdapter joinAdapter;
	/**
	 * Read from the intent extra and 0 when the extra is absent; used by the detail request, the
	 * joined-list requests and the calculation page link.
	 */
	private int awardId;
	//存储礼物列表信息
	private List<AwardGoods> goodsList;
	/**
	 * Participant count from the latest detail; the scroll listener compares it with the number of
	 * loaded rows to decide whether more pages exist.
	 */
	private int buyCount;
	/**
	 * Prize mode from the detail: 1 shows every prize after the first with a summed price, any
	 * other value shows the single prize price.
	 */
	private int touType;
	private String issueNum;
	/**
	 * First two goods of the list as returned, captured before touType 1 removes the first entry,
	 * so these ids keep pointing at the qualification item and the prize.
	 */
	private AwardGoods firstGoods;
	private int firstGoodsId;
	private int secondGoodsId;
	/**
	 * Round state from the detail: 4 selects the waiting layout and sends the normal card to the
	 * calculation page, 1 makes the join log show the reveal time.
	 */
	private int state;
	private BaseQuickAdapter<String, BaseViewHolder> numAdapter;
	private AwardLuckerOtherAdapter luckyOtherAdapter;
	private ShareInfo shareBean;
	private int infoType;
	private AwardPresenter helper;
	/**
	 * Set before a joined-list request and cleared in both callbacks, so overlapping requests are
	 * refused.
	 */
	private boolean isLoadingJoined;
	/**
	 * Page for the next scroll-triggered request; reset to 1 on a fresh load and replaced by what
	 * setPageData returns after each page.
	 */
	private int joinPage;
	private ImageView toTopView;
	private BaseQuickAdapter<AwardGoods, BaseViewHolder> goodsQuickAdapter;
	private AwardShowGoodsAdapter goodsAdapter;

	private void initIntent() {
		awardId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		mTitle.setText("作钓有奖详情");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fishing_award_detail;
	}

	@Override
	protected void initView() {
		// The content stays hidden until showDetail receives a successful response.
		hideRootView();
		initIntent();
		initGoodsList();
		initJoinList();
		initNumList();
		initLuckyOtherList();
	}

	@Override
	protected void loadData() {
		// Hidden again in either detail callback; the joined-list request does not touch it.
		showRefreshProgress();
		loadDetail(awardId);
		// false requests page 1 and resets joinPage.
		loadJoinedFishers(awardId, false);
	}

	@OnClick({ R.id.constl_root_normal,
			R.id.tv_calculate_deatil,
			R.id.tv_time_over_hint, R.id.tv_award_name_hint })
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.constl_root_normal:
				// In state 4 the normal card opens this award's calculation page instead of the
				// general explanation page.
				if (state == 4) {
					AppUtils2.getInstance().openLink(activity, "https://h5.shop.example/mall/hongyun/JieXiao_quan.html?hy_id=" + awardId);
					return;
				}
				AppUtils2.openLink(activity, "https://h5.shop.example/ads/25562.html");
				break;
			case R.id.tv_time_over_hint:
				AppUtils2.openLink(activity, "https://h5.shop.example/ads/25562.html");
				break;
			case R.id.tv_award_name_hint:
				// The award-name hint opens the prize (second goods), not the qualification item.
				openGoodsDetail(secondGoodsId);
				break;
			case R.id.tv_calculate_deatil:
				AppUtils2.getInstance().openLink(activity, "https://h5.shop.example/mall/hongyun/JieXiao_quan.html?hy_id=" + awardId);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isFirstResume) {
			loadDetail(awardId);
		}
		isFirstResume = false;
	}

	private void loadDetail(int id) {
		// On failure the screen shows a toast and closes itself; on success the bean goes straight
		// to showDetail.
		dataModel.loadByCode(id, new RequestContract.ResultCallback<FishingAwardDetailBean>() {
			@Override
			public void onFailed(FishingAwardDetailBean errorMsg) {
				hideRefreshProgress();
				ToastUtils.showShort("数据加载失败，请稍后重试～");
				FishingAwardDetailActivity.this.finish(true);
			}

			@Override
			public void onSuccessful(FishingAwardDetailBean mBean) {
				hideRefreshProgress();
				showDetail(mBean);
			}
		});
	}

	/**
	 * Fills the winner card: avatar, city, join time and nickname, then splits the winning number
	 * string into one cell per character, e.g. "1024" becomes "1", "0", "2", "4" in the horizontal
	 * strip.
	 */
	private void showLuckyDetail(FishingAwardDetailBean mBean) {

		mTvAwardStage.setText("期号：" + mBean.getIssue_num());
		AwardDetailBean.HongyunWinner winner =
				mBean.getUser_hongyun();
		// Loads the avatar at a fixed 150x150 pixel size; a failed load shows the default head
		// image.
		Glide.with(activity).load(winner.getHeadimg()).override(150, 150)
				.error(R.drawable.un_login_head)
				.into(mEivHead);
		mEivHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FisherDetailActivity.showActivity(activity, String.valueOf(winner.getUser_id()));
			}
		});
		mTvAddress.setText(winner.getCity());
		mTvTime.setText("参与时间：" + winner.getCreate_time());
		mTvNick.setText(winner.getNickname());
		List<String> numList = new ArrayList<>();
		int nums = mBean.getHy_nums().length();
		for (int i = 0; i < nums; i++) {
			String str = mBean.getHy_nums().charAt(i) + "";
			numList.add(str);
		}
		numAdapter.setNewData(numList);
	}

	/**
	 * Reached only for touType 1; shows the grid of additional winners from the same detail.
	 */
	private void showLuckyOther(FishingAwardDetailBean mBean) {
		mGroupLuckyOther.setVisibility(View.VISIBLE);
		luckyOtherAdapter.setNewData(mBean.getUser_hongyun_other());
	}

	/**
	 * Fills the pending card: issue number, the rule label, the participation hint and counter,
	 * e.g. 37 of 100 gives "37人已参与，满100人揭晓" and "37/100", and passes the same two counts to the
	 * progress bar.
	 */
	private void showNormalDetail(FishingAwardDetailBean mBean) {
		issueNum = mBean.getIssue_num();
		mTvAwardStageNormal.setText("期号：" + issueNum);
		mTvCaltuRule.setText("计算规则");

		mTvAlreadyBuyHint.setText(mBean.getBuy_count() + "人已参与，满" + mBean.getMax_count() + "人揭晓");
		mTvBuyNum.setText(mBean.getBuy_count() + "/" + mBean.getMax_count());
		String timeFreeze = mBean.getEnd_time();
		if (!TextUtils.isEmpty(timeFreeze)) {
			// 截取结束时间，结果未使用
			try {
				int index1 = timeFreeze.indexOf("-");
				int index2 = timeFreeze.lastIndexOf(":");
				String time = timeFreeze.substring(index1 + 1, index2);
			} catch (Exception e) {
			}
		}
		mProgressBar.setProgressByRatio(mBean.getBuy_count(), mBean.getMax_count());
	}

	/**
	 * Horizontal strip of single-character cells for the winning number.
	 */
	private void initNumList() {
		mRvNum.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		// The count check keeps a repeated setup from stacking another 1dp spacing decoration.
		if (mRvNum.getItemDecorationCount() == 0) {
			MarginItemDecoration nodeDecoration = new MarginItemDecoration(0, SizeUtils.dp2px(1));
			mRvNum.addItemDecoration(nodeDecoration);
		}
		// Nested scrolling is off so the outer NestedScrollView handles all scrolling of the page.
		mRvNum.setNestedScrollingEnabled(false);
		numAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_lucky_num) {
			@Override
			protected void convert(BaseViewHolder helper, String num) {
				TextView tv = helper.getView(R.id.tv_num);
				tv.setText(num);
			}
		};
		mRvNum.setAdapter(numAdapter);
	}

	/**
	 * Three-column grid; tapping a cell opens that user's fisher profile by user id.
	 */
	private void initLuckyOtherList() {
		mRVLuckyOther.setLayoutManager(new GridLayoutManager(this, 3,
				GridLayoutManager.VERTICAL, false));
		luckyOtherAdapter = new AwardLuckerOtherAdapter(R.layout.item_awar_lucker_other);
		mRVLuckyOther.setAdapter(luckyOtherAdapter);
		luckyOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				int mUserId = luckyOtherAdapter.getData().get(position).getUser_id();
				FisherDetailActivity.showActivity(activity, String.valueOf(mUserId));
			}
		});
	}

	private void share() {
		if (shareBean == null) {
			return;
		}
		UMShare umShare = new UMShare(this);
		umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(), 1,
				shareBean.getUrl(),
				shareBean.getTitle(),
				shareBean.getText(),
				shareBean.getImg(), shareBean.getMiniweixin_appid(), shareBean.getMiniweixin_url());
		umShare.show();
	}

	/**
	 * Creates both request helpers as a side effect; dataModel must exist before loadDetail or
	 * loadJoinedFishers run.
	 */
	@Override
	protected BasePresenter createPresenter() {
		helper = new AwardPresenter(this);
		dataModel = new CategoryApi(this);
		return null;
	}

	/**
	 * Hands the page of rows to setPageData together with joinPage and keeps the page number it
	 * returns for the next scroll-triggered load.
	 */
	private void addJoinedFishers(List<FishingAwardJoinedFisherListBean> list) {
		joinPage = AppUtils2.getInstance().setPageData(this, joinAdapter, list, joinPage, "");
	}

	/**
	 * Caches state, touType, infoType and buyCount first, because showGoodsPrice, showJoinLog, the
	 * click handlers and the scroll listener read these fields rather than the bean.
	 */
	private void showDetail(FishingAwardDetailBean mBean) {
		showRootView();
		touType = mBean.getTou_type();
		state = mBean.getState();
		infoType = mBean.getInfo_type();
		buyCount = mBean.getBuy_count();
		String titleType = "";
		// Star levels 1 to 5 prefix the title; any other value leaves only the base title.
		switch (mBean.getStar()) {
			//星级 1 一星 2 二星 3 三星 4 四星 5 五星
			case 1:
				titleType = "一星";
				break;
			case 2:
				titleType = "二星";
				break;
			case 3:
				titleType = "三星";
				break;
			case 4:
				titleType = "四星";
				break;
			case 5:
				titleType = "五星";
				break;
		}
		String title = titleType + "作钓有奖详情";
		mTitle.setText(title);
		// Must see at least two goods, and touType must already be set because it decides how the
		// list is shown.
		showGoodsPrice(mBean.getGoods());
		bindLayout(mBean);

		showJoinLog(mBean);

		//分享信息
		shareBean = mBean.getShare();
	}

	private void showTopTip(String msg) {
		if (TextUtils.isEmpty(msg)) return;
		View volVideoTip = View.inflate(this, R.layout.item_simple_textview, null);
		volVideoTip.setBackgroundResource(R.drawable.shape_corner_storange_soyellow);
		TextView tv = volVideoTip.findViewById(R.id.tv_text);
		tv.setText(msg);
		tv.setTextColor(Color.RED);
		int padding = SizeUtils.dp2px(12);
		int margin = padding / 2;
		tv.setPadding(padding, margin, padding, margin);
		View decorView = getWindow().getDecorView();
		ViewGroup fl = decorView.findViewById(android.R.id.content);
		ViewGroup rootLayout = (ViewGroup) fl.getChildAt(0);
		rootLayout.addView(volVideoTip,  1);
	}

	/**
	 * SpanUtils applies setForegroundColor to the last appended piece, so only the "(37/100)"
	 * count is tinted with color_desc, not the "参与记录" label.
	 */
	private void showJoinLog(FishingAwardDetailBean mBean) {
		String createTime = mBean.getCreate_time();
		String openTime = mBean.getOpen_time();
		SpannableStringBuilder span = new SpanUtils()
				.append("参与记录")
				.append("(" + mBean.getBuy_count() + "/" + mBean.getMax_count() + ")")
				.setForegroundColor(getResources().getColor(R.color.color_desc))
				.create();
		mTvJoinLogHint.setText(span);
		// State 1 shows the reveal time when present and otherwise falls back to the start time;
		// every other state shows the start time.
		if (state == 1) {
			//已开奖
			if (!TextUtils.isEmpty(openTime)) {
				mTvJoinLog.setText("本期" + openTime + "已揭晓");
			} else {
				mTvJoinLog.setText("本期" + createTime + "开始");
			}
		} else {
			mTvJoinLog.setText("本期" + createTime + "开始");
		}
	}

	/**
	 * Two-column grid by default; showGoodsPrice replaces the layout manager for touType 1.
	 */
	private void initGoodsList() {
		mRvGoods.setLayoutManager(new GridLayoutManager(this, 2,
				GridLayoutManager.VERTICAL, false));
		goodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list, true);
		mRvGoods.setAdapter(goodsAdapter);
		mRvGoods.setNestedScrollingEnabled(false);
		goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				AwardGoods goods = goodsAdapter.getData().get(position);
				int goodsId = goods.getGoods_id();
				// With touType 0 the adapter list is unmodified, so firstGoodsId equals the cell's
				// own id; with touType 1 the qualification item was removed, so the cell's own id
				// is used.
				if (position == 0) {
					if (touType == 0) {
						openGoodsDetail(firstGoodsId);
					} else {
						openGoodsDetail(goodsId);
					}
				} else {
					openGoodsDetail(goodsId);
				}
			}
		});
	}

	/**
	 * Fetches five joined fishers per page. load=false restarts at page 1, load=true asks for
	 * joinPage, and a call made while a request is in flight returns at once so scroll events
	 * cannot stack duplicate requests.
	 */
	private void loadJoinedFishers(int cid, boolean load) {
		if (isLoadingJoined) {
			return;
		}
		isLoadingJoined = true;
		int page = load ? joinPage : 1;
		if (!load) {
			joinPage = 1;
		}
		dataModel.loadPageByCid(cid, 5, page, new RequestContract.ResultCallback<BaseBean<FishingAwardJoinedFisherListBean>>() {
			@Override
			public void onFailed(BaseBean<FishingAwardJoinedFisherListBean> msg) {
				// Only the flag is cleared; joinPage is unchanged, so the next scroll to the
				// bottom retries the same page.
				isLoadingJoined = false;
			}

			@Override
			public void onSuccessful(BaseBean<FishingAwardJoinedFisherListBean> mBean) {
				addJoinedFishers(mBean.list);
				isLoadingJoined = false;
			}
		});
	}

	private void showRemindDialog(String msg) {
		if (TextUtils.isEmpty(msg)) return;
		long saveTime = SPUtils.getInstance("SP_CONTANT_STATUE").getLong("AWARD_DETAIL_POP_MSG_HINT");
		boolean today = TimeUtils.isToday(saveTime);
		if (today) {
			return;
		}
		DialogHelper.getInstance().showConfirmDialogWithButtons(this, null, msg,
				"确定",
				"今日不再提醒",
				(int) (AppConstants.DISPLAY_WIDTH * 0.8f),
				new DialogClickListener() {
					@Override
					public void onClick(String tag, String msg) {
					}
					@Override
					public void onCancelClick(String tag, String msg) {
						SPUtils.getInstance("SP_CONTANT_STATUE").put("AWARD_DETAIL_POP_MSG_HINT", System.currentTimeMillis());
					}
				});
	}

	/**
	 * Each row opens the dynamic detail of the post linked to that participant through its ask id.
	 */
	private void initJoinList() {
		mRvJoin.setLayoutManager(new LinearLayoutManager(this));
		mRvJoin.addItemDecoration(
				new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.touying));
		joinAdapter = new FishingAwardJoinAdapter(null);
		mRvJoin.setAdapter(joinAdapter);
		mRvJoin.setNestedScrollingEnabled(false);
		joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				FishingAwardJoinedFisherListBean item = joinAdapter.getData().get(position);
				int askId = item.getAsk_info().getAsk_id();
				openDynamicDetail(askId);
			}
		});
		mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (activity == null) {
					return;
				}
				// The button appears once the scroll passes twice the display height;
				// showToTopButton creates it on first need, so toTopView is non-null here. Below
				// that height the null check covers scrolls before it was ever created.
				if (scrollY > AppConstants.DISPLAY_HEIGHT * 2) {
					// 滑过一定距离后显示回到顶部按钮
					showToTopButton();
					toTopView.setVisibility(View.VISIBLE);
				} else {
					if (toTopView != null) {
						toTopView.setVisibility(View.INVISIBLE);
					}
				}
				// 参与列表滑到底部时加载下一页
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvJoin.getLayoutManager();
				int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
				int itemCount = joinAdapter.getData().size();
				if (!isLoadingJoined && buyCount > itemCount && itemCount - 1 == lastVisibleItemPosition) {
					loadJoinedFishers(awardId, true);
					return;
				}
			}
		});
	}

	/**
	 * Waiting card for state 4: issue number, the detail label and the expected reveal time in red
	 * between "预计" and "揭晓".
	 */
	private void showWaitTime(FishingAwardDetailBean mBean) {
		issueNum = mBean.getIssue_num();
		mTvAwardStageNormal.setText("期号：" + issueNum);
		mTvCaltuRule.setText("计算详情");
		String timeFreeze = mBean.getYu_open_time();
		if (!TextUtils.isEmpty(timeFreeze)) {
			// Values longer than ten characters drop the first five and the last three, so a
			// 19-character value keeps the 11 characters from index 5 to 15.
			if (timeFreeze.length() > 10) {
				timeFreeze = timeFreeze.substring(5, timeFreeze.length() - 3);
			}
		}
		SpannableStringBuilder span = new SpanUtils()
				.append("预计 ")
				.append(timeFreeze)
				.setForegroundColor(Color.RED)
				.append(" 揭晓")
				.create();
		mTvWaitTimeHint.setText(span);
	}

	/**
	 * No winner object selects the normal card, with the action group in most states or the wait
	 * hint in state 4; a winner selects the lucky card, and touType 1 adds the number-one tag and
	 * the other winners.
	 */
	private void bindLayout(FishingAwardDetailBean mBean) {
		if (mBean.getUser_hongyun() == null) {
			if (mBean.getState() == 4) {
				mGroupAction.setVisibility(View.GONE);
				mTvWaitTimeHint.setVisibility(View.VISIBLE);
				showWaitTime(mBean);
			} else {
				mGroupAction.setVisibility(View.VISIBLE);
				mTvWaitTimeHint.setVisibility(View.GONE);
				showNormalDetail(mBean);
			}
			// Makes the Group reapply its visibility to the views it references inside the normal
			// card after the change above.
			mGroupAction.updatePreLayout(mConstlRootNormal);
			mConstlRootNormal.setVisibility(View.VISIBLE);
			mConstlRootLucky.setVisibility(View.GONE);
		} else {
			mConstlRootNormal.setVisibility(View.GONE);
			mConstlRootLucky.setVisibility(View.VISIBLE);
			showLuckyDetail(mBean);
			if (mBean.getTou_type() == 1) {
				// 显示本期其他中奖用户
				mIvNumberOneTag.setVisibility(View.VISIBLE);
				showLuckyOther(mBean);
			}
		}
	}

	/**
	 * Adds a 54dp button once, at the bottom-right of the decor view, 150dp above the bottom and
	 * 12dp from the right edge; later calls do nothing while it exists. The decor view is a
	 * FrameLayout, which is why FrameLayout parameters are used.
	 */
	private void showToTopButton() {
		//屏幕右下角出现 回到顶部
		if (toTopView == null) {
			toTopView = new ImageView(this);
			toTopView.setImageResource(R.drawable.to_top);
			int width = SizeUtils.dp2px(54);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			params.bottomMargin = SizeUtils.dp2px(150);
			params.rightMargin = SizeUtils.dp2px(12);
			toTopView.setLayoutParams(params);
			toTopView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Jumps straight to the top without animation.
					mScrollView.scrollTo(0, 0);
				}
			});
			ViewGroup rootLayout = (ViewGroup) getWindow().getDecorView();
			rootLayout.addView(toTopView);
		}
	}

	/**
	 * Index 0 is the qualification item and index 1 the prize, as the hint labels show. For
	 * touType 1 the first entry is removed from the list passed in, which goodsList also refers
	 * to, and the remaining prices are summed; e.g. 19.9 and 5.05 give 24.95 after the RMB sign.
	 * Otherwise only the prize price is shown.
	 */
	private void showGoodsPrice(List<AwardGoods> goods) {
		goodsList = goods;
		firstGoods = goodsList.get(0);
		AwardGoods secondGoods = goodsList.get(1);
		SpanUtils span = new SpanUtils();
		if (touType == 1) {
			//展示所有奖品
			goods.remove(0);
			int num = goods.size();
			// One column per remaining prize so they all sit in a single row.
			mRvGoods.setLayoutManager(new GridLayoutManager(this, num,
					GridLayoutManager.VERTICAL, false));
			goodsAdapter.setHideText(false);
			// Each price is converted through its string form so the sum carries no binary
			// floating error; setScale(2, HALF_UP) then rounds to cents, e.g. 0.125 becomes 0.13.
			BigDecimal sum = new BigDecimal("0");
			for (int i = 0; i < goods.size(); i++) {
				AwardGoods item = goods.get(i);
				sum = sum.add(new BigDecimal(String.valueOf(item.getPrice())));
			}
			BigDecimal bigDecimal = sum.setScale(2, BigDecimal.ROUND_HALF_UP);
			span.append("奖品总价值：")
					.append(getResources().getString(R.string.RMB) + bigDecimal.toString())
					.setForegroundColor(Color.RED)
					.setFontSize(16, true);
			Drawable drawable = getDrawable(R.drawable.common_enter);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		} else {
			span.append("奖品价值：")
					.append(getResources().getString(R.string.RMB) + secondGoods.getPrice())
					.setForegroundColor(Color.RED)
					.setFontSize(16, true);
		}
		// For touType 0 the full list, qualification item included, is shown.
		goodsAdapter.setNewData(goods);
		//礼物ID
		firstGoodsId = firstGoods.getGoods_id();
		secondGoodsId = secondGoods.getGoods_id();
		mTvLuckyPrice.setText(span.create());
		// The normal card prices the qualification item, not the prize.
		mTvNormalPrice.setText(getResources().getString(R.string.RMB) + firstGoods.getPrice());
		mTvAwardNameHint.setText("本期奖品：" + secondGoods.getName());
		mTvTimeOverHint.setText("参与资格：" + firstGoods.getName());
	}

	private void openGoodsDetail(int goodsId) {
		Intent intent = new Intent(activity, AwardWebGoodsDetailActivity.class);
		intent.putExtra(AppConstants.EXTRA_ID, goodsId);
		startActivity(intent);
		smoothEntry();
	}

	private void openDynamicDetail(int askId) {
		Intent intent = new Intent(this, DynamicDetailActivity.class);
		// The ask id travels under the key "ASK_ID".
		intent.putExtra("ASK_ID", askId);
		startActivity(intent);
		smoothEntry();
	}

}
