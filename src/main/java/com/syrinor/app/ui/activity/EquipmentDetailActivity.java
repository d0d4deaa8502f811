/*
 * Shows one goods listing, picked by the shop id in the launching intent, and lets the user browse
 * its photos, comments and related items, call or message the seller, favorite it, report it or
 * forward it as a post. initView wires the widgets, then loadData asks the presenter for the
 * detail, comments and related items, whose results come back through showData, showCommentData
 * and showMaybeLikeData. showData stores the listing in mShop, and most click handlers, the
 * forward popup and the phone flow read it, so those paths assume the detail has loaded. Favorite
 * state lives in mIsFavorite, set by bindShop and changed only by successful add or remove
 * requests, and it decides the result that finish sends back.
 */
package com.syrinor.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.GoodsDetailBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShareRequest;
import com.syrinor.app.mvp.EquipmentDetailPresenter;
import com.syrinor.app.ui.activity.circle.AngellShareReportActivity;
import com.syrinor.app.ui.adapter.ContactAdapter;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.LikeAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;
import com.obromex.fish.utils.StatusBarUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's ListView2 view for GoodsDetailBean; showProgress and hideProgress
 * drive the swipe-refresh spinner while requests run.
 */
public class EquipmentDetailActivity extends MVPbaseActivity<EquipmentDetailPresenter> implements DynamicContract.ListView2<GoodsDetailBean> {



