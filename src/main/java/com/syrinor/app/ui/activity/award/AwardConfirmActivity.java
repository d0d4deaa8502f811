/*
 * Confirmation screen for buying prize-pool goods, in a single-item mode (type 0) or a multi-item
 * mode (any other type). initView reads the intent extras, switches the layouts and creates both
 * adapters; loadData then fetches the default address and fills in prices, so loadData relies on
 * what initView parsed. An address comes from the address request or from the address picker's
 * result, and only then can the pay button submit. A submitted order goes through AwardPresenter,
 * and its result opens the pay screen with the order amount, number and id before this screen
 * closes. In multi mode, totals are computed with BigDecimal, and so is the number of
 * participation numbers the purchase earns.
 */
package com.syrinor.app.ui.activity.award;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.award.GoodsQuantity;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.ui.activity.mall.MyReceiveAddresActivity;
import com.syrinor.app.ui.adapter.award.AwardConfirmAdapter;
import com.syrinor.app.ui.adapter.award.AwardShowGoodsAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 确认订单
 */
public class AwardConfirmActivity extends MVPbaseActivity {

    @BindView(R.id.constl_address)
    ConstraintLayout mConstlAddress;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.tv_hint_add_address)
    TextView mTvHintAddAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.stv_award_stage)
    SuperTextView mStvAwardStage;
    @BindView(R.id.ll_single_goods)
    ViewGroup mLlSingleGoods;
    @BindView(R.id.et_leave_msg)
    EditText mEtLeaveMsg;
    @BindView(R.id.group_leave_msg)
    Group mGroupLeaveMsg;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_transport_fee)
    TextView mTvTransportFee;
    @BindView(R.id.tv_sum_desc)
    TextView mTvSumDesc;
    @BindView(R.id.stv_to_pay)
    SuperTextView mStvToPay;
    @BindView(R.id.rv_multi_goods)
    RecyclerView mRVMultiGoods;
    @BindView(R.id.tv_proxy)
    TextView mTvProxy;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;


    /**
     * Read from the "type" extra, defaulting to 0. Only the value 1 builds the goods JSON in
     * submitMultiOrder and uses the multi layout in updatePriceSummary.
     */
    private int orderType;  //0 单件 1 多件
    private CartItem singleGoods; //单件商品
    private List<CartItem> multiGoodsList; //多商品
    private List<AwardGoods> awardGoods; //奖池商品
    private int awardId; //抽奖ID
    private String issueNo;
    /**
     * Taken from the first pool goods' price, and stays 0 when no "key" list arrives.
     */
    private float unitPrice; //奖池单价，每满此金额获得一个参与号码

    /**
     * Set only by showAddress; the pay button refuses to submit until it is true.
     */
    private boolean addressSelected;
    private int addressId; //选中的地址的ID
    /**
     * Set only in the single-order path and cleared there on failure or on a non-null success.
     */
    private boolean submitting;

    private AwardPresenter orderPresenter;
    private MallRequest3 addressPresenter;

    private AwardShowGoodsAdapter singleGoodsAdapter;
    private AwardConfirmAdapter multiGoodsAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // The address presenter is built here, while the base class is given no presenter.
        addressPresenter = new MallRequest3(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_confirm;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("确认订单");
    }

    @Override
    protected void initView() {
        initIntent();
        setupSingleGoodsList();
        setupMultiGoodsList();
    }


    @Override
    protected void loadData() {
        // Runs after initView, so orderType, the goods lists and both adapters are already in
        // place for updatePriceSummary.
        loadAddress();
        updatePriceSummary();
    }

    /**
     * 加载地址信息
     */
    private void loadAddress() {
        addressPresenter.loadHomeData(new RequestContract.ResultCallback<BaseEntity<DeliveryInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<DeliveryInfo> entity) {
                DeliveryInfo entity1 = entity.info;
                if (entity1 == null) {
                    mConstlAddress.setVisibility(View.GONE);
                    return;
                }
                ShippingAddress mShippingAddress = entity1.getAddress();
                showAddress(mShippingAddress);
            }

            @Override
            public void onFailed(BaseEntity<DeliveryInfo> entity) {

            }
        });
    }


    /**
     * 多件商品列表
     */
    private void setupMultiGoodsList() {
        multiGoodsAdapter = new AwardConfirmAdapter(R.layout.item_award_confirm_list);
        RecyclerView.ItemDecoration itemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line);
        setupRecyclerView(mRVMultiGoods, multiGoodsAdapter, new LinearLayoutManager(this), itemDecoration);

        multiGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row opens the detail page of that cart item's goods id.
                openGoodsDetail(multiGoodsAdapter.getData().get(position).getGoods_id());
            }
        });

    }

    /**
     * 奖池商品列表
     */
    private void setupSingleGoodsList() {
        // The pool goods are shown in a two-column grid, with prices hidden by the adapter.
        mRvList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        singleGoodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list);
        mRvList.setAdapter(singleGoodsAdapter);
        singleGoodsAdapter.setHidePrice(true);

    }

    @OnClick({R.id.ll_address, R.id.tv_proxy, R.id.stv_to_pay})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_proxy:
                AppUtils2.openLink(activity, "https://h5.shop.example/ads/3752.html");
                break;
            case R.id.ll_address:
                openAddressList();
                break;
            case R.id.stv_to_pay:
                // A pending single order blocks a repeat tap. Without an address only a toast is
                // shown; otherwise type 0 goes to the single-order call and every other type to
                // the multi-order call.
                if (submitting) {
                    ToastUtils.showShort("正在下单中...");
                    return;
                }
                if (addressSelected) {
                    if (orderType == 0) {
                        submitSingleOrder();
                    } else {
                        submitMultiOrder();
                    }
                } else {
                    ToastUtils.showShort("请选择收货地址");
                }
                break;
        }
    }

    /**
     * 单件商品创建订单
     */
    private void submitSingleOrder() {
        // Created on first submit and reused for later submits.
        if (orderPresenter == null) {
            orderPresenter = new AwardPresenter(this);
        }
        // The single order is built from the first cart item, using its hy_id as the issue id,
        // plus goods id, product id, count and the chosen address id.
        int issue_id = singleGoods.getHy_id();
        int goods_id = singleGoods.getGoods_id();
        int product_id = singleGoods.getProduct_id();
        submitting = true;
        orderPresenter.loadAwardsWithDefault(issue_id, goods_id, product_id, singleGoods.getGoods_nums(), addressId, new RequestContract.ResultCallback<MallCommitOrderBean>() {

            @Override
            public void onFailed(MallCommitOrderBean bean) {
                submitting = false;
                AppUtils2.getInstance().showResultToastWithMessage(bean, "操作失败");
            }

            @Override
            public void onSuccessful(MallCommitOrderBean bean) {
                if (bean != null) {
                    submitting = false;
                    // The pay screen gets the amount, order number, order id and type 2. This
                    // screen then finishes, so it does not handle that screen's result.
                    Intent intent = new Intent(activity, MallPayActivity.class);
                    intent.putExtra("coin", bean.getOrder_amount());
                    intent.putExtra("ORDER_NO", bean.getOrder_no());
                    intent.putExtra("ORDER_ID", bean.getOrder_id());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 0);
                    finish(false);
                }

            }
        });

    }

    /**
     * 多件商品创建订单
     */
    private void submitMultiOrder() {
        if (orderPresenter == null) {
            orderPresenter = new AwardPresenter(this);
        }
        // The goods JSON is built only for type 1; any other type sends null. Two cart items give
        // a two-element JSON array of GoodsQuantity objects, each made from a goods id, product id
        // and count.
        String goods_weight = null;
        if (orderType == 1) {
            List<GoodsQuantity> list = new ArrayList<>();
            for (CartItem goods : multiGoodsList) {
                list.add(new GoodsQuantity(goods.getGoods_id(), goods.getProduct_id(), goods.getGoods_nums()));
            }
            goods_weight = new Gson().toJson(list);
        }
        String trim = mEtLeaveMsg.getText().toString().trim();
        // The order is sent with the award id from the intent, the chosen address id and the
        // trimmed message, which may be empty.
        orderPresenter.commitEncodedOrder(awardId, addressId, trim, goods_weight,
                new RequestContract.ResultCallback<MallCommitOrderBean>() {

                    @Override
                    public void onFailed(MallCommitOrderBean bean) {
                        AppUtils2.getInstance().showResultToastWithMessage(bean, "操作失败");
                    }

                    @Override
                    public void onSuccessful(MallCommitOrderBean bean) {
                        if (bean != null) {
                            Intent intent = new Intent(activity, MallPayActivity.class);
                            intent.putExtra("coin", bean.getOrder_amount());
                            intent.putExtra("ORDER_NO", bean.getOrder_no());
                            intent.putExtra("ORDER_ID", bean.getOrder_id());
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 0);
                            finish(false);
                        }

                    }
                });

    }

    private void openGoodsDetail(int id) {
        Intent intent = new Intent(activity, AwardWebGoodsDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }

    private void openGoodsDetailById(int id) {
        Intent intent = new Intent(activity, AwardWebGoodsDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }

    private void openAddressList() {
        // Extra type 1 opens the picker; onActivityResult reads its answer through result code 11.
        Intent intent = new Intent(this, MyReceiveAddresActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    private void showAddress(ShippingAddress mShippingAddress) {
        // A null address hides the block, and an earlier selection, if any, stays in effect.
        if (mShippingAddress == null) {
            mConstlAddress.setVisibility(View.GONE);
            return;
        }
        mConstlAddress.setVisibility(View.VISIBLE);
        mTvHintAddAddress.setVisibility(View.GONE);

        addressSelected = true;
        // This id is what both order calls send as the delivery address.
        addressId = mShippingAddress.getId();
        mIvAddress.setImageResource(R.drawable.icon_address);

        mTvReceiveName.setText(mShippingAddress.getAccept_name());
        // The city name and the street address are joined with no separator.
        mTvAddress.setText(mShippingAddress.getFull_cityname() + mShippingAddress.getAddress());
        mTvPhone.setText(mShippingAddress.getMobile());

    }

    /**
     * 显示 共计，运费，小计
     */
    private void updatePriceSummary() {
        // The pool grid is filled from the "key" list, which is null if that extra was absent.
        setAwardGoods(awardGoods);
        mTvTransportFee.setText("快递 免运费");

        SpannableStringBuilder spannableString = new SpanUtils().append("我已经阅读并同意")
                .append("《鸿运当头用户服务协议》").setForegroundColor(getResources().getColor(R.color.theme_color))
                .create();

        mTvProxy.setText(spannableString);

        if (orderType == 1) {
            mStvAwardStage.setText("第" + issueNo + "期");
            multiGoodsAdapter.setNewData(multiGoodsList);

            // Each float goes through String.valueOf before BigDecimal, so 19.9f becomes exactly
            // 19.9 rather than its binary expansion.
            BigDecimal sumPrice = new BigDecimal("0");
            BigDecimal bigDecimal1 = new BigDecimal("0");
            for (CartItem cartItem : multiGoodsList) {
                float item_price = cartItem.getSell_price();
                int goods_nums = cartItem.getGoods_nums();

                // The total is the sum of price times count: items at 19.9 x 2 and 5 x 1 give
                // 44.8.
                sumPrice = sumPrice.add(new BigDecimal(String.valueOf(item_price)).multiply(new BigDecimal(String.valueOf(goods_nums))));

                // Each item's subtotal is also weighted by its hongyun_pct. With a pct of 0.5 on
                // both items above, this sum is 22.4.
                bigDecimal1 = bigDecimal1.add(new BigDecimal(String.valueOf(item_price))
                        .multiply(new BigDecimal(String.valueOf(goods_nums)))
                        .multiply(new BigDecimal(String.valueOf(cartItem.getHongyun_pct()))));
            }

            mTvSumPrice.setText(sumPrice.toString());
            // The weighted sum is rounded to two decimals, half up, before the count is taken.
            bigDecimal1 = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP);
            // The int cast drops the fraction, so 22.4 / 10 gives 2 participation numbers.
            int i = (int) (bigDecimal1.floatValue() / unitPrice);
            // The summary lists the free shipping and the total, then the weighted amount, the
            // per-number threshold and the number count, on separate lines.
            SpannableStringBuilder builder = new SpanUtils()
                    .append("免运费").setFontSize(11, true)
                    .append(" 合计：").setFontSize(13, true).setForegroundColor(Color.BLACK)
                    .append(getResources().getString(R.string.RMB) + sumPrice.toString()).setForegroundColor(Color.RED).setFontSize(14, true)
                    .append("\n").append("当前累计鸿运金额").append(getResources().getString(R.string.RMB) + bigDecimal1.floatValue()).setForegroundColor(Color.RED)
                    .append("\n").append("本期鸿运金额每满").append("¥" + unitPrice).setForegroundColor(Color.RED).append("获得一个参与号码").append("\n")
                    .append("结算后您将获得").append(String.valueOf(i)).setFontSize(11, true).setForegroundColor(Color.RED).append("个参与号码")

                    .create();
            mTvSumDesc.setText(builder);
        } else {

            // In single mode, the issue number comes from the item itself rather than from the
            // "ORDER_NO" extra.
            mStvAwardStage.setText("第" + singleGoods.getIssue_num() + "期");

            // The subtotal is price times count, so 19.9 x 3 gives 59.7; the same string is reused
            // in the summary.
            String s = new BigDecimal(String.valueOf(singleGoods.getSell_price())).multiply(new BigDecimal(String.valueOf(singleGoods.getGoods_nums())))
                    .toString();
            mTvSumPrice.setText(s);
            String s1 = getResources().getString(R.string.RMB) + singleGoods.getSell_price();
            mTvPrice.setText(s1);

            mTvGoodsNum.setText("x" + singleGoods.getGoods_nums());

            SpannableStringBuilder builder = new SpanUtils()
                    .append("共计").setFontSize(13, true)
                    .append(String.valueOf(singleGoods.getGoods_nums())).append("件 合计：").setFontSize(13, true)
                    .append(s).setForegroundColor(Color.RED)
                    .setFontSize(15, true)
                    .create();
            mTvSumDesc.setText(builder);
        }

    }

    /**
     * 获取参数
     */
    private void initIntent() {
        // Any exception here, such as get(0) on an empty list, ends parsing silently. The fields
        // not yet set keep their defaults and updateGoodsVisibility is skipped.
        try {
            orderType = getIntent().getIntExtra("type", 0);
            awardId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
            issueNo = getIntent().getStringExtra("ORDER_NO");


            // The cart list is stored under "angel_class". Its first item always becomes
            // singleGoods, so the list must not be empty.
            Serializable intentSerializableExtra = getIntent().getSerializableExtra("angel_class");
            if (intentSerializableExtra instanceof List) {
                multiGoodsList = (List<CartItem>) intentSerializableExtra;
                singleGoods = multiGoodsList.get(0);

            }
            Serializable keyList = getIntent().getSerializableExtra("key");

            if (keyList instanceof List) {
                awardGoods = (List<AwardGoods>) keyList;
                unitPrice = awardGoods.get(0).getPrice();
            }

            updateGoodsVisibility();
        } catch (Exception e) {

        }

    }

    /**
     * 根据商品类型切换显示
     */
    private void updateGoodsVisibility() {
        // Single mode shows the single-goods block and hides the list and the message field; multi
        // mode does the reverse and also recolors the summary text.
        if (orderType == 0) { //单件
            mLlSingleGoods.setVisibility(View.VISIBLE);
            mRVMultiGoods.setVisibility(View.GONE);
            mGroupLeaveMsg.setVisibility(View.GONE);
        } else { //多件
            mGroupLeaveMsg.setVisibility(View.VISIBLE);
            mLlSingleGoods.setVisibility(View.GONE);
            mRVMultiGoods.setVisibility(View.VISIBLE);
            mTvSumDesc.setTextColor(getResources().getColor(R.color.color_desc));
        }
    }

    private void setAwardGoods(List<AwardGoods> goods) {
        singleGoodsAdapter.setNewData(goods);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Result 11 is the address picker returning
        // a ShippingAddress under "angel_class", and every other result is ignored.
        switch (resultCode) {
            case 11: // 选择的收货地址
                if (data != null) {
                    ShippingAddress mShippingAddress = (ShippingAddress) data.getSerializableExtra("angel_class");
                    if (mShippingAddress != null) {
                        showAddress(mShippingAddress);
                    }
                }
                break;
            default:
                break;
        }

    }
}
