/*
 * Shows one mall order, fetched by the id in the ORDER_ID extra: its status, address, price
 * breakdown and goods list, plus extra panels for group-buy and pass-free orders. createPresenter
 * builds the two API objects, initView reads the id and sets up the goods list, and loadData
 * fetches the order detail and a hint text. bindOrderInfo then fills the screen, running
 * bindOrderStatus before bindPriceDetail because the pass-free panel reads the payAction that the
 * status step sets. The bottom button starts payment or deletes the order, depending on payAction.
 * Per-goods actions from the adapter lead to confirming receipt or to a review. Payment results
 * and later resumes reload the detail.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.UserBriefInfo;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.entity.mall.MallPintuanGroup;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeConfirmActivity;
import com.syrinor.app.ui.adapter.mall.MallFightHeapFisherAdapter;
import com.syrinor.app.ui.adapter.mall.MallOrderDetailAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class MallOrderDetailActivity extends MVPbaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRVList;

    @BindView(R.id.tv_statues)
    TextView mTvStatues;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.stv_to_pay)
    SuperTextView mStvToPay;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.right_tv)
    TextView mTvRightTitle;
    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;

    /**
     * Read from the intent in initIntent and used for every request about this order; it stays
     * null if the extra is absent.
     */
    private String orderId;
    /**
     * Picks what the bottom button does: 1 opens payment, 3 asks to delete the order, 0 means the
     * button is hidden. It is set only by bindOrderStatus, so it holds the value from the latest
     * load.
     */
    private int payAction;
    @BindView(R.id.ll_bottom_fight)
    View mLlBottomFight;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_delivery_price)
    TextView mTvDeliveryPrice;
    @BindView(R.id.tv_vip_card_status)
    TextView mTvVipCardStatus;
    @BindView(R.id.tv_vip_discount)
    TextView mTvVipDiscount;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_goods_sum_price)
    TextView mTvGoodsSumPrice;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_create_date)
    TextView mTvCreateDate;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.tv_need_pay_text)
    TextView mTvNeedPayText;
    @BindView(R.id.tv_honor_discount)
    TextView mTvHonorDiscount;
    @BindView(R.id.tv_vip_card)
    TextView mTvVipCardHint;
    @BindView(R.id.view_vip_card_line)
    View mViewVipCardLine;
    /**
     * Filled once in createPresenter from AppUtils2.isRealNameVerified(). Together with the
     * order's is_vipcard flag, it decides whether the VIP discount line and the VIP card status
     * text are shown.
     */
    private boolean vipUser;
    @BindView(R.id.group_discount)
    Group mGroupDiscount;
    @BindView(R.id.tv_leave_msg)
    TextView mTvLeaveMsg;
    @BindView(R.id.tv_leave_msg_txt)
    TextView mTvLeaveMsgTxt;
    @BindView(R.id.view_line_bottom)
    View mViewLineBottom;
    @BindView(R.id.ll_join_fight)
    View mLlJoinFight;
    @BindView(R.id.rv_join_fisher)
    RecyclerView mRVJoinFisher;
    @BindView(R.id.stv_fight_detail)
    TextView mStvFightDetail;
    @BindView(R.id.stv_fight_invite)
    TextView mStvFightInvite;

    /**
     * Group-buy data from the latest load, assigned in bindPriceDetail. It is read later by
     * shareGroupBuy and bindJoinFishers, so both depend on a load having finished.
     */
    private MallPintuanGroup pinTuanInfo;
    /**
     * Assigned only in the group-buy branch, and only when at least one person has joined;
     * otherwise it keeps its default of 0. A positive value makes the goods total show the first
     * item's price and is passed to the group detail screen.
     */
    private int groupId;
    private MallOrderDetailAdapter orderAdapter;
    /**
     * Copied from order_amount in bindOrderInfo before the price detail is bound, and sent as the
     * "coin" extra when opening payment.
     */
    private float orderAmount;
    @BindView(R.id.group_return_voucher)
    Group mGroupReturnVoucher;
    @BindView(R.id.tv_return_voucher)
    TextView mTvReturnVoucher;
    /**
     * The order number, known only after bindPriceDetail runs. Until then, copying and paying use
     * null.
     */
    private String orderNo;
    private EntityApi configModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_detail;
    }

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Builds the goods list for this order. Item clicks open the goods detail, and the adapter's
     * order actions are routed to confirmReceive and checkCommentStatus.
     */
    private void initRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        // Disabled so the list scrolls with the enclosing NestedScrollView instead of on its own.
        mRVList.setNestedScrollingEnabled(false);
        // orderId is already set here because initView calls initIntent first; orderNo is still
        // unset at this point and is only assigned once the detail loads.
        orderAdapter = new MallOrderDetailAdapter(R.layout.item_mall_order, orderId, orderNo);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the goods id from the adapter's current data at the clicked position,
                // so it follows the most recent setNewData.
                int goodsId = orderAdapter.getData().get(position).getGoods_id();
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                intent.putExtra("shopid", goodsId);
                startActivity(intent);
                smoothEntry();
            }
        });
        orderAdapter.setListener(new MallOrderDetailAdapter.OrderActionListener() {
            @Override
            public void onConfirmGoods(MallOrderInfoBean.MallOrderGoods orderGoods) {
                // The order-goods id, not the goods id, is passed on as the second argument, so
                // receipt is confirmed per line item.
                confirmReceive(orderId, String.valueOf(orderGoods.getId()));
            }

            @Override
            public void onReview(MallOrderInfoBean.MallOrderGoods orderGoods, String orderNo1) {
                checkCommentStatus(orderGoods, orderNo1);
            }
        });
        mRVList.setAdapter(orderAdapter);
    }

    /**
     * Makes onResume skip the first resume, so only a return to this screen triggers a reload.
     */
    private boolean isFirstResume = true;

    /**
     * Opens the share panel using the group-buy share data together with the current user id.
     */
    private void shareGroupBuy() {
        // Returns early when a group-buy object exists but carries no share data.
        if (pinTuanInfo != null && pinTuanInfo.getShare() == null) {
            return;
        }
        ShareInfo shareInfo = pinTuanInfo.getShare();
        UMShare umShare = new UMShare(this);
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(), 1, shareInfo.getUrl(),
                shareInfo.getTitle(), shareInfo.getText(), shareInfo.getImg(), shareInfo.getMiniweixin_appid()
                , shareInfo.getMiniweixin_url());
        umShare.show();
    }

    @BindView(R.id.ll_root_wx_hint)
    View mLlRootWxHint;
    @BindView(R.id.tv_wx_hint)
    TextView mTtWxHint;
    /**
     * Fetches the "mall_order_tips" config text. On success it shows the hint container with that
     * text; on failure the container is left as it is.
     */
    private void loadWxHint() {
        configModel.loadEntity("mall_order_tips", new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onSuccessful(BaseEntity<String> result) {
                mLlRootWxHint.setVisibility(View.VISIBLE);
                mTtWxHint.setText(result.info);
            }

            @Override
            public void onFailed(BaseEntity<String> result) {

            }
        });

    }

    private MallApi orderModel;

    /**
     * Sets the title and turns the right-hand title area into a button that opens a chat with the
     * "wx_support_demo" id.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("订单详情");
        mTvRightTitle.setText("联系客服");
        mRlRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.showActivity(activity, "wx_support_demo");
            }
        });
    }

    @Override
    protected void initView() {
        // The content stays invisible until bindOrderInfo has filled it, so empty fields never
        // show.
        mScrollView.setVisibility(View.INVISIBLE);
        initIntent();
        initRecyclerView();
    }

    private void initIntent() {
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    /**
     * Fetches the order by its id. On success the whole screen is rebound; on failure only a toast
     * is shown, and the previous content stays.
     */
    private void loadOrderDetail() {
        orderModel.fetchInfoByToken(orderId, new RequestContract.ResultCallback<MallOrderInfoBean>() {
            @Override
            public void onSuccessful(MallOrderInfoBean result) {
                bindOrderInfo(result);
            }

            @Override
            public void onFailed(MallOrderInfoBean result) {
                ToastUtils.showShort("订单详情加载失败");
            }
        });
    }

    /**
     * Loads the order and the hint together. orderModel and configModel must already exist, which
     * createPresenter ensures.
     */
    @Override
    protected void loadData() {
        loadOrderDetail();
        loadWxHint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 carries a chosen ShippingAddress under the "angel_class" extra, and only
        // the address rows are redrawn. Result code 3 reloads everything. Any other code is
        // ignored.
        if (resultCode == 11) {
            if (data != null) {
                ShippingAddress shippingAddress = (ShippingAddress) data.getSerializableExtra("angel_class");
                bindChosenAddress(shippingAddress);
            }
        } else if (resultCode == 3) {
            loadData();
        }
    }

    /**
     * ll_address is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({
            R.id.stv_to_pay, R.id.ll_join_fight, R.id.tv_copy_order_id, R.id.stv_fight_invite,
            R.id.stv_fight_detail, R.id.ll_address
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_order_id:
                copyOrderId(orderNo);
                break;
            case R.id.stv_to_pay:
                // Depends on payAction from the last bindOrderStatus. With payAction 0 the button
                // is hidden, so neither branch runs.
                if (payAction == 1) {
                    goToPay();
                } else if (payAction == 3) {
                    DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示",
                            "您确定要删除该订单吗?", "", "", 0, new DialogClickListener() {
                                @Override
                                public void onClick(String dialogID, String Options) {
                                    deleteOrder(orderId);
                                }
                            });
                }
                break;
            case R.id.ll_join_fight:
            case R.id.stv_fight_detail:

                openFightDetail();
                break;
            case R.id.stv_fight_invite:
                shareGroupBuy();
                break;
        }
    }

    /**
     * The first resume is skipped. Every later one refetches the order detail, but not the hint,
     * so status changes made on other screens appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            loadOrderDetail();
        }
        isFirstResume = false;
    }

    /**
     * Shows the status title, with the subtitle on a second line when it is non-empty. setFontSize
     * applies to the last appended span, so only the subtitle is drawn at 12dp.
     */
    private void bindOrderStatus(MallOrderInfoBean.MallOrderInfo orderInfo) {
        String statusTitle = orderInfo.getStatus_title();
        String statusSubTitle = orderInfo.getStatus_subtitle();
        SpannableStringBuilder
                spannableStringBuilder = new SpanUtils()
                .append(statusTitle)
                .append(TextUtils.isEmpty(statusSubTitle) ? "" : "\n" + statusSubTitle)
                .setFontSize(12, true)
                .create();
        mTvStatues.setText(spannableStringBuilder);
        int status = orderInfo.getStatus();
        int payStatus = orderInfo.getPay_status();
        int distributionStatus = orderInfo.getDistribution_status();
        // 待支付
        if (payStatus == 0 && status == 1 && distributionStatus == 0) {
            payAction = 1;
            mStvToPay.setText("去支付");
            mStvToPay.setVisibility(View.VISIBLE);
            mStvToPay.setStrokeColor(Color.RED);
            mStvToPay.setTextColor(Color.RED);
        } else if (status == 3 || status == 4 || status == 5
                || status == 8) {
            payAction = 3;
            mStvToPay.setText("删除订单");
            mStvToPay.setVisibility(View.VISIBLE);
            mStvToPay.setStrokeColor(getResources().getColor(R.color.color_desc));
            mStvToPay.setTextColor(getResources().getColor(R.color.color_desc));
        } else {
            // Every other status hides both the button and the group-buy bottom bar. The group-buy
            // branch of bindPriceDetail runs afterwards and may show that bar again.
            payAction = 0;
            mStvToPay.setVisibility(View.GONE);
            mLlBottomFight.setVisibility(View.GONE);
        }
    }

    // 选择收货地址
    private void chooseAddress() {
        Intent intent = new Intent(activity, MyReceiveAddresActivity.class);
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    /**
     * Passes groupId, which is 0 unless the order is a group-buy that someone has joined.
     */
    private void openFightDetail() {
        Intent intent = new Intent(activity, MallFightDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, groupId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Creates the API objects that loadData and the callbacks rely on, and reads the verification
     * flag into vipUser. No presenter is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        vipUser = AppUtils2.isRealNameVerified();
        orderModel = new MallApi(this);
        configModel = new EntityApi(this);
        return null;
    }

    /**
     * Sets orderAmount before the status, address and price steps, then fills the goods list and
     * makes the content visible.
     */
    private void bindOrderInfo(MallOrderInfoBean responseBean) {
        MallOrderInfoBean.MallOrderInfo orderInfo = responseBean.getOrder_info();
        List<MallOrderInfoBean.MallOrderGoods> listGoods = responseBean.getGoods_list();
        orderAmount = orderInfo.getOrder_amount();
        bindOrderStatus(orderInfo);
        bindOrderAddress(orderInfo);
        bindPriceDetail(responseBean);
        orderAdapter.setNewData(listGoods);
        // Hands the order info to the adapter, so its per-item actions can depend on the order
        // state.
        orderAdapter.setOnOrderActionListener(orderInfo);
        mScrollView.setVisibility(View.VISIBLE);
        // With is_vipcard 0, the VIP card rows are hidden regardless of vipUser.
        if (orderInfo.getIs_vipcard() == 0) {
            mTvVipCardHint.setVisibility(View.GONE);
            mTvVipCardStatus.setVisibility(View.GONE);
            mViewVipCardLine.setVisibility(View.GONE);
        }
    }

    private void bindOrderAddress(MallOrderInfoBean.MallOrderInfo orderInfo) {
        mTvReceiveName.setText(orderInfo.getAccept_name());
        mTvAddress.setText(orderInfo.getAddress());
        mTvPhone.setText(orderInfo.getMobile());
    }


    /**
     * Redraws only the address rows from a picked address; the city name and street are joined
     * with no separator.
     */
    private void bindChosenAddress(ShippingAddress shippingAddress) {
        mTvReceiveName.setText(shippingAddress.getAccept_name());
        mTvAddress.setText(shippingAddress.getFull_cityname()
                + shippingAddress.getAddress());
        mTvPhone.setText(shippingAddress.getMobile());
    }

    /**
     * Fills the price section. The order_type string selects one of five layouts, and any other
     * value, including an unknown type, uses the default layout. order_type must be non-null,
     * since a switch on a String dereferences it.
     */
    private void bindPriceDetail(MallOrderInfoBean responseBean) {
        MallOrderInfoBean.MallOrderInfo orderInfo = responseBean.getOrder_info();
        pinTuanInfo = orderInfo.getPintuan();
        // 爆护符
        int spendBaohufu = orderInfo.getSpend_baohufu();
        // Holds the same value as the orderAmount field; this local is what the "need to pay" text
        // shows.
        float orderAmount = orderInfo.getOrder_amount();
        float deliveryPrice = orderInfo.getReal_freight();
        float promotions = orderInfo.getPromotions();

        String deliveryPriceString = "";
        // A freight of exactly 0 shows the free-shipping text; any other value, e.g. 8.0, shows as
        // "¥8.0".
        if (deliveryPrice == 0) {
            deliveryPriceString = "快递  免运费";
        } else {
            deliveryPriceString = "快递  ¥" + deliveryPrice;
        }

        int honorId = orderInfo.getHonor_id();
        orderAdapter.setHonorLevel(honorId);
        String orderType = orderInfo.getOrder_type();

        int type = -1;
        switch (orderType) {
            // 返抵用券
            case "fan_quan":
                type = 0;
                break;
            // 使用抵用券
            case "mall_quan":
                type = 1;
                break;
            // 拼团
            case "groupon":
                type = 2;
                break;
            // 砍价
            case "kan":
                type = 3;
                break;
            case "miandan":
                type = 4;
                break;
        }
        orderAdapter.setOrderType(orderType);
        // The return-voucher flag is set to true before the switch, whatever the order type.
        orderAdapter.setHideReturnVoucher(true);
        switch (type) {
            case 0:
                mGroupReturnVoucher.setVisibility(View.VISIBLE);
                mTvVipCardStatus.setVisibility(View.GONE);
                mTvVipCardHint.setVisibility(View.GONE);
                mGroupDiscount.setVisibility(View.GONE);
                // The booster count comes from AppUtils2.calculateInt using fan_quan and 10, and
                // is shown after the voucher amount.
                int count = AppUtils2.calculateInt(orderInfo.getFan_quan(), 10f, 2, 1);
                SpannableStringBuilder
                        spannableStringRebate = new SpanUtils()
                        .append("返抵用券")
                        .append(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(orderInfo.getFan_quan())) + "元")
                        .setForegroundColor(getResources().getColor(R.color.color_desc))
                        .appendLine()
                        .append("送爆护符")
                        .append(count + "张")
                        .setForegroundColor(getResources().getColor(R.color.color_desc))
                        .create();
                mTvReturnVoucher.setText(spannableStringRebate);

                break;
            case 1:
                mTvVipCardStatus.setVisibility(View.GONE);
                mTvVipCardHint.setVisibility(View.GONE);
                mTvVipDiscount.setVisibility(View.GONE);
                mTvHonorDiscount.setVisibility(View.GONE);
                // The voucher line shows the voucher value and then payable_amount as the amount
                // deducted.
                SpannableStringBuilder
                        spannableStringVoucher = new SpanUtils()
                        .append("已使用")
                        .append(String.valueOf(orderInfo.getYong_quan()))
                        .append("元抵用券，")
                        .append("-¥" + orderInfo.getPayable_amount())
                        .setForegroundColor(Color.RED)
                        .create();
                mTvDiscount.setText(spannableStringVoucher);
                break;
            case 2:
                // 拼团
                float groupDiscount = new BigDecimal(String.valueOf(responseBean.getGoods_list().get(0).getGoods_price()))
                        .subtract(new BigDecimal(String.valueOf(responseBean.getGoods_list().get(0).getReal_price()))).floatValue();
                SpannableStringBuilder
                        spannableStringGroup = new SpanUtils()
                        .append("参与拼团，")
                        .append("-¥" + groupDiscount)
                        .setForegroundColor(Color.RED)
                        .create();
                mTvDiscount.setText(spannableStringGroup);
                mTvVipCardStatus.setVisibility(View.GONE);
                mTvVipCardHint.setVisibility(View.GONE);
                mTvVipDiscount.setVisibility(View.GONE);
                mTvHonorDiscount.setVisibility(View.GONE);
                // The join panel, avatars, bottom bar and detail button appear only once someone
                // has joined.
                if (pinTuanInfo != null && pinTuanInfo.getJoined()
                        > 0) {
                    mLlJoinFight.setVisibility(View.VISIBLE);
                    mRVJoinFisher.setVisibility(View.VISIBLE);
                    mLlBottomFight.setVisibility(View.VISIBLE);
                    mStvFightDetail.setVisibility(View.VISIBLE);
                    groupId = pinTuanInfo.getGroup_id();
                    // The invite button appears only while seats remain, e.g. limit 3 with 2
                    // joined. It is never hidden here, so a view shown by an earlier load stays
                    // visible.
                    if (pinTuanInfo.getLimit_number() > pinTuanInfo.getJoined()) {
                        mStvFightInvite.setVisibility(View.VISIBLE);
                    }
                    List<UserBriefInfo> userList = pinTuanInfo.getUserlist();
                    bindJoinFishers(userList);
                }
                break;
            case 3:

                // 砍价
                float orderDiscount = new BigDecimal(String.valueOf(orderInfo.getPayable_amount())).subtract(new BigDecimal(String.valueOf(orderInfo.getOrder_amount()))).floatValue();
                SpannableStringBuilder
                        spannableStringOrder = new SpanUtils()
                        .append("砍价成功，")
                        .append("-¥" + orderDiscount)
                        .setForegroundColor(Color.RED)
                        .create();
                mTvDiscount.setText(spannableStringOrder);
                mTvVipCardStatus.setVisibility(View.GONE);
                mTvVipCardHint.setVisibility(View.GONE);
                mTvVipDiscount.setVisibility(View.GONE);
                mTvHonorDiscount.setVisibility(View.GONE);
                break;
            case 4:
                // There is no break after this call, so pass-free orders also run the default
                // discount layout below.
                bindPassFreeStatus(orderInfo);
            default:
                // 使用爆护符
                if (spendBaohufu > 0) {

                    // The per-booster rate is read from the "sp_init" preferences.
                    float bate = SPUtils.getInstance("sp_init").getFloat("BATE_BAOHUFU");
                    // The rate times the count, rounded half-up to 2 places. For example, a rate
                    // of 0.5 with 3 boosters gives "1.50".
                    String money = new BigDecimal(String.valueOf(bate)).multiply(new BigDecimal(spendBaohufu)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    SpannableStringBuilder spannableString1 = new SpanUtils()
                            .append("已使用" + spendBaohufu + "张爆护符，")
                            .append("-" + ("¥" + money))
                            .setForegroundColor(Color.RED)
                            .create();
                    mTvDiscount.setText(spannableString1);
                } else {
                    mTvDiscount.setText("未使用爆护符");
                }
                // VIP折扣
                if (vipUser || orderInfo
                        .getIs_vipcard() == 1) {
                    SpannableStringBuilder
                            spannableStringVip = new SpanUtils()
                            .append("VIP用户尊享折扣，")
                            .append("-¥" + orderInfo.getReferral_promotions())
                            .setForegroundColor(Color.RED)
                            .create();
                    mTvVipDiscount.setText(spannableStringVip);
                } else {
                    mTvVipDiscount.setVisibility(View.GONE);
                }
                // A positive honor_zk shows a line prefixed by the name AppUtils2.getHonorName
                // returns for honorId.
                float discountPrice = orderInfo.getHonor_zk();
                if (discountPrice > 0) {
                    mTvHonorDiscount.setVisibility(View.VISIBLE);
                    String honorName = AppUtils2.getHonorName(honorId);
                    SpannableStringBuilder
                            spannableStringHonor = new SpanUtils()
                            .append(honorName)
                            .append("折扣，")
                            .append("-¥" + discountPrice)
                            .setForegroundColor(Color.RED)
                            .create();
                    mTvHonorDiscount.setText(spannableStringHonor);
                } else {
                    mTvHonorDiscount.setVisibility(View.GONE);
                }
                // Clears the discount line when there is no honor discount, no VIP, no
                // promotions and no booster use.
                if (discountPrice <= 0 && !vipUser && orderInfo.getIs_vipcard() != 1 && promotions <= 0 && spendBaohufu <= 0) {
                    mTvDiscount.setText(null);
                }
                break;
        }
        mTvDeliveryPrice.setText(deliveryPriceString);
        mTvLeaveMsg.setText(orderInfo.getPostscript());
        // groupId is positive only after the group-buy branch has run with someone joined; the sum
        // then shows the first item's goods_price rather than payable_amount.
        if (groupId > 0) {
            // 拼团订单取第一个商品
            mTvGoodsSumPrice.setText("¥" + responseBean.getGoods_list().get(0).getGoods_price());
        } else {
            mTvGoodsSumPrice.setText("¥" + orderInfo.getPayable_amount());
        }
        mTvNeedPay.setText("¥" + orderAmount);
        // Saved for copying and payment; it is only available after this point.
        orderNo = orderInfo.getOrder_no();
        mTvOrderId.setText("订单编号：" + orderInfo.getOrder_no());
        mTvCreateDate.setText(orderInfo.getCreate_time());
        // 是否为vip
        if (!vipUser) {
            if (orderInfo.getIs_vipcard() == 0) {
                mTvVipCardStatus.setText("未使用");
                mTvVipCardStatus.setTextColor(getResources().getColor(R.color.color_desc));
            } else {
                mTvVipCardStatus.setText("已使用");
                mTvVipCardStatus.setTextColor(Color.RED);
            }
        }
    }

    @BindView(R.id.group_pass_free)
    Group mGroupPassFree;
    @BindView(R.id.iv_pf_to_join)
    View mIvPf2Join;
    @BindView(R.id.tv_pf_content)
    TextView mTvPfContent;

    /**
     * Shows the pass-free panel and marks the order as pass-free, so goToPay sends type 3. The
     * join arrow is hidden first and shown again only for miandan_status 0.
     */
    private void bindPassFreeStatus(MallOrderInfoBean.MallOrderInfo orderInfo) {
        isPassFree = true;
        mGroupPassFree.setVisibility(View.VISIBLE);
        mIvPf2Join.setVisibility(View.GONE);
        int miandanStatus = orderInfo.getMiandan_status();
        switch (miandanStatus) {
            case 0:
                // The join link is offered only when the order is not awaiting payment. This
                // relies on bindOrderStatus having set payAction earlier in the same bind.
                if (payAction != 1) {
                    mIvPf2Join.setVisibility(View.VISIBLE);
                    mTvPfContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPassFreeConfirm(orderId);
                        }
                    });
                }
                mTvPfContent.setText("立即参与");
                break;
            case 1:
                mTvPfContent.setText("进行中");
                break;
            case 2:
                float orderAmount = orderInfo.getOrder_amount();
                float miandanAmount = orderInfo.getMiandan_amount();
                // 计算返还比例
                if (miandanAmount > 0) {
                    float rebateRate = AppUtils2.calculateFloat(miandanAmount, orderAmount, 3);
                    // The cast truncates, so a rate of 0.333 shows as 33%.
                    int percentageDiscount = (int) (rebateRate * 100);
                    SpannableStringBuilder
                            spannableStringVoucher = new SpanUtils()
                            .append("已返" + percentageDiscount + "%，")
                            .append(getResources().getString(R.string.RMB) + miandanAmount)
                            .setForegroundColor(Color.RED)
                            .create();
                    mTvPfContent.setText(spannableStringVoucher);
                }
                break;
            case 3:
                mTvPfContent.setText("很遗憾，闯关失败");
                break;
            case 4:
                mTvPfContent.setText("已过期");
                break;
        }
    }


    private void openPassFreeConfirm(String orderId) {
        Intent intent = new Intent(activity, PassFreeConfirmActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
        smoothEntry();
    }


    /**
     * Sends the amount, number and id to payment, with type 3 for pass-free orders and 1
     * otherwise. A result code of 3 from that screen reloads this one.
     */
    private void goToPay() {
        Intent intent = new Intent(activity, MallPayActivity.class);
        intent.putExtra("coin", orderAmount);
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("type", isPassFree ? 3 : 1);
        startActivityForResult(intent, 0);
        smoothEntry();
    }


    /**
     * Opens the review editor for one goods line, passing its goods id, name and image with the
     * order number.
     */
    private void openPublishComment(MallOrderInfoBean.MallOrderGoods orderGoods, String orderNo) {
        Intent intent = new Intent(activity, PublishMallOrderCommentActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, orderGoods.getGoods_id());
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("title", orderGoods.getGoods_name());
        intent.putExtra(AppConstants.EXTRA_PICTURE_PATH, orderGoods.getImg());
        startActivity(intent);
        smoothEntry();
    }

    /**
     * The orderNo parameter receives the order-goods id from confirmReceive. On success a toast is
     * shown and the whole detail and hint are reloaded.
     */
    private void receiveOrder(String orderId, String orderNo) {
        orderModel.submitFormByCode(orderId, orderNo,
                2, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean result) {
                        AppUtils2.getInstance().showResultToast(result);
                    }

                    @Override
                    public void onSuccessful(BaseBean result) {
                        AppUtils2.getInstance().showResultToastWithMessage(result, "收货成功");
                        loadData();
                    }
                });
    }

    /**
     * On success, returns result code 16 with the deleted ORDER_ID to the caller and closes this
     * screen; on failure only a toast is shown.
     */
    private void deleteOrder(String orderId) {
        orderModel.submitFormByCode(orderId, "",
                9, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean result) {
                        AppUtils2.getInstance().showResultToastWithMessage(result, "删除订单失败");
                    }

                    @Override
                    public void onSuccessful(BaseBean result) {
                        AppUtils2.getInstance().showResultToastWithMessage(result, "成功删除订单");
                        Intent intent = new Intent();
                        intent.putExtra("ORDER_ID", orderId);
                        setResult(16, intent);
                        finish(true);
                    }
                });
    }

    /**
     * Shows joined members in a horizontal row. A fresh adapter is created on every call, and the
     * item decoration is guarded so reloads don't stack margins.
     */
    private void bindJoinFishers(List<UserBriefInfo> userBriefInfos) {
        mRVJoinFisher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The item decoration is added only once to the same RecyclerView.
        if (mRVJoinFisher.getItemDecorationCount() == 0) {
            mRVJoinFisher.addItemDecoration(new MarginItemDecoration(0, 0, SizeUtils.dp2px(5), 0));
        }
        MallFightHeapFisherAdapter heapFisherAdapter = new MallFightHeapFisherAdapter(R.layout.item_mall_fight_heap, groupId, -1);
        heapFisherAdapter.setAvatarSize(SizeUtils.dp2px(30));
        mRVJoinFisher.setAdapter(heapFisherAdapter);
        heapFisherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MallFightDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, groupId);
                startActivity(intent);
                smoothEntry();
            }
        });

        // Pads the row with empty UserBriefInfo entries for the open seats, e.g. limit 5 with 2
        // joined adds 3. The entries are appended to the list passed in, so that list must be
        // modifiable.
        int remain = pinTuanInfo.getLimit_number() - pinTuanInfo.getJoined();
        for (int i = 0; i < remain; i++) {
            userBriefInfos.add(new UserBriefInfo());
        }
        heapFisherAdapter.setNewData(userBriefInfos);
    }

    /**
     * Set by bindPassFreeStatus and never cleared here; goToPay reads it to choose the payment
     * type.
     */
    private boolean isPassFree;

    /**
     * Asks whether this goods line already has a review. Success opens the existing post by
     * ask_id; a failure with errcode 301 opens the review editor; any other failure shows the
     * server's message.
     */
    private void checkCommentStatus(MallOrderInfoBean.MallOrderGoods orderGoods, String orderNo) {

        orderModel.fetchDetailById(orderGoods.getGoods_id(), String.valueOf(orderGoods.getId())
                , new RequestContract.ResultCallback<BaseEntity>() {
                    @Override
                    public void onFailed(BaseEntity result) {
                        if (result.errcode == 301) {
                            openPublishComment(orderGoods, orderNo);
                        } else {
                            AppUtils2.getInstance().showResultToast(result);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseEntity result) {
                        openDynamicDetail(result.ask_id);
                    }
                });
    }

    private void openDynamicDetail(int id) {
        DynamicDetailActivity.showActivity(activity, id);
    }

    /**
     * Asks for confirmation first; receiveOrder runs only from the dialog's click callback.
     */
    private void confirmReceive(final String orderId, final String orderNo) {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示", "您确定收货吗?",
                "确定", "取消", 0, new DialogClickListener() {
                    @Override
                    public void onClick(String dialogID, String Options) {
                        receiveOrder(orderId, orderNo);
                    }
                });
    }

    /**
     * Copies the value passed in, which is orderNo at the call site, as plain text with no label,
     * then shows a toast.
     */
    private void copyOrderId(String orderId) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, orderId);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("订单编号复制成功");
    }
}
