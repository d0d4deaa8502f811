/*
 * Shows one fishing field's detail page, with different views for a visitor and for the field's
 * admin. loadData and onResume ask the presenter for the detail. showData then spreads the result
 * over the header, the info rows, the picture and video pager, the review and activity lists, the
 * comment, activity and dynamic tabs, and the nearby pager. If the field's admin id equals the
 * current user's id, edit icons appear, and each edit goes through modifyField to a
 * PublishRequest; the label changes only on success. Sign-in chains the location client,
 * onLocationChanged, saveDetail and presenter.signIn, and the presenter reports back through
 * showTodaySignData and showAttendData.
 */
package com.syrinor.app.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.ArticleStats;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.FieldDetailOldPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.CommentPresenter;
import com.syrinor.app.presenter.FishingActivityRequest;
import com.syrinor.app.presenter.FishingArrivalApi;
import com.syrinor.app.presenter.FishingInfoRequest;
import com.syrinor.app.presenter.FishingSpotRequest2;
import com.syrinor.app.presenter.PublishRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.ShopActivityXListAdapter;
import com.syrinor.app.ui.fragment.DetailFisherCommentFragment;
import com.syrinor.app.ui.fragment.DetailSaleActFragment;
import com.syrinor.app.ui.fragment.FieldDetailDynamicFragment;
import com.syrinor.app.ui.fragment.NearbyFieldorShopFragment;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.DatePickerDialog;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;
import com.obromex.fish.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own AMap location listener, used only for the sign-in flow. It is also the
 * presenter's list view, so showData receives each FishFieldDetailBean that the presenter loads.
 */
