/*
 * Shows one fishing-tackle shop's detail page, with its photos, rating, contact details, nearby
 * fishing spots and a tab area for comments and promotions. A presenter loads the shop by the id
 * from the launching intent, and the data arrives through the public showDetailData, which hands
 * it to bindShopInfo. The first bind builds the photo pager, decides once whether the signed-in
 * user is the shop's admin (admins get edit icons and lose the bottom action bar) and opens the
 * comments tab; later binds, triggered by an EventBus refresh signal, only refresh texts and the
 * active tab's fragment. Every admin edit goes through a dialog or picker into updateShopInfo,
 * which submits one field and updates the on-screen text only on success. A report menu and two
 * activity-result codes cover claiming, closed shops, wrong addresses and other issues.
 */
package com.syrinor.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.bean.YujuShopDetailBean.ShopInfo.ShopBaseInfo;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.FishShopDetailPresenter;
import com.syrinor.app.presenter.FishingSpotPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopRequest;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.ui.fragment.DetailFisherCommentFragment;
import com.syrinor.app.ui.fragment.DetailSaleActFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;
import com.obromex.fish.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies presenter, activity, swipeRefreshLayout, isUserRefreshing, getMyId,
 * navigateTo, ST and smoothEntry, which this class uses without declaring them.
 */
public class FishShopDetailActivity extends MVPbaseActivity<FishShopDetailPresenter> {

