/*
 * Shows the detail page for one draw round, identified by the id in the launching intent, and lets
 * the user join it. loadData starts four independent requests: the round detail, the default
 * address, the voucher balance and the wallet balance. renderDetail copies the round's type,
 * state, counts and goods into fields and then renders either the progress view or the winner
 * view. Every click handler and popup reads those fields, so none of them is meaningful before the
 * first detail has rendered. Joining goes through one of four paths chosen by infoType: the
 * activity-zone page, the spec popup leading to order confirmation, the 爆护符 exchange popup, or the
 * voucher/balance popup.
 */
package com.syrinor.app.ui.activity.award;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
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
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.MyVoucherInfoBean;
import com.syrinor.app.entity.WalletInfoBean;
import com.syrinor.app.entity.award.AwardDetailBean;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.award.AwardUser;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.NoticePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VoucherRequest;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.RechargeActivity;
import com.syrinor.app.ui.activity.mall.MyReceiveAddresActivity;
import com.syrinor.app.ui.adapter.award.AwardJoinAdapter;
import com.syrinor.app.ui.adapter.award.AwardLuckerOtherAdapter;
import com.syrinor.app.ui.adapter.award.AwardShowGoodsAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardDetailActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_tag)
    ImageView mIvNumberOneTag;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv_num)
    RecyclerView mRvNum;
    @BindView(R.id.tv_award_stage)
    TextView mTvAwardStage;
    @BindView(R.id.tv_award_stage_normal)
    TextView mTvAwardStageNormal;
    @BindView(R.id.progressBar)
    ExprogressBar mProgressBar;
    @BindView(R.id.tv_time_over_hint)
    TextView mTvTimeOverHint;
    @BindView(R.id.tv_buy_num)
    TextView mTvBuyNum;
    @BindView(R.id.tv_num_hint)
    TextView mTvNumHint;
    @BindView(R.id.tv_join_log)
    TextView mTvJoinLog;
    @BindView(R.id.tv_join_log_hint)
    TextView mTvJoinLogHint;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_join)
    RecyclerView mRvJoin;
    @BindView(R.id.constl_root_lucky)
    ConstraintLayout mConstlRootLucky;
    @BindView(R.id.rv_other_lucky)
    RecyclerView mRVLuckyOther;
    @BindView(R.id.ll_root)
    ViewGroup mLlRoot;
    private final int modeNormal = 1;
    private final int modeLucky = 2;
    @BindView(R.id.tv_wx_hint_txt)
    TextView mTvWxHintTxt;
    @BindView(R.id.constl_root_normal)
    ConstraintLayout mConstlRootNormal;
    @BindView(R.id.tv_already_buy_hint)
    TextView mTvAlreadyBuyHint;
    @BindView(R.id.rv_lucky_title)
    RecyclerView mRvLuckyTitle;
    @BindView(R.id.tv_lucky_price)
    TextView mTvLuckyPrice;
    @BindView(R.id.tv_lucky_title)
    TextView mTvLuckyTitle;
    @BindView(R.id.stv_lucky_hint)
    SuperTextView mStvLuckyHint;
    @BindView(R.id.tv_normal_goods)
    TextView mTvNormalGoods;
    @BindView(R.id.view_line_2)
    View mViewLineClassify;
    @BindView(R.id.stv_normal_hint)
    SuperTextView mStvNormalHint;
    @BindView(R.id.tv_normal_title)
    TextView mTvNormalTitle;
    @BindView(R.id.tv_normal_price)
    TextView mTvNormalPrice;
    @BindView(R.id.tv_caltu_rule)
    TextView mTvCaltuRule;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.ll_choose_classify)
    ViewGroup mLlChooseClassify;
    @BindView(R.id.tv_choose_classify)
    TextView mTvChooseClassify;
    @BindView(R.id.stv_buy)
    SuperTextView mStvBuy;
    @BindView(R.id.stv_voucher_exchange)
    SuperTextView mStvVoucherExchange;
    @BindView(R.id.group_lucky)
    Group mGroupLucky;
    @BindView(R.id.group_lucky_title)
    Group mGroupLuckyTitle;
    @BindView(R.id.group_other)
    Group mGroupLuckyOther;
    @BindView(R.id.group_action)
    Group mGroupAction;
    @BindView(R.id.tv_wait_time_hint)
    TextView mTvWaitTimeHint;
    @BindView(R.id.ll_bottom_container)
    ViewGroup mLlBottomContainer;
    private TextView chooseAddressView;
    private EasyPopup exchangeVoucherPopup;
    private EasyPopup exchangeBaohufuPopup;
    private TextView receiverNameView;
    private TextView receiverPhoneView;
    private TextView receiverAddressView;
    private ImageView addressIcon;
    private Group addressGroup;
    private TextView baohufuNumView;
    private TextView expValueView;
    private EditText baohufuInput;
    private TextView remainBaohufuHint;
    private TextView balanceHintView;
    private TextView exchangeHintView;
    EditText exchangeNumInput;
    float coinBalance;
    String voucherBalance;
    /**
     * Round type from the detail: 1 opens the activity-zone page, 3 exchanges 爆护符 for numbers, 4
     * pays with vouchers or balance, and any other value buys through the spec popup.
     */
    private int infoType;
    /**
     * Round state from the detail. 0 leaves the buy button as styled, 1 to 4 disable it with a
     * label (updateBuyButton), and any value above 0 blocks spec selection.
     */
    private int activityState;
    private int activityId;
    private String issueNum;
    /**
     * Numbers still open in the round, computed as max_count minus buy_count; exchange inputs are
     * capped at this value.
     */
    private int remainCount;
    private int baohufuNum;
    private int addressId;
    /**
     * How many 爆护符 one participation number costs. The exchange popup divides the held count by
     * it.
     */
    private int baohufuPerNum;
    int goodsId;
    /**
     * Goods of the round as delivered. Index 0 is the main goods. When touType is 1, renderGoods
     * removes index 0 from this same list.
     */
    private List<AwardGoods> goodsList;
    AwardGoods mainGoods;
    private int buyCount;
    private int luckyGoodsId;
    private ShippingAddress address;
    List<SkuAttribute> skuList;
    List<GoodsDetail.SkuPrice> skuStockList;
    private boolean hasSkus;
    GoodsDetail.SkuPrice selectedSku;
    String selectedSkuId;
    boolean specChosen;
    private float priceRatio;
    int productId;
    private AwardShowGoodsAdapter goodsAdapter;
    private AwardLuckerOtherAdapter otherLuckerAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> numAdapter;
    private AwardJoinAdapter joinAdapter;
    private BaseQuickAdapter<AwardGoods, BaseViewHolder> titleAdapter;
    private ImageView toTopButton;
    private List<AwardDetailBean.Participant> userList;
    private AwardDetailBean.ShareInfo shareInfo;
    AwardPresenter awardRepository;
    private int maxBuyCount;
    private MallRequest3 mallRequest;
    /**
     * 1 when the round has several prize goods listed by title and extra winners; 0 shows a single
     * prize goods.
     */
    private int touType;
    private NoticePresenter walletPresenter;
    private int hyLevel;
    /**
     * Stays true until the first detail renders. That render shows tips and the pop message once,
     * and from then on onResume reloads everything.
     */
    private boolean firstLoad = true;
    private AwardPresenter orderRepository;
    private VoucherRequest voucherRequest;

    private void initIntent() {
        // A missing id falls back to 0, which is still sent to loadDetail; a failed load finishes
        // the activity.
        activityId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
        // Conversion rate between goods price and 爆护符, read from shared preferences. Used to turn
        // a price into a 爆护符 count in the voucher popup and the exchange hint.
        baohufuRate = SPUtils.getInstance("sp_init").getFloat("BATE_BAOHUFU");
        // The user level decides whether the direct-join button is shown for type-4 rounds.
        hyLevel = SPUtils.getInstance().getInt(AppConstants.HY_LEVEL_FIELD_KEY, 0);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("鸿运当头详情");
        mRightTitle.setText("分享");
        mRightTitle.setTextSize(11f);
        mRightTitle.setTextColor(getResources().getColor(R.color.color_desc));
        mRightTitle.setCompoundDrawablePadding(3);
        // setCompoundDrawables needs explicit bounds, so the bounds are set to the drawable's
        // intrinsic size before it is placed above the text.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_share_gray);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mRightTitle.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_detail;
    }

    @Override
    protected void initView() {
        // Content stays hidden until renderDetail calls showRootView after the first successful
        // detail load.
        hideRootView();

        // initIntent must run first because activityId and the rate and level it reads are used by
        // later setup and by loadData.
        initIntent();
        initGoodsList();
        initLuckyTitleList();
        initJoinList();
        initNumList();
        initLuckyOtherList();
        initHintText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling here. A wallet refresh after recharge still happens
        // through onResume, which reloads everything once firstLoad is false.
        if (data == null) return;
        // 1: back from recharge, 2: back from the address picker
        if (1 == requestCode) {
            fetchWallet();
        } else if (2 == requestCode) {
            // Fills the shared address views with the picked address. These fields point at
            // whichever exchange popup most recently looked them up, and addressId is what both
            // commit calls send.
            ShippingAddress selection = (ShippingAddress) data.getSerializableExtra("angel_class");
            if (null != selection) {
                addressId = selection.getId();
                addressGroup.setVisibility(View.VISIBLE);
                chooseAddressView.setVisibility(View.GONE);
                addressIcon.setImageResource(R.drawable.icon_address);
                receiverNameView.setText(selection.getAccept_name());
                receiverAddressView.setText(selection.getFull_cityname());
                receiverPhoneView.setText(selection.getMobile());
            }
        }
    }

    private void initGoodsList() {
        // Two columns by default. renderGoods swaps in a grid as wide as the goods list when
        // touType is 1.
        mRvGoods.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        goodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list, true);
        mRvGoods.setAdapter(goodsAdapter);
        mRvGoods.setNestedScrollingEnabled(false);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AwardGoods> data = goodsAdapter.getData();
                int id = data.get(position).getGoods_id();
                // For touType 0, position 0 is the main goods and follows the round type: an
                // activity zone opens its page, anything else opens goodsId. For touType 1 the
                // main goods was already removed, so every position opens its own goods.
                if (0 == position) {
                    if (0 == touType) {
                        if (1 == infoType) {
                            goToAwardGoodsHome(activityId, mainGoods.getPrice());
                        } else {
                            goToGoodsDetail(goodsId);
                        }
                    } else {
                        goToGoodsDetail(id);
                    }
                } else {
                    goToGoodsDetail(id);
                }
            }
        });
    }

    private void initLuckyTitleList() {
        mRvLuckyTitle.setLayoutManager(new LinearLayoutManager(this));
        // The count check keeps a second margin decoration from being added if this setup ever
        // runs again on the same RecyclerView.
        if (0 == mRvLuckyTitle.getItemDecorationCount()) {
            mRvLuckyTitle.addItemDecoration(new MarginItemDecoration(0, SizeUtils.dp2px(5f), 0, 0));
        }

        titleAdapter = new BaseQuickAdapter<AwardGoods, BaseViewHolder>(R.layout.item_award_goods_title) {
            @Override
            protected void convert(BaseViewHolder helper, AwardGoods item) {
                SuperTextView view = helper.getView(R.id.stv_lucky_hint);
                TextView tvTitle = helper.getView(R.id.tv_lucky_title);
                // Strips the word 商品 from the goods' type label so only the rank text remains on
                // the badge.
                view.setText(item.getT().replace("商品", ""));
                tvTitle.setText(item.getName());

                // Badge colour by row: row 1 orange, row 2 amber, and row 0 plus every row from 3
                // on red.
                switch (helper.getLayoutPosition()) {
                    case 1:
                        view.setSolid(Color.parseColor("#FF6800"));
                        break;
                    case 2:
                        view.setSolid(Color.parseColor("#F5A623"));
                        break;
                    default:
                        view.setSolid(Color.RED);
                        break;
                }
            }
        };
        mRvLuckyTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AwardGoods> data = titleAdapter.getData();
                int id = data.get(position).getGoods_id();
                goToGoodsDetail(id);
            }
        });
    }

    private void initJoinList() {
        mRvJoin.setLayoutManager(new LinearLayoutManager(this));

        final Drawable divider = getResources().getDrawable(R.drawable.shape_split_line);

        // Draws a split line under each participant row, inset 60dp from the left (past the avatar
        // area) and 12dp from the right. getItemOffsets reserves the line's height below every row
        // so the line does not overlap the next one.
        mRvJoin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int left = parent.getPaddingLeft() + SizeUtils.dp2px(60);
                int right = parent.getWidth() - parent.getPaddingRight() - SizeUtils.dp2px(12);
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        });

        joinAdapter = new AwardJoinAdapter(R.layout.item_award_join_list);
        mRvJoin.setAdapter(joinAdapter);
        mRvJoin.setNestedScrollingEnabled(false);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (activity == null) return;
                // The scroll view is at the bottom when scrollY equals the content height minus
                // the viewport height. At that point either the next page of participants is
                // appended, or, once every participant is shown, the loading footer is removed.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {//下滑到底部
                    if (userList == null) return;
                    if (userList.size() > joinAdapter.getData().size()) {
                        loadMoreJoin();
                    } else {
                        if (joinAdapter.getFooterLayoutCount() > 0
                                && userList.size() == joinAdapter.getData().size()) {
                            joinAdapter.removeAllFooterView();
                        }
                    }
                }

                // addToTopButton creates the to-top button on first use. It must run
                // before setVisibility, because toTopButton is null until then.
                if (scrollY > AppConstants.DISPLAY_HEIGHT * 2) {
                    addToTopButton();
                    toTopButton.setVisibility(View.VISIBLE);
                } else if (toTopButton != null) {
                    toTopButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void initNumList() {
        // Lays the winning digits out in one horizontal row, 1dp apart.
        mRvNum.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        if (0 == mRvNum.getItemDecorationCount()) {
            mRvNum.addItemDecoration(new MarginItemDecoration(0, SizeUtils.dp2px(1)));
        }
        mRvNum.setNestedScrollingEnabled(false);
        numAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_lucky_num) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView view = helper.getView(R.id.tv_num);
                view.setText(item);
            }
        };
        mRvNum.setAdapter(numAdapter);
    }

    private void initLuckyOtherList() {
        // Other winners are shown three per row. Tapping one opens that user's profile by user id.
        mRVLuckyOther.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        otherLuckerAdapter = new AwardLuckerOtherAdapter(R.layout.item_awar_lucker_other);
        mRVLuckyOther.setAdapter(otherLuckerAdapter);
        otherLuckerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AwardUser> data = otherLuckerAdapter.getData();
                int id = data.get(position).getUser_id();
                FisherDetailActivity.showActivity(activity, String.valueOf(id));
            }
        });
    }

    private void initHintText() {
        final String hintStr = getResources().getString(R.string.hint_mall_award_detail);
        SpannableStringBuilder span = new SpannableStringBuilder(hintStr);
        // Each phrase must occur in the hint resource text. If it is absent, indexOf returns -1
        // and setSpan throws on the negative start.
        String spendingWarning = "请勿攀比奢华，量入为出，务必理性参与，保持节制和自控，切勿为中奖而过度消费！";
        span.setSpan(new ForegroundColorSpan(Color.RED), hintStr.indexOf(spendingWarning), hintStr.indexOf(spendingWarning) + spendingWarning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String oneWinnerNote = "每一期都有众多参与者在竞夺，而中奖者只有一人。";
        span.setSpan(new ForegroundColorSpan(Color.RED), hintStr.indexOf(oneWinnerNote), hintStr.indexOf(oneWinnerNote) + oneWinnerNote.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String doubtersWarning = "对活动真实性、公平性质疑者以及未获奖即喷/造谣/攻击诋毁者，请勿参加鸿运活动！";
        span.setSpan(new ForegroundColorSpan(Color.RED), hintStr.indexOf(doubtersWarning), hintStr.indexOf(doubtersWarning) + doubtersWarning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String objectorsWarning = "介意者请勿参加鸿运活动！";
        span.setSpan(new ForegroundColorSpan(Color.RED), hintStr.indexOf(objectorsWarning), hintStr.indexOf(objectorsWarning) + objectorsWarning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWxHintTxt.setText(span);
    }

    @Override
    protected void loadData() {
        // The four requests run independently. Popups opened before address, voucher or wallet
        // have returned show the previous or default values.
        loadDetail(activityId);
        fetchAddress();
        fetchVoucher();
        fetchWallet();
    }

    @OnClick({R.id.tv_calculate_deatil, R.id.stv_buy, R.id.right_layout, R.id.stv_voucher_exchange,
            R.id.constl_root_normal, R.id.tv_normal_title, R.id.ll_lucky_goods,
            R.id.ll_normal_goods, R.id.ll_choose_classify, R.id.tv_award_help, 2131299291})
    public void onClick(View view) {
        // Only ids handled below have an effect; any other bound id falls through to the empty
        // default.
        switch (view.getId()) {
            case R.id.tv_award_help:
                AppUtils2.openLink(activity, "https://h5.mall.example/ads/3746.html");
                break;
            case R.id.tv_calculate_deatil:
                AppUtils2.getInstance().openLink(activity, "https://h5.mall.example/mall/hongyun/JieXiao.html?hy_id=" + activityId);
                break;
            case R.id.constl_root_normal:
                // State 4 (awaiting the draw) opens the draw calculation page for this round;
                // otherwise the rules page opens.
                if (activityState == 4) {
                    AppUtils2.getInstance().openLink(activity, "https://h5.mall.example/mall/hongyun/JieXiao.html?hy_id=" + activityId);
                } else {
                    AppUtils2.openLink(activity, "https://h5.mall.example/ads/3745.html");
                }
                break;
            case R.id.right_layout://分享
                share();
                break;
            case R.id.ll_normal_goods:
                if (infoType == 1) {
                    goToAwardGoodsHome(activityId, mainGoods.getPrice());
                } else {
                    switch (infoType) {
                        case 4:
                            goToVoucherList();
                            break;
                        default:
                            goToGoodsDetail(goodsId);
                            break;
                    }
                }
                break;
            case R.id.ll_lucky_goods:
                goToGoodsDetail(luckyGoodsId);
                break;
            case R.id.tv_normal_title:
                if (touType == 1) {
                    goToGoodsDetail(goodsId);
                }
                break;
            case R.id.ll_choose_classify:
                // Any state above 0 means the round is no longer open, so specs cannot be chosen.
                if (activityState > 0) {
                    ToastUtils.showShort("活动已结束");
                } else {
                    showSkuPopup(0);
                }
                break;
            case R.id.stv_buy:
                // Dispatches the main button by round type: 1 activity zone, 3 爆护符 exchange, 4
                // balance payment (payWay 2), otherwise the spec popup in buy mode, which
                // continues to order confirmation.
                switch (infoType) {
                    case 1:
                        goToAwardGoodsHome(activityId, mainGoods.getPrice());
                        break;
                    case 3:
                        showBaohufuPopup();
                        break;
                    case 4:
                        showVoucherPopup(2);
                        break;
                    default:
                        showSkuPopup(1);
                        break;
                }
                break;
            case R.id.stv_voucher_exchange:
                showVoucherPopup(1);
                break;
            default:
                break;
        }
    }

    private void showBaohufuPopup() {
        // The popup and its views are built only once and then reused. The address shown, the held
        // 爆护符 count and the exchangeable count are therefore captured the first time it opens and
        // do not change on later openings.
        if (exchangeBaohufuPopup == null) {
            exchangeBaohufuPopup = new EasyPopup(this).setBackgroundDimEnable(true).setFocusAndOutsideEnable(true)
                    .setContentView(R.layout.pop_award_exchange_baohufu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .createPopup();
            View root = exchangeBaohufuPopup.getContentView();
            {
                View adressLayout = root.findViewById(R.id.ll_address);
                addressIcon = root.findViewById(R.id.iv_address);
                chooseAddressView = root.findViewById(R.id.tv_choose_address);
                receiverNameView = root.findViewById(R.id.tv_name);
                receiverPhoneView = root.findViewById(R.id.tv_phone_num);
                receiverAddressView = root.findViewById(R.id.tv_address);
                addressGroup = root.findViewById(R.id.group_address);

                baohufuNumView = root.findViewById(R.id.tv_fu_num);
                expValueView = root.findViewById(R.id.tv_exp_value);

                baohufuInput = root.findViewById(R.id.et_baohu_num);
                TextView numHint = root.findViewById(R.id.tv_num_hint);
                remainBaohufuHint = root.findViewById(R.id.tv_hint_remain_num);
                TextView baohufu = root.findViewById(R.id.stv_exchange_baohufu);

                // A maxBuyCount of 0 means no upper limit, so only the minimum is mentioned.
                String text = 0 == maxBuyCount ? String.format("本期活动最少%d个号码起", minCount) : String.format("本期活动最少%d个号码起,累计最多%d个号码", minCount, maxBuyCount);
                numHint.setVisibility(View.VISIBLE);
                numHint.setText(text);
                baohufuInput.setHint("请输入要兑换的号码数量");

                adressLayout.setOnClickListener(v -> chooseAddress());

                // An address id of 0 counts as no address, so the prompt to choose one is shown
                // instead of the receiver details.
                if (address == null || address.getId() == 0) {
                    addressGroup.setVisibility(View.GONE);
                    chooseAddressView.setVisibility(View.VISIBLE);
                } else {
                    addressGroup.setVisibility(View.VISIBLE);
                    chooseAddressView.setVisibility(View.GONE);
                    addressId = address.getId();
                    addressIcon.setImageResource(R.drawable.icon_address);
                    receiverNameView.setText(address.getAccept_name());
                    receiverAddressView.setText(address.getFull_cityname());
                    receiverPhoneView.setText(address.getMobile());
                }
                SpannableStringBuilder spannableString = new SpanUtils().append(baohufuPerNum + "张").setFontSize(15, true).append("\n爆护符").create();
                baohufuNumView.setText(spannableString);
                SpannableStringBuilder removeString = new SpanUtils().append("1个").setFontSize(15, true).append("\n参与号码").create();
                expValueView.setText(removeString);

                baohufuNum = SPUtils.getInstance().getInt("baohufu_num", 0);
                // Integer division gives whole numbers only. For example, 25 held with 10 per
                // number gives 2, and the leftover 5 are not counted.
                int result = baohufuNum / baohufuPerNum;
                SpannableStringBuilder spannableFloatHint = new SpanUtils().create();
                if (baohufuNum > 0) {

                    ClickableSpan CS = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Tapping the hint fills the input with the maximum exchangeable
                            // count, but only when at least one number can be bought.
                            if (result > 0) {
                                baohufuInput.setText(String.valueOf(result));
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.red));
                            ds.setUnderlineText(false);
                        }
                    };

                    // The appends run before the setSpan arguments are evaluated, so indexOf finds
                    // the 张 after the held count. Adding 2 skips "张，", and the clickable span
                    // covers the "可兑换N个参与号码" part through the end.
                    spannableFloatHint.append("剩余爆护符").append(String.valueOf(baohufuNum)).append("张，")
                            .append("可兑换" + result + "个参与号码").setSpan(CS, spannableFloatHint.toString().indexOf("张") + 2, spannableFloatHint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                //设置点击后的颜色为透明，否则会一直出现高亮
                remainBaohufuHint.setHighlightColor(Color.TRANSPARENT);
                // A movement method is needed for the ClickableSpan to receive taps.
                remainBaohufuHint.setMovementMethod(new LinkMovementMethod());
                remainBaohufuHint.setText(spannableFloatHint);

                baohufu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation order is: non-empty, at least 1, and no more than the
                        // exchangeable count captured when the popup was built. Only then does the
                        // confirm dialog appear.
                        String trim = baohufuInput.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            ToastUtils.showShort("请输入爆护符兑换参与号码的个数");
                            return;
                        }
                        int i = Integer.parseInt(trim);
                        if (i <= 0) {
                            ToastUtils.showShort("兑换参与号码数至少1个");
                            return;
                        }
                        if (i > result) {
                            ToastUtils.showShort("剩余爆护符已不足");
                            return;
                        }
                        showExchangeConfirm(i);
                    }

                    private void showExchangeConfirm(int tiaoshu) {
                        MaterialDialog buildview = new MaterialDialog.Builder(activity).customView(R.layout.item_change_baohufu_dialog, false)
                                .build();
                        buildview.show();
                        View buildviewgson = buildview.getCustomView();
                        TextView title = buildviewgson.findViewById(R.id.tv_title);
                        TextView hint_text = buildviewgson.findViewById(R.id.tv_hint_text);
                        TextView baohufu_num = buildviewgson.findViewById(R.id.tv_baohu_num);
                        TextView remove_num = buildviewgson.findViewById(R.id.tv_exp_num);
                        TextView cancel = buildviewgson.findViewById(R.id.stv_cancel);
                        TextView sure = buildviewgson.findViewById(R.id.stv_sure);
                        ImageView iv_delete = buildviewgson.findViewById(R.id.iv_delete);
                        title.setText("温馨提示");

                        // Total 爆护符 spent equals the per-number cost times the count; for example,
                        // 10 per number for 3 numbers shows 30.
                        int baohu_nummm = baohufuPerNum * tiaoshu;
                        baohufu_num.setText(baohu_nummm + "张\n爆护符");
                        remove_num.setText(tiaoshu + "个\n参与号码");
                        hint_text.setText("您将用" + baohu_nummm + "张爆护符兑换" + tiaoshu + "个参与号码，一旦确定，将不能修改!");
                        iv_delete.setOnClickListener(v -> buildview.dismiss());
                        // The dialog is dismissed before the commit, so a failure leaves the
                        // exchange popup open with its input intact.
                        sure.setOnClickListener(v -> {
                            buildview.dismiss();
                            commitBaohufu(tiaoshu);
                        });
                        cancel.setOnClickListener(v -> buildview.dismiss());
                    }
                });
            }
        }
        exchangeBaohufuPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private float baohufuRate;

    private void commitBaohufu(int count) {
        // Commits the exchange with the current addressId. On success the popup closes and the
        // detail reloads, which refreshes counts and the participant list.
        awardRepository.loadAwardsWithDefault(activityId, goodsId, 0, count, addressId, new RequestContract.ResultCallback<MallCommitOrderBean>() {
            @Override
            public void onFailed(MallCommitOrderBean entity) {
                AppUtils2.getInstance().showResultToast(entity);
            }

            @Override
            public void onSuccessful(MallCommitOrderBean entity) {
                exchangeBaohufuPopup.dismiss();
                loadDetail(activityId);
                AppUtils2.getInstance().showResultToastWithMessage(entity, "您的订单已提交，是否成功以最终派号为准");
            }
        });
    }

    private void share() {
        // Sharing does nothing until a detail with share data has loaded.
        if (shareInfo == null) return;
        UMShare share = new UMShare(this);
        share.setShareDataWithUser(AppUtils2.getInstance().getUserId(), 1, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getText(), shareInfo.getImg(), shareInfo.getMiniweixin_appid(), shareInfo.getMiniweixin_url());
        share.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first detail has rendered, each return to this screen reloads detail, address,
        // voucher and wallet. This covers coming back from order, recharge or goods pages.
        if (!firstLoad) loadData();
    }

    private void applyDirectJoinStyle() {
        mLlChooseClassify.setVisibility(View.GONE);
        mViewLineClassify.setVisibility(View.INVISIBLE);

        mStvNormalHint.setText("乐钓优选");
        mTvNormalGoods.setText("前往购买商品，获取抵用券");
        // The direct-join button is shown only for users whose stored level is above 0; the
        // voucher exchange button is always shown for this type.
        if (hyLevel > 0) {
            mStvBuy.setText("直接参与");
            mStvBuy.setVisibility(View.VISIBLE);
        } else {
            mStvBuy.setVisibility(View.GONE);
        }
        mStvBuy.setSolid(getResources().getColor(R.color.lv_bg_color));
        mStvVoucherExchange.setVisibility(View.VISIBLE);
    }

    private void applyExchangeStyle() {
        mLlChooseClassify.setVisibility(View.GONE);
        mViewLineClassify.setVisibility(View.INVISIBLE);

        mStvNormalHint.setText("乐钓优选");
        mStvBuy.setText("立即兑换");

    }

    private void applyActivityZoneStyle() {
        mLlChooseClassify.setVisibility(View.GONE);
        mViewLineClassify.setVisibility(View.INVISIBLE);

        mTvNormalGoods.setText("活动专区商品展示");
        mStvBuy.setText("前往挑选，立即购买");
    }

    private void renderNormalDetail(AwardDetailBean bean) {
        // issueNum is set only here and in renderWaitTime. After a winner render it keeps its
        // previous value, which is null on the first load.
        issueNum = bean.getIssue_num();
        mTvAwardStageNormal.setText("期号：" + issueNum);
        mTvCaltuRule.setText("计算规则");
        mTvAlreadyBuyHint.setText(bean.getBuy_count() + "人已参与，满" + bean.getMax_count() + "人揭晓");
        mTvBuyNum.setText(bean.getBuy_count() + "/" + bean.getMax_count());
        String end_time = bean.getEnd_time();
        if (!TextUtils.isEmpty(end_time)) {
            try {
                // Keeps the text from after the first '-' up to before the last ':'; for example
                // "YYYY-MM-DD hh:mm:ss" becomes "MM-DD hh:mm". A string missing those characters
                // throws, the exception is ignored, and the full value stays.
                end_time = end_time.substring(end_time.indexOf("-") + 1, end_time.lastIndexOf(":"));
            } catch (Exception e) {
            }
        }
        SpannableStringBuilder ssh = new SpanUtils().append("截止至").append(end_time).setForegroundColor(Color.RED)
                .append("，若未凑足").append(String.valueOf(bean.getMax_count())).setForegroundColor(Color.RED)
                .append("人次，系统会自动取消本期活动并在24小时内退回。").create();

        mTvTimeOverHint.setText(ssh);

        // Progress is the fraction of numbers taken out of the maximum.
        mProgressBar.setProgressByRatio(bean.getBuy_count(), bean.getMax_count());
    }

    private void renderLuckyUser(AwardDetailBean bean) {
        mTvAwardStage.setText("期号：" + bean.getIssue_num());
        AwardDetailBean.HongyunWinner user = bean.getUser_hongyun();
        Glide.with(activity).load(user.getHeadimg())
                .override(150, 150)
                .error(R.drawable.un_login_head).into(mEivHead);
        mEivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FisherDetailActivity.showActivity(activity, String.valueOf(user.getUser_id()));
            }
        });
        mTvAddress.setText(user.getCity());
        mTvTime.setText("参与时间：" + user.getCreate_time());
        mTvNick.setText(user.getNickname());
        //数字
        List<String> list = new ArrayList<>();
        // Each character of the winning number string becomes one cell in the horizontal digit
        // row.
        int length = bean.getHy_nums().length();
        for (int i = 0; i < length; i++) {
            String number = String.valueOf(bean.getHy_nums().charAt(i));
            list.add(number);
        }
        numAdapter.setNewData(list);
    }

    private void renderLuckyOther(AwardDetailBean bean) {
        mGroupLuckyOther.setVisibility(View.VISIBLE);
        otherLuckerAdapter.setNewData(bean.getUser_hongyun_other());
    }

    private void chooseAddress() {
        Intent intent = new Intent(activity, MyReceiveAddresActivity.class);
        intent.putExtra("type", 1);
        // Request code 2 makes onActivityResult read the picked address from the result.
        startActivityForResult(intent, 2);
        smoothEntry();
    }

    private void openRecharge() {
        // Request code 1 makes onActivityResult refresh the wallet when the recharge screen
        // returns data.
        startActivityForResult(new Intent(this, RechargeActivity.class), 1);
        smoothEntry();
    }

    private void addLoadingFooter() {
        // Adds the footer only once; fillJoinRecord and the scroll listener decide when it is
        // needed or removed.
        if (joinAdapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(activity).inflate(R.layout.loadmore_footer, null);
            TextView tvHint = footerView.findViewById(R.id.tv_hint);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
            tvHint.setText("正在加载...");
            joinAdapter.addFooterView(footerView);
        }
    }

    private void showSkuPopup(int state) {
        if (mainGoods == null) return;

        // State 1 means buy and 0 means only choose specs. Once specs were confirmed, buying skips
        // the popup and goes straight to order confirmation with the stored count and sku.
        if (state == 1 && specChosen) {
            goToConfirmOrder();
            return;
        }

        EasyPopup popup = new EasyPopup(this)
                .setContentView(R.layout.item_mall_detail_color_classify, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true).setDimValue(0.6F)
                .setDimColor(Color.BLACK).setOutsideTouchable(true).setFocusAndOutsideEnable(true)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View root = popup.getContentView();
        EaseImageView eiv_img = root.findViewById(R.id.eiv_img);
        TextView tv_title = root.findViewById(R.id.tv_title);
        TextView tv_disount = root.findViewById(R.id.tv_disount);
        TextView tv_price = root.findViewById(R.id.tv_price);

        SuperTextView stv_commission = root.findViewById(R.id.stv_commission);
        ImageView iv_delete = root.findViewById(R.id.iv_delete);
        RecyclerView mRView = root.findViewById(R.id.recyclerView);
        TextView tv_reduce = root.findViewById(R.id.tv_reduce);
        EditText et_num = root.findViewById(R.id.et_num);
        TextView textview = root.findViewById(R.id.textview);
        LinearLayout ll_num = root.findViewById(R.id.ll_num);
        TextView tv_add = root.findViewById(R.id.tv_add);
        TextView sure = root.findViewById(R.id.stv_sure);

        // The shown image starts as the main goods image. A selected spec value with its own image
        // replaces it, and the image pager opens whatever URL is current.
        goodsImageUrl = mainGoods.getImg();
        Glide.with(this).load(goodsImageUrl).asBitmap().
                override(450,450)
                .into(eiv_img);
        eiv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(goodsImageUrl);
                ImagePagerActivity.show(activity, imageList, 0, ImagePagerActivity.FLAG_HIDE_INDICATOR);
            }
        });

        tv_title.setText(mainGoods.getName());
        tv_price.setText(getResources().getString(R.string.RMB) + mainGoods.getPrice());

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = et_num.getText().toString().trim();
                // An empty count becomes 1. Otherwise the count goes up by one with no upper bound
                // here; stock is checked only on confirm.
                int num = 0;
                if (!TextUtils.isEmpty(numStr)) {
                    num = Integer.parseInt(numStr);
                    num++;
                    et_num.setText(String.valueOf(num));
                } else {
                    et_num.setText("1");
                }
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = et_num.getText().toString().trim();
                int num = 0;
                // Decrements only from 2 or more, so the count never drops below 1; an empty field
                // also resets to 1.
                if (!TextUtils.isEmpty(numStr) && Integer.parseInt(numStr) >= 2) {
                    num = Integer.parseInt(numStr);
                    num--;
                    et_num.setText(String.valueOf(num));
                } else {

                    et_num.setText("1");
                }
            }
        });

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));
        // Despite its name, this value is passed to SpecAdapter as the 5dp gap between value tags.
        int maxSelectNum = SizeUtils.dp2px(5);
        SpecAdapter adapter = new SpecAdapter(
                R.layout.item_mall_type_choose_list, maxSelectNum, eiv_img, tv_price);
        mRView.setAdapter(adapter);

        // with a single attribute, each value's stock is looked up by its sku id
        if (skuList.size() == 1) {
            // Stock marks are set only in the single-attribute case, where a sku id is just "_"
            // plus the value id. For example, value 12 matches sku "_12", and a stock of 0 or less
            // disables that tag.
            int size = skuList.get(0).getValues().size();
            for (int k = 0; k < size; k++) {
                SkuAttribute2 tag = skuList.get(0).getValues().get(k);
                for (GoodsDetail.SkuPrice stock : skuStockList) {
                    if (stock.getSkuid().equals("_" + tag.getValue_id())) {
                        if (stock.getStore_nums() <= 0) {
                            tag.setHasStock(false);
                        } else {
                            tag.setHasStock(true);
                        }
                    }
                }
            }
        }


        adapter.setNewData(skuList);

        sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The completeness check applies only when the goods has
                                        // specs. Goods without specs go straight to the count
                                        // check.
                                        if (!specsComplete && hasSkus) {
                                            ToastUtils.showShort("请选择所有规格");
                                            return;
                                        }

                                        String numStr = et_num.getText().toString().trim();
                                        if (TextUtils.isEmpty(numStr)) {
                                            ToastUtils.showShort("请输入购买数量");
                                            return;
                                        }
                                        // selectedSku is null when the chosen combination has no
                                        // sku entry, and then the stock check is skipped.
                                        buyCount = Integer.parseInt(numStr);
                                        if (selectedSku != null) {
                                            int stock = selectedSku.getStore_nums();
                                            if (buyCount > stock) {
                                                ToastUtils.showShort("购买数量不能超过库存数：" + stock);
                                                return;
                                            }
                                        }
                                        StringBuffer buffer = new StringBuffer();
                                        int size = skuList.size();
                                        // Builds the summary from the selections, such as "颜色:
                                        // 红;尺码: L;". The order follows HashMap iteration, not the
                                        // attribute order.
                                        for (Map.Entry<Integer, SkuAttribute2> entry : selectedSkuValues.entrySet()) {
                                            Integer key = entry.getKey();
                                            SkuAttribute2 value = entry.getValue();
                                            for (int i = 0; i < size; i++) {
                                                SkuAttribute attr = skuList.get(i);
                                                if (attr.getAttribute_id() == key) {
                                                    buffer.append(attr.getAttribute_name() + ": " + value.getValue_str());
                                                    buffer.append(";");
                                                    break;
                                                }
                                            }
                                        }
                                        mTvChooseClassify.setText(buffer.toString());
                                        if (selectedSku != null) {
                                            mTvNormalPrice.setText(String.valueOf(selectedSku.getSell_price()));
                                        }
                                        // specChosen lets the next buy skip this popup; the count
                                        // stays in buyCount for goToConfirmOrder.
                                        specChosen = true;
                                        popup.dismiss();

                                        if (state == 1) {
                                            goToConfirmOrder();
                                        }
                                    }
                                }
        );
    }

    private void showVoucherPopup(int payWay) {
        // Unlike the 爆护符 popup, this one is rebuilt on every opening. Its views replace the shared
        // address, hint and input fields, so later async refreshes update the newest popup.
        exchangeVoucherPopup = new EasyPopup(this).setBackgroundDimEnable(true).setFocusAndOutsideEnable(true)
                .setContentView(R.layout.pop_award_exchange_voucher, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopup();
        View root = exchangeVoucherPopup.getContentView();
        {
            View adressLayout = root.findViewById(R.id.ll_address);
            addressIcon = root.findViewById(R.id.iv_address);
            chooseAddressView = root.findViewById(R.id.tv_choose_address);
            receiverNameView = root.findViewById(R.id.tv_name);
            receiverPhoneView = root.findViewById(R.id.tv_phone_num);
            receiverAddressView = root.findViewById(R.id.tv_address);
            addressGroup = root.findViewById(R.id.group_address);

            TextView fuNumView = root.findViewById(R.id.tv_fu_num);
            TextView voucherNumView = root.findViewById(R.id.tv_voucher_num);

            TextView joinNumView = root.findViewById(R.id.tv_join_num);
            TextView minJoinHintView = root.findViewById(R.id.tv_min_join_num_hint);
            balanceHintView = root.findViewById(R.id.tv_remain_money_hint);

            TextView all = root.findViewById(R.id.tv_buy_all);
            exchangeNumInput = root.findViewById(R.id.et_num);
            TextView jian = root.findViewById(R.id.tv_reduce);
            TextView tv_add = root.findViewById(R.id.tv_add);

            ImageView iv_arrow_return = root.findViewById(R.id.iv_arrow_return);
            TextView tv_to_buy_voucher_goods = root.findViewById(R.id.tv_to_buy_voucher_goods);
            TextView stv_exchange_voucher = root.findViewById(R.id.stv_exchange_voucher);

            LinearLayout ll_remain_voucher = root.findViewById(R.id.ll_remain_voucher);
            // payWay 2 pays from the wallet balance and shows the balance line; payWay 1 spends
            // vouchers and shows the voucher balance with a link to voucher goods.
            if (payWay == 2) {
                coinBalance = AppUtils2.getInstance().getCoin();
                exchangeHintView = root.findViewById(R.id.tv_hint_remain_num);
                ll_remain_voucher.setVisibility(View.GONE);
                balanceHintView.setVisibility(View.VISIBLE);
                stv_exchange_voucher.setText("立即支付");
            } else {
                voucherBalance = AppUtils2.getInstance().getStoredCoin();
                root.findViewById(R.id.tv_hint_remain_num).setVisibility(View.GONE);
                exchangeHintView = root.findViewById(R.id.tv_hint_remain_voucher);
                ll_remain_voucher.setVisibility(View.VISIBLE);
                balanceHintView.setVisibility(View.GONE);

                fuNumView.setVisibility(View.GONE);
                iv_arrow_return.setVisibility(View.GONE);
                tv_to_buy_voucher_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToVoucherList();
                    }
                });
            }

            adressLayout.setOnClickListener(v -> chooseAddress());

            if (address == null || address.getId() == 0) {
                addressGroup.setVisibility(View.GONE);
                chooseAddressView.setVisibility(View.VISIBLE);
            } else {
                addressGroup.setVisibility(View.VISIBLE);
                chooseAddressView.setVisibility(View.GONE);
                addressId = address.getId();
                addressIcon.setImageResource(R.drawable.icon_address);
                receiverNameView.setText(address.getAccept_name());
                receiverAddressView.setText(address.getFull_cityname());
                receiverPhoneView.setText(address.getMobile());
            }

            // The 爆护符 count for one number is the price divided by the rate, rounded half up to a
            // whole number; for example, price 10 at rate 4 gives 2.5, shown as 3.
            fuNumView.setText(new SpanUtils().append(new BigDecimal(String.valueOf(mainGoods.getPrice())).divide(new BigDecimal(String.valueOf(baohufuRate)), 0, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_HALF_UP) + "张").setFontSize(15, true)
                    .append("\n爆护符").setFontSize(12, true).create());
            voucherNumView.setText(new SpanUtils().append(mainGoods.getPrice() + "元").setFontSize(15, true).append("\n抵用券").setFontSize(12, true).create());
            joinNumView.setText(new SpanUtils().append("1个").setFontSize(15, true).append("\n参与号码").setFontSize(12, true).create());
            String text = 0 == maxBuyCount ? String.format("本期活动最少%d个号码起", minCount) : String.format("本期活动最少%d个号码起,累计最多%d个号码", minCount, maxBuyCount);
            minJoinHintView.setText(text);
            // The hint is first built for minCount, matching the initial input value set just
            // below.
            updateExchangeHint(exchangeHintView, payWay, minCount);

            // Setting the text before adding the watcher keeps this initial value from triggering
            // it.
            exchangeNumInput.setText(String.valueOf(minCount));
            // Only onTextChanged acts here. A value above remainCount is replaced by
            // remainCount, and that setText runs this listener again with the capped text.
            exchangeNumInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)) return;
                    int integer = Integer.parseInt(s.toString());
                    // For example, with 5 numbers left, typing 8 replaces the text with 5. The
                    // listener runs again on "5", which is not above the cap, and updates the
                    // hint.
                    int juti = remainCount;
                    if (integer > juti) {
                        exchangeNumInput.setText(String.valueOf(juti));
                        return;
                    }
                    updateExchangeHint(exchangeHintView, payWay, Integer.parseInt(s.toString()));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = exchangeNumInput.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        exchangeNumInput.setText("1");
                    } else {
                        int i = Integer.parseInt(trim);
                        i++;
                        // The plus button stops at remainCount, the same cap the text watcher
                        // enforces.
                        exchangeNumInput.setText(String.valueOf(Math.min(i, remainCount)));
                    }
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = exchangeNumInput.getText().toString().trim();
                    // An empty or zero value resets to 1; otherwise the value goes down by one.
                    if (TextUtils.isEmpty(trim) || Integer.parseInt(trim) == 0) {
                        exchangeNumInput.setText("1");
                    } else {
                        int i = Integer.parseInt(trim);
                        i--;
                        exchangeNumInput.setText(String.valueOf(i));
                    }
                }
            });
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payWay == 2) {
                        // Buying all remaining numbers needs the balance to cover them. Truncating
                        // balance over price gives the affordable count; for example, balance 95
                        // at price 10 affords 9, so with 12 left the request is refused.
                        int num = (int) (coinBalance / mainGoods.getPrice());
                        if (num < minCount || num < remainCount) {
                            ToastUtils.showShort("余额不足，不能全包~");
                            return;
                        }
                    } else {
                        // Same check against the voucher balance. voucherBalance must already hold
                        // a number here, either from the stored value or from fetchVoucher.
                        int num = (int) (Float.parseFloat(voucherBalance) / mainGoods.getPrice());
                        if (num < minCount || num < remainCount) {
                            ToastUtils.showShort("抵用券不足，不能全包~");
                            return;
                        }
                    }
                    exchangeNumInput.setText(String.valueOf(remainCount));
                }
            });

            showBalance(balanceHintView);
            stv_exchange_voucher.setOnClickListener(new ExchangeClickListener(payWay));
        }
        exchangeVoucherPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Minimum numbers per purchase, replaced by the round's min_count on each render; the popups
     * use it as the starting input value.
     */
    int minCount = 1;

    private void updateExchangeHint(TextView view, int payWay, int count) {
        // BigDecimal keeps count times price exact before converting to float; for example, 3 ×
        // 9.9 gives 29.7 rather than a float product with rounding error.
        float total = new BigDecimal(String.valueOf(count)).multiply(new BigDecimal(String.valueOf(mainGoods.getPrice()))).
                floatValue();
        // Adding 0.5 and truncating rounds to the nearest count for positive totals; for example,
        // total 30 at rate 4 gives 7.5 + 0.5, so 8.
        int baohufuCount = (int) (total / baohufuRate + 0.5f);

        SpanUtils span = new SpanUtils();
        if (payWay == 2) {//支付方式 2余额 1抵用券
            span.append("您将购买").append(baohufuCount + "张").setForegroundColor(Color.RED)
                    .append("爆护符，返").append(total + "元").setForegroundColor(Color.RED)
                    .append("抵用券，兑换").append(count + "个").setForegroundColor(Color.RED)
                    .append("参与号码，需从余额支付").append(total + "元").setForegroundColor(Color.RED);
        } else {
            //需要计算 抵用券能够兑换多个参与号码
            int quanNum = (int) (Float.parseFloat(voucherBalance) / mainGoods.getPrice());
            span.append("剩余抵用券").append(voucherBalance + "元，").setForegroundColor(Color.RED)
                    .append("可兑换").append(quanNum + "个").setForegroundColor(Color.RED)
                    .append("参与号码");
        }
        view.setText(span.create());
    }

    void commitVoucherExchange(String payType, int count) {
        if (orderRepository == null) {
            orderRepository = new AwardPresenter(this);
        }
        // payType is "1" for vouchers or "2" for balance. The current addressId and goodsId go
        // with the order.
        orderRepository.commitOrderWithNote(activityId, addressId, goodsId, count, payType, new RequestContract.ResultCallback<MallCommitOrderBean>() {
            @Override
            public void onFailed(MallCommitOrderBean entity) {
                // Error code 302 means the balance is too low, so a dialog offers to open recharge
                // instead of showing the plain error toast.
                if (entity != null && entity.errcode == 302) {
                    DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", "余额不足，请前往充值！", "确定", "取消", 0, new DialogClickListener() {
                        @Override
                        public void onClick(String text, String une) {
                            openRecharge();
                        }
                    });
                } else {
                    AppUtils2.getInstance().showResultToast(entity);
                }
            }

            @Override
            public void onSuccessful(MallCommitOrderBean entity) {
                loadDetail(activityId);
                exchangeVoucherPopup.dismiss();
                AppUtils2.getInstance().showResultToastWithMessage(entity, "您的订单已提交，是否成功以最终派号为准");
                // Only the balance that was spent is refreshed: wallet for balance payment,
                // vouchers otherwise.
                if ("2".equals(payType)) {
                    fetchWallet();
                } else {
                    fetchVoucher();
                }
            }
        });
    }

    private void showBalance(TextView view) {
        if (view == null) return;
        // The recharge link is a ClickableSpan, so the movement method set below is needed for
        // taps to reach it.
        view.setText(new SpanUtils().append("余额：").append(coinBalance + "元   ").setForegroundColor(Color.RED)
                .append("去充值>")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openRecharge();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                }).create());
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void goToAwardGoodsHome(int id, float price) {
        Intent intent = new Intent(activity, AwardGoodsHomeActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        // issueNum is null until a progress or waiting render has set it.
        intent.putExtra("type", issueNum);
        intent.putExtra("price", price);
        intent.putExtra("status", activityState);
        intent.putExtra(AppConstants.REMAIN_COUNT, remainCount);
        // When touType is 1 this list no longer holds the main goods, because renderGoods removed
        // it.
        intent.putExtra("key", (Serializable) goodsList);
        startActivity(intent);
        smoothEntry();
    }

    private void goToConfirmOrder() {
        ArrayList<CartItem> cartItems = new ArrayList<>();
        CartItem item = new CartItem();
        item.setHy_id(activityId);
        item.setIssue_num(issueNum);
        item.setGoods_id(goodsId);
        item.setGoods_nums(buyCount);
        item.setSell_price(mainGoods.getPrice());
        // Sku fields are filled only for goods with specs and a matched sku. The summary text is
        // taken from the label that the spec popup wrote.
        if (hasSkus && selectedSku != null) {
            item.setProduct_id(productId);
            item.setProducts_no(selectedSku.getProducts_no());
            item.setProduct_sell_price(selectedSku.getSell_price());

            String values = mTvChooseClassify.getText().toString().trim();
            if (!TextUtils.isEmpty(values)) {
                item.setValue_str(values);
            }
        }
        cartItems.add(item);
        Intent intent = new Intent(activity, AwardConfirmActivity.class);
        intent.putExtra("angel_class", cartItems);
        intent.putExtra("key", (Serializable) goodsList);
        startActivity(intent);
        smoothEntry();
    }

    private void fetchAddress() {
        if (mallRequest == null) mallRequest = new MallRequest3(this);
        mallRequest.loadHomeData(new RequestContract.ResultCallback<BaseEntity<DeliveryInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<DeliveryInfo> entity) {
                DeliveryInfo info = entity.info;
                // The default address is only stored here. Popups read it when they are built, and
                // the 爆护符 popup reads it only once.
                address = info.getAddress();
            }

            @Override
            public void onFailed(BaseEntity<DeliveryInfo> entity) {

            }
        });
    }

    private void fetchWallet() {
        walletPresenter.loadHistory(new RequestContract.ResultCallback<WalletInfoBean>() {
            @Override
            public void onSuccessful(WalletInfoBean entity) {
                // The fetched coin balance is also cached through AppUtils2, which the voucher
                // popup reads when opened with payWay 2.
                coinBalance = entity.getCoin();
                AppUtils2.getInstance().setCoin(coinBalance);
                if (exchangeVoucherPopup != null) {
                    // balanceHintView belongs to the most recently built voucher popup, so this
                    // updates that popup's balance line.
                    showBalance(balanceHintView);
                }
            }

            @Override
            public void onFailed(WalletInfoBean entity) {

            }
        });
    }

    private void fetchVoucher() {
        voucherRequest.loadVoucherInfo(new RequestContract.ResultCallback<MyVoucherInfoBean>() {
            @Override
            public void onSuccessful(MyVoucherInfoBean entity) {
                voucherBalance = String.valueOf(entity.getInfo().getBalance());
                AppUtils2.getInstance().setStoredCoin(voucherBalance);
                // refresh the hint only while the voucher exchange popup is showing
                if (exchangeVoucherPopup != null && balanceHintView.getVisibility() == View.GONE) {
                    String numStr = exchangeNumInput.getText().toString();
                    if (!TextUtils.isEmpty(numStr)) {
                        updateExchangeHint(exchangeHintView, 1, Integer.parseInt(numStr));
                    }
                }
            }

            @Override
            public void onFailed(MyVoucherInfoBean entity) {

            }
        });
    }

    String goodsImageUrl;

    @Override
    protected BasePresenter createPresenter() {
        // loadDetail, fetchVoucher and fetchWallet use these fields, so they must be set before
        // data loading starts. No presenter is handed to the base class.
        awardRepository = new AwardPresenter(this);
        voucherRequest = new VoucherRequest(this);
        walletPresenter = new NoticePresenter(this);
        return null;
    }

    private void loadDetail(int id) {
        showRefreshProgress();

        awardRepository.loadAwardDetail(id, new RequestContract.ResultCallback<AwardDetailBean>() {
            @Override
            public void onFailed(AwardDetailBean entity) {
                hideRefreshProgress();
                ToastUtils.showShort("数据加载失败，请稍后重试～");
                // A failed detail load closes the screen, because nothing can be shown or bought
                // without it.
                finish(true);
            }

            @Override
            public void onSuccessful(AwardDetailBean entity) {
                hideRefreshProgress();
                renderDetail(entity);
            }
        });
    }

    private void loadMoreJoin() {
        // Appends the next page of up to 20 participants after those shown. For example, with 45
        // users and 10 shown, this adds users 10 to 29, and the next bottom reach adds 30 to 44.
        int curpos = joinAdapter.getData().size();

        List<AwardDetailBean.Participant> list = new ArrayList<>();
        int size = userList.size();
        int lastSize = size - curpos;
        if (lastSize > 20) {
            lastSize = 20;
        }
        for (int i = curpos; i < lastSize + curpos; i++) {
            list.add(userList.get(i));
        }
        joinAdapter.addData(list);
        LogUtils.e(logTag, String.format("当前加载数: %s", joinAdapter.getData().size()));
    }

    private void renderDetail(AwardDetailBean bean) {
        showRootView();
        // Tips and the pop message appear only on the first successful render, not on reloads from
        // onResume or after an order.
        if (firstLoad) {
            showTipView(bean.tips);
            showPopupMsg(bean.pop_msg);
            firstLoad = false;
        }

        touType = bean.getTou_type();
        // Numbers left equals max_count minus buy_count; for example, 100 max with 73 bought
        // leaves 27, which is the cap for exchange inputs.
        remainCount = bean.getMax_count() - bean.getBuy_count();
        maxBuyCount = bean.getMax_buy_count();
        activityState = bean.getState();
        infoType = bean.getInfo_type();
        minCount = bean.getMin_count();
        baohufuPerNum = bean.getBaohufu();

        // Type styles are applied before renderUserState because updateBuyButton afterwards
        // overrides the button text for ended states.
        if (infoType == 1) {
            applyActivityZoneStyle();
        } else if (infoType == 3) {
            applyExchangeStyle();
        } else if (infoType == 4) {
            applyDirectJoinStyle();
        }

        renderGoods(bean.getGoods());
        renderUserState(bean);
        fillJoinRecord(bean);
        loadSkus(bean);

        shareInfo = bean.getShare();
        // The screen closes when the goods, spec list or share data is missing, since buying and
        // sharing depend on them.
        if (mainGoods == null || skuList == null || shareInfo == null) finish(true);
    }

    private void showTipView(String tips) {
        if (TextUtils.isEmpty(tips)) return;
        View root = View.inflate(this, R.layout.item_simple_textview, null);
        root.setBackgroundResource(R.drawable.shape_corner_storange_soyellow);
        TextView tv = root.findViewById(R.id.tv_text);
        tv.setText(tips);
        tv.setTextColor(Color.RED);
        int padding = SizeUtils.dp2px(12);
        int height = padding / 2;
        tv.setPadding(padding, height, padding, height);
        // Inserts the tip at index 1 of the content root's first child, just below its first view.
        // This needs that child to be a ViewGroup.
        ViewGroup group = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup fullscreenLayout = (ViewGroup) group.getChildAt(0);
        fullscreenLayout.addView(root, 1);
    }

    private void showPopupMsg(String popMsg) {
        if (TextUtils.isEmpty(popMsg)) return;

        long rectifyTimeStamp = SPUtils.getInstance("SP_CONTANT_STATUE").getLong("AWARD_DETAIL_POP_MSG_HINT");
        // The stored time is written only when the user picks the 今日不再提醒 button, so the message
        // keeps appearing on each first render until that button is pressed on a given day.
        if (TimeUtils.isToday(rectifyTimeStamp)) {//是否当日已展示过
            return;
        }
        DialogHelper.getInstance().showConfirmDialogWithButtons(this, null, popMsg, "确定", "今日不再提醒", (int) (AppConstants.DISPLAY_WIDTH * 0.8f), new DialogClickListener() {
            @Override
            public void onCancelClick(String text, String une) {
                SPUtils.getInstance("SP_CONTANT_STATUE").put("AWARD_DETAIL_POP_MSG_HINT", System.currentTimeMillis());
            }

            @Override
            public void onClick(String text, String une) {
            }
        });
    }

    private void renderWaitTime(AwardDetailBean bean) {
        issueNum = bean.getIssue_num();
        mTvAwardStageNormal.setText("期号：" + issueNum);
        mTvCaltuRule.setText("计算详情");
        String time = bean.getYu_open_time();
        if (!TextUtils.isEmpty(time)) {
            // Times longer than 10 characters lose the first five and last three; for example,
            // "YYYY-MM-DD hh:mm:ss" becomes "MM-DD hh:mm".
            if (time.length() > 10) time = time.substring(5, time.length() - 3);
        }
        SpannableStringBuilder ssh = new SpanUtils().append("预计 ").append(time).setForegroundColor(Color.RED)
                .append(" 揭晓")
                .create();

        mTvWaitTimeHint.setText(ssh);
    }

    private void renderUserState(AwardDetailBean bean) {
        // With no winner the round is either waiting for its draw (state 4), shown with the
        // expected time, or still open, shown with progress. With a winner the winner card
        // replaces both.
        if (bean.getUser_hongyun() == null) {
            if (bean.getState() == 4) {
                mGroupAction.setVisibility(View.GONE);
                mTvWaitTimeHint.setVisibility(View.VISIBLE);
                mTvTimeOverHint.setVisibility(View.GONE);
                renderWaitTime(bean);
            } else {
                mGroupAction.setVisibility(View.VISIBLE);
                mTvWaitTimeHint.setVisibility(View.GONE);
                mTvTimeOverHint.setVisibility(View.VISIBLE);
                renderNormalDetail(bean);
            }

            // Re-applies the group's visibility to its members after the changes above, before the
            // parent becomes visible.
            mGroupAction.updatePreLayout(mConstlRootNormal);
            mConstlRootNormal.setVisibility(View.VISIBLE);
            mConstlRootLucky.setVisibility(View.GONE);
        } else {
            mTvTimeOverHint.setVisibility(View.GONE);
            mConstlRootNormal.setVisibility(View.GONE);
            mConstlRootLucky.setVisibility(View.VISIBLE);

            renderLuckyUser(bean);
            // Only multi-prize rounds (touType 1) show the first-place tag and the other winners
            // grid.
            if (bean.getTou_type() == 1) {
                mIvNumberOneTag.setVisibility(View.VISIBLE);
                renderLuckyOther(bean);
            }
        }

        updateBuyButton();
    }

    private void updateBuyButton() {
        // States 1 to 4 each disable and gray the button with their own label and hide voucher
        // exchange. Other states keep what the type style set.
        switch (activityState) {
            case 1:
                mStvBuy.setEnabled(false);
                mStvBuy.setSolid(Color.GRAY);
                mStvBuy.setText("已揭晓");
                mStvBuy.setVisibility(View.VISIBLE);
                mStvVoucherExchange.setVisibility(View.GONE);
                break;
            case 2:
                mStvBuy.setText("已过期");
                mStvBuy.setEnabled(false);
                mStvBuy.setSolid(Color.GRAY);
                mStvBuy.setVisibility(View.VISIBLE);
                mStvVoucherExchange.setVisibility(View.GONE);
                break;
            case 3:
                mStvBuy.setText("已关闭");
                mStvBuy.setEnabled(false);
                mStvBuy.setSolid(Color.GRAY);
                mStvBuy.setVisibility(View.VISIBLE);
                mStvVoucherExchange.setVisibility(View.GONE);
                break;
            case 4:
                mStvBuy.setText("待揭晓");
                mStvBuy.setEnabled(false);
                mStvBuy.setSolid(Color.GRAY);
                mStvBuy.setVisibility(View.VISIBLE);
                mStvVoucherExchange.setVisibility(View.GONE);
                break;
        }
    }

    private void fillJoinRecord(AwardDetailBean bean) {
        String send_time = bean.getCreate_time();
        String open_time = bean.getOpen_time();
        SpannableStringBuilder ssh = new SpanUtils().append("参与记录")
                .append("(" + bean.getBuy_count() + "/" + bean.getMax_count() + ")")
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();
        mTvJoinLogHint.setText(ssh);
        // The reveal time is shown only for revealed rounds (state 1) that have an open time;
        // otherwise the start time is shown.
        if (activityState == 1 && !TextUtils.isEmpty(open_time)) {
            mTvJoinLog.setText("本期" + open_time + "已揭晓");
        } else {
            mTvJoinLog.setText("本期" + send_time + "开始");
        }

        userList = bean.getUser_list();
        // Clears footer content from an earlier render before deciding whether a loading footer is
        // needed again.
        if (joinAdapter.getFooterLayoutCount() > 0) {
            joinAdapter.getFooterLayout().removeAllViews();
        }
        // Up to 20 participants are shown at once. Larger lists start with 10 plus a loading
        // footer, and the scroll listener appends the rest in pages.
        if (userList == null || userList.size() <= 20) {
            joinAdapter.setNewData(userList);
        } else {
            List<AwardDetailBean.Participant> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                list.add(userList.get(i));
            }
            joinAdapter.setNewData(list);
            addLoadingFooter();
        }
        // The empty view is set only once; the count check stops later renders from adding it
        // again.
        if (joinAdapter.getData().size() == 0 && 0 == joinAdapter.getEmptyViewCount()) {
            AppUtils2.getInstance().setEmptyView(activity, joinAdapter, "宝贝非常抢手，请尽快下单~", SizeUtils.dp2px(48), true);
            View emptyView = joinAdapter.getEmptyView();
            emptyView.setBackgroundColor(getResources().getColor(R.color.split_color_1));
        }
    }

    private void loadSkus(AwardDetailBean bean) {
        skuList = bean.getSkus();
        skuStockList = bean.getSku_price();

        if (skuList != null && skuList.size() > 0) {
            hasSkus = true;
            // Sku images are downloaded off the main thread into skuDrawables. Tags show them only
            // when they are next bound, so a spec popup that is already open picks them up on its
            // next refresh.
            ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                @Override
                public void run() {
                    for (SkuAttribute attr : skuList) {
                        List<SkuAttribute2> values = attr.getValues();
                        for (SkuAttribute2 tag : values) {

                            // break leaves only the inner loop, so the first value without an
                            // image stops downloads for the rest of that attribute and moves on to
                            // the next attribute.
                            if (TextUtils.isEmpty(tag.getSku_img())) break;

                            downloadSkuImage(tag.getSku_img());
                        }
                    }
                }
            });
        }
    }

    private void downloadSkuImage(String url) {
        try {
            URL aURL = new URL(url);
            // The stream is closed in finally even if decoding throws. Any failure, including a
            // null bitmap, is caught below, and that URL then gets no drawable.
            InputStream is = aURL.openStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
            int dimen50 = SizeUtils.dp2px(45);
            // Images are scaled to a 45dp square without filtering so they fit beside the tag
            // text.
            bitmap = Bitmap.createScaledBitmap(bitmap, dimen50, dimen50, false);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            skuDrawables.put(url, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when every attribute has a selected value; set by updateSelectedSku and checked on
     * confirm.
     */
    boolean specsComplete;
    /**
     * Synchronized because the worker thread writes it while tag binding reads it on the main
     * thread.
     */
    final Map<String, Drawable> skuDrawables = Collections.synchronizedMap(new HashMap<>());
    /**
     * Chosen value per attribute id, at most one each. It is kept across popup openings, so
     * earlier choices stay selected.
     */
    Map<Integer, SkuAttribute2> selectedSkuValues = new HashMap<>();

    /**
     * Renders one row per spec attribute, each holding a horizontal list of its values. Taps
     * update the shared selection, image and price, and decide which sku the order uses.
     */
    private class SpecAdapter extends BaseQuickAdapter<SkuAttribute, BaseViewHolder> {
        private final EaseImageView iv_img;
        private final TextView price;
        private final int marginSmall;

        SpecAdapter(int layoutResId, int marginSmall, EaseImageView iv_img, TextView price) {
            super(layoutResId);
            this.iv_img = iv_img;
            this.price = price;
            this.marginSmall = marginSmall;
        }

        @Override
        protected void convert(BaseViewHolder helper, SkuAttribute item) {
            TextView attrTitle = helper.getView(R.id.tv_classify_hint);
            attrTitle.setText(item.getAttribute_name());

            RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            if (0 == mRecyclerView.getItemDecorationCount()) {
                mRecyclerView.addItemDecoration(new MarginItemDecoration(0, marginSmall));
            }
            BaseQuickAdapter<SkuAttribute2, BaseViewHolder> adapter = new BaseQuickAdapter<SkuAttribute2, BaseViewHolder>(R.layout.item_tag_text) {
                @Override
                protected void convert(BaseViewHolder h, SkuAttribute2 i) {
                    TextView view = h.getView(R.id.tv_tag);
                    SkuAttribute2 chosen = selectedSkuValues.get(item.getAttribute_id());
                    view.setText(i.getValue_str());
                    // Selection is by value id within this attribute, so the same value id under
                    // another attribute does not show as selected.
                    view.setSelected(chosen != null && chosen.getValue_id() == i.getValue_id());
                    // Tags are disabled only for goods with specs whose value is marked out of
                    // stock.
                    view.setEnabled(!hasSkus || i.isHasStock());
                    // scaled sku images come from downloadSkuImage
                    view.setCompoundDrawables(skuDrawables.get(i.getSku_img()), null, null, null);
                }
            };
            mRecyclerView.setAdapter(adapter);

            adapter.setNewData(item.getValues());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    SkuAttribute2 selectedTag = adapter.getData().get(position);
                    // Out-of-stock values ignore taps, so they can be neither selected nor
                    // deselected.
                    if (hasSkus && !selectedTag.isHasStock()) {
                        return;
                    }
                    boolean selected = toggleSelection(item, selectedTag);
                    // Rebinds every tag in this attribute row so the old selection clears and the
                    // new one shows.
                    adapter.notifyDataSetChanged();

                    if (selected && !TextUtils.isEmpty(selectedTag.getSku_img())) {
                        goodsImageUrl = selectedTag.getSku_img();
                        Glide.with(activity).load(goodsImageUrl).asBitmap().override(450, 450).into(iv_img);
                    }
                    updateSelectedSku();
                }
            });
        }

        private void updateSelectedSku() {
            // Resets the sku first, so an incomplete or unmatched selection leaves selectedSku
            // null and confirm skips the stock check.
            selectedSku = null;
            specsComplete = selectedSkuValues.size() == skuList.size();
            if (!specsComplete) return;

            // sku ids are "_" followed by the chosen value id of each attribute
            StringBuilder sb = new StringBuilder();
            for (SkuAttribute attr : skuList) {
                // Sku ids follow attribute order; for example, values 12 and 40 of the first and
                // second attribute give "_12_40".
                sb.append("_").append(selectedSkuValues.get(attr.getAttribute_id()).getValue_id());
            }
            selectedSkuId = sb.toString();
            if (skuStockList == null) return;
            for (GoodsDetail.SkuPrice s : skuStockList) {
                if (s.getSkuid().equals(selectedSkuId)) {
                    selectedSku = s;
                    break;
                }
            }
            if (selectedSku != null) {
                productId = selectedSku.getProduct_id();
                // The popup price switches to the matched sku's price; confirm then copies it to
                // the page.
                price.setText(getResources().getString(R.string.RMB) + selectedSku.getSell_price());
            }
        }
    }

    private class ExchangeClickListener implements View.OnClickListener {
        private final int payWay;

        ExchangeClickListener(int payWay) {
            this.payWay = payWay;
        }

        @Override
        public void onClick(View v) {
            String numStr = exchangeNumInput.getText().toString().trim();
            // An empty count does nothing; a count above the cap was already reduced by the text
            // watcher.
            if (TextUtils.isEmpty(numStr)) return;
            commitVoucherExchange(String.valueOf(payWay), Integer.parseInt(numStr));
        }
    }

    boolean toggleSelection(SkuAttribute skuItem, SkuAttribute2 tagItem) {
        boolean attrSelected = true;

        // Tapping a different value of an attribute replaces its selection, and tapping the
        // selected value clears it. The return value is false only when the tap cleared a
        // selection.
        if (selectedSkuValues.containsKey(skuItem.getAttribute_id())) {
            if (selectedSkuValues.get(skuItem.getAttribute_id()).getValue_id()
                    != tagItem.getValue_id()) {//点击了其他属性项
                selectedSkuValues.remove(skuItem.getAttribute_id());
                selectedSkuValues.put(skuItem.getAttribute_id(), tagItem);
            } else {//点击了原来选中的项目，取消选择
                selectedSkuValues.remove(skuItem.getAttribute_id());
                attrSelected = false;
            }
        } else {
            selectedSkuValues.put(skuItem.getAttribute_id(), tagItem);
        }
        return attrSelected;
    }

    private void addToTopButton() {
        // The button is created once and added to the decor view at the bottom right, 80dp above
        // the bottom edge. Later calls only return.
        if (toTopButton == null) {
            toTopButton = new ImageView(this);
            toTopButton.setImageResource(R.drawable.to_top);
            int dimen54 = SizeUtils.dp2px(54);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimen54,  dimen54);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.bottomMargin = SizeUtils.dp2px(80);
            layoutParams.rightMargin = SizeUtils.dp2px(12);
            toTopButton.setLayoutParams(layoutParams);
            toTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mScrollView.scrollTo(0, 0);
                }
            });
            ViewGroup v = (ViewGroup) getWindow().getDecorView();
            v.addView(toTopButton);
        }
    }

    private void goToVoucherList() {
        startActivity(new Intent(activity, MallVoucherListActivity.class));
        smoothEntry();
    }

    private void goToGoodsDetail(int goodsId) {
        Intent intent = new Intent(activity, AwardWebGoodsDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, goodsId);
        startActivity(intent);
        smoothEntry();
    }

    private void renderGoods(List<AwardGoods> list) {
        goodsList = list;
        // Index 0 is the main goods and index 1 the lucky goods, so the list needs at least two
        // entries or get(1) throws.
        mainGoods = goodsList.get(0);
        AwardGoods vip = goodsList.get(1);

        SpanUtils span = new SpanUtils();
        if (touType == 1) {
            mGroupLucky.setVisibility(View.GONE);
            mGroupLuckyTitle.setVisibility(View.GONE);
            mRvLuckyTitle.setVisibility(View.VISIBLE);
            // For multi-prize rounds the main goods leaves the shown list, and the grid gets one
            // column per remaining goods.
            list.remove(0);
            int size = list.size();
            mRvGoods.setLayoutManager(new GridLayoutManager(this, size, RecyclerView.VERTICAL, false));
            goodsAdapter.setHideText(false);
            titleAdapter.setNewData(list);

            BigDecimal decimal = new BigDecimal("0");
            // The total value is summed with BigDecimal and rounded to two places; for example,
            // 99.9 plus 0.1 shows 100.00.
            for (int i = 0; i < list.size(); i++) {
                AwardGoods info = list.get(i);
                decimal = decimal.add(new BigDecimal(String.valueOf(info.getPrice())));
            }
            BigDecimal decimal1 = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            span.append("鸿运商品总价值：")
                    .append(getResources().getString(R.string.RMB) + decimal1.toString()).setForegroundColor(Color.RED).setFontSize(16, true);

            Drawable drawable1 = getDrawable(R.drawable.common_enter);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mTvNormalTitle.setCompoundDrawables(null, null, drawable1, null);
            mTvNormalTitle.setCompoundDrawablePadding(SizeUtils.dp2px(5));
        } else {
            mGroupLucky.setVisibility(View.VISIBLE);
            mRvLuckyTitle.setVisibility(View.GONE);

            mTvLuckyTitle.setText(vip.getName());
            span.append("鸿运商品价值：")
                    .append(getResources().getString(R.string.RMB) + vip.getPrice()).setForegroundColor(Color.RED).setFontSize(16, true);
        }
        goodsAdapter.setNewData(list);

        // goodsId and luckyGoodsId are taken from the goods saved before the removal above, so
        // they stay correct for touType 1.
        goodsId = mainGoods.getGoods_id();
        luckyGoodsId = vip.getGoods_id();
        mTvLuckyPrice.setText(span.create());
        mTvNormalPrice.setText(getResources().getString(R.string.RMB) + mainGoods.getPrice());
        mTvNormalTitle.setText(mainGoods.getName());
    }
}
