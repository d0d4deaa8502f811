/*
 * Shows a shopping cart in one of two modes: checkout mode (mode 0) keeps running totals of the
 * chosen items, and manage mode (any other mode) collects cart ids to delete. infoType picks the
 * cart kind: 0 is the plain cart, and 1 and 2 are two special carts, each with its own title and
 * checkout path. Data goes from loadData through showData into MallCartAdapter. Item check changes
 * come back through the adapter listener into updateTotals or updateSelectedIds, and the
 * choose-all box replays those changes for every item. Manage mode runs as a second instance of
 * this activity started for a result, and it returns result code 3 after a deletion so the first
 * instance reloads.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.activity.award.AwardConfirmActivity;
import com.syrinor.app.ui.activity.award.AwardWebGoodsDetailActivity;
import com.syrinor.app.ui.adapter.mall.MallCartAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 商城 购物车页面
 */
public class MallCartActivity extends MVPbaseActivity {


    /**
     * Created in createPresenter and used for every network call here: listing, quantity changes
     * and deletion.
     */
    private MallRequest mallRequest;
    @BindView(R.id.title)
    TextView          mTitle;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.right_tv)
    TextView          mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.rb_choose_all)
    CheckBox mCbChooseAll;
    /**
     * Acts as the checkout button in mode 0 and as the delete button in manage mode; onClick
     * chooses the action by mode.
     */
    @BindView(R.id.stv_to_settlement)
    SuperTextView mStvToSettlement;
    @BindView(R.id.tv_sum)
    TextView          mTvSum;
    @BindView(R.id.tv_diecount_desc)
    TextView mTvDiscountDesc;
    @BindView(R.id.tv_transp_fee)
    TextView          mTvTranspFee;
    @BindView(R.id.recycler_view)
    RecyclerView mRVList;
    @BindView(R.id.ll_top_postage_hint)
    LinearLayout      mLlTopPostageHint;
    @BindView(R.id.ll_open_vip_hint)
    LinearLayout      mLlOpenVipDiscountMoneyHint;
    @BindView(R.id.tv_open_vip_discount_coin)
    TextView          mTvOpenVipDiscountMoney;
    @BindView(R.id.tv_postage_hint)
    TextView          mTvPostageHint;


    /**
     * These running sums are rebuilt by resetTotals and then changed item by item in updateTotals;
     * they only carry meaning in mode 0.
     */
    private float totalPrice;// 总价
    /**
     * Sum of quantity times price times hongyun_pct over the chosen items; dividing it by price
     * gives the count of numbers shown for infoType 1.
     */
    private float totalHongyunMoney;// 总鸿运金额
    private int totalCount = 0; // 选中商品总数
    /**
     * Sum of dikou_price times quantity over the chosen items.
     */
    private float totalDikouPrice;// 总抵扣
    /**
     * Sum of (price minus dikou_price) times quantity, shown as the lowest price paid.
     */
    private float totalSavings;
    /**
     * 0 means checkout mode and anything else means manage mode; the value comes from the "type"
     * extra.
     */
    private int mode;
    /**
     * 0 is the plain cart and 1 and 2 are the special carts; the value also selects the stored
     * hint key and the settlement target.
     */
    private int infoType;
    private int infoId;
    private String orderNo;   // 鸿运订单号

    /**
     * Cart ids chosen in manage mode, kept free of duplicates and joined with commas for deletion.
     */
    List<String> carIds = new ArrayList<>();// 选中的
    private MallCartAdapter adapter;
    /**
     * Set after a successful deletion, so closing the screen returns result 3 and the calling cart
     * reloads.
     */
    private boolean hasChanged;

    /**
     * Free-postage threshold from the list response; checkPostageEligible compares the chosen
     * goods total against it.
     */
    private float noDeliveryPrice;
    /**
     * Amount still missing to reach noDeliveryPrice; checkPostageEligible writes it and
     * updatePostageHint prints it.
     */
    private float postageGap;
    /**
     * One-shot flag set just before code unchecks the choose-all box itself, so the box's listener
     * returns without deselecting every item.
     */
    private boolean ignoreCheckChange;
    /**
     * Sum of vip_dikou_price over the chosen items, shown in the open-VIP hint and held at zero or
     * above.
     */
    private float vipDiscountTotal;
    /**
     * Goods ids that pair with carIds; after a deletion they are used to drop the stored cart
     * hints.
     */
    private List<String> goodsIds = new ArrayList<>();
    /**
     * onResume refreshes this only for infoType 0, so the other carts keep the initial true.
     */
    private boolean isVip = true;


    @Override
    protected BasePresenter createPresenter() {
        // Builds the request object the whole activity uses; no presenter is returned.
        mallRequest = new MallRequest(this);
        return null;
    }

    @Override
    protected void initView() {

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setEnabled(false);

        // initIntent must run before initRecyclerView, because the adapter is built from infoType
        // == 1.
        initIntent();
        initRecyclerView();
        setupChooseAllListener();
    }

    /**
     * Reads the launch extras and adjusts the bottom bar to match. Any exception, such as a failed
     * cast of a serializable extra, is swallowed, so the fields after the failing step keep their
     * defaults.
     */
    private void initIntent() {
        try {
            Intent i = getIntent();
            // A "type" of 0 opens checkout mode; the manage instance is started with 1.
            mode = i.getIntExtra("type", 0);
            // Amount per number for the infoType 1 cart; updateTotals divides the hongyun total by
            // it.
            price = i.getFloatExtra("key",0);

            infoType = i.getIntExtra("INFO_TYPE", 0);
            infoId = i.getIntExtra(AppConstants.EXTRA_ID, 0);
            // 鸿运订单号
            orderNo = i.getStringExtra("ORDER_NO");
            // These extras are cast without a check. beanList is forwarded to award confirm, and a
            // non-empty selectedGoods later makes showData check the choose-all box.
            beanList = (List<AwardGoods>) i.getSerializableExtra("bean");
            // 已选中的商品列表
            selectedGoods = (List<CartItem>) i.getSerializableExtra("angel_class");

            // Both special carts hide the discount line and the transport fee, and give the
            // settlement button four lines of room.
            if (infoType==1){
                mTvDiscountDesc.setVisibility(View.GONE);
                mTvTranspFee.setVisibility(View.GONE);
                mStvToSettlement.setLines(4);
                mTvSum.setTextColor(getResources().getColor(R.color.color_desc));
                mTitle.setText("鸿运购物车");
            }else if (infoType==2){
                mTvDiscountDesc.setVisibility(View.GONE);
                mTvTranspFee.setVisibility(View.GONE);
                mStvToSettlement.setLines(4);
                mTvSum.setTextColor(getResources().getColor(R.color.color_desc));
                mTitle.setText("免单购物车");
            }
            // Manage mode relabels both buttons and hides the totals; resetTotals also returns
            // early in this mode.
            if (mode == 0) {
                mRightTv.setText("管理");
                mStvToSettlement.setText("去结算");
            } else {
                mRightTv.setText("完成");
                mStvToSettlement.setText("删除");
                mTvTranspFee.setVisibility(View.GONE);
                mTvSum.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Items handed over by the caller; only its size is read, in showData.
     */
    private List<CartItem> selectedGoods = new ArrayList<>();


    /**
     * Filters the loaded list, rebuilds the hints and zeroes the totals, then hands the list to
     * the adapter. Items that the server marks as chosen count toward the VIP discount here, but
     * totalPrice stays at zero until a check change or the choose-all box runs.
     */
    private void showData(List<CartItem> list) {
        if (list == null || list.size() == 0) {
            // The empty view is installed once, and later empty loads reuse it.
            if (adapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, adapter, "购物车空空如也~");
            }
        } else {
            int len = list.size();
            // Walking backward keeps the unvisited indices valid while items are removed; items
            // with a null or empty name are dropped before display.
            for (int i = len - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(list.get(i).getName())) {
                    list.remove(i);
                }
            }
        }

        // Runs on the filtered list, or on null, in which case only the stored hint is cleared.
        resetHints(list);

        // Totals are zeroed before the adapter gets the new items, so sums from the previous list
        // do not carry over.
        resetTotals();

        // 未开通会员 购物车合计
        if (! isVip && mode == 0 && list != null) {
            // Each float goes through its string form, so the BigDecimal holds the printed value;
            // for example, 0.1f adds as 0.1 rather than as its long binary expansion.
            BigDecimal _vipDiscountTotal = new BigDecimal("0");
            int len1 = list.size();
            for (int i = 0; i < len1; i++) {
                CartItem item = list.get(i);
                if (item.isChooseStatues()) {
                    _vipDiscountTotal = _vipDiscountTotal.add(new BigDecimal(String.valueOf(item.getVip_dikou_price())));
                }
            }
            vipDiscountTotal = _vipDiscountTotal.floatValue();
            mTvOpenVipDiscountMoney.setText(AppUtils2.getInstance().formatFloatString(vipDiscountTotal));
        }

        // A null list is also passed to the adapter.
        adapter.setNewData(list);

        // Checking the box fires its listener, which marks every item as chosen and rebuilds the
        // totals.
        if (null != list && null != selectedGoods && selectedGoods.size() > 0) {
            mCbChooseAll.setChecked(true);
        }
    }

    /**
     * Sends the chosen cart ids as one comma-separated string, so ["12", "15"] becomes "12,15"; an
     * empty selection sends an empty string.
     */
    private void removeSelectedGoods() {
        if (carIds != null) {
            int len = carIds.size();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < len; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(carIds.get(i));
            }
            mallRequest.loadGoodsByTag(sb.toString(),new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onSuccessful(BaseBean entity) {
                    // Marks the cart as changed, so closing this manage screen returns result 3.
                    hasChanged = true;
                    loadData();
                    AppUtils2.getInstance().showResultToastWithMessage(entity, "已将所选商品移出购物车");
                    if (goodsIds != null) {
                        int len = goodsIds.size();
                        for (int i = 0; i < len; i++) {
                            // Drops the stored cart hint for each deleted goods id under the
                            // current infoType.
                            AppUtils2.removeCartHint(infoType,goodsIds.get(i));
                        }
                    }
                    // The selections are emptied so the next deletion starts from nothing.
                    carIds.clear();
                    goodsIds.clear();
                }

                @Override
                public void onFailed(BaseBean entity) {
                    AppUtils2.getInstance().showResultToastWithMessage(entity, "操作失败");
                }
            });
        }
    }

    /**
     * The right button switches between the two modes, and the back button closes the screen with
     * result 3 if a deletion happened.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("购物车");

        mRightLayout.setOnClickListener(v -> {
            if (mode == 0) {
                // Opens manage mode as a new instance with request code 0, and onActivityResult
                // reloads if it returns 3. The special carts also pass their infoType and id, so
                // the manage screen lists the same cart.
                Intent i = new Intent(activity, MallCartActivity.class);
                if (infoType>0){
                    i.putExtra("type",1);
                    i.putExtra("INFO_TYPE",infoType);
                    i.putExtra(AppConstants.EXTRA_ID,infoId);
                }else{
                    i.putExtra("type",1);//管理
                }

                startActivityForResult(i, 0);
                smoothEntry();
            } else {
                // Result 3 tells the checkout instance to reload and clear the choose-all box.
                if (hasChanged) {
                    setResult(3);
                }
                finish();
                smoothExit();
            }
        });
        mLeftLayout.setOnClickListener(v -> {
            if (hasChanged) {
                setResult(3);
            }
            finish();
            smoothExit();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_cart;
    }

    @Override
    protected void loadData() {
        // Loads the cart for the current infoType and id. On success the free-postage threshold is
        // stored before showData runs, so the hint checks that follow use it.
        mallRequest.loadShopList(infoType,infoId,new RequestContract.ResultCallback<BaseEntity<CartItem>>() {
            @Override
            public void onSuccessful(BaseEntity<CartItem> entity) {
                noDeliveryPrice = entity.no_delivery_price;
                showData(entity.list);
            }

            @Override
            public void onFailed(BaseEntity<CartItem> entity) {
                // Only errcode 301 clears the list; any other failure leaves the shown items as
                // they are.
                if (null != entity && entity.errcode == 301) {
                    adapter.setNewData(null);
                }
            }
        });
    }


    @OnClick({R.id.stv_to_settlement, R.id.ll_open_vip_hint, R.id.tv_postage_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            // One button with two actions: checkout in mode 0, and deletion of the ids in carIds
            // in manage mode.
            case R.id.stv_to_settlement:
                if (mode == 0) {
                    goSettlement();
                } else {
                    removeSelectedGoods();
                }
                break;
            case R.id.ll_open_vip_hint://点击开通
                openVipCenter();
                break;
            // Goes to the main screen and closes the cart.
            case R.id.tv_postage_hint:
                startActivity(new Intent(activity, MainActivity.class));
                smoothExit();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the adapter callbacks, which are inner classes holding a reference to this
        // activity.
        if (adapter != null) {
            adapter.clearListener();
            adapter = null;
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(KeyValueHolder holder){
        switch (holder.mInt) {
            case 3:
                loadData();
                mCbChooseAll.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VIP state is refreshed only for the plain cart, on every resume, including the return
        // from the VIP center.
        if (infoType==0){//默认的，购物车
            isVip = AppUtils2.isRealNameVerified();
            adapter.setSelectMode(isVip);
            // The open-VIP hint shows only in checkout mode, and only for a user who is not
            // verified.
            mLlOpenVipDiscountMoneyHint.setVisibility(mode != 1 && ! isVip ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3 comes from the manage instance or from the detail screen, both started with
        // request code 0, and means the cart changed.
        if (resultCode == 3) {
            loadData();
            mCbChooseAll.setChecked(false);
        }
    }

    /**
     * Sets every total and the checkout bar back to zero; manage mode has no totals, so the method
     * returns at once.
     */
    private void resetTotals() {
        // 管理模式 用不到
        if (mode == 1)
            return;

        totalPrice = 0;
        totalHongyunMoney = 0;
        totalCount = 0;
        totalDikouPrice = 0;
        totalSavings = 0;
        vipDiscountTotal = 0;

        SpannableStringBuilder builder = new SpanUtils()
                .append("合计:").append("¥" + "0.00")
                .setForegroundColor(Color.RED)
                .create();
        mTvSum.setText(builder);
        // INVISIBLE keeps the line's space in the layout, unlike GONE.
        mTvDiscountDesc.setVisibility(View.INVISIBLE);
        mTvTranspFee.setVisibility(View.GONE);
        String str = "去结算(" + totalCount + ")";
        mStvToSettlement.setText(str);
    }

    private void initRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray));
        // The second argument is true only for the infoType 1 cart.
        adapter = new MallCartAdapter(R.layout.item_mall_cart_list, infoType==1);

        adapter.setOnCartChangeListener(new MallCartAdapter.CartChangeListener() {
            @Override
            public void onCheckChange(CartItem item, final boolean isChecked, int position) {
                LogUtils.e(logTag, "onChoosedChanged:" + isChecked);
                // Checkout mode updates the money totals, while manage mode only records ids for
                // deletion.
                if (mode == 0) {
                    updateTotals(item, isChecked, position);
                } else {
                    updateSelectedIds(item, isChecked);
                }
            }

            @Override
            public void onQuantityChange(final int itemId, final int oldNum, final int newNum, final int position) {
                LogUtils.e(logTag, "onNumChanged:" + oldNum + "," + newNum);
                // Item clicks stay blocked until the server answers, so a second change cannot
                // start from an old count. A newNum of 0 asks the server to delete the item.
                adapter.setClickable(false);
                // 商品Id num=0 删除商品
                mallRequest.loadShopGoods(itemId,newNum,new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean entity) {
                        // On success, a count of zero or below removes the row to match the
                        // server.
                        if (newNum <= 0) {
                            adapter.remove(position);
                        } else {
                            // Otherwise the new count is stored and setFocus gets the difference;
                            // a change from 2 to 5 passes 3.
                            adapter.getData().get(position).setGoods_nums(newNum);
                            adapter.setFocus(position, newNum - oldNum);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.setClickable(true);
                        updatePostageHint();
                    }

                    @Override
                    public void onFailed(BaseBean  entity) {
                        AppUtils2.getInstance().showResultToast(entity);
                        // 商品数据恢复
                        if (oldNum > 0) {
                            // An old count of zero has nothing to restore.
                            adapter.getData().get(position).setGoods_nums(oldNum);
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setClickable(true);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, because the callback parameter with the
                // same name shadows it.
                int goodsId = MallCartActivity.this.adapter.getData().get(position).getGoods_id();
                // infoType 1 opens the award detail screen. The other carts open the mall detail
                // screen with request code 0, so a result of 3 from it reloads the cart.
                if (infoType==1){
                    Intent intent = new Intent(activity,AwardWebGoodsDetailActivity.class);
                    intent.putExtra(AppConstants.EXTRA_ID,goodsId);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(activity,FishmallDetailActivity.class);
                    intent.putExtra("shopid", goodsId);
                    startActivityForResult(intent, 0);
                }
                smoothEntry();
            }
        });

        mRVList.setAdapter(adapter);
    }

    /**
     * Returns true when the chosen goods fall short of noDeliveryPrice, and stores the shortfall
     * in postageGap as a side effect. Any chosen item with is_delivery_fee 1 makes the result
     * false at once, and so does having nothing chosen. For example, a threshold of 99 and one
     * chosen item at 30 with 2 units give 60 and a gap of 39.00, so the result is true.
     */
    private boolean checkPostageEligible() {
        List<CartItem> data = adapter.getData();
        if (null != data && data.size() > 0) {
            BigDecimal goodsTotal = new BigDecimal(0);
            int len = data.size();
            for (int i = 0; i < len; i++) {
                CartItem item = data.get(i);
                if (item.isChooseStatues()) {
                    int deliveryFee = item.getIs_delivery_fee();
                    if (deliveryFee == 1) {
                        return false;
                    }
                    // sell_price is used for every item here, whether or not it has a product id.
                    BigDecimal sell = new BigDecimal(String.valueOf(item.getSell_price()));
                    BigDecimal num = new BigDecimal(item.getGoods_nums());
                    BigDecimal op = sell.multiply(num);
                    goodsTotal = goodsTotal.add(op);
                }
            }
            if (goodsTotal.floatValue() > 0) {
                BigDecimal gap = new BigDecimal(String.valueOf(noDeliveryPrice))
                        .subtract(goodsTotal);
                // Rounded half-up to two places before the comparison, so a gap below 0.005 counts
                // as zero.
                postageGap = gap.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (postageGap > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the chosen items and opens the confirm screen that fits the cart kind.
     */
    private void goSettlement() {
        ArrayList<CartItem> beans = new ArrayList<>();
        List<CartItem> data = adapter.getData();
        if (data.size() == 0)
            return;

        for (CartItem b : data) {
            if (b.isChooseStatues()) {
                beans.add(b);
            }
        }

        // The infoType 1 cart goes to award confirm before the empty check, so it continues even
        // with nothing chosen.
        if (infoType==1){
            goAwardConfirm(beans);
            return;
        }

        if (beans.size() == 0) {
            ToastUtils.showShort("请选择需要结算的商品");
            return;
        }
        Intent i = new Intent(this, MallOrderConfirmActivity.class);
        i.putExtra("angel_class", beans);
        // infoType 2 passes type 3 to the order confirm screen, and the plain cart passes 0.
        i.putExtra("type", infoType==2?3:0);
        startActivity(i);
        smoothEntry();

    }

    /**
     * Shows the threshold and the gap while the chosen goods fall short; String.valueOf prints a
     * float such as 99 as "99.0".
     */
    private void updatePostageHint() {
        if (checkPostageEligible()) {
            SpannableStringBuilder builder = new SpanUtils()
                    .append("购满").append(String.valueOf(noDeliveryPrice)).append("元即享服务，还差")
                    .append(String.valueOf(postageGap))
                    .append("元包邮，去凑单>").create();
            mTvPostageHint.setText(builder);
            mLlTopPostageHint.setVisibility(View.VISIBLE);
            // The transport fee line belongs only to the plain cart.
            if (infoType == 0) {
                mTvTranspFee.setVisibility(View.VISIBLE);
            }
        } else {
            mLlTopPostageHint.setVisibility(View.GONE);
            if (infoType == 0) {
                mTvTranspFee.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 重置购物车非起送点提示
    private void resetHints(List<CartItem> list) {
        // 起送点提示
        SPUtils.getInstance("sp_mall_info").put(infoType==2 ? "MALL_CART_NUM_PASSFREE_HINT" : "MALL_CART_NUM_HINT", "");

        // The stored hint for this cart kind is cleared first, with a separate key for infoType 2.
        // Then each item is added as goodsId_productId, so goods 5 with product id 0 gives "5_0".
        if (null != list) {
            for (CartItem item : list) {
                AppUtils2.addCartHint(infoType,item.getGoods_id() + "_" + item.getProduct_id());
            }
        }
    }

    /**
     * Manage-mode bookkeeping for one item; both lists stay free of duplicates.
     */
    private void updateSelectedIds(CartItem item, boolean isChecked) {
        String carId = String.valueOf(item.getCar_id());
        String goodsId = String.valueOf(item.getGoods_id());
        if (isChecked) {
            if (! carIds.contains(carId)) {
                carIds.add(carId);
            }
            if (! goodsIds.contains(goodsId)) {
                goodsIds.add(goodsId);
            }
        } else {
            // Unchecking one item also unchecks the choose-all box, with ignoreCheckChange set so
            // the listener leaves the other items chosen.
            if (mCbChooseAll.isChecked()) {
                ignoreCheckChange = true;
                mCbChooseAll.setChecked(false);
            }
            if (carIds.contains(carId)) {
                carIds.remove(carId);
            }
            if (goodsIds.contains(goodsId)) {
                goodsIds.remove(goodsId);
            }
        }
    }

    /**
     * Adds or subtracts one item's quantity in every running total, then redraws the bottom bar;
     * position is not read.
     */
    private void updateTotals(CartItem item, boolean isChecked, int position) {
        int qty = item.getGoods_nums();

        float price;// 价格
        // Items with a product id use that product's price. This local price shadows the field,
        // which is read further down as this.price.
        if (item.getProduct_id() > 0) {
            price = item.getProduct_sell_price();
        } else {
            price = item.getSell_price();
        }

        // Totals go through their strings, so BigDecimal works on the printed float value.
        String totalPriceStr = String.valueOf(totalPrice);
        String totalHongyunMoneyStr = String.valueOf(totalHongyunMoney);
        BigDecimal opPrice;
        BigDecimal opHongyunMoney;
        BigDecimal opDikou;
        BigDecimal opTotalSavings;
        if (isChecked) {
            // 勾选了一个选项
            BigDecimal op = new BigDecimal(String.valueOf(qty));
            // For example, 3 units at 20 with a dikou_price of 5 add 60 to the price, 15 to the
            // deduction and 45 to the savings.
            opPrice = new BigDecimal(totalPriceStr)
                    .add(op.multiply(new BigDecimal(String.valueOf(price))));

            opHongyunMoney = new BigDecimal(totalHongyunMoneyStr)
                    .add(new BigDecimal(String.valueOf(qty)).multiply(new BigDecimal(String.valueOf(price))).multiply(new BigDecimal(String.valueOf(item.getHongyun_pct()))));

            // The count moves by the full quantity, so one item with 3 units adds 3.
            totalCount += qty;
            opDikou = new BigDecimal(String.valueOf(totalDikouPrice))
                    .add(new BigDecimal(String.valueOf(item.getDikou_price())).multiply(new BigDecimal(qty)));

            BigDecimal o = new BigDecimal(String.valueOf(price))
                    .subtract(new BigDecimal(String.valueOf(item.getDikou_price())));
            opTotalSavings = new BigDecimal(String.valueOf(totalSavings)).add(o.multiply(new BigDecimal(qty)));

            vipDiscountTotal = new BigDecimal(String.valueOf(vipDiscountTotal))
                    .add(new BigDecimal(String.valueOf(item.getVip_dikou_price())).multiply(new BigDecimal(qty))).floatValue();
        } else {
            // As in updateSelectedIds, unchecking one item must not clear the others.
            if (mCbChooseAll.isChecked()) {
                ignoreCheckChange = true;
                mCbChooseAll.setChecked(false);
            }

            BigDecimal op = new BigDecimal(String.valueOf(qty));
            opPrice = new BigDecimal(totalPriceStr)
                    .subtract(op.multiply(new BigDecimal(String.valueOf(price))));

            opHongyunMoney = new BigDecimal(totalHongyunMoneyStr)
                    .subtract(new BigDecimal(String.valueOf(qty)).multiply(new BigDecimal(String.valueOf(price))).multiply(new BigDecimal(String.valueOf(item.getHongyun_pct()))));

            totalCount -= qty;
            opDikou = new BigDecimal(String.valueOf(totalDikouPrice))
                    .subtract(new BigDecimal(String.valueOf(item.getDikou_price())).multiply(new BigDecimal(qty)));

            BigDecimal o = new BigDecimal(String.valueOf(price))
                    .subtract(new BigDecimal(String.valueOf(item.getDikou_price())));
            opTotalSavings = new BigDecimal(String.valueOf(totalSavings)).subtract(o.multiply(new BigDecimal(qty)));

            vipDiscountTotal = new BigDecimal(String.valueOf(vipDiscountTotal))
                    .subtract(new BigDecimal(String.valueOf(item.getVip_dikou_price())).multiply(new BigDecimal(qty))).floatValue();
        }
        // vipDiscountTotal not minus 0
        if (vipDiscountTotal < 0) {
            vipDiscountTotal = 0;
        }
        mTvOpenVipDiscountMoney.setText(String.valueOf(vipDiscountTotal));

        // A total at or below zero is shown as 0.00.
        if (opPrice.floatValue() <= 0) {
            opPrice = new BigDecimal("0.00");
        }
        totalPrice = opPrice.floatValue();
        totalHongyunMoney = opHongyunMoney.floatValue();
        // The count is clamped to zero in the same way, and the fee line hides when nothing is
        // chosen.
        if (totalCount <= 0) {
            totalCount = 0;
            mTvTranspFee.setVisibility(View.GONE);
        } else {
            if (infoType == 0) {
                mTvTranspFee.setVisibility(View.VISIBLE);
            }
        }

        mStvToSettlement.setText("去结算(" + totalCount + ")");
        totalDikouPrice = opDikou.floatValue();
        totalSavings = opTotalSavings.floatValue();
        // infoType 1 shows a summary of several lines: the total, the hongyun total rounded to two
        // places, the amount per number, and the count of numbers, which is the integer part of
        // totalHongyunMoney / price, so 250 and 100 give 2.
        if (infoType==1){
            // 免运费

            if (opPrice.floatValue()>=0){
                SpannableStringBuilder builder = new SpanUtils()
                        .append("免运费").setFontSize(11, true)
                        .append(" 合计：").setForegroundColor(Color.BLACK)
                        .append(getResources().getString(R.string.RMB)+ totalPrice).setForegroundColor(Color.RED).setFontSize(14, true)
                        .append("\n").append("当前累计鸿运金额").setFontSize(11, true).append(getResources().getString(R.string.RMB) + opHongyunMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()).setForegroundColor(Color.RED).setFontSize(11, true)
                        .append("\n").append("本期鸿运金额每满").setFontSize(10, true)
                        .append("¥" + this.price).setFontSize(10, true).setForegroundColor(Color.RED).append("获得一个参与号码").setFontSize(10, true)
                        .append("\n").append("结算后您将获得").setFontSize(10, true).append(String.valueOf((int)(totalHongyunMoney / this.price))).setFontSize(11, true).setForegroundColor(Color.RED).append("个参与号码").setFontSize(10, true).create();

                mTvSum.setText(builder);
            }
            mTvDiscountDesc.setVisibility(View.GONE);
        }else if (infoType == 0 || infoType == 2){
            SpannableStringBuilder builder = new SpanUtils()
                    .append("合计:").append("¥" + opPrice.toString())
                    .setForegroundColor(Color.RED)
                    .create();
            mTvSum.setText(builder);

            if (totalDikouPrice > 0) {
                mTvDiscountDesc.setVisibility(View.VISIBLE);
                SpannableStringBuilder discountDesc = new SpanUtils()
                        .append(isVip ? "优惠" : "可抵")
                        .append(AppUtils2.getInstance().formatFloatString(totalDikouPrice) + "元，")
                        .append("到手最低价")
                        .append(AppUtils2.getInstance().formatFloatString(totalSavings) + "元")
                        .setForegroundColor(Color.RED)
                        .create();
                mTvDiscountDesc.setText(discountDesc);
            } else {
                mTvDiscountDesc.setVisibility(View.INVISIBLE);
            }

            // Every change refreshes the postage hint. The choose-all loop passes 0 for every
            // item, so there the hint is recomputed after each one.
            updatePostageHint();
        }
    }


    /**
     * The choose-all box rebuilds the selection from scratch. In checkout mode it zeroes the
     * totals, then adds every item when checked or leaves the totals at zero when unchecked; in
     * manage mode it fills or empties the id lists.
     */
    private void setupChooseAllListener() {
        mCbChooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set only by code that unchecks this box on its own. This path leaves item
                // states and totals untouched.
                if (ignoreCheckChange) {
                    ignoreCheckChange = false;
                    return;
                }
                if (mode == 0) {
                    // Passes 1 when the box is checked and 2 when it is unchecked.
                    adapter.setCheckMode(isChecked ? 1 : 2);
                    resetTotals();
                }
                String carId;
                String goodsId;

                for (CartItem item : adapter.getData()) {
                    item.setChooseStatues(isChecked);
                    if (mode == 0) {
                        if (isChecked) {
                            // updateTotals runs with isChecked true here, so it does not touch the
                            // choose-all box.
                            updateTotals(item, isChecked, 0);
                        }
                    } else {
                        carId = String.valueOf(item.getCar_id());
                        goodsId = String.valueOf(item.getGoods_id());
                        if (isChecked) {
                            if (! carIds.contains(carId)) {
                                carIds.add(carId);
                            }
                            if (! goodsIds.contains(goodsId)) {
                                goodsIds.add(goodsId);
                            }
                        } else {
                            // Unchecking empties both lists in full on the first item.
                            if (carIds.size() > 0) {
                                carIds.clear();
                            }
                            if (goodsIds.size() > 0) {
                                goodsIds.clear();
                            }
                        }
                    }
                }
                // One refresh after the loop redraws every row's check state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * On return, onResume checks the VIP state again.
     */
    private void openVipCenter() {
        Intent i = new Intent(activity, VipWorkCenterActivity.class);
        startActivity(i);
        smoothEntry();
    }

    /*鸿运*/
    private float price;
    /**
     * Award goods received under "bean" and forwarded unchanged to the award confirm screen.
     */
    private List<AwardGoods> beanList;
    /*鸿运确认购物车*/
    private void goAwardConfirm(List<CartItem> beans){
        // Hands over the order number, id, award goods and chosen items, then closes this cart.
        Intent intent = new Intent(activity,AwardConfirmActivity.class);
        intent.putExtra("type",1);
        intent.putExtra(AppConstants.EXTRA_ID,infoId);
        intent.putExtra("ORDER_NO",orderNo);
        intent.putExtra("key",(Serializable) beanList);
        intent.putExtra("angel_class",(Serializable) beans);
        startActivity(intent);
        finish();
        smoothEntry();
    }
}