    /**
     * Request code for the admin's own location picker; the report menu's address correction uses
     * the literal 11 instead, and onActivityResult tells the two apart only by these values.
     */
    private static final int REQUEST_LOCATION = 12;
    /**
     * ButterKnife injects each annotated view field below from its layout id; the fields stay null
     * until binding has run.
     */
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_modify_shop_name)
    ImageView mIvModifyShopName;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_modify_area)
    ImageView mIvModifyArea;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;
    @BindView(R.id.iv_modify_phone_num)
    ImageView mIvModifyPhoneNum;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.iv_modify_location)
    ImageView mIvModifyLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_modify_introduce)
    ImageView mIvModifyIntroduce;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.iv_modify_main_sale)
    ImageView mIvModifyMainSale;
    @BindView(R.id.iv_modify_time)
    ImageView mIvModifyTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_modify_send_type)
    ImageView mIvModifySendType;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.ll_shop_name)
    LinearLayout mLlShopName;
    @BindView(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_shop_error)
    RelativeLayout mRlShopError;
    /**
     * A TextView despite its et_ prefix: the main-products text is changed through
     * showEditTextDialog, not typed in place.
     */
    @BindView(R.id.et_main_sale)
    TextView mEtMainSale;
    @BindView(R.id.et_area)
    TextView mEtArea;
    @BindView(R.id.tv_is_send)
    TextView mTvIsSend;
    @BindView(R.id.iv_entry_phone_num)
    ImageView mIvEntryPhoneNum;
    @BindView(R.id.iv_entry_location)
    ImageView mIvEntryLocation;
    @BindView(R.id.rl_contact_boss)
    RelativeLayout mRlContactBoss;
    @BindView(R.id.tv_contact_boss)
    TextView mTvContactBoss;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_act)
    TextView mTvAct;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_love_attend)
    ImageView mIvLoveAttend;
    @BindView(R.id.iv_love_attend1)
    ImageView mIvLoveAttend1;
    /**
     * Badge showing claimed or unclaimed, set in bindShopInfo from is_charge.
     */
    @BindView(R.id.stv_is_claim)
    SuperTextView mStvIsClaim;
    @BindView(R.id.rl_write_comment)
    RelativeLayout mRlWriteComment;
    /**
     * Delivery badge; shown only when is_songhuo is 1, and disabled with a grey fill for admins.
     */
    @BindView(R.id.stv_can_send)
    SuperTextView mStvCanSend;
    @BindView(R.id.ratingbar)
    SimpleRatingBar mRatingbar;
    @BindView(R.id.viewpager_picture)
    ViewPager mViewpagerPicture;
    /**
     * Solid title bar that the scroll listener fades in while the other title bar
     * (mUniversRootLayout) fades out.
     */
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.ll_bottom_root)
    LinearLayout mLlBottomRoot;
    @BindView(R.id.view_area)
    View mViewShowArea;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    /**
     * Fake status bar behind the translucent system bar; it starts fully transparent and follows
     * the same scroll fade.
     */
    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    @BindView(R.id.stv_manager_pic)
    SuperTextView mStvMangerPic;
    @BindView(R.id.ll_area_show)
    LinearLayout mLlShowArea;
    @BindView(R.id.ll_product_show)
    LinearLayout mLlShowProduct;
    @BindView(R.id.ll_publisher_show)
    LinearLayout mLlPublisherShow;
    @BindView(R.id.view_opentime)
    View mViewShowOpentime;
    /**
     * Marker for new promotions, shown only when the response flags is_activities_new.
     */
    @BindView(R.id.iv_new_act)
    ImageView mIvNewActHint;
    @BindView(R.id.view_product)
    View mViewShowProduct;
    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.ll_opentime_show)
    LinearLayout mLlShowOpentime;
    /**
     * Whole content container; kept INVISIBLE until the first response reaches showDetailData, so
     * empty placeholders are never seen.
     */
    @BindView(R.id.ll_container_show)
    LinearLayout mRootShow;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.publisher_split_view)
    View mPulisherSplit;
    @BindView(R.id.split_comment)
    View mSplitComment;
    @BindView(R.id.split_act)
    View mSplitAct;
    /**
     * Defaults to -1 when the intent carries no "shopid"; the report menu refuses to act on -1.
     */
    private int shopId;
    /**
     * Latest loaded shop info; null until the first successful load, and most click handlers
     * return early while it is null.
     */
    private YujuShopDetailBean.ShopInfo shopInfo; // 详情用
    private List<YujuShopDetailBean.CommentsBean> comments;
    private FisherInfoBean publisher;
    /**
     * 1 means the user has favorited the shop and any other value means not; finish, toggleCollect
     * and both icon updaters read it.
     */
    private int attendState;
    /**
     * Replaced by the shop's album list on the first bind; the page counter reads its size on
     * every page change.
     */
    private List<String> albumUrls = new ArrayList<>();
    /**
     * Read from the boolean "key" extra; showActivity never sets it, so only callers that put that
     * extra get a result code back.
     */
    private boolean resultRequired;
    /**
     * Values returned by the location picker, kept in fields so the success callback can show the
     * new place name.
     */
    private String locationName, latitude, longitude;
    /**
     * Second presenter used only to submit single-field edits; it is created in createPresenter so
     * it exists before any edit dialog can open.
     */
    private FishingSpotPresenter shopEditor;
    /**
     * Decided once on the first bind by comparing the shop's admin id with the current user's id;
     * refreshes do not recompute it.
     */
    private boolean isAdmin;
    private ReservoirAdapter fishingAdapter;
    private int commentsCount;
    private List<FieldListBean> nearFishings;
    /**
     * Built on the first call to showMoreDialog and reused afterwards.
     */
    private AlertDialog moreDialog;
    private String[] tabTitles = new String[]{"钓友口碑", "促销活动"};
    private int selectedPosition = -1;
    private List<YujuShopDetailBean.Activity2> activities;
    /**
     * True until bindShopInfo first runs with non-null base info; it gates every one-time setup
     * step in that method.
     */
    private boolean isFirstBind = true;

    @SuppressWarnings("unused")
    private DetailFisherCommentFragment commentFragment;
    @SuppressWarnings("unused")
    private DetailSaleActFragment saleFragment;
    /**
     * Set by the refresh event and consumed by bindShopInfo only while the promotions tab is
     * selected; otherwise it stays set until a later bind finds that tab active.
     */
    private boolean pendingSaleRefresh;
    /**
     * Fragments currently placed in fl_vp_container; each tab tap replaces them with a fresh
     * instance, and bindShopInfo pushes refreshed lists into them.
     */
    private DetailSaleActFragment activeSaleFragment;
    private DetailFisherCommentFragment activeCommentFragment;
    /**
     * 0 for comments (the default and the first tab shown), 1 for promotions; bindShopInfo uses it
     * to choose which fragment receives refreshed data.
     */
    private int selectedTab;

    /**
     * shopId is read before registering because a sticky refresh event already posted is delivered
     * during register() and immediately reloads that id.
     */
    private void initIntent() {
        shopId = getIntent().getIntExtra("shopid", -1);
        EventBus.getDefault().register(this);
        resultRequired = getIntent().getBooleanExtra("key", false);
        mTvTitle.setText("渔具店详情");
    }

    /**
     * Shortcut for plain text fields: name and coordinates go out as empty strings, so only type
     * and value change.
     */
    private void modifyInfo(String type, String value, final RequestContract.ResultCallback callback) {
        updateShopInfo(type, value, "", "", "", callback);
    }

    /**
     * Starts the page with only the shop id, so resultRequired stays false; the entry animation
     * runs only when the caller is a BaseActivity.
     */
    public static void showActivity(Context context, int shopId) {
        Intent intent = new Intent(context, FishShopDetailActivity.class);
        intent.putExtra("shopid", shopId);
        context.startActivity(intent);
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).smoothEntry();
        }
    }

    /**
     * Sticky subscriber on the posting thread: events with an empty string are ignored, and only
     * REFRESH_FLAG reloads the shop and marks the promotions list for refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder holder) {
        if (TextUtils.isEmpty(holder.mStr)) {
            return;
        }
        // 收到刷新的信号
        if (holder.mStr.equals(AppConstants.REFRESH_FLAG)) {
            pendingSaleRefresh = true;
            presenter.loadShopDetail(shopId);
        }
    }

    /**
     * When the caller asked for a result and the shop is not favorited on leaving, result code 3
     * is set before finishing, so the caller can react to the shop being unfavorited.
     */
    @Override
    public void finish(boolean hasAnimate) {
        if (resultRequired && attendState != 1) {
            setResult(3);
        }
        super.finish(hasAnimate);
    }

    /**
     * Stops the pull-to-refresh spinner; it is the counterpart of showProgress.
     */
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initUtils() {

    }

    /**
     * The content stays hidden until data arrives; initIntent must run first, because the list and
     * scroll setup only configure views while loading relies on shopId.
     */
    @Override
    protected void initView() {
        mRootShow.setVisibility(View.INVISIBLE);
        initIntent();
        setupFishingList();
        setupScrollListener();
    }

    /**
     * isUserRefreshing is set first so that showProgress actually shows the spinner for this
     * initial load.
     */
    @Override
    protected void loadData() {
        isUserRefreshing = true;
        presenter.loadShopDetail(shopId);
    }

    /**
     * The share SDK gets every result first so its share callbacks complete; then code 12 (the
     * admin's picker) saves the shop's new location, and code 11 (a report of a wrong address)
     * submits a correction without touching the shown location. Null data means the picker
     * returned nothing, and nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION) {
            if (data == null) return;
            locationName = data.getStringExtra("key");
            latitude = data.getStringExtra("LATITUDE");
            longitude = data.getStringExtra("LONGITUDE");
            // The picked name is sent both as the value and as the location-name argument of
            // updateShopInfo.
            String detail = locationName;
            updateShopInfo("location", locationName, detail, latitude, longitude, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onSuccessful(BaseBean result) {
                    // The shown address changes only after the server accepts the edit.
                    mTvLocation.setText(locationName);
                }

                @Override
                public void onFailed(BaseBean result) {
                }
            });
        } else if (requestCode == 11) { // 地址不准
            if (data == null) return;
            String address = data.getStringExtra("key");
            String lat = data.getStringExtra("LATITUDE");
            String lng = data.getStringExtra("LONGITUDE");
            // The correction goes through ShopRequest rather than shopEditor, so the user only
            // sees a success toast or an error toast.
            new ShopRequest(this).loadLocatedShops(2, shopId, lat, lng, address, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean bean) {
                    AppUtils2.showErrorToast(bean);
                }

                @Override
                public void onSuccessful(BaseBean bean) {
                    ST("提交成功");
                }
            });

        }
    }

    /**
     * One handler for the bound views. Favoriting, writing a comment, contacting the owner and
     * reporting all first send guests (empty auth key) to the login dialog.
     */
    @OnClick({2131296893, 2131299284, 2131297404, 2131297715, 2131298474, 2131297746, 2131298552, 2131298244,
            2131298303, 2131298289, 2131296360, 2131297416, 2131297390, 2131297412, 2131297408, 2131297406, 2131297407,
            2131297397, 2131297413, 2131297411})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_common_return: // 返回关闭
                finish(true);
                break;
            case R.id.iv_love_attend: // 关注或取关
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                toggleCollect();
                break;
            case R.id.ll_location:
                // For the admin this row is edited through the pencil icon instead; other users
                // get navigation to the stored coordinates, with longitude passed before latitude.
                if (shopInfo == null || shopInfo.getBaseinfo() == null || isAdmin) return;
                // 非店长跳转导航
                ShopBaseInfo baseinfo = shopInfo.getBaseinfo();
                String lat = baseinfo.getLocation_lat();
                String lng = baseinfo.getLocation_lng();
                String nameAddress = baseinfo.getLocation_address();
                MapLocationNaviActivity.showActivity(activity, lng, lat, nameAddress, shopInfo.getBaseinfo().getName());
                break;
            case R.id.ll_phone_num: // 拨打电话
                // Admins edit the number rather than dial it.
                if (isAdmin) return;
                String phoneNum1 = mTvPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum1)) return;
                // 判断是否是多号码  /，
                String angelSplit = ",";
                if(AppUtils2.containsAnyKeyword(phoneNum1, new String[]{",","/","，"})){
                    if (!phoneNum1.contains(",")) {
                        if (phoneNum1.contains("/")) {
                            angelSplit = "/";
                        } else if (phoneNum1.contains("，")) {
                            angelSplit = "，";
                        }
                    }
                }
                String[] split = phoneNum1.split(angelSplit);
                AppUtils2.getInstance().showCallPhoneDialog(activity, split);
                break;
            // The pencil icons are made visible only for admins by updateOwnerViews; the dialog
            // title passed here also picks the field that gets saved.
            case R.id.iv_modify_shop_name:
                showEditTextDialog("修改渔具店名", mTvShopName);
                break;
            case R.id.iv_modify_phone_num:
                showEditPhoneDialog("修改联系方式", mTvPhoneNum);
                break;
            // Opens the picker at the current stored position; the result comes back under
            // REQUEST_LOCATION.
            case R.id.iv_modify_location:
                if (shopInfo == null || shopInfo.getBaseinfo() == null) return;
                ShopBaseInfo baseinfo1 = shopInfo.getBaseinfo();
                Intent intent = new Intent(activity, MapLocationPoiActivity.class);
                intent.putExtra("type", "showswearch");
                intent.putExtra("LATITUDE", baseinfo1.getLocation_lat());
                intent.putExtra("LONGITUDE", baseinfo1.getLocation_lng());
                intent.putExtra("key", baseinfo1.getLocation_address());
                startActivityForResult(intent, REQUEST_LOCATION);
                smoothEntry();
                break;
            case R.id.iv_modify_introduce:
                showEditIntroduceDialog("修改简介", mTvIntroduce);
                break;
            case R.id.iv_modify_main_sale:
                showEditTextDialog("修改主营渔具", mEtMainSale);
                break;
            case R.id.iv_modify_area:
                showEditTextDialog("修改面积", mEtArea);
                break;
            case R.id.iv_modify_time:
                // Checked here so the picker doesn't open offline; updateShopInfo checks again
                // before submitting.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                AppUtils2.getInstance().showTimeRangePickerWithCallback(activity, new ItemActionListener() {
                    @Override
                    public void onItemAction(String item, String property, int position) {
                        // 修改营业时间
                        modifyInfo("shop_hours", item, new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onSuccessful(BaseBean result) {
                                // The chosen range string is stored as shop_hours and shown as is,
                                // only after success.
                                mTvTime.setText(item);
                            }

                            @Override
                            public void onFailed(BaseBean result) {

                            }
                        });
                    }
                });
                break;
            case R.id.iv_modify_send_type:
                showChooseSendTypeDialog("选择送货方式", mTvIsSend);
                break;
            case R.id.rl_write_comment: // 写评论
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                if (shopInfo == null) return;
                // The comment screen receives the shop name and share image under the keys
                // "nickname" and "headimg", plus the shop id.
                String name2 = shopInfo.getBaseinfo().getName();
                String head = shopInfo.getShare().getImg();
                Bundle bundle = new Bundle();
                bundle.putString("nickname", name2);
                bundle.putString("headimg", head);
                bundle.putInt("shopid", shopId);
                navigateTo(MyShopCommentActivity.class, bundle);
                break;
            case R.id.rl_contact_boss: // 联系老板
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                if (shopInfo == null || shopInfo.getBaseinfo() == null) return;
                // An unclaimed shop (is_charge 0) has no owner to chat with, so the button shares
                // the invite link from share_join instead.
                if (shopInfo != null && shopInfo.getIs_charge() == 0) {
                    YujuShopDetailBean.ShopInfo.ShareInfo shareJoin = shopInfo.getShare_join();
                    if (shareJoin == null) return;
                    UMShare umShare = new UMShare(activity);
                    umShare.setWebShareData(-1, shareJoin.getUrl(), shareJoin.getTitle(), shareJoin.getText(), shareJoin.getImg());
                    umShare.show();
                } else {
                    // Claimed shops need an admin username; the chat is refused when it is missing
                    // or equals the current user's name.
                    String admin_uid = shopInfo.getBaseinfo().getAdmin_uname();
                    if (TextUtils.isEmpty(admin_uid)) {
                        ToastUtils.showShort("该渔具店未认领,无法联系老板");
                        return;
                    }
                    if (UserSession.getInstance().getUserName().equals(admin_uid)) {
                        ToastUtils.showShort("不能跟自己聊天");
                        return;
                    }
                    // The chat goes to the owner; a missing publisher must not block it.
                    AppUtils2.getInstance().startChat(this, publisher == null ? "" : String.valueOf(publisher.getUserid()), String.valueOf(admin_uid));
                }
                break;
            case R.id.rl_shop_error: // 渔具店报错
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                showShopErrorMenu();
                break;
            case R.id.eiv_head: // 进入用户
            case R.id.tv_nick: // 进入用户
                // Both the avatar and the nickname open the publisher's profile.
                FisherDetailActivity.showActivity(activity, String.valueOf(publisher.getUserid()));
                break;
            case R.id.stv_manager_pic: // 进入照片管理
                Bundle bundle1 = new Bundle();
                // The photo manager receives the current album list and the shop id.
                bundle1.putStringArrayList("angel_msg", (ArrayList<String>)shopInfo.getAlbum());
                bundle1.putInt("shopid", shopId);
                navigateTo(FishShopDetailManagePicActivity.class, bundle1);
                break;
            case R.id.iv_more:
                // The argument is always true here, so the dialog shows its share entry alongside
                // the invite entry.
                showMoreDialog(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Every sticky event is removed before unregistering, so a leftover refresh flag is not
        // replayed to the next detail page that registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Records the new favorite state and sets both favorite icons; the same icon choice appears in
     * bindShopInfo for data loaded from the server.
     */
    public void showAttendData(boolean isAttend) {
        attendState = isAttend? 1 : 0;
        if (attendState == 1) {
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_theme);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection_);
        } else {
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_gray);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection);
        }
    }

    /**
     * The content becomes visible even when the response has no shop info; publisher, comments and
     * activities are stored before bindShopInfo because its first run passes them to the header
     * and to the comments fragment.
     */
    public void showDetailData(YujuShopDetailBean result) {
        if (result == null) return;
        publisher = result.getPublisher();
        commentsCount = result.getComments_count();
        mRootShow.setVisibility(View.VISIBLE);
        shopInfo = result.getInfo();
        if (shopInfo == null) return;
        nearFishings = result.getNearfishing();
        activities = result.getActivities();
        comments = result.getComments();
        bindShopInfo(shopInfo);
        showNearFishing(nearFishings);
        mIvNewActHint.setVisibility(result.is_activities_new()? View.VISIBLE : View.GONE);
    }

    /**
     * The spinner appears only when isUserRefreshing is set, as loadData does.
     */
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    /**
     * 隐藏导航栏
     */
    private void hideNavigationBar() {
        // The flags are applied through the window's layout attributes; getLayoutId calls this
        // before the layout is inflated.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
    }

    /**
     * Both bars start transparent over the photo. Dark status-bar icons need API 23, so older
     * devices get a grey fake status bar instead.
     */
    private void setupScrollListener() {
        mStatuesView.setAlpha(0);
        mUniversRootLayout1.setAlpha(0);
        if (Build.VERSION.SDK_INT < 23) {
            mStatuesView.setBackgroundColor(Color.parseColor("#888888"));
        } else { // android 23 之后
            StatusBarUtils.setStatusBarLightMode(activity, true);
        }


        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 75% of the screen width, the same height setupPictures gives
                // the photo pager, so the fade finishes as the photo scrolls away. With a width of
                // 1080 the threshold is 810; at scrollY 405 the ratio is 0.5, the photo bar is at
                // alpha 0.5 and the solid bar and fake status bar are at 0.
                int screenWidth = (int)(ScreenUtils.getScreenWidth() * 0.75);
                if (scrollY < screenWidth) {
                    mStatuesView.setAlpha((float)1.0 * scrollY / screenWidth - (float)0.5);
                    mUniversRootLayout.setAlpha(1 - (float)1.0 * scrollY / screenWidth);
                    mUniversRootLayout1.setAlpha((float)1.0 * scrollY / screenWidth - (float)0.5);
                    mViewLine.setVisibility(View.INVISIBLE);
                } else {
                    // Past the threshold, the final state is applied only once, while the solid
                    // bar is not yet fully opaque.
                    if (mUniversRootLayout1.getAlpha() < 1) {
                        mStatuesView.setAlpha(1);
                        mUniversRootLayout.setAlpha(0);
                        mUniversRootLayout1.setAlpha(1);
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setupFishingList() {
        // Vertical scrolling is turned off on the list's layout manager, so the page's outer
        // scroll view moves the nearby-spot list.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setVerticalScrollEnabled(false);
        mRecycleList.setLayoutManager(linearLayoutManager);
        fishingAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
        mRecycleList.setAdapter(fishingAdapter);
        mRecycleList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        fishingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped spot opens by its fishing id.
                FieldListBean fishingItem = fishingAdapter.getData().get(position);
                FieldDetailActivity.showActivity(activity, fishingItem.getFishing_id());
            }
        });
    }

    /**
     * Each tap builds a new fragment from the current fields and replaces the container, so a tab
     * always shows the latest loaded lists. The comments tab still restyles when no shop is
     * loaded, but then leaves the container unchanged.
     */
    private void setupTabs() {
        mTvAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                mTvAct.setTextColor(getResources().getColor(R.color.theme_color));
                mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
                activeSaleFragment = DetailSaleActFragment.newInstance(activities, 0, isAdmin, shopId);
                mSplitAct.setVisibility(View.VISIBLE);
                mSplitComment.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, activeSaleFragment).commit();
            }
        });
        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 0;
                mTvComment.setTextColor(getResources().getColor(R.color.theme_color));
                mTvAct.setTextColor(getResources().getColor(R.color.color_desc));
                mSplitAct.setVisibility(View.GONE);
                mSplitComment.setVisibility(View.VISIBLE);
                if (shopInfo == null) return;
                String name = shopInfo.getBaseinfo().getName();
                String head = shopInfo.getShare().getImg();
                activeCommentFragment = DetailFisherCommentFragment.newInstance(comments, 0, isAdmin, name, head, shopId, commentsCount);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, activeCommentFragment).commit();

            }
        });
    }

    /**
     * Called once on the first bind. Only the admin branch reveals the edit controls, greys out
     * the delivery badge and hides the bottom bar; the other branch just shows the bottom bar.
     */
    private void updateOwnerViews() {
        if (isAdmin) {
            mIvModifyShopName.setVisibility(View.VISIBLE);
            mIvModifyPhoneNum.setVisibility(View.VISIBLE);
            mIvModifyLocation.setVisibility(View.VISIBLE);
            mIvModifyMainSale.setVisibility(View.VISIBLE);
            mIvModifyArea.setVisibility(View.VISIBLE);
            mIvModifyTime.setVisibility(View.VISIBLE);
            mIvModifySendType.setVisibility(View.VISIBLE);
            mIvModifyIntroduce.setVisibility(View.VISIBLE);
            mStvMangerPic.setVisibility(View.VISIBLE);
            mIvEntryPhoneNum.setVisibility(View.GONE);
            mIvEntryLocation.setVisibility(View.GONE);
            mStvCanSend.setEnabled(false);
            mStvCanSend.setSolid(getResources().getColor(R.color.unenable_bg_color));
            mLlBottomRoot.setVisibility(View.GONE);
        } else {
            mLlBottomRoot.setVisibility(View.VISIBLE);
        }
    }


    private void showShopErrorMenu() {
        // The popup dims the screen and closes on an outside touch; its list comes from
        // R.array.shop_error_info.
        final EasyPopup popup = new EasyPopup(this).setContentView(R.layout.item_popup_show, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
        setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f).setAnimationStyle(R.style.Popup_bottom_entry).setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(mLlBottomRoot, Gravity.BOTTOM, 0, -7 * mLlBottomRoot.getMeasuredHeight());
        View view = popup.getContentView();
        RecyclerView recycle_list = (RecyclerView)view.findViewById(R.id.recycle_list);
        TextView tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        BaseQuickAdapter<String, BaseViewHolder> quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv = helper.getView(R.id.tv_text);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tv.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = (int)(ScreenUtils.getScreenWidth() * 0.8);
                layoutParams.height = SizeUtils.dp2px(42);
                tv.setLayoutParams(layoutParams);
                tv.setText(item);
                // The position is captured when the row binds, and the switch below maps it to a
                // report type, so the order of the string array must match cases 0 to 5.
                final int adapterPosition = helper.getLayoutPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every report needs loaded info and a real shop id; the claim, address
                        // and info cases also need base info.
                        if (shopInfo == null) return;
                        if (shopId == -1) return;
                        ShopBaseInfo baseinfo = shopInfo.getBaseinfo();
                        Bundle bundle = new Bundle();
                        bundle.putInt("shopid", shopId);
                        switch (adapterPosition) {
                            case 0: // 我要认领
                                if (baseinfo == null) return;
                                bundle.putBoolean("type", false);
                                navigateTo(FieldOrShopBossClaimActivity.class, bundle);
                                break;
                            case 1: // 已关店
                                navigateTo(FishShopClosedActivity.class, bundle);
                                break;
                            case 2: // 地址不准
                                if (baseinfo == null) return;
                                Intent intent = new Intent(activity, MapLocationPoiActivity.class);
                                intent.putExtra("type", "showswearch");
                                intent.putExtra("LATITUDE", baseinfo.getLocation_lat());
                                intent.putExtra("LONGITUDE", baseinfo.getLocation_lng());
                                intent.putExtra("key", baseinfo.getLocation_address());
                                // Returns through the code 11 branch of onActivityResult.
                                startActivityForResult(intent, 11);
                                break;
                            case 3: // 信息需修改(同钓场）
                                if(baseinfo == null) return;
                                // The info-error screen receives the whole base info object as a
                                // Serializable.
                                bundle.putSerializable("angel_class", baseinfo);
                                navigateTo(FishShopInfoErrorOrClaimActivity.class, bundle);
                                break;
                            case 4: // 点场属于重复点
                                navigateTo(FieldRepeatActivity.class, bundle);
                                break;
                            case 5: // 其他问题
                                navigateTo(FishShopOtherQuestionActivity.class, bundle);
                                break;
                        }
                        // The popup closes after every handled tap, but a guard that returns first
                        // leaves it open.
                        popup.dismiss();
                    }
                });

            }
        };
        quickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.shop_error_info)));
        recycle_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycle_list.setLayoutManager(new LinearLayoutManager(this));
        recycle_list.setAdapter(quickAdapter);
    }


    /**
     * The tab refresh runs before the one-time block. On the first bind no fragment exists yet,
     * and nothing is called on one because selectedTab is still 0 and isFirstBind is still true.
     * On later binds the promotions fragment is refreshed only when a refresh event is pending,
     * while the comments fragment is refreshed every time.
     */
    private void bindShopInfo(YujuShopDetailBean.ShopInfo shopInfo) {
        ShopBaseInfo baseinfo = shopInfo.getBaseinfo();
        if (baseinfo == null) return;
        if (selectedTab == 1) {
            if (pendingSaleRefresh) {
                activeSaleFragment.showSaleActs(activities);
                pendingSaleRefresh = false;
            }
        } else {
            if (!isFirstBind) {
                activeCommentFragment.showComments(comments);
            }
        }
        if (isFirstBind) { // 第一次数据展示
            isFirstBind = false;
            setupPictures();
            showAlbum(shopInfo.getAlbum());
            // The admin check uses the shop's admin_id; updateOwnerViews and setupTabs must run
            // after it, because both depend on isAdmin.
            isAdmin = baseinfo.getAdmin_id() == getMyId();
            updateOwnerViews();
            setupTabs();
            // The publisher row and its divider are hidden when there is no publisher or it has no
            // nickname.
            if (publisher == null || TextUtils.isEmpty(publisher.getNickname())) {
                mLlPublisherShow.setVisibility(View.GONE);
                mPulisherSplit.setVisibility(View.GONE);
            } else {
                mLlPublisherShow.setVisibility(View.VISIBLE);
                mPulisherSplit.setVisibility(View.VISIBLE);
                mTvNick.setText(publisher.getNickname());
                Glide.with(activity).load(publisher.getHeadimg()).asBitmap().placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).override(150, 150).into(mEivHead);
            }
            if (this.shopInfo == null) return;
            String name = this.shopInfo.getBaseinfo().getName();
            // The share image may be missing here, in which case null is passed to the fragment as
            // the header image.
            String head = this.shopInfo.getShare() == null ? null : this.shopInfo.getShare().getImg();
            // The comments tab is the initial tab, matching selectedTab's default of 0.
            activeCommentFragment = DetailFisherCommentFragment.newInstance(comments, 0, isAdmin, name, head, shopId, commentsCount);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, activeCommentFragment).commit();
        }
        mTvShopName.setText(baseinfo.getName());
        // The favorite state is taken from the server on every bind, overwriting any state set
        // locally by showAttendData.
        attendState = this.shopInfo.getIs_favorite();
        if (attendState == 1) {
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_theme);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection_);
        } else {
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_gray);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection);
        }
        if (shopInfo.getIs_charge() == 1) {
            mStvIsClaim.setSolid(Color.parseColor("#89C997"));
            mStvIsClaim.setText("已认领");
        } else {
            mStvIsClaim.setSolid(Color.GRAY);
            mStvIsClaim.setText("未认领");
            // An unclaimed shop relabels the contact button as an invite, which matches the share
            // branch of the contact handler.
            mTvContactBoss.setText("邀请老板入驻");
        }
        mRatingbar.setRating(baseinfo.getScore());
        mTvStarScore.setText(baseinfo.getScore() + "分");
        if (baseinfo.getIs_songhuo() == 1) {
            mStvCanSend.setVisibility(View.VISIBLE);
        } else {
            mStvCanSend.setVisibility(View.GONE);
        }
        // Visitors don't see the product, area and hours rows when those values are empty; admins
        // keep them so they can fill them in.
        if (!isAdmin) { // 隐藏为空的
            if (TextUtils.isEmpty(baseinfo.getProduct())) {
                mLlShowProduct.setVisibility(View.GONE);
                mViewShowProduct.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(baseinfo.getMianji())) {
                mLlShowArea.setVisibility(View.GONE);
                mViewShowArea.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(baseinfo.getShop_hours())) {
                mLlShowOpentime.setVisibility(View.GONE);
                mViewShowOpentime.setVisibility(View.GONE);
            }
        }
        mTvPhoneNum.setText(baseinfo.getTel());
        mTvLocation.setText(baseinfo.getLocation_address());
        mTvIntroduce.setText(baseinfo.getDetail());
        mEtMainSale.setText(baseinfo.getProduct());
        mEtArea.setText(baseinfo.getMianji());
        mTvTime.setText(baseinfo.getShop_hours());
        // is_songhuo 1 shows "是" (yes) and any other value shows "否" (no).
        mTvIsSend.setText(baseinfo.getIs_songhuo() == 1?"是":"否");
    }

    // type, value, location name, lat, lng
    private void updateShopInfo(String type, String value, String name, String lat, String lng, final RequestContract.ResultCallback callback) {
        // Three guards run in order: no loaded info shows a toast asking for a refresh, an empty
        // type returns silently, and no network shows the network error; none of them calls the
        // callback.
        if (shopInfo == null || shopInfo.getBaseinfo() == null) {
            ToastUtils.showShort("请重新刷新获取信息");
            return;
        }
        if (TextUtils.isEmpty(type)) return;

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // The edit goes out against the base info id, with the argument order id, type, name, lat,
        // lng, value, unlike this method's own order.
        shopEditor.submitSpotEdit(shopInfo.getBaseinfo().getId(), type, name, lat, lng, value, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                // The caller's callback runs before the spinner stops and the toast appears, so
                // the callers update their TextView first.
                callback.onSuccessful(result);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.showShort("修改成功");

            }

            @Override
            public void onFailed(BaseBean result) {
                callback.onFailed(result);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (result == null) {
                    ToastUtils.showShort("修改失败");
                } else {
                    // A server failure shows its error code and message; a null result shows a
                    // generic failure toast.
                    ToastUtils.showShort(result.errcode + "," + result.errmsg);
                }
            }
        });
    }


    private void setupPictures() {
        // The pager is sized to the full screen width at a 4:3 ratio; the scroll fade threshold
        // relies on this height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mViewpagerPicture.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int)(ScreenUtils.getScreenWidth() * 0.75);
        mViewpagerPicture.setLayoutParams(layoutParams);
        // 展示图片
        albumUrls = shopInfo.getAlbum();
        // The counter starts at page 1, and each later page shows position plus one, for example
        // "3/5" on the third of five photos.
        mTvShowNum.setText("1/" + albumUrls.size());
        mViewpagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvShowNum.setText((position + 1) + "/" + albumUrls.size());
            }
        });

    }

    private void showNearFishing(List<FieldListBean> nearFishings) {
        // A null list leaves the previous nearby spots in place.
        if (nearFishings == null) return;
        fishingAdapter.setNewData(nearFishings);
    }

    /**
     * The dialog can't be cancelled by touch; it closes through the delete icon or after a submit.
     */
    private void showEditTextDialog(final String title, final TextView textView) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_info, false).cancelable(false).
                build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        Button bt_ok = (Button)view.findViewById(R.id.bt_ok);
        final EditText et_contnet = (EditText)view.findViewById(R.id.et_content);
        ImageView iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_title.setText(title);
        // The field starts with the text currently shown, trimmed.
        et_contnet.setText(textView.getText().toString().trim());

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = et_contnet.getText().toString().trim();
                // Empty input keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(content)) return;
                String type = "";
                // The saved field is chosen from keywords in the dialog title: shop name maps to
                // "name", main products to "product" and area to "mianji". Any other title returns
                // without closing the dialog.
                if (title.contains("店名")) {
                    type = "name";
                } else if (title.contains("主营")) {
                    type = "product";
                } else if (title.contains("面积")) {
                    type = "mianji";
                } else {
                    return;
                }
                String finalType = type;

                modifyInfo(finalType, content, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                // The dialog closes right after submitting; the TextView changes only if the
                // server later accepts.
                dialog.dismiss();
            }
        });

    }

    /**
     * The presenter is asked to add or remove the favorite based on attendState; this method
     * itself never changes attendState.
     */
    private void toggleCollect() {
        if (shopInfo == null) return;
        if (attendState == 1) {
            presenter.cancelCollect(shopId);
        } else {
            presenter.collect(shopId);
        }
    }

    @Override
    protected int getLayoutId() {
        // The navigation bar is hidden as a side effect while the base class asks for the layout
        // id.
        hideNavigationBar();
        return R.layout.activity_fish_shop_detail;
    }

    @Override
    protected FishShopDetailPresenter createPresenter() {
        // shopEditor is created here alongside the main presenter, so both exist before initView
        // and any edit dialog.
        StatusBarUtils.setTranslucentStatus(this);
        shopEditor = new FishingSpotPresenter(this);
        return new FishShopDetailPresenter(this);
    }

    private void showChooseSendTypeDialog(final String title, final TextView textView) {
        // Unlike the text dialogs, this one can be dismissed by touching outside, which sends
        // nothing.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_choose_type, false).build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView)view.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        tv_sure.setOnClickListener(new View.OnClickListener() { // 是
            @Override
            public void onClick(View v) {
                // The confirm button stores is_songhuo as "1" and the cancel button as "0"; both
                // send an edit, and the text becomes "是" (yes) or "否" (no) only on success.
                modifyInfo("is_songhuo", "1", new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText("是");
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });

                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyInfo("is_songhuo", "0", new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText("否");
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                dialog.dismiss();
            }
        });
    }

    private void showEditPhoneDialog(final String title, final TextView textView) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_phone, false).cancelable(false).
                build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        Button bt_ok = (Button)view.findViewById(R.id.bt_ok);
        final EditText et_contnet = (EditText)view.findViewById(R.id.et_phone1);
        ImageView iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_title.setText(title);
        et_contnet.setText(textView.getText().toString().trim());

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = et_contnet.getText().toString().trim();
                if (TextUtils.isEmpty(content)) return;
                // 含有汉字时视为输入有误
                if (content.matches(".*[\\u4e00-\\u9fa5].*")) {
                    ST("输入内容有误");
                    return;
                }
                modifyInfo("tel", content, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                dialog.dismiss();
            }
        });

    }

    private void showAlbum(List<String> album) {
        // Only the first bind sets the pager adapter, so later refreshes keep the album as it was
        // first shown.
        mViewpagerPicture.setAdapter(new GoodsPicturepagerAdapter(this, album));
    }

    private void showMoreDialog(boolean isAdmin) {
        // The dialog is shown before its window content is replaced with the custom view, and it
        // is then reused on later taps. Because of that, the isAdmin argument only matters on the
        // first call.
        if (moreDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_more, null);
            moreDialog = new AlertDialog.Builder(this).create();
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.show();
            moreDialog.setCancelable(true);
            Window window01 = moreDialog.getWindow();
            window01.setContentView(view);
            WindowManager.LayoutParams attributes = window01.getAttributes();
            // The width is 80% of AppConstants.DISPLAY_WIDTH; a width of 1080, for example, gives
            // 864.
            attributes.width = (int)(AppConstants.DISPLAY_WIDTH * 0.8);
            window01.setAttributes(attributes);
            TextView dialog_fenxiang_2 = (TextView)view.findViewById(R.id.dialog_fenxiang_2);
            TextView dialog_fenxiang_3 = (TextView)view.findViewById(R.id.dialog_fenxiang_3);
            TextView dialog_black = (TextView)view.findViewById(R.id.dialog_black);
            dialog_fenxiang_2.setVisibility(View.GONE);
            dialog_black.setVisibility(View.VISIBLE);
            // Both branches set the same invite text; the argument only decides whether the share
            // entry is shown.
            if (isAdmin) {
                dialog_black.setText("邀请老板入驻");
                dialog_fenxiang_3.setVisibility(View.VISIBLE);
            } else {
                dialog_black.setText("邀请老板入驻");
                dialog_fenxiang_3.setVisibility(View.GONE);
            }
            dialog_fenxiang_3.setText("分享渔具店");
            dialog_black.setOnClickListener(new View.OnClickListener() { // 邀请老板入驻
                @Override
                public void onClick(View v) {
                    moreDialog.dismiss();
                    if (shopInfo == null) return;
                    // The same invite share as the contact button uses for unclaimed shops;
                    // nothing happens without share_join.
                    YujuShopDetailBean.ShopInfo.ShareInfo shareJoin = shopInfo.getShare_join();
                    if (shareJoin == null) return;
                    UMShare umShare = new UMShare(activity);
                    umShare.setWebShareData(-1, shareJoin.getUrl(), shareJoin.getTitle(), shareJoin.getText(), shareJoin.getImg());
                    umShare.show();
                }
            });
            dialog_fenxiang_3.setOnClickListener(new View.OnClickListener() { // 分享
                @Override
                public void onClick(View view) {
                    moreDialog.dismiss();
                    if (shopInfo == null) return;
                    YujuShopDetailBean.ShopInfo.ShareInfo share = shopInfo.getShare();
                    if (share == null) return;
                    UMShare umShare = new UMShare(activity);
                    // The shop share uses the share info, not share_join, and passes the shop id
                    // along to the share helper.
                    umShare.setShareData(shopId, -1, share.getUrl(), share.getTitle(), share.getText(), share.getImg(), 3);
                    umShare.show();
                }
            });
        } else {
            if (!moreDialog.isShowing()) {
                moreDialog.show();
            }
        }
    }

    private void showEditIntroduceDialog(final String title, final TextView textView) {
        // Uses the multi-line input layout, and the text is saved as the "detail" field.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_info_more, false).cancelable(false).
                build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        Button bt_ok = (Button)view.findViewById(R.id.bt_ok);
        final EditText et_contnet = (EditText)view.findViewById(R.id.et_content);
        ImageView iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_title.setText(title);
        et_contnet.setText(textView.getText().toString().trim());

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = et_contnet.getText().toString().trim();
                // Empty input keeps the dialog open; otherwise it closes at once, and the
                // introduction text changes only after the server accepts.
                if (TextUtils.isEmpty(content)) return;
                modifyInfo("detail", content, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                dialog.dismiss();
            }
        });

    }

}
