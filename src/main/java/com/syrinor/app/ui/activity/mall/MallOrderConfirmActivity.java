/*
 * Runs the checkout confirmation screen for mall orders. It reads the cart items, group-buy info,
 * order type and group id from the launching intent and lists the items. It then loads the
 * shipping address, delivery fee, an optional tips text and, for non-VIP buyers,
 * discount-experience cards. Each state change ends in refreshPrice, which rebuilds every total
 * from goodsList into shared fields and redraws the price views: an address arriving, a baohufu
 * count returned from BaohuWindowActivity, a card chosen, a voucher entered, or VIP status
 * changing on resume. Paying needs a loaded address. Order type 2 is confirmed and sent through a
 * separate exchange call, while other types commit with pintuan, card, group and voucher data and
 * move on to MallPayActivity.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.entity.award.AwardLimit;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.GiftCard;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.MallPintuanInfo;
import com.syrinor.app.entity.mall.PriceSummary;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.entity.mall.SpendBaohufuItem;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.MallRequest2;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.BaohuWindowActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.adapter.mall.MallOrderConfirmAdapter;
import com.syrinor.app.ui.adapter.mall.VipCardListAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MallOrderConfirmActivity extends MVPbaseActivity {

    /**
     * Compared against the result code in onActivityResult, not the request code; the address list
     * itself is started with request code 0.
     */
    public static final int REQUEST_ADDRESS = 11;
    public static final int REQUEST_ORDER = 12;
    /**
     * Request code for BaohuWindowActivity; its result writes a baohufu count into the row saved
     * in clickedPosition.
     */
    public static final int REQUEST_BAOHUFU = 13;
    @BindView(R.id.et_leave_msg)
    EditText mEtLeaveMsg;
    @BindView(R.id.tv_goods_sum_price)
    TextView mTvGoodsSumPrice;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_root_wx_hint)
    View mLlRootWxHint;
    @BindView(R.id.tv_wx_hint)
    TextView mTtWxHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRVList;
    @BindView(R.id.tv_hint_add_address)
    TextView mTvHintAddresss;
    @BindView(R.id.constl_address)
    ConstraintLayout mConstlAddresss;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_delivery_price)
    TextView mTvDeliveryPrice;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_delivery_hint)
    TextView mTvDeliveryHint;
    @BindView(R.id.tv_vip_card)
    TextView mTvVipCard;
    @BindView(R.id.tv_vip_card_num)
    TextView mTvVipCardNum;
    @BindView(R.id.view_vip_card_line)
    View mViewVipCardLine;
    @BindView(R.id.tv_vip_discount)
    TextView mTvVipDiscount;
    @BindView(R.id.tv_open_vip_discount_coin)
    TextView mTvOpenVipDiscountCoin;
    @BindView(R.id.ll_open_vip_hint)
    LinearLayout mLlOpenVipHint;
    @BindView(R.id.tv_honor_discount)
    TextView mTvHonorDiscount;
    @BindView(R.id.tv_voucher)
    TextView mTvVoucher;
    @BindView(R.id.group_return_voucher)
    Group mGroupReturnVoucher;
    @BindView(R.id.group_discount)
    Group mGroupDiscount;
    @BindView(R.id.tv_leave_msg_txt)
    TextView mTvLeaveMsgTxt;
    @BindView(R.id.divider17)
    View mDividerFee;
    @BindView(R.id.tv_delivery_price_txt)
    TextView mTvDeliveryPriceTxt;
    @BindView(R.id.tv_return_voucher)
    TextView mTvReturnVoucher;

    /**
     * Filled from the "angel_class" intent extra and given to goodsAdapter; refreshPrice iterates
     * this list while baohufu results are written through goodsAdapter.getData().
     */
    List<CartItem> goodsList = new ArrayList<>();
    private MallOrderConfirmAdapter goodsAdapter;
    private MallApi configModel;
    private EntityApi entityApi;
    private MallRequest3 orderInfoModel;
    /**
     * isPintuan is set only when the "key" extra is a MallPintuanInfo. refreshPrice's per-item
     * loop tests pintuanId > 0 instead, but its display branch tests isPintuan.
     */
    private boolean isPintuan;
    private float pintuanPrice;
    private int pintuanId;
    private int orderType;
    /**
     * allNoPromotion becomes true as soon as any item has is_cuxiao 0, and it gates the first
     * discount-card request in loadData.
     */
    private boolean hasAddress, allNoPromotion;
    private int addressId;
    /**
     * Both values are rebuilt by every refreshPrice; payAmount is also the order amount that
     * findVoucherMaxQuan uses to pick the voucher cap.
     */
    private float payAmount, goodsSumPrice;
    /**
     * totalBaohufuNum is the sum of per-row used counts and is passed to BaohuWindowActivity.
     * usedBaohufuNum is the same sum recomputed inside refreshPrice. baohufuNum is the stored
     * "baohufu_num" preference given to the adapter.
     */
    private int totalBaohufuNum, usedBaohufuNum, baohufuNum;
    /**
     * Divisor in baohufuDeduction; a zero value turns every baohufu deduction into zero.
     */
    private float baohufuPrice;
    private float deliveryPrice;
    private float freeDeliveryThreshold;
    /**
     * Running VIP saving, accumulated from each item's deduct_1 percentage in refreshPrice and
     * reset by resetTotals.
     */
    private float vipDiscount;
    /**
     * Row whose baohufu button opened BaohuWindowActivity; onActivityResult writes the returned
     * count to this row.
     */
    private int clickedPosition;
    private boolean isVip;
    private List<String> goodsKeys = new ArrayList<>();
    /**
     * Lets onResume skip the VIP re-check on the first resume and run it only when returning from
     * another screen.
     */
    private boolean isFirstResume=true;
    private int groupId;
    private VipCardListAdapter vipCardAdapter;
    /**
     * cardType is sent unchanged with every card request; currentPage is the last page that
     * returned cards, advanced only by a non-empty load-more.
     */
    private int cardType=1;
    private int currentPage=1;
    private List<GiftCard> vipCards=new ArrayList<>();
    private MallRequest2 vipCardModel;
    /**
     * isPendingLoad records whether the request in flight is a load-more, and onVipCardsLoaded
     * branches on it. isVipCardUsed decides whether VIP pricing applies without real VIP status.
     */
    private boolean isVipCardUsed,isPendingLoad;
    /**
     * Card number sent with the commit call; null means no card is applied.
     */
    private String selectedCardNo;
    private int vipCardCount;
    /**
     * Set by the voucher popup for most orders. For type 2, refreshPrice overwrites it with
     * sell_quan × goods_nums.
     */
    private float voucherAmount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_confirm;
    }

    /**
     * Builds four request helpers bound to this activity and returns null, so all network work
     * goes through these helpers rather than a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        configModel = new MallApi(this);
        orderInfoModel = new MallRequest3(this);
        vipCardModel = new MallRequest2(this);
        entityApi = new EntityApi(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("确认订单");
    }

    /**
     * initIntent must run before initRecyclerView because the adapter is built from baohufuPrice,
     * baohufuNum, orderType and pintuanPrice, which initIntent sets. VIP buyers and type 4 orders
     * never see the card row.
     */
    @Override
    protected void initView() {
        initIntent();
        initRecyclerView();
        isVip = AppUtils2.isRealNameVerified();
        if (isVip || orderType == 4) {
            mTvVipCardNum.setVisibility(View.GONE);
            mTvVipCard.setVisibility(View.GONE);
        }
    }

    /**
     * Card loading happens only for non-VIP buyers with at least one non-promotion item.
     * loadOrderInfo calls refreshPrice on success and on failure, so the totals are always drawn
     * once.
     */
    @Override
    protected void loadData() {
        //非VIP且含非促销商品时，获取vipCardList
        if (!isVip && allNoPromotion) {
            loadVipCards(false);
        }
        //获取收货地址
        //获取运费规则
        loadOrderInfo();
        //加载微信提示
        loadMallTips();
    }

    /**
     * The tips row becomes visible only after the "mall_order_tips" entity loads; on failure it
     * keeps its layout visibility.
     */
    private void loadMallTips() {
        entityApi.loadEntity("mall_order_tips", new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onSuccessful(BaseEntity<String> dataBean) {
                mLlRootWxHint.setVisibility(View.VISIBLE);
                mTtWxHint.setText(dataBean.info);
            }

            @Override
            public void onFailed(BaseEntity<String> dataBean) {

            }
        });
    }

    /**
     * Shows voucherAmount as set by refreshPrice for type 2, e.g. sell_quan 5.0 × 2 items gives
     * "10.0". The callback submits the order and ignores its key and value.
     */
    private void showVoucherExchangeDialog() {
        DialogHelper.getInstance().showChooseTypeDialog(activity,
                String.format("您确定使用%s元抵用券兑换此商品？", String.valueOf(voucherAmount)), new DialogClickListener() {
                    @Override
                    public void onClick(String key, String value) {
                        submitOrder();
                    }
                });
    }

    /**
     * Centered popup for entering a voucher amount. The allowed maximum is the smaller of the tier
     * from findVoucherMaxQuan(payAmount) and the stored coin balance, e.g. payAmount 120 with
     * tiers 100→10 and 200→30 and a balance of "8" gives 8.
     */
    private void showVoucherPopup() {
        String storedCoin = AppUtils2.getInstance().getStoredCoin();
        EasyPopup popup = new EasyPopup(this).setContentView(R.layout.pop_voucher_set, (int) (AppConstants.DISPLAY_WIDTH * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = popup.getContentView();
        TextView tv_reduce = contentView.findViewById(R.id.tv_reduce);
        EditText et_num = contentView.findViewById(R.id.et_num);
        TextView tv_add = contentView.findViewById(R.id.tv_add);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        TextView stv_sure = (SuperTextView) contentView.findViewById(R.id.stv_sure);
        // The cap is computed once when the popup opens, from the payAmount of the last
        // refreshPrice.
        float maxQuan = findVoucherMaxQuan(payAmount);
        tv_hint.setText(String.format("您还剩%s元的抵用券,最多可使用%s元", storedCoin,
                String.valueOf(Math.min(maxQuan, Float.parseFloat(storedCoin)))));
        //设置小数位数控制
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps at most two decimals by cutting the text after index of "." + 3. For example,
            // "12.345" has its dot at 2, and 2 + 3 = 5 < 6, so the text becomes "12.34". The
            // re-entered text has length 5, which stops the recursion.
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                if (!TextUtils.isEmpty(source)) {
                    if (source.toString().contains(".")) {
                        if (source.toString().indexOf(".") + 3 < source.length()) {
                            et_num.setText(source.subSequence(0, source.toString().indexOf(".") + 3));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Empty or unparsable text shows the input prompt. An amount above the cap shows the
        // shortage toast. Otherwise the amount is stored, shown and re-priced, and the popup
        // closes.
        stv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coin = et_num.getText().toString();
                if (TextUtils.isEmpty(coin)) {
                    ToastUtils.showShort("请输入抵用券元数");
                    return;
                }
                float quan;
                try {
                    quan = Float.parseFloat(coin);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入抵用券元数");
                    return;
                }
                if (quan > Math.min(maxQuan, Float.parseFloat(storedCoin))) {
                    ToastUtils.showShort("可使用抵用券不足");
                } else {
                    //=====可用抵用券
                    voucherAmount = quan;
                    // Displays the text exactly as typed rather than the parsed float.
                    showVoucherAmount(coin);
                    refreshPrice();
                    popup.dismiss();
                }
            }
        });
        // Adds 1 with no upper check, e.g. "2" becomes "3.0"; the cap is enforced only when
        // confirming.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coin = et_num.getText().toString();
                if (TextUtils.isEmpty(coin)) return;
                float quan = Float.parseFloat(coin);
                et_num.setText(String.valueOf(quan + 1));
            }
        });
        // Subtracts 1 but clamps below 1 to "0.0", e.g. "3.5" becomes "2.5" and "0.5" becomes
        // "0.0".
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coin = et_num.getText().toString();
                if (TextUtils.isEmpty(coin)) return;
                float quan = Float.parseFloat(coin);
                if (quan < 1) {
                    et_num.setText("0.0");
                } else
                    et_num.setText(String.valueOf(quan - 1));
            }
        });
    }

    /**
     * Bottom popup listing the held discount cards. Choosing a card or declining only sets
     * isVipCardUsed and selectedCardNo; the dismiss listener then applies them to the adapter, the
     * VIP hint and the totals. Any dismissal, including touching outside, therefore re-prices.
     */
    private void showVipCardPopup() {
        EasyPopup popup = new EasyPopup(this).setContentView(R.layout.item_popup_vip_card, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AppConstants.DISPLAY_HEIGHT * 0.8f))
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = popup.getContentView();
        TextView tv_card_title = contentView.findViewById(R.id.tv_card_title);
        TextView stv_not_use_card = contentView.findViewById(R.id.stv_not_use_card);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        tv_card_title.setText("折扣体验卡(" + vipCardCount + "张)");
        // Declining a card clears the selection so that the commit sends a null card number and
        // refreshPrice drops the VIP discount.
        stv_not_use_card.setOnClickListener(v -> {
            isVipCardUsed = false;
            selectedCardNo = null;
            mTvVipCardNum.setText(vipCardCount + "张可使用");
            popup.dismiss();
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //刷新价格
                goodsAdapter.setVip(isVipCardUsed);
                mLlOpenVipHint.setVisibility(isVipCardUsed ? View.GONE : View.VISIBLE);
                refreshPrice();
            }
        });

        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds the 12dp bottom spacing only when no decoration is attached yet, so spacing is not
        // stacked.
        if (recyclerView.getItemDecorationCount() == 0) {
            //设置分割线
            recyclerView.addItemDecoration(new MarginItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        }
        // A fresh adapter is created on each opening, and vipCardAdapter then points at it, so
        // load-more results go to the most recently opened list.
        vipCardAdapter = new VipCardListAdapter(R.layout.item_my_vip_card);
        vipCardAdapter.setSendButtonText("使用");
        recyclerView.setAdapter(vipCardAdapter);
        vipCardAdapter.setNewData(vipCards);
        vipCardAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        // Paging is enabled only when at least 10 cards are already held; with fewer, the list
        // shows what the first load returned.
        if (vipCards.size() >= 10) {
            vipCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadVipCards(true);
                }
            }, recyclerView);
        }
        vipCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's send button applies a card; its card number replaces any earlier
                // choice, and dismissing triggers the re-pricing.
                if (view.getId() == R.id.tv_card_send) {
                    //=======使用
                    isVipCardUsed = true;
                    mTvVipCardNum.setText("已使用");
                    selectedCardNo = vipCardAdapter.getData().get(position).getCard_no();
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * A first load resets currentPage and asks for page 1. A load-more asks for currentPage + 1,
     * and currentPage advances only when that page returns cards, so a failed or empty page is
     * retried on the next request. A failed first load leaves the card state untouched.
     */
    private void loadVipCards(boolean isLoadMore) {
        int page;
        if (isLoadMore) {
            page = currentPage + 1;
        } else {
            page = 1;
            currentPage = 1;
        }
        isPendingLoad = isLoadMore;
        vipCardModel.loadMallGoods(cardType, page, new RequestContract.ResultCallback<BaseEntity<GiftCard>>() {
            @Override
            public void onSuccessful(BaseEntity<GiftCard> dataBean) {
                onVipCardsLoaded(dataBean);
            }

            @Override
            public void onFailed(BaseEntity<GiftCard> dataBean) {
                if (isLoadMore) vipCardAdapter.loadMoreFail();
            }
        });
    }

    /**
     * On a first load, the server count and list replace what was held. If the count is positive,
     * the first card is applied at once: the adapter switches to VIP prices, the hint hides and
     * the totals are recomputed.
     */
    private void onVipCardsLoaded(BaseEntity<GiftCard> dataBean) {
        if (!isPendingLoad) {
            vipCardCount=dataBean.allcount;
            this.vipCards.clear();
            vipCards.addAll(dataBean.list);
            if (vipCardCount > 0) {
                isVipCardUsed = true;
                goodsAdapter.setVip(true);
                mLlOpenVipHint.setVisibility(View.GONE);
                selectedCardNo = vipCards.get(0).getCard_no();
                refreshPrice();
            }
            mTvVipCardNum.setText(isVipCardUsed ? "已使用" : vipCardCount + "张可用");
        } else {
            if (dataBean.list == null || dataBean.list.size() == 0) {
                vipCardAdapter.loadMoreEnd(true);
            } else {
                currentPage++;
                vipCardAdapter.addData(dataBean.list);
                vipCardAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Reads the items, order type (default 0), group id (default 0) and optional group-buy info
     * from the intent. It then loads the baohufu price and free-delivery threshold from the
     * "MALL_INFO_CONFIG" JSON in the "sp_mall_info" preferences, and the held baohufu count from
     * the default preferences.
     */
    private void initIntent() {
        Serializable tempObj = getIntent().getSerializableExtra("angel_class");
        if (tempObj instanceof List) {
            goodsList = (List<CartItem>) tempObj;
            // The loop stops at the first item whose is_cuxiao is 0; items after it are not
            // checked.
            for (CartItem cartItem : goodsList) {
                if(cartItem.getIs_cuxiao()==0) {
                    allNoPromotion = true;
                    break;
                }
            }
        }
        orderType = getIntent().getIntExtra("type", 0);
        groupId=getIntent().getIntExtra("group_id", 0);
        //拼团详情
        tempObj = getIntent().getSerializableExtra("key");
        if (tempObj != null && tempObj instanceof MallPintuanInfo) {
            isPintuan = true;
            MallPintuanInfo pintuanInfo = (MallPintuanInfo) tempObj;
            pintuanId = pintuanInfo.getPintuan_id();
            pintuanPrice = pintuanInfo.getPrice();
        }
        // finish does not leave this method, so the config below is still read when the list is
        // empty.
        if (goodsList == null || goodsList.size() == 0)
            finish(true);
        String config_text = SPUtils.getInstance("sp_mall_info").getString("MALL_INFO_CONFIG");
        PriceSummary summary = new Gson().fromJson(config_text, PriceSummary.class);
        baohufuPrice = summary.getPrice_to_baohufu();
        freeDeliveryThreshold = summary.getNo_delivery_price();
        //获取可用爆护符数
        baohufuNum = SPUtils.getInstance().getInt("baohufu_num", 0);
    }

    /**
     * Nested scrolling is off so the list scrolls with the outer NestedScrollView. The adapter
     * starts in use-baohufu mode, and that flag is cleared on the first baohufu tap and after each
     * baohufu result.
     */
    private void initRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.setNestedScrollingEnabled(false);
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        goodsAdapter = new MallOrderConfirmAdapter(R.layout.item_mall_order_confirm_list, baohufuPrice, baohufuNum, orderType);
        goodsAdapter.setUseBaohufu(true);
        if (isPintuan)
            goodsAdapter.setPintuanPrice(pintuanPrice);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's baohufu limit is the per-unit maximum × quantity. The per-unit value
                // is product_max_baohufu when product_id is positive and max_baohufu otherwise;
                // for example, 2 per unit × 3 items gives 6. A limit of 0 opens nothing. The
                // window receives the order-wide used total, the row's current use and the row
                // limit.
                if (view.getId() == R.id.tv_use_baohufu) {
                    if (goodsAdapter.isUseBaohufu()) {
                        goodsAdapter.setUseBaohufu(false);
                    }
                    //使用爆护符
                    CartItem cartItem = goodsAdapter.getData().get(position);
                    int baohuNum = cartItem.getProduct_id() > 0 ? cartItem.getProduct_max_baohufu() * cartItem.getGoods_nums()
                            : cartItem.getMax_baohufu() * cartItem.getGoods_nums();
                    if (baohuNum == 0) return;
                    clickedPosition = position;
                    Intent intent = new Intent(activity, BaohuWindowActivity.class);
                    intent.putExtra("type", -1);
                    intent.putExtra("key", totalBaohufuNum);
                    intent.putExtra("position", cartItem.getUseBaohufuNum());
                    intent.putExtra("baohufu_num", baohuNum);
                    startActivityForResult(intent, REQUEST_BAOHUFU);
                    overridePendingTransition(0, 0);
                }
            }
        });

        mRVList.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goodsList);
    }

    /**
     * The card popup opens only for non-VIP buyers. Paying needs hasAddress, which only
     * showAddress sets, and type 2 orders go through the confirmation dialog first.
     */
    @OnClick({R.id.tv_voucher,R.id.ll_address, R.id.tv_to_pay, R.id.ll_open_vip_hint, R.id.tv_vip_card_num,})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_card_num:
                if (!isVip)
                    showVipCardPopup();
                break;
            case R.id.tv_voucher:
                showVoucherPopup();
                break;
            case R.id.ll_open_vip_hint://====跳转至vip详情列表界面！！！
                openVipWorkCenter();
                break;
            case R.id.ll_address:
                openAddressList();
                break;
            case R.id.tv_to_pay:
                if (hasAddress) {
                    //抵用券兑换需先确认
                    if (orderType == 2) {
                        showVoucherExchangeDialog();
                    } else {
                        submitOrder();
                    }
                } else ToastUtils.showShort("请选择收货地址");
                break;
        }
    }

    private void openVipWorkCenter() {
        startActivity(new Intent(activity, VipWorkCenterActivity.class));
        smoothEntry();
    }

    /**
     * Opens the address list in choose mode (type 1); the chosen address comes back through the
     * result-code branch of onActivityResult.
     */
    private void openAddressList() {
        Intent intent = new Intent(this, MyReceiveAddresActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    /**
     * Trims the message and URL-encodes it only when it is non-empty. It then builds a JSON array
     * by hand, with one SpendBaohufuItem per row holding goods id, product id, used baohufu and
     * quantity. temp puts a comma before every element after the first, so two rows give
     * "[{...},{...}]" and no rows give "[]".
     */
    private void submitOrder() {
        String leaveMsg = mEtLeaveMsg.getText().toString().trim();
        String leaveMsg_encode = TextUtils.isEmpty(leaveMsg) ? leaveMsg : ApiUrls.urlEncode(leaveMsg);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        Gson gson = new Gson();
        int temp = 0;
        for (CartItem cartItem : goodsAdapter.getData()) {
            SpendBaohufuItem item = new SpendBaohufuItem(cartItem.getGoods_id(), cartItem.getProduct_id(),
                    cartItem.getUseBaohufuNum(), cartItem.getGoods_nums());
            String str = gson.toJson(item);
            if (temp++ > 0)
                stringBuffer.append(",");
            stringBuffer.append(str);
        }

        stringBuffer.append("]");
        LogUtils.e(logTag, stringBuffer.toString());
        //抵用券兑换
        if(orderType==2){
            configModel.fetchByCodeAndName(addressId, stringBuffer.toString(), leaveMsg_encode,
                    new RequestContract.ResultCallback<MallCommitOrderBean>() {
                        @Override
                        public void onSuccessful(MallCommitOrderBean dataBean) {
                            openOrderDetail(dataBean.getOrder_id());
                        }

                        @Override
                        public void onFailed(MallCommitOrderBean dataBean) {
                            AppUtils2.getInstance().showResultToastWithMessage(dataBean, "操作失败");
                        }
                    });
        }else {
            // pintuanId is 0 when the order is not a group buy, and selectedCardNo is null when no
            // card is applied.
            configModel.commitOrderWithGroup(pintuanId, addressId, stringBuffer.toString(), leaveMsg_encode, selectedCardNo, groupId,
                    voucherAmount, new RequestContract.ResultCallback<MallCommitOrderBean>() {
                        @Override
                        public void onSuccessful(MallCommitOrderBean dataBean) {
                            // A null result does nothing. Otherwise the cart hint is cleared for
                            // each key collected by refreshPrice (kind 2 for type 3 orders, else
                            // 0), KeyValueHolder(3) is posted on EventBus, and the pay screen
                            // opens with amount, number and id before this screen closes.
                            if (dataBean != null) {
                                //清除购物车提示
                                for (String goods_key : goodsKeys) {
                                    AppUtils2.removeCartHint(orderType == 3 ? 2 : 0, goods_key);
                                }
                                EventBus.getDefault().post(new KeyValueHolder(3));
                                Intent intent = new Intent(activity, MallPayActivity.class);
                                intent.putExtra("coin", dataBean.getOrder_amount());
                                intent.putExtra("ORDER_NO", dataBean.getOrder_no());
                                intent.putExtra("ORDER_ID", dataBean.getOrder_id());
                                if (orderType == 3)
                                    intent.putExtra("type", 3);
                                startActivityForResult(intent, 0);
                                finish(false);
                            }
                        }

                        @Override
                        public void onFailed(MallCommitOrderBean dataBean) {
                            AppUtils2.getInstance().showResultToastWithMessage(dataBean, "操作失败");
                        }
                    });
        }
    }

    /**
     * The address branch is keyed on the result code and expects a ShippingAddress extra. The
     * baohufu branch is keyed on the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_ADDRESS) {
            if (data != null) {
                Serializable serializableExtra = data.getSerializableExtra("angel_class");
                if (serializableExtra != null) {
                    ShippingAddress address = (ShippingAddress) serializableExtra;
                    showAddress(address);
                }
            }
        } else if (requestCode == REQUEST_BAOHUFU) {
            if (data != null) {
                int useNum = data.getIntExtra("baohufu_num", 0);
                // Writes the chosen count into the saved row, then recomputes totalBaohufuNum over
                // all rows so the next window opens with the current order-wide total.
                goodsAdapter.getData().get(clickedPosition).setUseBaohufuNum(useNum);
                goodsAdapter.setUseBaohufu(false);
                goodsAdapter.notifyDataSetChanged();
                //计算总数量
                totalBaohufuNum = 0;
                for (CartItem cartItem : goodsAdapter.getData()) {
                    totalBaohufuNum += cartItem.getUseBaohufuNum();
                }
                refreshPrice();
            }
        }
    }

    /**
     * After the first resume, a non-VIP buyer is re-checked, for example after returning from
     * VipWorkCenterActivity. On becoming VIP, prices are recomputed and the card label is cleared
     * and disabled. The open-VIP hint then shows only for a non-VIP buyer with no card on a
     * non-type-4 order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //从开通VIP页面返回后重新检查VIP状态
        if (!isVip && !isFirstResume) {
            isVip = AppUtils2.isRealNameVerified();
            if (isVip) {
                refreshPrice();
                goodsAdapter.notifyDataSetChanged();
                mTvVipCardNum.setText(null);
                mTvVipCardNum.setEnabled(false);
            }
        }
        if (!isVip && !isVipCardUsed && orderType != 4) {
            mLlOpenVipHint.setVisibility(View.VISIBLE);
        } else {
            mLlOpenVipHint.setVisibility(View.GONE);
        }
        isFirstResume = false;
    }


    /**
     * refreshPrice runs on every outcome, so a failed request still draws totals, with
     * deliveryPrice left at 0. Missing info hides the address block.
     */
    private void loadOrderInfo() {
        orderInfoModel.loadHomeData(new RequestContract.ResultCallback<BaseEntity<DeliveryInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<DeliveryInfo> dataBean) {
                DeliveryInfo info = dataBean.info;
                if (info == null) {
                    mConstlAddresss.setVisibility(View.GONE);
                    refreshPrice();
                    return;
                }
                ShippingAddress address = info.getAddress();
                deliveryPrice = info.getDelivery_price();
                showAddress(address);
                refreshPrice();
            }

            @Override
            public void onFailed(BaseEntity<DeliveryInfo> dataBean) {
                refreshPrice();
            }
        });
    }

    /**
     * A null address hides the block and leaves hasAddress and addressId unchanged. Otherwise it
     * sets the id that submitOrder sends.
     */
    private void showAddress(ShippingAddress address) {
        if(address==null){
            mConstlAddresss.setVisibility(View.GONE);
            return;
        }
        mConstlAddresss.setVisibility(View.VISIBLE);
        mTvHintAddresss.setVisibility(View.GONE);
        hasAddress = true;
        addressId = address.getId();
        mIvAddress.setImageResource(R.drawable.icon_address);
        mTvReceiveName.setText(address.getAccept_name());
        mTvAddress.setText(address.getFull_cityname() + address.getAddress());
        mTvPhone.setText(address.getMobile());
    }

    /**
     * Recomputes all totals from goodsList and redraws the price views. Money sums go through
     * BigDecimal built from String values to avoid binary float residue before being stored back
     * as float.
     */
    private void refreshPrice() {
        // Zeroes the three class-level accumulators; deductSum and allQuan are local and start at
        // zero here.
        resetTotals();
        int size = goodsList.size();
        BigDecimal allQuan=new BigDecimal("0");
        BigDecimal deductSum=new BigDecimal("0");
        // A multiplier applied to each eligible item's net price for the honor discount; 0 or
        // below disables that discount.
        float mallDiscoutn = AppUtils2.getCurrentMallDiscount();
        boolean hasDelivery = false;
        int goodsNums = 0;
        float price_no_delivery = 0;
        for (int i = 0; i < size; i++) {
            CartItem goods = goodsList.get(i);
            float price = goods.getSell_price();
            // Sum of every item's quan; it is used only by the type 4 display.
            allQuan=allQuan.add(new BigDecimal(String.valueOf(goods.getQuan())));
            // For type 2 the amount becomes this item's sell_quan × quantity, e.g. 9.9 × 2 = 19.8;
            // with several items, the last item's value remains.
            if (orderType == 2) voucherAmount=new BigDecimal(String.valueOf(goods.getSell_quan())).multiply(new BigDecimal(goods.getGoods_nums())).floatValue();
            // Group buy sets goodsSumPrice to the unit sell price, not multiplied by quantity. The
            // price used for the free-delivery sum switches to pintuanPrice, and no baohufu, VIP
            // or honor amounts are accumulated.
            if (pintuanId > 0) {
                goodsSumPrice = price;
                price = pintuanPrice;
                goodsNums = goods.getGoods_nums();
            } else {
                // Line total, e.g. 19.9 × 3 = 59.7, added to the running original goods price.
                BigDecimal priceSum = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(goods.getGoods_nums())));
                BigDecimal add = new BigDecimal(String.valueOf(goodsSumPrice)).add(priceSum);
                goodsSumPrice = add.floatValue();//原商品总价格
                //使用的爆护符
                usedBaohufuNum += goods.getUseBaohufuNum();
                //商品数量
                goodsNums += goods.getGoods_nums();

                //计算荣誉折扣
                if (mallDiscoutn > 0 && goods.getEnable_deduct()!=0) {
                    BigDecimal a = priceSum.subtract(baohufuDeduction(goods.getUseBaohufuNum()));
                    deductSum = deductSum.add((a.multiply(new BigDecimal(String.valueOf(mallDiscoutn)))).setScale(2,BigDecimal.ROUND_HALF_UP));
                }
                goodsKeys.add(goods.getGoods_id() + "_" + goods.getProduct_id());
                // Adds deduct_1 percent of the same net line price to vipDiscount, rounding the
                // running total to cents each time; for example, 10 on 58.70 adds 5.87.
                vipDiscount=new BigDecimal(String.valueOf(vipDiscount)).add(new BigDecimal(goods.getDeduct_1()).multiply(priceSum.subtract(baohufuDeduction(goods.getUseBaohufuNum())))
                        .divide(new BigDecimal("100"))).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
            }
            // Items with is_delivery_fee other than 1 count toward the free-delivery sum; any item
            // with 1 makes the whole order ship free.
            if (goods.getIs_delivery_fee() != 1) {
                price_no_delivery = new BigDecimal(String.valueOf(price_no_delivery))
                        .add((new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(goods.getGoods_nums()))))).floatValue();
            } else hasDelivery = true;
        }
        float deliveryP = deliveryPrice;
        String deliveryStr = "快递  ¥" + deliveryP;
        //免运费的情况
        if (orderType == 2 || hasDelivery || price_no_delivery>=freeDeliveryThreshold) {
            deliveryStr = "快递  免运费";
            deliveryP = 0;
        }else {
            //高亮显示运费备注
            SpannableStringBuilder builder = new SpanUtils().append("运费")
                    .append("(全场满"+freeDeliveryThreshold+"元包邮)")
                    .setFontSize(11, true).create();
            mTvDeliveryPriceTxt.setText(builder);
            //免运费的情况不需要提示
            showDeliveryHint(freeDeliveryThreshold, price_no_delivery);
        }
        mTvDeliveryPrice.setText(deliveryStr);
        //按订单类型计算折扣
        if (isPintuan) {
            payAmount = new BigDecimal(String.valueOf(pintuanPrice)).add(new BigDecimal(String.valueOf(deliveryP))).floatValue();
            BigDecimal a = new BigDecimal(String.valueOf(goodsList.get(0).getSell_price())).subtract(new BigDecimal(String.valueOf(pintuanPrice)));
            SpannableStringBuilder spannableString = new SpanUtils()
                    .append("参与拼团，")
                    .append("-¥" + a.toString())
                    .setForegroundColor(Color.RED).create();
            mTvDiscount.setText(spannableString);
            mTvVipCard.setVisibility(View.GONE);
            mTvVipCardNum.setVisibility(View.GONE);
            //去掉开通VIP提示
            mLlOpenVipHint.setVisibility(View.GONE);
            mDividerFee.setVisibility(View.GONE);
            mTvVipDiscount.setVisibility(View.GONE);
            mTvHonorDiscount.setVisibility(View.GONE);
        }else if (orderType == 2) {
            mTvVipCard.setVisibility(View.GONE);
            mTvVipCardNum.setVisibility(View.GONE);
            //去掉开通VIP提示
            mLlOpenVipHint.setVisibility(View.GONE);
            mDividerFee.setVisibility(View.GONE);
            mTvVipDiscount.setVisibility(View.GONE);
            mTvHonorDiscount.setVisibility(View.GONE);

            SpannableStringBuilder discount = new SpanUtils()
                    .append("已使用").append(AppUtils2.getInstance().removeTrailingZeros(voucherAmount)).append("元抵用券，")
                    .append("-¥" + goodsSumPrice).setForegroundColor(Color.RED).create();
            mTvDiscount.setText(discount);
            payAmount = 0;
            mTvToPay.setText("确定兑换");
        }else if(orderType==4){
            mGroupReturnVoucher.setVisibility(View.VISIBLE);
            mGroupDiscount.setVisibility(View.GONE);
            //去掉开通VIP提示
            mLlOpenVipHint.setVisibility(View.GONE);
            //计算需送爆护符
            payAmount = new BigDecimal(String.valueOf(goodsSumPrice)).add(new BigDecimal(String.valueOf(deliveryP))).floatValue();
            String baohufuNum = allQuan.multiply(new BigDecimal("10")).setScale(0, RoundingMode.DOWN).toString();
            SpannableStringBuilder discount = new SpanUtils()
                    .append("返抵用券")
                    .append(AppUtils2.getInstance().removeTrailingZeros(allQuan.floatValue()) + "元")
                    .setForegroundColor(getResources().getColor(R.color.color_desc))
                    .appendLine()
                    .append("送爆护符").append(baohufuNum + "张").setForegroundColor(getResources().getColor(R.color.color_desc))
                    .create();
            mTvReturnVoucher.setText(discount);
        } else {
            //爆护符折扣
            BigDecimal bh_sum = baohufuDeduction(usedBaohufuNum);
            float sum = bh_sum.floatValue();
            if (sum > 0) {
                SpannableStringBuilder discount = new SpanUtils()
                        .append("已使用" + usedBaohufuNum + "张爆护符，")
                        .append("-¥" + sum).setForegroundColor(Color.RED).create();
                mTvDiscount.setText(discount);
            } else {
                mTvDiscount.setText("未使用");
            }
            payAmount = new BigDecimal(String.valueOf(goodsSumPrice)).subtract(bh_sum).add(new BigDecimal(String.valueOf(deliveryP))).floatValue();
            if (isVip || isVipCardUsed) {
                //VIP折扣
                SpannableStringBuilder discount = new SpanUtils()
                        .append("VIP用户尊享折扣，")
                        .append("-¥" + AppUtils2.getInstance().removeTrailingZeros(vipDiscount)).setForegroundColor(Color.RED).create();
                mTvVipDiscount.setText(discount);
                payAmount = new BigDecimal(String.valueOf(payAmount)).subtract(new BigDecimal(String.valueOf(vipDiscount))).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            } else {
                mTvVipDiscount.setText("未开通VIP");
                mTvVipDiscount.setTextColor(getResources().getColor(R.color.color_desc));
            }
            //====更新vip弹框价格
            mTvOpenVipDiscountCoin.setText(String.valueOf(vipDiscount));
            //荣誉折扣
            float honorDisCoin = deductSum.floatValue();
            mTvHonorDiscount.setVisibility(honorDisCoin > 0 ? View.VISIBLE : View.GONE);
            if (honorDisCoin > 0) {
                // The honor name comes from the PREF_HONOR preference and prefixes the discount
                // label.
                String honor = SPUtils.getInstance().getString(AppConstants.PREF_HONOR);
                SpannableStringBuilder honorDiscount = new SpanUtils()
                        .append(honor)
                        .append("折扣，")
                        .append("-¥" + honorDisCoin).setForegroundColor(Color.RED).create();
                mTvHonorDiscount.setText(honorDiscount);
                payAmount = new BigDecimal(String.valueOf(payAmount)).subtract(new BigDecimal(String.valueOf(honorDisCoin))).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }

        }
        mTvGoodsSumPrice.setText("¥" + goodsSumPrice);
        mTvNeedPay.setText("¥" + payAmount);
        SpanUtils sumPrice = new SpanUtils().append("共" + goodsNums + "件，")
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .append("合计").setForegroundColor(Color.BLACK)
                .append("¥" + payAmount).setForegroundColor(Color.RED);
        // The fee note is added only when a delivery fee is actually charged.
        if (deliveryP > 0) {
            sumPrice.append(String.format("\n(含运费%s元)", String.valueOf(deliveryP)))
                    .setFontSize(11, true);
        }
        mTvSumPrice.setText(sumPrice.create());
    }

    /**
     * Converts a baohufu count into a money deduction as count ÷ baohufuPrice, rounded half-up to
     * two places; for example, 25 with a price of 10 gives 2.50. A zero price returns zero and so
     * avoids dividing by zero.
     */
    private BigDecimal baohufuDeduction(int num) {
        if (baohufuPrice == 0) return BigDecimal.ZERO;
        return new BigDecimal(num).divide(new BigDecimal(String.valueOf(baohufuPrice)), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Resets only the fields that refreshPrice accumulates into. payAmount is reassigned by each
     * branch, and deliveryPrice and voucherAmount are kept.
     */
    private void resetTotals() {
        usedBaohufuNum = 0;
        goodsSumPrice = 0;
        vipDiscount = 0;

    }

    /**
     * Shows the free-delivery threshold and the gap computed by AppUtils2.calculateFloat from the
     * threshold and the counted goods sum.
     */
    private void showDeliveryHint(float 需满, float outCoin) {
        mTvDeliveryHint.setVisibility(View.VISIBLE);
        float diff = AppUtils2.calculateFloat(需满, outCoin, 1);
        mTvDeliveryHint.setText(String.format("单笔订单满%s元即享包邮服务，还差%s元包邮，可添加商品至购物车一并提交。", String.valueOf(需满), String.valueOf(diff)));
    }

    /**
     * Reads the tier list from "MALL_ORDER_QUAN_LIST" in the "sp_init" preferences. It returns the
     * max_quan of the tier with the highest order_amount not above payAmount, or 0 when the list
     * is missing or no tier fits. For example, tiers 50→5, 100→10 and 200→30 with payAmount 120
     * give 10. The strict comparison means a tier with order_amount 0 is never chosen, and list
     * order does not matter.
     */
    private float findVoucherMaxQuan(float payAmount) {
        String config = SPUtils.getInstance("sp_init").getString("MALL_ORDER_QUAN_LIST");
        List<AwardLimit> quanList = new Gson().fromJson(config, new TypeToken<List<AwardLimit>>() {}.getType());
        if (quanList == null || quanList.size() == 0) return 0;
        float costAmount = 0;
        float maxQuan = 0;
        for (AwardLimit awardLimit : quanList) {
            if (payAmount >= awardLimit.getOrder_amount() && awardLimit.getOrder_amount() > costAmount) {
                costAmount = awardLimit.getOrder_amount();
                maxQuan = awardLimit.getMax_quan();
            }
        }
        return maxQuan;
    }

    private void showVoucherAmount(String amount){
        SpannableStringBuilder spannableString = new SpanUtils().append("抵用券，").append("-¥" + amount).setForegroundColor(Color.RED).create();
        mTvVoucher.setText(spannableString);
    }

    /**
     * Closes this screen after opening the detail, so going back does not return to the confirmed
     * order.
     */
    private void openOrderDetail(String orderId) {
        Intent intent=new Intent(activity, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        startActivity(intent);
        finish(false);
    }
}