public class FieldDetailOldActivity extends MVPbaseActivity<FieldDetailOldPresenter> implements
		AMapLocationListener, DynamicContract.ListView2<FishFieldDetailBean> {

	@BindView(R.id.eiv_head)
	EaseImageView mEivHead;
	@BindView(R.id.et_allow_fishing_method)
	TextView mEtAllowFishingMethod;
	@BindView(R.id.et_allow_night_fishing)
	TextView mEtAllowNightFishing;
	@BindView(R.id.et_area)
	TextView mEtArea;
	@BindView(R.id.et_fish_category)
	TextView mEtFishCategory;
	@BindView(R.id.et_fishing_num)
	TextView mEtFishingNum;
	@BindView(R.id.et_food)
	TextView mEtFood;
	@BindView(R.id.et_is_fish_back)
	TextView mEtIsFishBack;
	@BindView(R.id.tv_rule)
	TextView mEtRule;
	@BindView(R.id.et_water_deep)
	TextView mEtWaterDeep;
	@BindView(R.id.et_water_quality)
	TextView mEtWaterQuality;
	@BindView(R.id.fl_vp_container)
	FrameLayout mFlVPContainer;
	@BindView(R.id.view_introduce_split)
	View mIntroduceSplit;
	@BindView(R.id.iv_entry_location)
	ImageView mIvEntryLocation;
	@BindView(R.id.iv_entry_phone_num)
	ImageView mIvEntryPhoneNum;
	@BindView(R.id.iv_modify_allow_fishing_method)
	ImageView mIvModifyAllowFishingMethod;
	@BindView(R.id.iv_modify_allow_night_fishing)
	ImageView mIvModifyAllowNightFishing;
	@BindView(R.id.iv_modify_area)
	ImageView mIvModifyArea;
	@BindView(R.id.iv_modify_charge)
	ImageView mIvModifyCharge;
	@BindView(R.id.iv_modify_feature)
	ImageView mIvModifyFeature;
	@BindView(R.id.iv_modify_fish_category)
	ImageView mIvModifyFishCategory;
	@BindView(R.id.iv_modify_fishing_num)
	ImageView mIvModifyFishingNum;
	@BindView(R.id.iv_modify_food)
	ImageView mIvModifyFood;
	@BindView(R.id.iv_modify_introduce)
	ImageView mIvModifyIntroduce;
	@BindView(R.id.iv_modify_is_fish_back)
	ImageView mIvModifyIsFishBack;
	@BindView(R.id.iv_modify_location)
	ImageView mIvModifyLocation;
	@BindView(R.id.iv_modify_phone_num)
	ImageView mIvModifyPhoneNum;
	@BindView(R.id.iv_modify_rule)
	ImageView mIvModifyRule;
	@BindView(R.id.iv_modify_shop_name)
	ImageView mIvModifyShopName;
	@BindView(R.id.iv_modify_water_deep)
	ImageView mIvModifyWaterDeep;
	@BindView(R.id.iv_modify_water_quality)
	ImageView mIvModifyWaterQuality;
	@BindView(R.id.iv_new_act)
	ImageView mIvNewActHint;
	@BindView(R.id.iv_video)
	ImageView mIvVideo;
	@BindView(R.id.iv_vip_pri)
	ImageView mIvVipPri;
	@BindView(R.id.videoplayer)
	HYJCVideoPlayer mJCVideoPlayer;
	@BindView(R.id.ll_bottom_root)
	LinearLayout mLlBottomRoot;
	@BindView(R.id.ll_charge)
	LinearLayout mLlCharge;
	@BindView(R.id.ll_container)
	LinearLayout mLlContainer;
	@BindView(R.id.ll_location)
	LinearLayout mLlLocation;
	@BindView(R.id.ll_phone_num)
	LinearLayout mLlPhoneNum;
	@BindView(R.id.ll_publisher_show)
	LinearLayout mLlPublisherShow;
	@BindView(R.id.ll_shop_name)
	LinearLayout mLlShopName;
	@BindView(R.id.show_attend_hint)
	LinearLayout mLlShowAttendHint;
	@BindView(R.id.ll_introduce)
	LinearLayout mLlShowIntroduce;
	@BindView(R.id.ll_show_review)
	LinearLayout mLlShowReview;
	@BindView(R.id.tab_layout_nearby)
	TabLayout mNearbyTabLayout;
	@BindView(R.id.nearby_viewpager)
	CustomViewpager mNearbyViewpager;
	@BindView(R.id.publisher_split_view)
	View mPulisherSplit;
	@BindView(R.id.recyclerview_act)
	RecyclerView mRVAct;
	@BindView(R.id.recyclerview_visitor)
	RecyclerView mRVVisitor;
	@BindView(R.id.ratingbar)
	SimpleRatingBar mRatingbar;
	@BindView(R.id.recycle_field_review)
	RecyclerView mRecycleFieldReview;
	@BindView(R.id.activity_common_return)
	ImageView mReturn;
	@BindView(R.id.activity_common_return1)
	ImageView mReturn1;
	@BindView(R.id.rl_contact_boss)
	RelativeLayout mRlContactBoss;
	@BindView(R.id.rl_join_root)
	RelativeLayout mRlJoinRoot;
	@BindView(R.id.rl_shop_error)
	RelativeLayout mRlShopError;
	@BindView(R.id.rl_today_sign)
	RelativeLayout mRlTodaySign;
	@BindView(R.id.rl_write_comment)
	RelativeLayout mRlWriteComment;
	@BindView(R.id.ll_root)
	LinearLayout mRoot;
	@BindView(R.id.scroll_view)
	VerticalScrollView mScrollView;
	@BindView(R.id.fl_show_area)
	FrameLayout mShowArea;
	@BindView(R.id.fl_show_backfish)
	FrameLayout mShowBackFish;
	@BindView(R.id.fl_show_canyin)
	FrameLayout mShowCanyin;
	@BindView(R.id.fl_show_deep)
	FrameLayout mShowDeep;
	@BindView(R.id.fl_show_fish)
	FrameLayout mShowFish;
	@BindView(R.id.fl_show_fishmethod)
	FrameLayout mShowFishMethod;
	@BindView(R.id.fl_show_fishsit)
	FrameLayout mShowFishSit;
	@BindView(R.id.fl_show_nightfish)
	FrameLayout mShowNightFish;
	@BindView(R.id.fl_show_quatity)
	FrameLayout mShowQuatity;
	@BindView(R.id.fl_show_rule)
	FrameLayout mShowRule;
	@BindView(R.id.split_act)
	View mSplitAct;
	@BindView(R.id.split_comment)
	View mSplitComment;
	@BindView(R.id.split_dynamic)
	View mSplitDynamic;
	@BindView(R.id.fake_status_bar)
	View mStatuesView;
	@BindView(R.id.stv_already_go)
	SuperTextView mStvAlreadyGo;
	@BindView(R.id.stv_already_go_num)
	SuperTextView mStvAlreadyGoNum;
	@BindView(R.id.stv_attend_num)
	TextView mStvAttendNum;
	@BindView(R.id.stv_field_type)
	SuperTextView mStvFieldType;
	@BindView(R.id.stv_is_claim)
	SuperTextView mStvIsClaim;
	@BindView(R.id.stv_love_attend)
	SuperTextView mStvLoveAttend;
	@BindView(R.id.stv_love_attend1)
	SuperTextView mStvLoveAttend1;
	@BindView(R.id.stv_manager_pic)
	SuperTextView mStvManagerPic;
	@BindView(R.id.stv_reser_list)
	SuperTextView mStvReserList;
	@BindView(R.id.stv_sign_num)
	TextView mStvSignNum;
	@BindView(R.id.stv_want)
	SuperTextView mStvWant;
	@BindView(R.id.stv_want_num)
	SuperTextView mStvWantNum;
	@BindView(R.id.swipe_refresh)
	VeticalSwipeRefreshLayout mSwipeRefresh;
	@BindView(R.id.tv_act)
	TextView mTvAct;
	@BindView(R.id.tv_charge)
	TextView mTvCharge;
	@BindView(R.id.tv_comment)
	TextView mTvComment;
	@BindView(R.id.tv_contact_boss)
	TextView mTvContactBoss;
	@BindView(R.id.tv_dynamic)
	TextView mTvDynamic;
	@BindView(R.id.tv_feature)
	TextView mTvFeature;
	@BindView(R.id.tv_introduce)
	TextView mTvIntroduce;
	@BindView(R.id.tv_today_sign)
	TextView mTvIsSign;
	@BindView(R.id.tv_location)
	TextView mTvLocation;
	@BindView(R.id.tv_nick)
	TextView mTvNick;
	@BindView(R.id.tv_phone_num)
	TextView mTvPhoneNum;
	@BindView(R.id.tv_report_error)
	TextView mTvReportError;
	@BindView(R.id.tv_shop_name)
	TextView mTvShopName;
	@BindView(R.id.tv_show_num)
	TextView mTvShowNum;
	@BindView(R.id.tv_star_score)
	TextView mTvStarScore;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_update_time)
	TextView mTvUpdateTime;
	@BindView(R.id.tv_visitor_num)
	TextView mTvVisitorNum;
	@BindView(R.id.tv_write_comment)
	TextView mTvWriteComment;
	@BindView(R.id.univers_root_layout)
	RelativeLayout mUniversRootLayout;
	@BindView(R.id.univers_root_layout1)
	RelativeLayout mUniversRootLayout1;
	@BindView(R.id.view_line)
	View mViewLine;
	@BindView(R.id.view_split_act)
	View mViewSplitAct;
	@BindView(R.id.viewpager_picture)
	ViewPager mViewpagerPicture;

	/**
	 * Read from the "userId" intent extra in initIntent, with 0 when absent. Every request and
	 * every screen this activity opens is keyed on this id.
	 */
	private int shopId;
	/**
	 * These three lists are replaced on each showData and handed to the tab fragments when those
	 * are created; they are not copied here.
	 */
	private List<YujuShopDetailBean.Activity2> activityList;
	private List<YujuShopDetailBean.CommentsBean> commentList;
	private List<DynamicFeedItem> askItems;
	/**
	 * Set in showShopInfo from the latest detail. Many click handlers return early while this or
	 * baseInfo is still null, which blocks taps made before the first load finishes.
	 */
	FishFieldDetailBean.FishFieldInfoBean shopDetail;
	FishFieldDetailBean.FishFieldInfoBean.FishFieldBaseInfoBean baseInfo;
	private int commentsCount;
	private AMapLocationClient locationClient;
	private String locationAddress;
	private String latitude;
	private String longitude;
	private int askCount;
	/**
	 * Request codes matched in onActivityResult. The location-correction flow in the error popup
	 * uses the literal code 11 rather than a constant.
	 */
	private static final int REQUEST_CHARGE = 101;
	private static final int REQUEST_FISH_CATEGORY = 102;
	private static final int REQUEST_FISHING_METHOD = 103;
	private static final int REQUEST_LOCATION = 12;
	private FisherInfoBean publisher;
	/** 是不是老板 */
	private boolean isOwner = false;
	/**
	 * Cleared and refilled by setPictures, so this object stays the same across reloads;
	 * initMediaViews reads its size for the page counter.
	 */
	private List<String> pictureUrls = new ArrayList<>();
	private DetailSaleActFragment saleActFragment;
	private DetailFisherCommentFragment commentFragment;
	private FieldDetailDynamicFragment dynamicFragment;
	/**
	 * The favorite flag as it came from the server or from the last toggle; 1 means favorited. It
	 * is compared against 1 in finish, showData, showAttendData and toggleFavorite.
	 */
	private double favoriteValue;
	private LoadingDialog loadingDialog;
	/**
	 * Built lazily by showMoreDialog on first use; later calls only re-show it.
	 */
	private AlertDialog moreDialog;
	/**
	 * Read from the "key" intent extra. When true, finish reports result code 3 to the caller if
	 * the field is not favorited at that moment.
	 */
	private boolean returnResultOnFinish;
	private String[] sectionTitlesA = new String[]{"","",""};
	/**
	 * Created only when the intent's "type" extra is 1. addFieldAct depends on it, and addFieldAct
	 * is reached only through the popup that the same flag opens.
	 */
	private FishingActivityRequest actHelper;
	/**
	 * Holds one of TAB_COMMENTS, TAB_ACTS or TAB_DYNAMIC. showData reads it to decide which
	 * visible fragment gets fresh data after a reload.
	 */
	private int selectedTab;
	private int selectedIndex = -1;
	/**
	 * Cleared in showShopInfo after the first successful load. Until then onResume does not
	 * reload, so the initial fetch from loadData is not repeated.
	 */
	private boolean firstLoad = true;
	/**
	 * Cleared in showData once the comment fragment and the nearby pager are attached. It also
	 * stops comment data being pushed into a fragment that does not exist yet.
	 */
	private boolean firstShow = true;
	/**
	 * Set from the intent in initIntent and consumed once in showShopInfo, where it opens the
	 * add-activity popup after baseInfo is known.
	 */
	private boolean pendingAddAct;
	private BaseQuickAdapter<FisherDetailBean.ViewerItem, BaseViewHolder> visitorAdapter;
	private BaseQuickAdapter.OnItemClickListener itemClickListener;
	/**
	 * Set by a refresh event. It lets the next showData push new activities into the open activity
	 * tab, and that push happens once.
	 */
	private boolean needsRefreshOnEvent;

	/**
	 * Sticky event handler. Registration happens in initIntent, so a refresh key posted before
	 * this screen opened is delivered at that moment and triggers a load. onDestroy clears all
	 * sticky events so they are not replayed later. Keys other than REFRESH_FLAG, and empty keys,
	 * are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
	public void eventBus(KeyValueHolder bean) {
		if (!TextUtils.isEmpty(bean.mStr)) {
			String key = bean.mStr;
			if (key.equals(AppConstants.REFRESH_FLAG)) {
				needsRefreshOnEvent = true;
				loadData();
			}
		}
	}

	/**
	 * The length of this array sets the nearby pager's page count to two; the entries are used as
	 * tab titles.
	 */
	private String[] nearbyTitles = new String[]{"", ""};
	/**
	 * Finger-down coordinates from the activity list's touch listener. ACTION_UP compares against
	 * them to tell a tap from a drag.
	 */
	private int touchStartX;
	private int touchStartY;
	/**
	 * Taken from the server's is_qiandao flag in showData. The sign-in click shows a toast and
	 * stops when this is true.
	 */
	private boolean isSignedToday;
	/**
	 * Created lazily on the first submitWant and reused after that.
	 */
	private FishingInfoRequest wantRequester;
	/**
	 * Created in createPresenter. Every owner edit goes through it in modifyField.
	 */
	private PublishRequest fieldInfoRequester;
	private BaseQuickAdapter<FishFieldDetailBean.FishFieldAskPingceBean, BaseViewHolder> reviewAdapter;
	private ShopActivityXListAdapter shopActivityAdapter;

	/**
	 * Applies the immersive window flags before returning the layout id, so they are in place
	 * before the base class inflates the layout.
	 */
	@Override
	protected int getLayoutId() {
		setImmersiveUi();
		return R.layout.activity_fish_field_detail;
	}

	/**
	 * Hides the navigation bar in immersive mode by writing systemUiVisibility into the window
	 * attributes, rather than calling it on a view.
	 */
	private void setImmersiveUi() {
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		window.setAttributes(attributes);
	}

	/**
	 * Shows the spinner only when isUserRefreshing is set. loadData sets it to true and onResume's
	 * background reload sets it to false, so silent reloads never show the spinner.
	 */
	@Override
	public void showProgress() {
		swipeRefreshLayout.setRefreshing(isUserRefreshing);
	}

	@Override
	public void hideProgress() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	protected void initTitleBar() {
		mReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(true);
			}
		});
	}

	/**
	 * The order matters. initIntent reads shopId and registers for events first. The review and
	 * visitor adapters must exist before showData or showShopInfo push data into them.
	 */
	@Override
	protected void initView() {
		initIntent();
		initReviewList();
		initStatusBarScroll();
		initVisitorList();
	}

	/**
	 * Once false, showAttendHint keeps the hint hidden whatever the scroll position. It is cleared
	 * when the hint is dismissed, when the field is favorited, or when favorite state changes.
	 */
	private boolean attendHintShown = true;

	/**
	 * Puts the field id under the "userId" key, which initIntent reads back as shopId. Without a
	 * "type" extra, no add-activity popup appears.
	 */
	public static void showActivity(BaseActivity activity, int pointId) {
		Intent intent = new Intent(activity, FieldDetailOldActivity.class);
		intent.putExtra("userId", pointId);
		activity.startActivity(intent);
		activity.smoothEntry();
	}

	/**
	 * Submits a new activity for this field and reloads the whole detail on success, so the
	 * activity list and tabs show it. actHelper must exist, which holds only when the intent's
	 * type was 1.
	 */
	public void addFieldAct(int type, String title, String content) {
		actHelper.submitFishingActivity(shopId, type, title, content, new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onSuccessful(BaseBean bean) {
				ToastUtils.showShort("");
				FieldDetailOldActivity.this.loadData();
			}

			@Override
			public void onFailed(BaseBean bean) {
				AppUtils2.showErrorToast(bean);
			}
		});
	}

	/**
	 * When the caller asked for a result and the field ends up not favorited, result code 3 is set
	 * before the base finish runs. For example, opening a favorited field and then cancelling the
	 * favorite returns 3.
	 */
	@Override
	public void finish(boolean withAnim) {
		if (returnResultOnFinish && favoriteValue != 1) {
			setResult(3);
		}
		super.finish(withAnim);
	}

	/**
	 * Shortcut for a plain text edit: it sends only the key and value, with empty address,
	 * coordinates and price.
	 */
	public void modifyInfo(String key, String value, final RequestContract.ResultCallback callback) {
		modifyField(key, "", "", "", "", value, callback);
	}

	/**
	 * Registers for events and builds the location client with this activity as listener, so
	 * onLocationChanged receives sign-in fixes. The loading dialog is created here only if
	 * createPresenter did not already make one.
	 */
	private void initIntent() {
		EventBus.getDefault().register(this);
		locationClient = LocationClientFactory.createLocationClient(activity, this);
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(activity, "");
		}
		shopId = getIntent().getIntExtra("userId", 0);
		returnResultOnFinish = getIntent().getBooleanExtra("key", false);
		if (getIntent().getIntExtra("type", 0) == 1) {
			pendingAddAct = true;
			actHelper = new FishingActivityRequest(this);
		}
		// The content stays invisible until the first showShopInfo with a base info makes it
		// visible, so empty rows are never shown.
		mLlContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * Besides returning the presenter, this builds the edit requester and the loading dialog that
	 * later methods use without null checks.
	 */
	@Override
	protected FieldDetailOldPresenter createPresenter() {
		StatusBarUtils.setTranslucentStatus(this);
		fieldInfoRequester = new PublishRequest(this);
		loadingDialog = LoadingDialog.show(this, "");
		pageHelper = new CommentPresenter(this);
		return new FieldDetailOldPresenter(this);
	}

	CommentPresenter pageHelper;

	/**
	 * Marks the load as user-driven so showProgress shows the spinner, then asks the presenter for
	 * the detail; the result arrives in showData.
	 */
	@Override
	protected void loadData() {
		isUserRefreshing = true;
		presenter.loadFieldDetail(shopId);
	}

	@OnClick({
			R.id.iv_modify_shop_name,
			R.id.iv_modify_phone_num,
			R.id.iv_modify_location,
			R.id.ll_location,
			R.id.rl_today_sign,
			R.id.ll_phone_num,
			R.id.iv_modify_allow_fishing_method,
			R.id.iv_modify_rule,
			R.id.iv_modify_area,
			R.id.iv_modify_fishing_num,
			R.id.iv_modify_feature,
			R.id.iv_modify_water_deep,
			R.id.iv_modify_water_quality,
			R.id.iv_modify_food,
			R.id.iv_modify_is_fish_back,
			R.id.iv_modify_allow_night_fishing,
			R.id.iv_modify_fish_category,
			R.id.iv_modify_charge,
			R.id.iv_modify_introduce,
			R.id.tv_contact_boss,
			R.id.tv_write_comment,
			R.id.stv_manager_pic,
			R.id.activity_common_return,
			R.id.tv_report_error,
			R.id.stv_love_attend,
			R.id.iv_delete,
			R.id.iv_more,
			R.id.stv_reser_list,
			R.id.stv_already_go,
			R.id.stv_want,
			R.id.iv_fish_together,
			R.id.stv_sign_num,
			R.id.stv_attend_num,
			R.id.eiv_head,
			R.id.tv_nick
	})
	public void onClick(View v) {
		// One Bundle is shared by all cases; only the navigating cases fill it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			// Closing the follow hint clears attendHintShown, so later scrolling cannot bring it
			// back.
			case R.id.iv_delete:
				attendHintShown = false;
				showAttendHint(false);
				break;
			case R.id.iv_fish_together: //一起去钓鱼
				// Opens the publish screen with this field's id and name attached. It does nothing
				// until baseInfo has loaded.
				if (baseInfo == null) return;
				bundle.putInt("", 12);
				bundle.putString("title", "");
				bundle.putInt("fishid", baseInfo.getId());
				bundle.putString("FIELD_TITLE", baseInfo.getName());
				navigateTo(PublishRichDynamicActivity.class, bundle);
				break;
			case R.id.eiv_head:
			case R.id.tv_nick:
				// publisher is assigned on the first showData, and the header row is visible only
				// when it has a nickname.
				FisherDetailActivity.showActivity(activity, String.valueOf(publisher.getUserid()));
				break;
			case R.id.activity_common_return:
				finish(true);
				break;
			// Sign-in guards run in order: already signed today, not logged in, then no network.
			// When all pass, the loading dialog opens and a location fix is requested; saveDetail
			// dismisses the dialog after onLocationChanged delivers coordinates.
			case R.id.rl_today_sign:
				if (isSignedToday) {
					ToastUtils.showShort("今日已在该钓场签到");
					return;
				}
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				if (!NetworkUtils.isConnected()) {
					ToastUtils.showShort(R.string.network_error);
					return;
				}
				loadingDialog.show();
				locationClient.startLocation();
				break;
			// The chosen methods come back in onActivityResult under REQUEST_FISHING_METHOD.
			case R.id.iv_modify_allow_fishing_method:
				Intent intentFishingMethod = new Intent();
				intentFishingMethod.setClass(this, SelectAllowFishMethodActivity.class);
				startActivityForResult(intentFishingMethod, REQUEST_FISHING_METHOD);
				break;
			case R.id.iv_modify_rule:
				// showEditDialog picks the server key by matching its title text, and it sends
				// nothing when no title branch matches.
				showEditDialog("", mEtRule);
				break;
			case R.id.iv_modify_shop_name:
				showEditDialog("", mTvShopName);
				break;
			case R.id.stv_manager_pic:
				if (shopDetail == null) return;
				// The album list is cast to ArrayList so it fits in the Bundle. The video url and
				// cover are passed so the manage screen can show them.
				bundle.putStringArrayList("angel_msg", (ArrayList<String>) shopDetail.getAlbum());
				bundle.putInt("shopid", shopId);
				bundle.putString("angel_video", shopDetail.getVideo());
				bundle.putString("key", shopDetail.getVideo_img());
				bundle.putBoolean("type", true);
				navigateTo(FishShopDetailManagePicActivity.class, bundle);
				break;
			case R.id.iv_more:
				showMoreDialog(true);
				break;
			case R.id.tv_report_error:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				showErrorReportPopup();
				break;
			case R.id.stv_love_attend:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				toggleFavorite();
				break;
			case R.id.iv_modify_location:
				// Opens the map picker seeded with the current coordinates and address.
				// showShopInfo fills these, and the last REQUEST_LOCATION result updates them.
				if (baseInfo == null) return;
				Intent intent = new Intent(activity, MapLocationPoiActivity.class);
				intent.putExtra("LATITUDE", latitude);
				intent.putExtra("LONGITUDE", longitude);
				intent.putExtra("key", locationAddress);
				startActivityForResult(intent, REQUEST_LOCATION);
				smoothEntry();
				break;
			case R.id.ll_location:
				// Only visitors get navigation; for the owner this row does nothing, and editing
				// goes through the modify icon instead.
				if (baseInfo == null || isOwner) return;
				String locationLat = shopDetail.getBaseinfo().getLocation_lat();
				String locationLng = shopDetail.getBaseinfo().getLocation_lng();
				String locationAddr = shopDetail.getBaseinfo().getLocation_address();
				MapLocationNaviActivity.showActivity(activity, locationLng, locationLat, locationAddr,
						shopDetail.getBaseinfo().getName());
				break;
			case R.id.iv_modify_phone_num:
				showPhoneEditDialog("修改联系方式", mTvPhoneNum);
				break;
			case R.id.ll_phone_num:
				if (isOwner) return;
				String phoneNum = mTvPhoneNum.getText().toString().trim();
				if (TextUtils.isEmpty(phoneNum)) {
					return;
				}
				// The number text is split on a separator. A comma wins when present; otherwise
				// "/" is used when present. For example, "111,222/333" splits on "," into "111"
				// and "222/333". Both characters are literal in the regex that split takes.
				String method = ",";
				if (AppUtils2.containsAnyKeyword(phoneNum,
						new String[]{",", "/", ""})) {
					if (!phoneNum.contains(",")) {
						if (phoneNum.contains("/")) {
							method = "/";
						} else if (phoneNum.contains("")) {
							method = "";
						}
					}
				}
				String[] phoneNums = phoneNum.split(method);
				AppUtils2.getInstance().showCallPhoneDialog(activity, phoneNums);
				break;
			case R.id.iv_modify_area:
				showEditDialog("", mEtArea);
				break;
			case R.id.iv_modify_fishing_num:
				showEditDialog("", mEtFishingNum);
				break;
			case R.id.iv_modify_feature:
				showEditDialog("", mTvFeature);
				break;
			case R.id.iv_modify_water_deep:
				showEditDialog("", mEtWaterDeep);
				break;
			case R.id.iv_modify_water_quality:
				showEditDialog("", mEtWaterQuality);
				break;
			case R.id.iv_modify_food:
				showEditDialog("", mEtFood);
				break;
			case R.id.iv_modify_is_fish_back:
				// After confirmation this sends the value "1" through modifyInfo and updates the
				// label only when the server call succeeds.
				DialogHelper.getInstance().showMaterialChooseDialog(activity,
						"", new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(MaterialDialog dialog) {
								modifyInfo("", "1",
										new RequestContract.ResultCallback() {
											@Override
											public void onSuccessful(Object data) {
												mEtIsFishBack.setText("");
											}

											@Override
											public void onFailed(Object data) {

											}
										});
							}
						});
				break;
			case R.id.iv_modify_allow_night_fishing:
				DialogHelper.getInstance().showMaterialChooseDialog(activity, "是否允许夜钓?",
						new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(MaterialDialog dialog) {
								modifyInfo("", "1",
										new RequestContract.ResultCallback() {
											@Override
											public void onSuccessful(Object data) {
												mEtIsFishBack.setText("");
											}

											@Override
											public void onFailed(Object data) {

											}
										});

							}
						});
				break;
			case R.id.iv_modify_fish_category:
				Intent fishCategoryIntent = new Intent();
				fishCategoryIntent.setClass(this, SelectFishCategoryActivity.class);
				// The current label is split on commas into FishCategory items, so the selection
				// screen opens with the existing categories preselected.
				String fishCategoryStr = mEtFishCategory.getText().toString().trim();
				String[] fishCategoryArr = fishCategoryStr.split(",");
				List<InitInfoBean.InitData.FishCategory> fishCategoryList = new ArrayList<>();
				for (int i = 0; i < fishCategoryArr.length; i++) {
					InitInfoBean.InitData.FishCategory fishCategory = new InitInfoBean.InitData.FishCategory(fishCategoryArr[i]);
					fishCategoryList.add(fishCategory);
				}
				fishCategoryIntent.putExtra("key", (Serializable) fishCategoryList);
				startActivityForResult(fishCategoryIntent, REQUEST_FISH_CATEGORY);
				break;
			case R.id.iv_modify_charge:
				Intent intentChaper = new Intent();
				intentChaper.setClass(this, SelectFieldChargeActivity.class);
				startActivityForResult(intentChaper, REQUEST_CHARGE);
				break;
			case R.id.iv_modify_introduce:
				showEditDialog("", mTvIntroduce);
				break;
			case R.id.tv_write_comment:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				// The comment screen needs the field name and the share image, so both shareInfo
				// and baseInfo must have loaded.
				if (shareInfo == null || baseInfo == null) return;
				String name = baseInfo.getName();
				String headImg = shareInfo.getImg();
				bundle.putString("nickname", name);
				bundle.putString("headimg", headImg);
				bundle.putBoolean("type", true);
				bundle.putInt("shopid", shopId);
				navigateTo(MyShopCommentActivity.class, bundle);
				break;
			case R.id.tv_contact_boss:
				// 判断是否登陆
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				if (baseInfo == null) return;
				// For a field whose is_charge is 0, this shares the join link instead of opening
				// chat. Otherwise chat requires a non-empty admin user name that differs from the
				// current user's name.
				if (shopDetail != null && shopDetail.getIs_charge() == 0) {
					FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share_join = shopDetail.getShare_join();
					if (share_join == null) return;
					UMShare umShare = new UMShare(activity);
					umShare.setWebShareData(-1, share_join.getUrl(), share_join.getTitle(), share_join.getText(), share_join.getImg());
					umShare.show();
					return;
				}
				String adminName = baseInfo.getAdmin_uname();
				if (TextUtils.isEmpty(adminName)) {
					ToastUtils.showShort("该钓场未认领,无法联系老板");
					return;
				}
				String currentUserName = UserSession.getInstance().getUserName();
				if (currentUserName.equals(adminName)) {
					ST("不能跟自己聊天");
					return;
				}
				ChatActivity.showActivity(FieldDetailOldActivity.this, adminName);
				break;
			case R.id.stv_already_go:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				// The popup offers want states 2 and 3, while the plain want button submits state
				// 1.
				showWantPopup();
				break;
			case R.id.stv_want:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				submitWant(1);
				break;
			case R.id.stv_reser_list:
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(this);
					return;
				}
				// The owner sees the booking list. Visitors get the booking form popup, which
				// posts through submitPreOrder.
				if (isOwner) {
					bundle.putInt("shopid", shopId);
					navigateTo(PreOrderFieldListActivity.class, bundle, true);
				} else {
					showPreOrderPopup();
				}
				break;
			case R.id.stv_sign_num:
				// The sign list opens only when the loaded count is non-zero. Type 0 lists
				// sign-ins and type 1 lists followers, both for this field.
				if (articleStats == null || articleStats.getQiandao() == 0) return;
				bundle.putInt("type", 0);
				bundle.putInt("fishid", shopId);
				navigateTo(SignListActivity.class, bundle);
				break;
			case R.id.stv_attend_num:
				if (articleStats == null || articleStats.getFavorites() == 0) return;
				bundle.putInt("type", 1);
				bundle.putInt("fishid", shopId);
				navigateTo(SignListActivity.class, bundle);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The share SDK receives the result before the null-data check, so its callbacks still run
		// when a screen returns no data.
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (data == null) return;
		switch (requestCode) {
			// Request 11 comes from the "location error" entry in the error report popup. It sends
			// the corrected point with type 2 and does not change what this screen shows.
			case 11: // 位置纠错
				String errorAddress = data.getStringExtra("key");
				String errorLat = data.getStringExtra("LATITUDE");
				String errorLng = data.getStringExtra("LONGITUDE");
				new FishingSpotRequest2(this).loadSpotByLocation(shopId, 2, errorLat, errorLng, errorAddress,
						new RequestContract.ResultCallback<BaseBean>() {
							@Override
							public void onFailed(BaseBean bean) {
								AppUtils2.showErrorToast(bean);
							}

							@Override
							public void onSuccessful(BaseBean bean) {
								ST("");
							}
						});
				break;
			case REQUEST_LOCATION:
				// This flag makes the following onResume skip its reload, which would otherwise
				// replace the chosen location with the server's old value. onResume then clears
				// it.
				locationUpdated = true;
				locationAddress = data.getStringExtra("key");
				latitude = data.getStringExtra("LATITUDE");
				longitude = data.getStringExtra("LONGITUDE");
				LogUtils.e(logTag, "" + locationAddress);
				String address = locationAddress;
				// The four-argument location overload puts the address into both the value and
				// address slots of the seven-argument modifyField.
				modifyField("location", address, address, latitude, longitude,
						new RequestContract.ResultCallback<BaseBean>() {
							@Override
							public void onSuccessful(BaseBean bean) {
								mTvLocation.setText(locationAddress);
							}

							@Override
							public void onFailed(BaseBean bean) {

							}
						});
				break;
			case REQUEST_CHARGE:
				final InitInfoBean.InitData.ChargeGroup.ChargeOption chargeOption =
						(InitInfoBean.InitData.ChargeGroup.ChargeOption) data.getSerializableExtra("type");
				final String chargeSuffix = data.getStringExtra("");
				modifyField("price_type", String.valueOf(chargeOption.getId()), chargeOption.getPrice(),
						new RequestContract.ResultCallback() {
							@Override
							public void onSuccessful(Object result) {
								mTvCharge.setText(chargeOption.getName() + chargeSuffix);
							}

							@Override
							public void onFailed(Object result) {

							}
						});
				break;
			case REQUEST_FISH_CATEGORY:
				List fishCategories = (List) data.getSerializableExtra("type");
				// The chosen categories are joined with commas; for example A, B and C become
				// "A,B,C". On success fishCategoryModified stops later reloads from overwriting
				// the label with the server's value.
				final StringBuffer categoryNames = new StringBuffer();
				for (int i = 0; i < fishCategories.size(); i++) {
					if (i == 0) {
						categoryNames.append(((InitInfoBean.InitData.FishCategory) fishCategories.get(i)).getValue());
					} else {
						categoryNames.append(",");
						categoryNames.append(((InitInfoBean.InitData.FishCategory) fishCategories.get(i)).getValue());
					}
				}
				modifyInfo("fishs", categoryNames.toString(), new RequestContract.ResultCallback() {
					@Override
					public void onSuccessful(Object result) {
						LogUtils.e(logTag, categoryNames.toString());
						fishCategoryModified = true;
						mEtFishCategory.setText(categoryNames);
					}

					@Override
					public void onFailed(Object result) {

					}
				});
				break;
			case REQUEST_FISHING_METHOD:
				List fishingMethods = (List) data.getSerializableExtra("type");
				final StringBuffer methodNames = new StringBuffer();
				// The ids are sent and the names are displayed, both comma-joined in the same
				// order. For example, ids 3 and 7 named X and Y send "3,7" and show "X,Y".
				StringBuffer methodIds = new StringBuffer();
				for (int i = 0; i < fishingMethods.size(); i++) {
					InitInfoBean.InitData.FishingMethodItem fishingMethod =
							(InitInfoBean.InitData.FishingMethodItem) fishingMethods.get(i);
					if (i == 0) {
						methodIds.append(fishingMethod.getId());
						methodNames.append(fishingMethod.getValue());
					} else {
						methodNames.append(",");
						methodNames.append(fishingMethod.getValue());
						methodIds.append(",");
						methodIds.append(fishingMethod.getId());
					}
				}
				modifyInfo("diaofa", methodIds.toString(), new RequestContract.ResultCallback() {
					@Override
					public void onSuccessful(Object result) {
						mEtAllowFishingMethod.setText(methodNames.toString());
					}

					@Override
					public void onFailed(Object result) {

					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		String lng, lat;
		if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
			lat = SPUtils.getInstance("").getString("LATITUDE", "0");
			lng = SPUtils.getInstance("").getString("LONGITUDE", "0");
		} else {
			lat = String.valueOf(aMapLocation.getLatitude());
			lng = String.valueOf(aMapLocation.getLongitude());
		}
		saveDetail(lat, lng);
	}

	@Override
	protected void initUtils() {

	}

	/**
	 * Closes the loading dialog opened by the sign-in click and then signs in with the
	 * coordinates. The presenter reports the result through showTodaySignData.
	 */
	private void saveDetail(String lat, String lng) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			LogUtils.e(logTag, lat + ", " + lng);
			presenter.signIn(shopId, lat, lng);
		}
	}

	/**
	 * Handles each loaded detail. It stores counts and flags, fills the field info and pictures,
	 * chooses review and follow states, refreshes the open tab, and on the first call attaches the
	 * comment fragment, the nearby pager and the publisher header.
	 */
	@Override
	public void showData(FishFieldDetailBean fishFieldDetailBean) {
		if (fishFieldDetailBean == null) return;
		fieldDetail = fishFieldDetailBean;
		askCount = fishFieldDetailBean.getAsk_count();
		commentsCount = fishFieldDetailBean.getComments_count();
		if (fishFieldDetailBean.getInfo() == null) return;
		isSignedToday = fishFieldDetailBean.getInfo().getIs_qiandao() == 1;
		if (isSignedToday) {
			mTvIsSign.setText("");
		} else {
			mTvIsSign.setText("");
		}
		// showShopInfo must run before setPictures, because setPictures reads shopDetail for the
		// video url.
		showShopInfo(fishFieldDetailBean.getInfo());
		setPictures(fishFieldDetailBean.getInfo().getAlbum());
		List<FishFieldDetailBean.FishFieldAskPingceBean> askPingces
				= fishFieldDetailBean.getAsk_pingce();
		// With no reviews, the section stays visible only for the owner, so the owner still sees
		// the empty view.
		if (askPingces.size() > 0) {
			mLlShowReview.setVisibility(View.VISIBLE);
			reviewAdapter.setNewData(fishFieldDetailBean.getAsk_pingce());
		} else {
			if (isOwner) {
				mLlShowReview.setVisibility(View.VISIBLE);
			} else {
				mLlShowReview.setVisibility(View.GONE);
			}
		}
		favoriteValue = fishFieldDetailBean.getInfo().getIs_favorite();
		// When already favorited, the follow hint is switched off for good; otherwise it is shown
		// on the first display only.
		if (favoriteValue == 1f) {
			attendHintShown = false;
			mStvLoveAttend.setText("");
			mStvLoveAttend1.setText("");
		} else {
			mStvLoveAttend.setText("");
			mStvLoveAttend1.setText("");
			if (firstShow) {
				showAttendHint(true);
			}
		}
		activityList = fishFieldDetailBean.getActivities();
		commentList = fishFieldDetailBean.getComments();
		askItems = fishFieldDetailBean.getAsk();
		initActivityList();
		// On reloads the open comment tab gets the new comments. The activity tab is refreshed
		// only after a refresh event, and needsRefreshOnEvent is cleared afterwards so the refresh
		// happens once.
		switch (selectedTab) {
			case TAB_COMMENTS:
				if (!firstShow) {
					commentFragment.showComments(commentList);
				}
				break;
			case TAB_ACTS:
				if (needsRefreshOnEvent) {
					saleActFragment.showSaleActs(activityList);
					needsRefreshOnEvent = false;
				}
				break;
		}

		if (firstShow) {
			if (commentFragment == null) {
				// If the share or base info is missing, this returns with firstShow still true, so
				// the next showData tries the fragment setup again.
				if (shareInfo == null) return;
				if (shopDetail == null || shopDetail.getBaseinfo() == null) return;
				String name = shopDetail.getBaseinfo().getName();
				String headImg = shareInfo.getImg();
				commentFragment = DetailFisherCommentFragment.newInstance(commentList, 1, isOwner, name,
						headImg, shopId, commentsCount);
			}
			firstShow = false;
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_vp_container, commentFragment)
					.commit();
			initNearbyPager();
			publisher = fishFieldDetailBean.getPublisher();
			if (publisher != null && !TextUtils.isEmpty(publisher.getNickname())) {
				mLlPublisherShow.setVisibility(View.VISIBLE);
				mPulisherSplit.setVisibility(View.VISIBLE);
				mTvNick.setText(publisher.getNickname());
				Glide.with(activity).load(publisher.getHeadimg())
						.asBitmap()
						.placeholder(R.drawable.un_login_head)
						.error(R.drawable.un_login_head)
						.override(150, 150)
						.into(mEivHead);
			} else {
				mLlPublisherShow.setVisibility(View.GONE);
				mPulisherSplit.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPause() {
		Jzvd.releaseAllVideos();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (!firstLoad) {
			if (!locationUpdated) {
				isUserRefreshing = false;
				presenter.loadFieldDetail(shopId);
			}
		}
		locationUpdated = false;
		super.onResume();
	}

	boolean locationUpdated;

	@Override
	public void onBackPressed() {
		// The video player consumes back first, for example to leave fullscreen, before the
		// activity handles it.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Updates the follow count locally instead of reloading. With 5 followers, true shows 6; false
	 * shows 4, never below 0. The new count is also written into articleStats so a later toggle
	 * starts from it.
	 */
	public void showAttendData(boolean booleans) {
		attendHintShown = false;
		showAttendHint(false);
		ArticleStats articleStats1 = articleStats;
		int count = articleStats1 != null ? articleStats1.getFavorites() : 0;
		favoriteValue = booleans ? 1 : 0;
		if (favoriteValue == 1f) {
			mStvLoveAttend.setText("");
			mStvLoveAttend1.setText("");
			count++;
		} else {
			mStvLoveAttend.setText("");
			mStvLoveAttend1.setText("");
			count = count - 1;
			count = Math.max(count, 0);
		}
		mStvAttendNum.setText("" + count + "");
		if (articleStats != null) {
			articleStats.setFavorites(count);
		}
	}

	/**
	 * Only errcode 200 increments the local sign count, for example 3 becomes 4. The toast shows
	 * the server's message in both outcomes.
	 */
	public void showTodaySignData(BaseBean baseBean) {
		String errorMsg;
		if (baseBean != null) {
			if (baseBean.errcode == 200) {
				int sign = 0;
				if (articleStats != null) {
					sign = articleStats.getQiandao();
				}
				sign++;
				mStvSignNum.setText("" + sign + "");
				if (articleStats != null) {
					articleStats.setQiandao(sign);
				}
			}
			errorMsg = baseBean.errmsg;
		} else {
			errorMsg = "";
		}
		ToastUtils.showShort(errorMsg);
	}

	/**
	 * Does nothing until baseInfo has loaded. Adding a favorite also opens the recommendation
	 * popup; the presenter's reply then updates the label through showAttendData.
	 */
	private void toggleFavorite() {
		if (baseInfo == null) return;
		if (favoriteValue != 1f) {
			presenter.addFavorite(shopId);
			showRecommendFisherPopup();
		} else {
			presenter.cancelFavorite(shopId);
		}
	}

	/**
	 * Both header copies and the status bar fade over a scroll distance of 0.75 times the screen
	 * width, which matches the picture pager height set in initMediaViews. Below API 23 the status
	 * bar view gets a solid background instead of light mode.
	 */
	private void initStatusBarScroll() {
		mStatuesView.setAlpha(0f);
		mUniversRootLayout1.setAlpha(0f);
		if (Build.VERSION.SDK_INT < 23) {
			mStatuesView.setBackgroundColor(Color.parseColor(""));
		} else {
			StatusBarUtils.setStatusBarLightMode(activity, true);
		}
		mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				int top = (int) (ScreenUtils.getScreenWidth() * 0.75);
				// 计算 0 - 0.75屏幕宽
				if (scrollY < top) {
					// Example: with width 1080 the threshold is 810. At scrollY 405 the ratio is
					// 0.5, so the status view and second header have alpha 0 and the first header
					// 0.5. The -0.5 offset keeps the second header transparent for the first half
					// of the scroll.
					mStatuesView.setAlpha((float) ((scrollY * 1.0) / top) - 0.5f);
					mUniversRootLayout.setAlpha(1 - (float) ((scrollY * 1.0) / top));
					mUniversRootLayout1.setAlpha((float) ((scrollY * 1.0) / top) - 0.5f);
					mViewLine.setVisibility(View.INVISIBLE);
					showAttendHint(true);
				} else {
					showAttendHint(false);
					// Past the threshold, the final alphas are set once, when the second header is
					// not yet fully opaque, instead of on every scroll event.
					if (mUniversRootLayout1.getAlpha() < 1f) {
						mStatuesView.setAlpha(1f);
						mUniversRootLayout.setAlpha(0f);
						mUniversRootLayout1.setAlpha(1f);
						mViewLine.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Runs once, from the first showData, and reads fieldDetail when pages are created, so that
	 * field must already be set. Page 0 receives getNearfishing and page 1 receives
	 * getNearyujudian under the "goodat" argument.
	 */
	private void initNearbyPager() {
		mNearbyViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return nearbyTitles.length;
			}

			@Override
			public Fragment getItem(int position) {
				if (mNearbyViewpager == null) return null;
				Fragment detailEntry = new NearbyFieldorShopFragment(mNearbyViewpager);
				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				bundle.putSerializable("goodat", (Serializable) (position == 0 ?
						fieldDetail.getNearfishing() : fieldDetail.getNearyujudian()));
				detailEntry.setArguments(bundle);
				return detailEntry;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return nearbyTitles[position];
			}
		});
		mNearbyTabLayout.setupWithViewPager(mNearbyViewpager);
	}

	private void initMediaViews() {
		// The pager is sized to the full screen width and 0.75 of it in height; for example 1080
		// by 810.
		FrameLayout.LayoutParams pictureParams = (FrameLayout.LayoutParams) mViewpagerPicture.getLayoutParams();
		pictureParams.width = ScreenUtils.getScreenWidth();
		pictureParams.height = (int) (ScreenUtils.getScreenWidth() * 0.75);
		LogUtils.e(logTag, pictureParams.width + "," + pictureParams.height);
		mViewpagerPicture.setLayoutParams(pictureParams);
		mTvShowNum.setText("1/" + pictureUrls.size());
		// On a field with a video, only page 0 keeps the play icon, and leaving that page stops
		// any playback. The counter reads position plus one over the total, for example "2/5".
		mViewpagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (shopDetail != null && !TextUtils.isEmpty(shopDetail.getVideo())) {
					if (position != 0) {
						Jzvd.releaseAllVideos();
						mIvVideo.setVisibility(View.GONE);
					} else {
						mIvVideo.setVisibility(View.VISIBLE);
					}
				}
				mTvShowNum.setText(position + 1 + "/" + pictureUrls.size());
			}
		});
		if (shopDetail != null) {
			final String videoUrl = shopDetail.getVideo();
			if (!TextUtils.isEmpty(videoUrl)) {
				// The inline player is shrunk to zero size so only the play icon shows on the
				// first page. Playback opens straight into fullscreen.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mJCVideoPlayer.getLayoutParams();
				params.height = 0;
				params.width = 0;
				mJCVideoPlayer.setLayoutParams(params);
				mIvVideo.setVisibility(View.VISIBLE);
				LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
				linkedHashMap.put("", videoUrl);
				mJCVideoPlayer.setUp(videoUrl, "", 0);
				Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
				mJCVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);
				mJCVideoPlayer.clarity.setText("");
				mJCVideoPlayer.clarity.setVisibility(View.INVISIBLE);
				mJCVideoPlayer.clarity.setClickable(false);
				mIvVideo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mJCVideoPlayer.setVisibility(View.VISIBLE);
						int state = mJCVideoPlayer.state;
						// Fullscreen starts only from player states 0 or 6; in other states the
						// tap just makes the player visible.
						if (state == 0 || state == 6) {
							Jzvd.startFullscreenDirectly(activity, mJCVideoPlayer.getClass(), videoUrl, "");
							ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(activity).findViewById(android.R.id.content);
							if (Jzvd.CURRENT_JZVD == null) return;
							ImageView ivDownload = Jzvd.CURRENT_JZVD.findViewById(R.id.iv_download);
							ivDownload.setVisibility(View.VISIBLE);
							ivDownload.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									final LoadingDialog mLoadingDialog = LoadingDialog.show(activity, "");
									mLoadingDialog.show();
									// Downloads the video and then has the path scanned into the
									// media library so it appears in the gallery. The dialog is
									// dismissed on success and on error.
									ApkDownloader.getInstance().download(videoUrl, 0, new ApkDownloader.DownloadListener2() {
										@Override
										public void onSuccess(String path) {
											if (mLoadingDialog != null) {
												mLoadingDialog.dismiss();
											}
											ToastUtils.showShort("下载完成，存放路径为:" + path);
											AppUtils2.scanMediaFile(path);
										}

										@Override
										public void onProgress(final int progress) {
											LogUtils.e(logTag, "progress: " + progress);
											// Progress text is posted to the UI thread because the
											// dialog is a view.
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													mLoadingDialog.setMessage("" + progress + "%");
												}
											});
										}

										@Override
										public void onError(Exception e) {
											if (mLoadingDialog != null) {
												mLoadingDialog.dismiss();
											}
											LogUtils.e(logTag, "onDownloadFailed" + e.toString());
											ToastUtils.showShort("");
										}
									});
								}
							});
						}
					}
				});
				// When playback ends or the back button is pressed, the play icon returns and the
				// player is hidden; back also releases the player.
				mJCVideoPlayer.setJCComletionListner(new HYJCVideoPlayer.CompletionListener() {
					@Override
					public void onCompletion() {
						LogUtils.e(logTag, "");
						mIvVideo.setVisibility(View.VISIBLE);
						mJCVideoPlayer.setVisibility(View.GONE);
					}
				});
				mJCVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LogUtils.e(logTag, "backButton");
						mIvVideo.setVisibility(View.VISIBLE);
						mJCVideoPlayer.setVisibility(View.GONE);
						Jzvd.releaseAllVideos();
					}
				});
			} else {
				mIvVideo.setVisibility(View.GONE);
			}
		}
	}

	private void initReviewList() {
		// Scrolling is disabled on this list because it sits inside the page's scroll view.
		CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
		layoutManager.setVerticalScrollEnabled(false);
		mRecycleFieldReview.setLayoutManager(layoutManager);
		reviewAdapter = new BaseQuickAdapter<FishFieldDetailBean.FishFieldAskPingceBean, BaseViewHolder>(R.layout.item_simple_textview) {
			@Override
			protected void convert(BaseViewHolder helper, final FishFieldDetailBean.FishFieldAskPingceBean item) {
				TextView tvText = helper.getView(R.id.tv_text);
				int position = helper.getLayoutPosition();
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
				int marginHorizontal = SizeUtils.dp2px(15);
				int marginVertical = SizeUtils.dp2px(5);
				// The first item gets a 15dp top margin, the last a 15dp bottom margin, and all
				// get 5dp between them. A single item takes the first-item branch, so its bottom
				// margin stays 5dp.
				if (position == 0) {
					params.setMargins(marginHorizontal, marginHorizontal, marginHorizontal, marginVertical);
				} else if (position == getItemCount() - 1) {
					params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginHorizontal);
				} else {
					params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
				}
				tvText.setLayoutParams(params);
				tvText.setText(item.getTitle());
				helper.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DynamicDetailActivity.showActivity(activity, item.getAsk_id());
					}
				});
			}
		};
		mRecycleFieldReview.setAdapter(reviewAdapter);
		AppUtils2.getInstance().setEmptyView(activity,
				reviewAdapter, "暂无钓场评测", SizeUtils.dp2px(80), true);
	}

	/**
	 * Called once, on the first load. The owner gets every edit icon and loses the visitor bottom
	 * bar and navigation arrows. Visitors get the bottom bar, and the booking button is greyed
	 * when reserveDisabled is set.
	 */
	private void initPointInfoView() {
		if (isOwner) {
			mIvModifyShopName.setVisibility(View.VISIBLE);
			mIvModifyPhoneNum.setVisibility(View.VISIBLE);
			mIvModifyLocation.setVisibility(View.VISIBLE);
			mIvModifyRule.setVisibility(View.VISIBLE);
			mIvModifyFishCategory.setVisibility(View.VISIBLE);
			mIvModifyArea.setVisibility(View.VISIBLE);
			mIvModifyFishingNum.setVisibility(View.VISIBLE);
			mIvModifyWaterDeep.setVisibility(View.VISIBLE);
			mIvModifyWaterQuality.setVisibility(View.VISIBLE);
			mIvModifyFood.setVisibility(View.VISIBLE);
			mIvModifyIsFishBack.setVisibility(View.VISIBLE);
			mIvModifyAllowNightFishing.setVisibility(View.VISIBLE);
			mIvModifyAllowFishingMethod.setVisibility(View.VISIBLE);
			mIvModifyCharge.setVisibility(View.VISIBLE);
			mIvModifyIntroduce.setVisibility(View.VISIBLE);
			mStvManagerPic.setVisibility(View.VISIBLE);
			mIvModifyFeature.setVisibility(View.VISIBLE);
			mIvEntryPhoneNum.setVisibility(View.GONE);
			mIvEntryLocation.setVisibility(View.GONE);
			mLlBottomRoot.setVisibility(View.GONE);
		} else {
			mLlBottomRoot.setVisibility(View.VISIBLE);
			mStvReserList.setText("");
			if (reserveDisabled) {
				mStvReserList.setSolid(getResources().getColor(R.color.unenable_bg_color));
			}
		}
	}

	private final static int TAB_COMMENTS = 0;
	private final static int TAB_ACTS = 1;
	private final static int TAB_DYNAMIC = 2;

	/**
	 * Each tab click creates a new fragment from the current lists and swaps it into the
	 * container, so tab contents are the data as of the click. showShopInfo calls this on every
	 * load and replaces the listeners each time.
	 */
	private void initTabs() {
		mTvAct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab = TAB_ACTS;
				mTvAct.setTextColor(getResources().getColor(R.color.theme_color));
				mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
				mTvDynamic.setTextColor(getResources().getColor(R.color.color_desc));
				saleActFragment = DetailSaleActFragment.newInstance(activityList, 1, isOwner, shopId);
				mSplitAct.setVisibility(View.VISIBLE);
				mSplitComment.setVisibility(View.GONE);
				mSplitDynamic.setVisibility(View.GONE);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_vp_container, saleActFragment)
						.commit();
			}
		});
		mTvComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab = TAB_COMMENTS;
				mTvAct.setTextColor(getResources().getColor(R.color.color_desc));
				mTvComment.setTextColor(getResources().getColor(R.color.theme_color));
				mTvDynamic.setTextColor(getResources().getColor(R.color.color_desc));
				// The tab colors switch before this check, so with missing data the comment tab
				// looks selected but its fragment is not replaced.
				if (shareInfo == null || shopDetail == null || baseInfo == null) return;
				String name = baseInfo.getName();
				String headImg = shareInfo.getImg();
				commentFragment = DetailFisherCommentFragment
						.newInstance(commentList, 1, isOwner, name, headImg, shopId, commentsCount);
				mSplitComment.setVisibility(View.VISIBLE);
				mSplitAct.setVisibility(View.GONE);
				mSplitDynamic.setVisibility(View.GONE);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_vp_container, commentFragment)
						.commit();
			}
		});
		mTvDynamic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab = TAB_DYNAMIC;
				mTvAct.setTextColor(getResources().getColor(R.color.color_desc));
				mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
				mTvDynamic.setTextColor(getResources().getColor(R.color.theme_color));
				dynamicFragment = FieldDetailDynamicFragment.newInstance(askItems, shopId, askCount);
				mSplitDynamic.setVisibility(View.VISIBLE);
				mSplitAct.setVisibility(View.GONE);
				mSplitComment.setVisibility(View.GONE);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_vp_container, dynamicFragment)
						.commit();
			}
		});
	}

	@Override
	public void onDestroy() {
		locationClient.stopLocation();
		locationClient.unRegisterLocationListener(this);
		locationClient.onDestroy();
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().removeAllStickyEvents();
		super.onDestroy();
	}

	private void initVisitorList() {
		mRVVisitor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		mRVVisitor.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
		// Each visitor avatar is forced to 40dp square and drawn as a circle shape. A tap opens
		// that user's profile by user id.
		visitorAdapter = new BaseQuickAdapter<FisherDetailBean.ViewerItem, BaseViewHolder>(R.layout.item_simple_image) {
			@Override
			protected void convert(BaseViewHolder holder, FisherDetailBean.ViewerItem item) {
				EaseImageView eivImg = (EaseImageView) holder.getView(R.id.eiv_img);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) eivImg.getLayoutParams();
				params.width = SizeUtils.dp2px(40);
				params.height = SizeUtils.dp2px(40);
				eivImg.setLayoutParams(params);
				eivImg.setShapeType(1);
				Glide.with(activity)
						.load(item.getHeadimg())
						.asBitmap()
						.override(150, 150)
						.placeholder(R.drawable.un_login_head)
						.error(R.drawable.un_login_head)
						.into(eivImg);
			}
		};
		itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				FisherDetailBean.ViewerItem item = visitorAdapter.getData().get(position);
				String userId = String.valueOf(item.getUserid());
				FisherDetailActivity.showActivity(activity, userId);
			}
		};
		visitorAdapter.setOnItemClickListener(itemClickListener);
		mRVVisitor.setAdapter(visitorAdapter);
	}

	private void showErrorReportPopup() {
		final EasyPopup popup = new EasyPopup(this)
				.setContentView(R.layout.item_popup_show, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT)
				.setBackgroundDimEnable(true)
				.setDimColor(Color.BLACK)
				.setDimValue(0.5f)
				.setAnimationStyle(R.style.Popup_bottom_entry)
				.setFocusAndOutsideEnable(true)
				.createPopup();
		// Anchored at the bottom of the page with a negative offset of seven bottom-bar heights.
		popup.showAtLocation(mLlBottomRoot,
				Gravity.BOTTOM, 0, -mLlBottomRoot.getMeasuredHeight() * 7);
		View view = popup.getContentView();
		RecyclerView lvRecycle = view.findViewById(R.id.recycle_list);
		TextView tvCancel = view.findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});

		BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
				R.layout.item_simple_textview_center) {
			@Override
			protected void convert(BaseViewHolder holder, String item) {
				TextView tvText = holder.getView(R.id.tv_text);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
				layoutParams.gravity = Gravity.CENTER;
				layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
				layoutParams.height = SizeUtils.dp2px(42);
				tvText.setLayoutParams(layoutParams);
				tvText.setText(item.replace("", ""));
				final int layoutPosition = holder.getLayoutPosition();
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putInt("shopid", shopId);
						bundle.putBoolean("type", true);
						// The row index follows the order of the shop_error_info array, so
						// reordering that array changes which screen each row opens, as the inline
						// labels show.
						switch (layoutPosition) {
							case 0:   // 我要认领
								if (baseInfo == null) return;
								navigateTo(FieldOrShopBossClaimActivity.class, bundle);
								break;
							case 1:  // 钓场已关闭
								bundle.putBoolean("type", true);
								navigateTo(FishShopClosedActivity.class, bundle, true);
								break;
							case 2:  // 位置错误
								if (baseInfo == null) return;
								Intent intent = new Intent(activity, MapLocationPoiActivity.class);
								intent.putExtra("type", "showswearch");
								intent.putExtra("LATITUDE", baseInfo.getLocation_lat());
								intent.putExtra("LONGITUDE", baseInfo.getLocation_lng());
								intent.putExtra("key", baseInfo.getLocation_address());
								// The corrected point comes back in onActivityResult as request
								// 11.
								startActivityForResult(intent, 11);
								break;
							case 3:  // 信息错误
								if (baseInfo == null) return;
								bundle.putInt("shopid", shopId);
								bundle.putSerializable("angel_class", baseInfo);
								navigateTo(FieldInfoErrorOrClaimActivity.class, bundle);
								break;
							case 4: // 重复添加
								bundle.putBoolean("type", true);
								navigateTo(FieldRepeatActivity.class, bundle);
								break;
							case 5: // 其他
								bundle.putBoolean("type", true);
								navigateTo(FishShopOtherQuestionActivity.class, bundle);
								break;
						}
						popup.dismiss();
					}
				});
			}
		};
		adapter.setNewData(Arrays.asList(getResources().
				getStringArray(R.array.shop_error_info)));
		lvRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		lvRecycle.setLayoutManager(new LinearLayoutManager(this));
		lvRecycle.setAdapter(adapter);
	}

	private void initActivityList() {
		// An empty or missing list hides the section. The adapter is built only on the first
		// non-empty call, and at most the first 5 activities are shown; for example 8 activities
		// show 5.
		if (activityList == null || activityList.size() == 0) {
			mRVAct.setVisibility(View.GONE);
			mViewSplitAct.setVisibility(View.GONE);
			return;
		}
		if (shopActivityAdapter == null) {
			mViewSplitAct.setVisibility(View.VISIBLE);
			mRVAct.setVisibility(View.VISIBLE);
			mRVAct.setLayoutManager(new LinearLayoutManager(activity));
			shopActivityAdapter = new ShopActivityXListAdapter(R.layout.item_shop_activity,
					true);
			mRVAct.setAdapter(shopActivityAdapter);
			if (activityList.size() > 5) {
				List<YujuShopDetailBean.Activity> array = new ArrayList<>();
				for (int i = 0; i < 5; i++) {
					array.add(activityList.get(i));
				}
				shopActivityAdapter.setNewData(array);
			} else {
				shopActivityAdapter.setNewData(new ArrayList<YujuShopDetailBean.Activity>(activityList));
			}
			// 点击列表时滚动到活动标签并切换过去
			mRVAct.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							touchStartX = (int) event.getX();
							touchStartY = (int) event.getY();
							break;
						case MotionEvent.ACTION_UP:
							int x = (int) event.getX();
							int y = (int) event.getY();
							// A movement under 8 pixels in both axes counts as a tap. The page
							// scrolls so the activity tab sits 70dp below the top and switches to
							// that tab. Returning false lets the list handle the touch as well.
							if (Math.abs(x - touchStartX) < 8
									&& Math.abs(y - touchStartY) < 8) {
								int[] location = new int[2];
								mTvAct.getLocationOnScreen(location);
								mScrollView.smoothScrollTo(0, location[1] + mScrollView.getScrollY() - SizeUtils.dp2px(70));
								mTvAct.performClick();
							}
							touchStartX = 0;
							touchStartY = 0;
							break;
					}
					return false;
				}
			});
		}
	}

	private void showPreOrderPopup() {
		final EasyPopup popup = new EasyPopup(this).setContentView(R.layout.item_preorder_field,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT)
				.setBackgroundDimEnable(true)
				.setWidth((int) (ScreenUtils.getScreenWidth() * 0.85))
				.setDimColor(Color.BLACK)
				.setDimValue(0.5f)
				.setFocusAndOutsideEnable(true)
				.createPopup();
		popup.getPopupWindow().setAnimationStyle(R.style.PopupAnimation);
		popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		View view = popup.getContentView();
		final SuperTextView timeView = view.findViewById(R.id.stv_pre_order_time);
		final EditText peopleEdit = view.findViewById(R.id.et_people);
		final EditText messageEdit = view.findViewById(R.id.et_sendmessage);
		TextView cancelView = view.findViewById(R.id.btn_cancel);
		TextView okView = view.findViewById(R.id.btn_ok);
		timeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(activity, null).show(timeView);
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String timeStr = timeView.getText().toString().trim();
				String peopleNum = peopleEdit.getText().toString().trim();
				String messageStr = messageEdit.getText().toString().trim();
				// Arrival time and people count are required. The digits-only regex then rejects
				// signs and spaces before parseInt runs, although a very long digit string can
				// still overflow int.
				if (TextUtils.isEmpty(timeStr)) {
					ToastUtils.showShort("请选择到达时间");
					return;
				}
				if (TextUtils.isEmpty(peopleNum)) {
					ToastUtils.showShort("请填写预订人数");
					return;
				}
				if (!peopleNum.matches("^[0-9]*$")) {
					ToastUtils.showShort("");
					return;
				}
				submitPreOrder(timeStr, Integer.parseInt(peopleNum), messageStr);
				popup.dismiss();
			}
		});
	}

	/**
	 * Shown right after following. It lists the detail's nearby fishing entries as cards, so
	 * fieldDetail must be loaded.
	 */
	private void showRecommendFisherPopup() {
		final EasyPopup popup = new EasyPopup(activity)
				.setFocusAndOutsideEnable(true)
				.setContentView(R.layout.item_recommend_fisher, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT)
				.setDimColor(Color.BLACK)
				.setBackgroundDimEnable(true)
				.createPopup();
		popup.showAsDropDown(mUniversRootLayout);
		View view = popup.getContentView();
		TextView tvDelete = view.findViewById(R.id.tv_delete);
		RecyclerView lvRecycle = view.findViewById(R.id.recycle_list);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		ArrayList memberCards = new ArrayList<>();
		int margin = SizeUtils.dp2px(8);
		lvRecycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		lvRecycle.addItemDecoration(new MarginItemDecoration(margin, margin));
		BaseQuickAdapter adapter = new FieldAdapter(FieldDetailOldActivity.this,
				R.layout.item_fisher_card, memberCards);
		lvRecycle.setAdapter(adapter);
		adapter.setNewData(fieldDetail.getNearfishing());
	}

	/**
	 * State 1 means the plain want button; 2 and 3 are the two choices in the want popup. On
	 * success the button is disabled and greyed, and the matching count is shown as the loaded
	 * base count plus one; for example count_xiangqu 4 shows 5.
	 */
	private void submitWant(final int wantState) {
		if (wantRequester == null) {
			wantRequester = new FishingInfoRequest(this);
		}
		loadingDialog.show();
		wantRequester.loadFishingInfo(shopId, wantState, new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onSuccessful(BaseBean bean) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				FieldDetailOldActivity.this.wantState = wantState;
				mStvWant.setClickable(false);
				mStvWant.setSolid(Color.GRAY);
				ToastUtils.showShort("");
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.star_bg_color));
				if (wantState == 1) {
					int xiangQuNum = baseInfo.getCount_xiangqu() + 1;
					String xiangqu = xiangQuNum + "";
					SpannableStringBuilder style = new SpanUtils().append("").append(xiangqu).setSpans(colorSpan).setFontSize(14, true).create();
					mStvWantNum.setText(style);
				} else {
					int bu = baseInfo.getCount_buxiangzaiqu();
					int hai = baseInfo.getCount_haixiangqu();
					// State 2 increments the haixiangqu count and state 3 the buxiangzaiqu count.
					// The popup later greys the choice matching wantState.
					if (wantState == 2) {
						hai += 1;
					} else {
						bu += 1;
					}
					String budong = bu + "";
					String haiqu = hai + "";
					SpannableStringBuilder style = new SpanUtils().append("").append(haiqu).setForegroundColor(getResources().getColor(R.color.star_bg_color)).setFontSize(14, true).
							append("").append(budong).setSpans(colorSpan).setFontSize(14, true).create();
					mStvAlreadyGoNum.setText(style);
				}
			}

			@Override
			public void onFailed(BaseBean bean) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				AppUtils2.showErrorToast(bean);
			}
		});
	}

	private void showWantPopup() {
		final EasyPopup popup = new EasyPopup(this)
				.setContentView(R.layout.item_field_vs, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT)
				.setBackgroundDimEnable(true)
				.setDimColor(Color.BLACK)
				.setDimValue(0.4f)
				.setFocusAndOutsideEnable(true)
				.createPopup();
		popup.showAsDropDown(mRlJoinRoot);
		popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
		View view = popup.getContentView();
		LinearLayout llWant = view.findViewById(R.id.fl_want);
		LinearLayout llWantNo = view.findViewById(R.id.fl_want_no);
		ImageView ivWant = view.findViewById(R.id.iv_want);
		TextView tvWant = view.findViewById(R.id.tv_want);
		ImageView ivWantNo = view.findViewById(R.id.iv_want_no);
		TextView tvWantNo = view.findViewById(R.id.tv_want_no);
		// Greys the option that matches the state already submitted, either from the last
		// submitWant or from the server's canyu_state.
		if (wantState == 2) {
			tvWant.setTextColor(Color.GRAY);
			ivWant.setImageResource(R.drawable.icon_wantto_gray);
		} else if (wantState == 3) {
			tvWantNo.setTextColor(Color.GRAY);
			ivWantNo.setImageResource(R.drawable.icon_nowanto_gray);
		}
		llWant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitWant(2);
				popup.dismiss();
			}
		});
		llWantNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitWant(3);
				popup.dismiss();
			}
		});
	}

	private void showPhoneEditDialog(String title, final TextView textView) {
		final MaterialDialog dialog = new MaterialDialog.Builder(this)
				.customView(R.layout.item_input_phone, false)
				.cancelable(false)
				.build();
		dialog.show();
		View customView = dialog.getCustomView();
		TextView tvTitle = customView.findViewById(R.id.tv_title);
		Button btnOk = customView.findViewById(R.id.bt_ok);
		final EditText etPhone = customView.findViewById(R.id.et_phone1);
		ImageView deleteIv = customView.findViewById(R.id.iv_delete);
		deleteIv.setVisibility(View.VISIBLE);
		deleteIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvTitle.setText(title);
		// Prefilled with the current label. An empty entry is ignored and leaves the dialog open;
		// otherwise the dialog closes at once and the label changes only if the server accepts.
		final String originalPhone = textView.getText().toString().trim();
		etPhone.setText(originalPhone);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String phone = etPhone.getText().toString().trim();
				if (TextUtils.isEmpty(phone))
					return;
				modifyInfo("", phone,  new RequestContract.ResultCallback() {
					@Override
					public void onSuccessful(Object data) {
						textView.setText(phone);
					}

					@Override
					public void onFailed(Object data) {

					}
				});
				dialog.dismiss();
			}
		});
	}

	private void showEditDialog(final String title, final TextView textView) {
		final MaterialDialog dialog = new MaterialDialog.Builder(this)
				.customView(R.layout.item_input_info, false)
				.cancelable(false)
				.build();
		dialog.show();
		View customView = dialog.getCustomView();
		TextView tvTitle = customView.findViewById(R.id.tv_title);
		ImageView ivCancel = customView.findViewById(R.id.iv_delete);
		Button btnOk = customView.findViewById(R.id.bt_ok);
		final EditText etRealName = customView.findViewById(R.id.et_content);
		tvTitle.setText(title);
		final String content = textView.getText().toString().trim();
		etRealName.setText(content);
		ivCancel.setVisibility(View.VISIBLE);
		ivCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String editContent = etRealName.getText().toString().trim();
				if (TextUtils.isEmpty(editContent))
					return;
				// The server key comes from the title text, checked in order with the first match
				// winning. A title that matches no branch closes nothing and sends nothing.
				String key = "";
				if (title.contains("")) {
					key = "name";
				} else if (title.contains("")) {
					key = "tese";
				} else if (title.contains("")) {
					key = "guize";
				} else if (title.contains("")) {
					key = "mianji";
				} else if (title.contains("")) {
					key = "diaowei";
				} else if (title.contains("")) {
					key = "shuishen";
				} else if (title.contains("")) {
					key = "shuizhi";
				} else if (title.contains("")) {
					key = "canying";
				} else if (title.contains("")) {
					key = "";
				} else if (title.contains("")) {
					key = "detail";
				} else {
					return;
				}
				modifyInfo(key, editContent, new RequestContract.ResultCallback() {
					@Override
					public void onSuccessful(Object data) {
						textView.setText(editContent);
					}

					@Override
					public void onFailed(Object data) {

					}
				});
				dialog.dismiss();
			}
		});
	}

	/**
	 * Location overload: it moves the arguments into the seven-argument order, with the value last
	 * and an empty price.
	 */
	private void modifyField(String operateType, String value, String address, String lat, String lng,
							 RequestContract.ResultCallback callback) {
		modifyField(operateType, address, lat, lng, "", value, callback);
	}

	/**
	 * Charge overload: the price goes into the price slot and the address and coordinates are left
	 * empty.
	 */
	private void modifyField(String operateType, String value, String price, RequestContract.ResultCallback callback) {
		modifyField(operateType, "", "", "", price, value, callback);
	}

	private void modifyField(final String operateType, String address, final String lat,
							 final String lng, String price, String value,
							 final RequestContract.ResultCallback callback) {
		// Nothing is sent without a network, before baseInfo has loaded, or with an empty
		// operation key, and the callback is not called in those cases. The spinner is stopped in
		// both server outcomes. On failure the caller's callback runs before the toast with the
		// server message.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.network_error);
			return;
		}
		if (baseInfo == null) {
			ToastUtils.showShort("");
			return;
		}
		if (TextUtils.isEmpty(operateType))
			return;
		swipeRefreshLayout.setRefreshing(true);
		fieldInfoRequester.submitPublish(shopId, operateType, address,
				lat, lng, price, value, new RequestContract.ResultCallback<BaseBean>() {
					@Override
					public void onSuccessful(BaseBean bean) {
						if (swipeRefreshLayout != null) {
							swipeRefreshLayout.setRefreshing(false);
						}
						ToastUtils.showShort("");
						callback.onSuccessful(bean);
					}

					@Override
					public void onFailed(BaseBean bean) {
						callback.onFailed(bean);
						if (swipeRefreshLayout != null) {
							swipeRefreshLayout.setRefreshing(false);
						}
						if (bean == null) {
							ToastUtils.showShort("");
						} else {
							ToastUtils.showShort(bean.errmsg);
						}
					}
				});
	}

	/**
	 * Copies the album urls into the shared list, builds a new pager adapter with the field's
	 * video url, and then rebuilds the media views for the new count.
	 */
	private void setPictures(List<String> imgPics) {
		pictureUrls.clear();
		pictureUrls.addAll(imgPics);
		String videoUrl = shopDetail != null ? shopDetail.getVideo() : "";
		picturePagerAdapter = new GoodsPicturepagerAdapter(FieldDetailOldActivity.this, pictureUrls, videoUrl);
		mViewpagerPicture.setAdapter(picturePagerAdapter);
		initMediaViews();
	}

	/**
	 * Fills every field-info view from one detail. It also sets shopDetail, baseInfo and
	 * shareInfo, which the click handlers check before acting. The counts and visitors are applied
	 * before the base-info check, so they show even when base info is missing.
	 */
	private void showShopInfo(FishFieldDetailBean.FishFieldInfoBean info) {
		if (info == null) return;
		articleStats = fieldDetail.getCounts();
		if (articleStats != null) {
			mStvAttendNum.setText("" + articleStats.getFavorites() + "");
			mStvSignNum.setText("" + articleStats.getQiandao() + "");
			mTvVisitorNum.setText(articleStats.getViews() + "");
		} else {
			mStvAttendNum.setVisibility(View.GONE);
			mStvSignNum.setVisibility(View.GONE);
		}
		List<FisherDetailBean.ViewerItem> userlist = fieldDetail.getUserlist();
		if (userlist != null) {
			visitorAdapter.setNewData(userlist);
		}
		shopDetail = info;
		baseInfo = info.getBaseinfo();
		shareInfo = info.getShare();
		if (baseInfo == null) return;
		if (pendingAddAct) {
			pendingAddAct = false;
			DialogHelper.getInstance().showActivityEditPopupDefault(activity, true, new ItemActionListener() {
				@Override
				public void onItemAction(String title, String content, int type) {
					addFieldAct(type, title, content);
				}
			});
		}
		longitude = baseInfo.getLocation_lng();
		latitude = baseInfo.getLocation_lat();
		locationAddress = baseInfo.getLocation_address();
		mTvShopName.setText(baseInfo.getName());
		// The field type label comes from the init JSON cached under "Field_TYPE", defaulting to
		// an empty array. If no id matches, the label keeps its previous text.
		List<InitInfoBean.InitData.FieldType> fieldTypes = new Gson().fromJson(
				SPUtils.getInstance("sp_init").getString("Field_TYPE", "[]"),
				new TypeToken<List<InitInfoBean.InitData.FieldType>>() {}.getType());
		for (InitInfoBean.InitData.FieldType fieldType : fieldTypes) {
			if (fieldType.getId() == baseInfo.getFishing_type()) {
				mStvFieldType.setText(fieldType.getValue());
			}
		}
		// Ownership is recomputed on every load, but the edit icons are set up only on the first
		// load.
		isOwner = baseInfo.getAdmin_id() == getMyId();
		if (firstLoad) {
			firstLoad = false;
			initPointInfoView();
			mLlContainer.setVisibility(View.VISIBLE);
		}
		initTabs();
		// A state of 0 means nothing has been submitted yet, so the want button stays active. Any
		// other value disables it.
		wantState = info.getCanyu_state();
		if (wantState == 0) {
			mStvWant.setClickable(true);
			mStvWant.setSolid(getResources().getColor(R.color.theme_color));
		} else {
			mStvWant.setClickable(false);
			mStvWant.setSolid(Color.GRAY);
		}
		// A field with is_charge 1 keeps booking available. For other fields, booking depends on a
		// phone number, and visitors get the invite-the-owner text on the contact button.
		if (info.getIs_charge() == 1) {
			mStvIsClaim.setText("");
			mStvIsClaim.setSolid(getResources().getColor(R.color.renling_color));
			mStvReserList.setClickable(true);
		} else {
			mStvIsClaim.setText("");
			mStvIsClaim.setSolid(Color.GRAY);
			if (TextUtils.isEmpty(baseInfo.getTel())) {
				mStvReserList.setClickable(false);
				mStvReserList.setSolid(getResources().getColor(R.color.unenable_bg_color));
			} else {
				mStvReserList.setClickable(true);
				mStvReserList.setSolid(getResources().getColor(R.color.theme_color));
			}
			if (!isOwner) {
				mTvContactBoss.setText("邀请老板入驻");
			}
		}
		mRatingbar.setRating(baseInfo.getScore());
		mTvStarScore.setText(baseInfo.getScore() + "");
		String priceunit = baseInfo.getPriceunit();
		// A price unit containing the doubled 元元 has that pair removed; only when it does not, a
		// doubled 天天 pair is removed.
		if (!TextUtils.isEmpty(priceunit)) {
			if (priceunit.contains("元元")) {
				priceunit = priceunit.replace("元元", "");
			} else if (priceunit.contains("天天")) {
				priceunit = priceunit.replace("天天", "");
			}
		}
		mTvCharge.setText(priceunit);
		mTvFeature.setText(baseInfo.getTese());
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.star_bg_color));
		String xiangqu = baseInfo.getCount_xiangqu() + "";
		SpannableStringBuilder wantStyle = new SpanUtils().append("").append(xiangqu).setSpans(colorSpan)
				.setFontSize(14, true).create();
		mStvWantNum.setText(wantStyle);
		String budong = baseInfo.getCount_buxiangzaiqu() + "";
		String haiqu = baseInfo.getCount_haixiangqu() + "";
		SpannableStringBuilder goStyle = new SpanUtils().append("").append(haiqu)
				.setForegroundColor(getResources().getColor(R.color.star_bg_color))
				.setFontSize(14, true).append("").append(budong).setSpans(colorSpan)
				.setFontSize(14, true).create();
		mStvAlreadyGoNum.setText(goStyle);
		// Each optional row follows the same rule: an empty value hides the row for visitors, but
		// the owner keeps it visible so it can be filled in.
		if (TextUtils.isEmpty(baseInfo.getGuize())) {
			if (!isOwner) {
				mShowRule.setVisibility(View.GONE);
			}
		} else {
			mShowRule.setVisibility(View.VISIBLE);
			mEtRule.setText(baseInfo.getGuize());
		}
		if (TextUtils.isEmpty(baseInfo.getFishs())) {
			if (!isOwner) {
				mShowFish.setVisibility(View.GONE);
			}
		} else {
			mShowFish.setVisibility(View.VISIBLE);
			// Skipped after a local category edit, so a reload that might return the old value
			// does not undo what the owner just picked.
			if (!fishCategoryModified) {
				mEtFishCategory.setText(baseInfo.getFishs());
			}
		}
		if (TextUtils.isEmpty(baseInfo.getMianji())) {
			if (!isOwner) {
				mShowArea.setVisibility(View.GONE);
			}
		} else {
			mShowArea.setVisibility(View.VISIBLE);
			mEtArea.setText(baseInfo.getMianji() + "");
		}
		if (TextUtils.isEmpty(baseInfo.getDiaowei())) {
			if (!isOwner) {
				mShowFishSit.setVisibility(View.GONE);
			}
		} else {
			mShowFishSit.setVisibility(View.VISIBLE);
			mEtFishingNum.setText(baseInfo.getDiaowei() + "");
		}
		if (TextUtils.isEmpty(baseInfo.getShuishen())) {
			if (!isOwner) {
				mShowDeep.setVisibility(View.GONE);
			}
		} else {
			mShowDeep.setVisibility(View.VISIBLE);
			mEtWaterDeep.setText(baseInfo.getShuishen());
		}
		if (TextUtils.isEmpty(baseInfo.getShuizhi())) {
			if (!isOwner) {
				mShowQuatity.setVisibility(View.GONE);
			}
		} else {
			mShowQuatity.setVisibility(View.VISIBLE);
			mEtWaterQuality.setText(baseInfo.getShuizhi());
		}
		if (TextUtils.isEmpty(baseInfo.getCanying())) {
			if (!isOwner) {
				mShowCanyin.setVisibility(View.GONE);
			}
		} else {
			mShowCanyin.setVisibility(View.VISIBLE);
			mEtFood.setText(baseInfo.getCanying());
		}
		mEtIsFishBack.setText(baseInfo.getIs_huiyu() == 1 ? "" : "");
		mEtAllowNightFishing.setText(baseInfo.getIs_yediao() != 1 ? "" : "");
		if (TextUtils.isEmpty(baseInfo.getDiaofa())) {
			if (!isOwner) {
				mShowFishMethod.setVisibility(View.GONE);
			}
		} else {
			mShowFishMethod.setVisibility(View.VISIBLE);
			// Stored method ids are mapped to names through the cached Fishing_METHOD_ID list. For
			// example, diaofa "2,5" with entries 2 named A and 5 named B gives "A,B". Ids with no
			// entry are left out.
			List<InitInfoBean.InitData.FishingMethodItem> methodList = new Gson().fromJson(
					SPUtils.getInstance("sp_init").getString("Fishing_METHOD_ID"),
					new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>() {}.getType());
			String[] methodIds = baseInfo.getDiaofa().split(",");
			int length = methodIds.length;
			StringBuilder methodNames = new StringBuilder("");
			if (methodList != null) {
				for (int i = 0; i < length; i++) {
					for (InitInfoBean.InitData.FishingMethodItem fishingMethod : methodList) {
						if (methodIds[i].equals(String.valueOf(fishingMethod.getId()))) {
							if (i != 0) {
								methodNames.append(",");
							}
							methodNames.append(fishingMethod.getValue());
						}
					}
				}
			}
			mEtAllowFishingMethod.setText(methodNames.toString());
		}
		// Visitors without a number lose the phone row, while the owner always keeps it so the
		// number can be added.
		if (TextUtils.isEmpty(baseInfo.getTel()) && !isOwner) {
			mLlPhoneNum.setVisibility(View.GONE);
		} else {
			mLlPhoneNum.setVisibility(View.VISIBLE);
			mTvPhoneNum.setText(baseInfo.getTel());
		}
		mTvLocation.setText(baseInfo.getLocation_address());
		mTvUpdateTime.setText(AppUtils2.formatRelativeTime(baseInfo.getUpdate_time()) + "");
		if (TextUtils.isEmpty(baseInfo.getDetail())) {
			if (isOwner) {
				mLlShowIntroduce.setVisibility(View.VISIBLE);
			} else {
				mLlShowIntroduce.setVisibility(View.GONE);
				mIntroduceSplit.setVisibility(View.GONE);
			}
		} else {
			mLlShowIntroduce.setVisibility(View.VISIBLE);
			mTvIntroduce.setText(baseInfo.getDetail());
		}
		mIvNewActHint.setVisibility(!fieldDetail.is_activities_new() ? View.GONE : View.VISIBLE);
		// Only one tag is shown, checked in this order: feitang, fengtang, tehui, jindiao. With
		// none of them the tag view is hidden.
		if (baseInfo.getIs_feitang() == 1) {
			mIvVipPri.setImageResource(R.drawable.bad_field_tag);
		} else if (baseInfo.getIs_fengtang() == 1) {
			mIvVipPri.setImageResource(R.drawable.feng_field_tag);
		} else if (baseInfo.getIs_tehui() == 1) {
			mIvVipPri.setImageResource(R.drawable.vip_pri);
		} else if (baseInfo.getIs_jindiao() == 1) {
			mIvVipPri.setImageResource(R.drawable.no_fishing_tag);
		} else {
			mIvVipPri.setVisibility(View.GONE);
		}
	}

	private GoodsPicturepagerAdapter picturePagerAdapter;
	private boolean fishCategoryModified;
	private List<InitInfoBean.InitData.FishCategory> fishTypeList;

	/**
	 * Passing type 1 makes the page open the add-activity popup once the field's base info has
	 * loaded.
	 */
	public static void showActivity(BaseActivity activity, int pointId, int type) {
		Intent intent = new Intent(activity, FieldDetailOldActivity.class);
		intent.putExtra("userId", pointId);
		intent.putExtra("type", type);
		activity.startActivity(intent);
		activity.smoothEntry();
	}

	/**
	 * ":00" is appended to the arrival time before sending. The loading dialog is closed in both
	 * outcomes, and failures show the server's error.
	 */
	private void submitPreOrder(String arrivalTime, int people, String message) {
		FishingArrivalApi api = new FishingArrivalApi(this);
		loadingDialog.setMessage("");
		loadingDialog.show();
		api.submitFishingArrival(shopId, people, message, arrivalTime + ":00",
				new RequestContract.ResultCallback<BaseBean>() {
					@Override
					public void onSuccessful(BaseBean bean) {
						ToastUtils.showShort("");
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}

					@Override
					public void onFailed(BaseBean bean) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						AppUtils2.showErrorToast(bean);
					}
				});
	}

	private EasyPopup popup;
	private boolean reserveDisabled;
	/**
	 * The participation state: 0 means none, 1 want, 2 and 3 the two popup choices. It is set from
	 * the server in showShopInfo and locally after submitWant.
	 */
	private int wantState;
	private String lastKeyword = "";
	/**
	 * The last full detail. The nearby pager and the recommendation popup read from it, and
	 * showShopInfo reads its counts, visitors and new-activity flag.
	 */
	FishFieldDetailBean fieldDetail;
	private FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean shareInfo;
	/**
	 * Counts from the last load, updated locally after follow and sign-in changes. The sign and
	 * follow list rows check it before opening.
	 */
	private ArticleStats articleStats;

	/**
	 * The dialog is built on first call only, so hasMoreFunction affects only that build; later
	 * calls just show it again. The second option shares the field page and the third shares the
	 * join invitation.
	 */
	private void showMoreDialog(boolean hasMoreFunction) {
		if (moreDialog == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_more, null);
			moreDialog = new AlertDialog.Builder(this).create();
			moreDialog.setCanceledOnTouchOutside(true);
			moreDialog.show();
			moreDialog.setCancelable(true);
			Window window = moreDialog.getWindow();
			window.setContentView(view);
			WindowManager.LayoutParams attr = window.getAttributes();
			attr.width = (int) (AppConstants.DISPLAY_WIDTH * 0.8);
			window.setAttributes(attr);
			TextView tv1 = (TextView) view.findViewById(R.id.dialog_fenxiang_2);
			TextView tv2 = (TextView) view.findViewById(R.id.dialog_fenxiang_3);
			TextView tv3 = (TextView) view.findViewById(R.id.dialog_black);
			tv1.setVisibility(View.GONE);
			tv3.setVisibility(View.VISIBLE);
			if (hasMoreFunction) {
				tv3.setText("邀请老板入驻");
			} else {
				tv3.setText("邀请老板入驻");
			}
			tv2.setText("");
			tv2.setVisibility(hasMoreFunction ? View.VISIBLE : View.GONE);
			tv3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					moreDialog.dismiss();
					if (shopDetail == null) return;
					FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean shareJoin =
							shopDetail.getShare_join();
					if (shareJoin == null) return;
					UMShare umShare = new UMShare(activity);
					umShare.setWebShareData(-1, shareJoin.getUrl(), shareJoin.getTitle(), shareJoin.getText(), shareJoin.getImg());
					umShare.show();
				}
			});
			tv2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					moreDialog.dismiss();
					if (shopDetail == null) return;
					FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share =
							shopDetail.getShare();
					if (share == null) return;
					UMShare umShare = new UMShare(activity);
					umShare.setShareData(shopId, 5,
							share.getUrl(), share.getTitle(), share.getText(), share.getImg());
					umShare.show();
				}
			});
		} else {
			if (!moreDialog.isShowing())
				moreDialog.show();
		}
	}

	/**
	 * While attendHintShown is false the hint is hidden whatever is passed. Otherwise the argument
	 * decides, which lets the scroll listener show or hide it.
	 */
	private void showAttendHint(boolean show) {
		if (!attendHintShown) {
			mLlShowAttendHint.setVisibility(View.INVISIBLE);
		} else {
			mLlShowAttendHint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		}
	}

}