    @BindView(R.id.stv_random_text)
    SuperTextView mStvRandomText;
    @BindView(R.id.recycle_conversition)
    RecyclerView mRecycleConversition;
    @BindView(R.id.tv_show_all_comments)
    TextView mTvShowAllComments;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.dctv_call_phone)
    DrawableCenterTextView mDctvCallPhone;
    @BindView(R.id.dctv_contact)
    DrawableCenterTextView mDctvContact;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.tv_more_goods)
    TextView mTvMoreGoods;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_goods_hot_num)
    TextView mTvGoodsHotNum;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.recycle_like)
    RecyclerView mRecycleLike;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.iv_love_attend)
    ImageView mIvLoveAttend;
    @BindView(R.id.iv_love_attend1)
    ImageView mIvLoveAttend1;
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.swipe_refresh)
    VeticalSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.ll_container_show)
    LinearLayout mLlContainerShow;
    @BindView(R.id.tv_entry_comments)
    TextView mTvEntryComments;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.viewpager_picture)
    ViewPager mViewpagerPicture;
    @BindView(R.id.tv_tag_0)
    SuperTextView mTvTag0;
    @BindView(R.id.tv_tag_1)
    SuperTextView mTvTag1;
    @BindView(R.id.tv_tag_2)
    SuperTextView mTvTag2;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Picks one hint line from the goodsdetail string array each time bindShop runs.
     */
    private Random mRandom = new Random();
    private ContactAdapter mContactAdapter;
    private LikeAdapter mLikeAdapter;
    private String mAvatarUrl;
    private GoodsPicturepagerAdapter mPictureAdapter;
    /**
     * The same list instance is handed to the picture adapter, and the page counter reads its
     * size, so it must hold exactly the pages shown.
     */
    private List<String> mPhotoUrls = new ArrayList<>();
    private List<DynamicCommentBean> mComments = new ArrayList<>();
    /**
     * Null until showData runs; click handlers such as the head, comments, contact and more-goods
     * cases dereference it without a check.
     */
    GoodsDetailBean.ShopDetail mShop;
    private int mCurrentUserId;
    private int mShopId;
    /**
     * Seeded from the server's is_favorites flag in bindShop and flipped only inside the success
     * callbacks of addFavorite and cancelFavorite.
     */
    private boolean mIsFavorite;
    private List<String> mLabelList = new ArrayList<>();
    /**
     * Read from the boolean "key" extra; when true, finish reports result code 3 if the item is
     * not favorited at exit.
     */
    private boolean mNeedResult;


    @Override
    protected EquipmentDetailPresenter createPresenter() {
        return new EquipmentDetailPresenter(this);
    }

    //创建menu
    private void showMoreMenu() {
        // Each menu row is centered and forced to 48dp tall by adjusting the row TextView's
        // LinearLayout params.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                TextView textView = holder.getView(R.id.tv_text);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = SizeUtils.dp2px(48);
                textView.setText(s);
            }
        };
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, new LinearLayoutManager(this))
                .build();
        dialog.show();
        dialog.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line, 1));

        // The order of these two labels must match the switch below: position 0 opens the forward
        // popup and position 1 opens the report screen.
        adapter.setNewData(Arrays.asList("转发到渔乐圈", "举报"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        showForwardPopup();
                        break;
                    case 1:
                        Intent intent = new Intent(activity, AngellShareReportActivity.class);
                        // The report screen gets the seller's user id with an empty message list
                        // and bar id; mShop must already be loaded here.
                        intent.putExtra("Angelid", "" + mShop.getUserid());
                        intent.putExtra("Infotype", "2");
                        intent.putExtra("Msglist", "");
                        intent.putExtra("Barid", "");
                        startActivity(intent);
                        smoothEntry();
                        break;
                }
                // Runs after either choice, so the menu closes whichever row was tapped.
                dialog.dismiss();
            }
        });
    }


    /**
     * 隐藏导航栏，进入沉浸模式
     */
    private void setFullScreenFlags() {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Plain assignment replaces every flag already in systemUiVisibility with immersive plus
        // hidden navigation.
        lp.systemUiVisibility
                = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        w.setAttributes(lp);
    }

    private void initScrollListener() {
        // The fake status bar and the second title bar start fully transparent and only appear as
        // the page scrolls.
        mStatuesView.setAlpha(0f);
        mUniversRootLayout1.setAlpha(0f);

        // Light status bar mode needs API 23, so older devices get a grey background on the fake
        // status bar to keep its content readable.
        if (Build.VERSION.SDK_INT < 23) {
            mStatuesView.setBackgroundColor(Color.parseColor("#888888"));
        } else {
            StatusBarUtils.setStatusBarLightMode(activity, true);
        }
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade spans three quarters of the screen width, which is also the photo
                // pager's height; for a 1080px wide screen the threshold is 810px.
                int criticalVlaue = (int) (ScreenUtils.getScreenWidth() * 0.75);
                if (scrollY < criticalVlaue) {
                    // The ratio minus 0.5 keeps the second bar hidden for the first half of the
                    // threshold: at scrollY 405 of 810 the first bar is at 0.5 and the second at
                    // 0, and at 729 they are at 0.1 and 0.4.
                    mStatuesView.setAlpha((float) (scrollY * 1.0 / criticalVlaue) - 0.5f);
                    mUniversRootLayout.setAlpha(1 - (float) (scrollY * 1.0 / criticalVlaue));
                    mUniversRootLayout1.setAlpha((float) (scrollY * 1.0 / criticalVlaue) - 0.5f);
                    mViewLine.setVisibility(View.INVISIBLE);

                } else {
                    // Past the threshold the bars snap to their final state once; the alpha check
                    // stops the same values from being reapplied on every later scroll event.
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


    private void updateContactVisibility() {
        // The contact button is shown only when the app-level IM switch is on.
        if (AppUtils2.isImEntryEnabled()) {
            findViewById(R.id.dctv_contact).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.dctv_contact).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets a transparent status bar and immersive flags
        // each time it is called.
        StatusBarUtils.makeStatusBarTransparent(this);
        setFullScreenFlags();
        return R.layout.activity_equipment_detail;
    }

    private void initIntent() {
        // The content container stays invisible until showData binds real data, so the empty
        // layout is never shown.
        mLlContainerShow.setVisibility(View.INVISIBLE);
        // A missing "shopid" extra gives -1, which is then passed to every presenter request.
        mShopId = getIntent().getIntExtra("shopid", -1);
        mNeedResult = getIntent().getBooleanExtra("key", false);
        String auth_key = AppUtils2.getAuthKey();
        mUserId = auth_key;
    }

    private void toggleFavorite() {
        // Does nothing until the detail has loaded, since the request needs the seller id from
        // mShop.
        if (null == mShop) {
            return;
        }
        if (!mIsFavorite) {
            addFavorite(String.valueOf(mShopId), mShop.getUserid());
        } else {
            cancelFavorite(String.valueOf(mShopId));
        }
    }

    private void initCommentList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleConversition.setLayoutManager(layoutManager);
        mContactAdapter = new ContactAdapter(R.layout.item_dynamic_detail_comment);
        mRecycleConversition.setAdapter(mContactAdapter);
    }

    /**
     * Horizontal spacing for the related-items row: first item 15dp on the left, middle items 10dp
     * on the left, last item 10dp left and 15dp right.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            int lSpacing = SizeUtils.dp2px(15);
            int rSpacing = SizeUtils.dp2px(10);
            // With a single item, position 0 matches first, so it gets only the 15dp left inset
            // and no right inset.
            if (position == 0) {
                outRect.set(lSpacing, 0, 0, 0);
            } else if (position == itemCount - 1) {
                outRect.set(rSpacing, 0, lSpacing, 0);
            } else {
                outRect.set(rSpacing, 0, 0, 0);
            }
        }
    }

    private void initLikeList() {
        // Horizontal, non-reversed list so related items scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleLike.setLayoutManager(layoutManager);
        mLikeAdapter = new LikeAdapter(R.layout.item_maybe_like_list);
        mRecycleLike.addItemDecoration(new SpacingDecoration());
        mRecycleLike.setAdapter(mLikeAdapter);
    }

    private void initPictureViewPager() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewpagerPicture.getLayoutParams();
        // Makes the photo pager a square as wide as the screen.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenWidth();
        mViewpagerPicture.setLayoutParams(params);
        mViewpagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Java evaluates i + 1 before the string concatenation, so selecting index 2 of
                // five photos shows "3/5".
                mTvShowNum.setText(i + 1 + "/" + mPhotoUrls.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //转发popup弹窗
    private void showForwardPopup() {
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_transmit_2_dynamic, (int) (AppConstants.SCREEN_WIDTH * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        // The popup is shown before the photo check, so a listing without photos opens it and
        // dismisses it at once.
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View vv = popup.getContentView();
        EditText editText = vv.findViewById(R.id.et_content);
        ImageView imageView = vv.findViewById(R.id.eiv_img);
        TextView tvDesc = vv.findViewById(R.id.tv_desc);
        TextView tvCancel = vv.findViewById(R.id.stv_cancel);
        TextView tvSure = vv.findViewById(R.id.stv_sure);
        String text = "";
        String imgUrl = "";
        // Requires mShop to be loaded; the first photo becomes the forward thumbnail.
        if (mShop.getPhotolist().size() == 0) {
            popup.dismiss();
            return;
        }
        imgUrl = mShop.getPhotolist().get(0);
        text = mShop.getContent();
        tvDesc.setText(text);
        com.bumptech.glide.Glide.with(activity).load(imgUrl).asBitmap().override(300, 300)
                .error(R.drawable.picture_load_error).into(imageView);
        tvCancel.setOnClickListener(v -> popup.dismiss());
        // imgUrl is reassigned above and so can't be captured by the lambda; this final copy is
        // captured instead.
        String finalImgUrl = imgUrl;
        tvSure.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            // An empty or whitespace-only reason shows a toast and keeps the popup open.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请填写您的推荐理由");
                return;
            }
            sendRecommendation(String.valueOf(mShopId), mShop.getContent(), finalImgUrl, content);
            popup.dismiss();
        });
    }

    /**
     * Starts the detail with only the shop id, so mNeedResult is false for screens opened this
     * way; a BaseActivity caller also plays its entry animation.
     */
    public static void showActivity(Context context, int shopId) {
        Intent intent = new Intent(context, EquipmentDetailActivity.class);
        intent.putExtra("shopid", shopId);
        context.startActivity(intent);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).smoothEntry();
        }
    }

    @Override
    public void finish(boolean isBack) {
        // Result code 3 tells a caller that asked via the "key" extra that the item is not
        // favorited when this screen closes.
        if (!mIsFavorite && mNeedResult) {
            setResult(3);
        }
        super.finish(isBack);
    }

    @Override
    public void showProgress() {
        mSwipeLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    protected void initUtils() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the subscriber method takes
        // KeyValueHolder events.
        EventBus.getDefault().register(this);

        // initIntent must run before the other setup steps and before loadData, which reads
        // mShopId.
        initIntent();
        initPictureViewPager();
        initCommentList();
        initLikeList();
        initScrollListener();
        updateContactVisibility();
    }

    @Override
    protected void loadData() {
        // Three independent requests; their results arrive through showData, showCommentData and
        // showMaybeLikeData in whatever order they finish.
        presenter.loadGoodsDetail(mShopId);
        presenter.loadComments(mShopId, 3, 0, 1);
        presenter.loadMaybeLike(mShopId, 10, 1);
    }


    @OnClick({R.id.activity_common_return, R.id.tv_show_all_comments, R.id.tv_entry_comments, R.id.stv_random_text, R.id.tv_more_goods, R.id.dctv_call_phone,
            R.id.dctv_contact, R.id.iv_love_attend, R.id.iv_more, R.id.eiv_head, R.id.tv_name})
    public void onClick(View v) {
        // Shared bundle for the cases that navigate; the fall-through cases add to it step by
        // step.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.eiv_head:
            case R.id.tv_name:
                b.putString("username", mShop.getNickname());
                b.putString("headimg", mShop.getHeadimg());
                b.putInt("userId", mShop.getUserid());
                navigateTo(UserGoodsShopActivity.class, b, true);
                break;
            // Adds the type flag, then falls into the login check and the all-comments navigation
            // below.
            case R.id.tv_entry_comments:
                b.putBoolean("type", true);
                // 继续执行下面的分支
            case R.id.stv_random_text:
                // When this returns true, navigation stops here, for both the random-text tap and
                // the entry-comments tap.
                if(AppUtils2.checkLoginOrPrompt(this)){
                    return;
                }
                // 继续执行下面的分支
            case R.id.tv_show_all_comments:
                // Reached directly by the show-all-comments tap, which skips the login check, or
                // by fall-through from the two cases above.
                b.putInt("shopid", mShopId);
                b.putInt("userId", mShop.getUserid());
                navigateTo(EquipmentAllCommentActivity.class, b, true);
                break;
            case R.id.iv_more:
                if (!NetworkUtils.isConnected()) {
                    ST(getResources().getString(R.string.network_error));
                    return;
                }
                showMoreMenu();
                break;

            case R.id.tv_more_goods:
                // Integer.parseInt throws NumberFormatException if the shop id string is not
                // numeric.
                GoodsShowListActivity.showActivity(this, Integer.parseInt(mShop.getShop_id()));
                break;

            case R.id.dctv_call_phone:
                // Guests get the login dialog instead of a call.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                callPhone();
                break;
            case R.id.activity_common_return:
                finish(true);
                break;
            case R.id.dctv_contact:
                if (AppUtils2.checkLoginOrPrompt(activity)) {
                    return;
                }
                // Blocks chatting with oneself, compared by seller user id.
                if (mShop.getUserid() == mCurrentUserId) {
                    ST("不能和自己聊天");
                    return;
                } else if (AppUtils2.isImEntryEnabled() || (mShop.getUserid() == 121) || (mShop.getUserid() == 9511)) {
                    ChatActivity.showActivity(this, String.valueOf(mShop.getUname()));
                } else {
                    ToastUtils.showLong(getString(R.string.im_upgrade_hint));
                }
                break;
            case R.id.iv_love_attend:
                if (!NetworkUtils.isConnected()) {
                    ST(getResources().getString(R.string.network_error));
                    return;
                }
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                toggleFavorite();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder holder) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void showData(GoodsDetailBean data) {
        // mShop is stored before binding so later clicks see the same object that was displayed.
        mShop = data.getShop();
        bindShop(data.getShop());
        mLlContainerShow.setVisibility(View.VISIBLE);
    }

    public void showCommentData(BaseBean result) {
        mContactAdapter.setNewData(result.list);
    }

    public void showMaybeLikeData(BaseEntity result) {
        mLikeAdapter.setNewData(result.shoplist);
    }

    @SuppressLint("CheckResult")
    private void callPhone() {
        String tel = mShop.getTel();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("卖家没有留下电话哦~");
            return;
        }
        // A tel string holding several numbers goes to a chooser dialog; the first separator found
        // wins, so "111,222/333" splits on "," into "111" and "222/333".
        if (AppUtils2.containsAnyKeyword(tel, new String[]{",", "/", "，"})) {
            String separator = ",";
            if (tel.contains(",")) {
            } else if (tel.contains("/")) {
                separator = "/";
            } else if (tel.contains("，")) {
                separator = "，";
            }
            // String.split takes a regex, but these three separators have no special meaning in
            // regex, so they split literally.
            String[] split = tel.split(separator);
            AppUtils2.getInstance().showCallPhoneDialog(activity, split);
        } else {
            // A single number needs CALL_PHONE at runtime; if the user denies it nothing happens
            // and no message is shown.
            mRxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                PhoneUtils.call(tel);
                            }
                        }
                    });
        }

    }


    /**
     * Receives the shop id as a string and the seller's user id; the icons and mIsFavorite change
     * only after the server confirms.
     */
    private void addFavorite(String type, int fid) {
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean content) {
                ST("收藏成功");
                mIvLoveAttend1.setImageResource(R.drawable.icon_attend_theme);
                mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection_);
                mIsFavorite = true;

            }


            @Override
            public void loadError(BaseBean content) {
                AppUtils2.getInstance().showErrorToast(content);
            }
        };
        // The request runs on the IO scheduler, its callbacks run on the main thread, and it is
        // disposed when the activity is destroyed, so no callback touches views afterwards.
        RetrofitClient.getService().addShopFavorite(type, fid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    private void cancelFavorite(String type) {
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean content) {
                ToastUtils.showShort("取消收藏");
                mIsFavorite = false;
                mIvLoveAttend1.setImageResource(R.drawable.icon_attend_gray);
                mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection);
            }

            @Override
            public void loadError(BaseBean content) {
                AppUtils2.getInstance().showErrorToast(content);
            }
        };
        // Same threading and lifecycle binding as addFavorite, keyed only by the shop id string.
        RetrofitClient.getService()
                .removeShopFavorite(type)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    private String mUserId;

    /**
     * Fills every detail widget from one ShopDetail; showData calls it each time detail data
     * arrives.
     */
    private void bindShop(GoodsDetailBean.ShopDetail shop) {
        //头像
        com.bumptech.glide.Glide.with(this).load(shop.getHeadimg()).asBitmap().dontAnimate().into(mEivHead);
        mTvName.setText(shop.getNickname());
        LogUtils.e(logTag, shop.getNickname() + ", " + shop.getHeadimg());
        // An empty phone number only greys out the call button; the tap is still handled, and
        // callPhone shows a toast.
        if (TextUtils.isEmpty(shop.getTel())) {
            mDctvCallPhone.setBackgroundResource(R.drawable.shape_corner_sogray_deep_120_30);
        }
        String[] goodsdetail = getResources().getStringArray(R.array.goodsdetail);
        // nextInt needs a positive bound, so the goodsdetail array must not be empty.
        int i = mRandom.nextInt(goodsdetail.length);
        mStvRandomText.setText(goodsdetail[i]);
        // The photo adapter is built only on the first bind, so later binds keep the original
        // photos.
        if (null == mPictureAdapter) {
            mPhotoUrls.clear();
            mPhotoUrls.addAll(shop.getPhotolist());
            mPictureAdapter = new GoodsPicturepagerAdapter(this, mPhotoUrls);
            mViewpagerPicture.setAdapter(mPictureAdapter);
            if (mPhotoUrls.size() > 0) {
                mTvShowNum.setVisibility(View.VISIBLE);
                mTvShowNum.setText("1/" + mPhotoUrls.size());
            } else {
                mTvShowNum.setVisibility(View.GONE);
            }
        }

        mTvGoodsTitle.setText(shop.getTitle());
        mTvGoodsDesc.setText(shop.getContent());
        String labelList = shop.getLabels();
        // Only the first three comma-separated labels get tag views; any extra labels are ignored.
        if (!TextUtils.isEmpty(labelList)) {
            String[] split = labelList.split(",");
            int length = split.length;
            for (int i1 = 0; i1 < length; i1++) {
                switch (i1) {
                    case 0:
                        mTvTag0.setVisibility(View.VISIBLE);
                        mTvTag0.setText(split[0]);
                        break;
                    case 1:
                        mTvTag1.setVisibility(View.VISIBLE);
                        mTvTag1.setText(split[1]);
                        break;
                    case 2:
                        mTvTag2.setVisibility(View.VISIBLE);
                        mTvTag2.setText(split[2]);
                        break;
                }
            }
        }

        // Only the value 1 counts as favorited; any other value shows the unfavorited icons.
        if (shop.getIs_favorites() == 1) {
            mIsFavorite = true;
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_theme);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection_);
        } else {
            mIsFavorite = false;
            mIvLoveAttend1.setImageResource(R.drawable.icon_attend_gray);
            mIvLoveAttend.setImageResource(R.drawable.icon_bk_collection);
        }

        mIvLoveAttend.setVisibility(View.VISIBLE);
        mTvGoodsHotNum.setText(String.valueOf(shop.getClick()));
        mTvShowAllComments.setText("查看全部评论");
        // 头像
        if (null != mAvatarUrl) {
            com.bumptech.glide.Glide.with(this).load(mAvatarUrl).asBitmap().dontAnimate().into(mEivHead);
        }

        String orig_price = shop.getOrig_price();
        String price = shop.getPrice();
        // The price is shown only when both price strings are non-empty.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(orig_price)) {
            // A trailing ".00" or ".0" is cut at the last ".0": "12.00" becomes "12" and "100.0"
            // becomes "100", while "12.50" stays as it is.
            if (price.endsWith(".00") || price.endsWith(".0")) {
                price = price.substring(0, price.lastIndexOf(".0"));
            }
            if (orig_price.endsWith(".00") || orig_price.endsWith(".0")) {
                orig_price = orig_price.substring(0, orig_price.lastIndexOf(".0"));
            }


            // A zero original price shows only the current price; a zero current price shows only
            // the original; otherwise the current price is red and the original is grey and struck
            // through.
            if (orig_price.equals("0")) {
                SpannableStringBuilder spannableString = new SpanUtils()
                        .append("¥" + price).setFontSize(18, true)
                        .create();
                mTvPrice.setText(spannableString);
            } else if (price.equals("0")) {
                SpannableStringBuilder spannableString = new SpanUtils().append("¥" + orig_price)
                        .setFontSize(18, true)
                        .create();
                mTvPrice.setText(spannableString);
            } else {
                SpannableStringBuilder ssb = new SpanUtils().append("¥" + price).setFontSize(18, true).setForegroundColor(Color.RED)
                        .appendSpace(5)
                        .append("¥" + orig_price).setStrikethrough()
                        .setForegroundColor(Color.GRAY)
                        .create();
                mTvPrice.setText(ssb);
            }

        }
    }


    /**
     * Reads the saved location from SP_LOC_INFO and submits the forward with the listing text,
     * first photo and the user's reason.
     */
    private void sendRecommendation(String shopId, String content, String imageUrl, String reason) {
        ShareRequest shareRequest = new ShareRequest(activity);
        SPUtils instance = SPUtils.getInstance("SP_LOC_INFO");
        String citycode = instance.getString("CITY_COUNTY_ID", "0");
        // Codes longer than four characters keep their first four and end in "00", so "430104"
        // becomes "430100".
        if (!TextUtils.isEmpty(citycode) && citycode.length() > 4) {
            citycode = citycode.substring(0, 4) + "00";
        }
        // When no coordinates are stored, the fixed default latitude and longitude strings are
        // sent.
        shareRequest.submitShare(citycode, instance.getString("LATITUDE", "28.21"), instance.getString("LONGITUDE", "112.8"),
                2, shopId, content, imageUrl, reason, new RequestContract.ResultCallback<BaseEntity>() {
                    @Override
                    public void onFailed(BaseEntity result) {
                        AppUtils2.getInstance().showErrorToast(result);
                    }

                    @Override
                    public void onSuccessful(BaseEntity result) {
                        showShareSuccessDialog(result.ask_id, result.errmsg);
                    }
                });
    }

    /**
     * The share response's ask_id is the new post's id; the errmsg parameter is not used in the
     * dialog.
     */
    private void showShareSuccessDialog(final int dynamicId, String errmsg) {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity,
                "温馨提示", "已转发到渔乐圈", "查看动态",
                "继续浏览", (int) (AppConstants.SCREEN_WIDTH * 0.85f),
                new DialogClickListener() {
                    @Override
                    public void onClick(String string1, String string2) {
                        // Opens the new post and closes this screen, so Back does not return to
                        // the listing.
                        DynamicDetailActivity.showActivity(activity, dynamicId);
                        finish(true);
                    }
                });
    }
}
