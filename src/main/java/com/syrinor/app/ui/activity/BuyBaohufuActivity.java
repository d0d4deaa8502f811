/*
 * Lets the user buy a chosen quantity of baohufu, paying from the stored coin balance or
 * externally through Alipay or WeChat. initView hides the root view and builds the banner, the
 * WeChat API with its result receiver, the fixed-amount grid and the custom-quantity field, then
 * shows the stored count and balance; loadData fetches the banner, the tip text and which external
 * channels are enabled. The quantity comes from selectedIndex into amountOptions, or from the text
 * field when selectedIndex is -1, and its price is quantity times rate. An external payment sets
 * orderId, and its reported success leads to queryOrderStatus, whose coinPayCallback calls
 * buyBaohufu to redeem the quantity from coins.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.payment.AlipayPayment;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.MallGoodsApi;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WithdrawRequest;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 购买爆护符
 */
public class BuyBaohufuActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    // 币兑换比例
    float rate = 0.1f;
    /**
     * Three-column grid of the amountOptions; the tapped position becomes selectedIndex.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rb_zhifubao)
    RadioButton mRbZhifubao;
    @BindView(R.id.rb_remain_coin)
    RadioButton mRbRemainCoin;
    @BindView(R.id.rb_weixin)
    RadioButton mRbWeixin;
    /**
     * Custom quantity; typing in it or focusing or tapping it sets selectedIndex to -1 so
     * getSelectedAmount reads this field instead of the grid.
     */
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.bt_pay)
    Button mBtPay;
    @BindView(R.id.tv_baohu_num)
    TextView mTvBaohuNum;
    @BindView(R.id.tv_remain_money)
    TextView mTvRemainMoney;
    /**
     * Sized in setupBanner and hidden by loadBannerData when the server returns no entries.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Shown or hidden by applyWithdrawType from the server's alipay flag; it is the tap target
     * that selects payType 1.
     */
    @BindView(R.id.rl_zfb)
    View mRlAliInfo;
    @BindView(R.id.ll_wx_hint)
    View mLlWxHint;
    @BindView(R.id.tv_wx_hint)
    TextView mTvHint;
    /**
     * Shown or hidden by applyWithdrawType from the server's tenpay flag; it is the tap target
     * that selects payType 2.
     */
    @BindView(R.id.rl_weixin)
    View mRlWx;
    /**
     * Filled by showVoucherHint with quantity times rate, truncated to one decimal, whenever the
     * quantity changes.
     */
    @BindView(R.id.tv_voucher_return_hint)
    TextView mTvVoucherReturnHint;
    /**
     * Created in initWxApi and detached in onDestroy; wxPayCallback uses it to send the payment
     * request.
     */
    private IWXAPI wxApi;

    /**
     * Held so a banner tap at index i can open the link and title of entry i.
     */
    private List<BannerBean.ListBean> bannerList;
    private MallRequest bannerRepository;
    private EntityApi tipsRepository;
    private BaseQuickAdapter<Integer, BaseViewHolder> adapter;
    private LoadingDialog loadingDialog;
    private WithdrawRequest withdrawRepository;
    private final int baseMode = 1;
    private boolean autoLoad = true;
    Integer[] amountOptions = {10, 50, 100, 500, 1000};
    /**
     * Index into amountOptions, or -1 when the custom field holds the quantity. Because an int
     * field starts at 0, the first option (10) counts as selected until the user changes it.
     */
    int selectedIndex;
    /**
     * Read from SPUtils in refreshBaohufuInfo for display only; nothing here writes it back.
     */
    int baohufuNum;
    /**
     * Balance string read from SPUtils for the balance label; loadUserCoin, coinPayCallback and
     * buyBaohufu update the stored value.
     */
    String coin;
    private int bannerId = 824;
    private EditText numInput;
    /**
     * payType
     * 0 碧币
     * 1 zhifubao
     * 2 微信
     */
    int payType;  // 支付类型
    private MallGoodsApi payRepository;

    /**
     * The receiver registered here is unregistered in onDestroy, so the two calls must stay paired
     * across the activity's life.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        IntentFilter filter = new IntentFilter("WX_PAY_RESULT");
        // Registered as not exported, so it only gets broadcasts sent from within this app, such
        // as the WX_PAY_RESULT result that triggers queryOrderStatus.
        ContextCompat.registerReceiver(this, payResultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_baohufu;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("购买爆护符");
    }

    @Override
    protected void initView() {
        // The root view stays hidden until loadWithdrawTypes succeeds and applyWithdrawType calls
        // showRootView.
        hideRootView();
        setupBanner();
        initWxApi();
        setupAmountList();
        setupInputNum();
        // Shows the stored count and balance at once; loadUserCoin only refreshes the stored
        // balance, so the label changes only when refreshBaohufuInfo runs again.
        refreshBaohufuInfo();
        loadUserCoin();
    }

    public void loadBannerData(int id) {
        bannerRepository.loadBannerDetail(id, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> t) {
                // An empty or missing list hides the banner; a failed request leaves its
                // visibility unchanged.
                if (t.list == null || t.list.size() == 0)
                    mBanner.setVisibility(View.GONE);
                else {
                    mBanner.setVisibility(View.VISIBLE);
                    showBannerData(t.list);
                }
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> t) {
            }
        });

    }

    @Override
    protected void loadData() {
        loadBannerData(bannerId);
        loadPayTips();
        // This request gates the whole screen: success reveals it and failure finishes the
        // activity.
        loadWithdrawTypes();
    }

    private void loadPayTips() {
        // INVISIBLE keeps the hint's space in the layout while the tip text is loading; it becomes
        // visible only if the text arrives.
        mLlWxHint.setVisibility(View.INVISIBLE);
        tipsRepository.loadEntity("baohufu_pay_tips", new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onSuccessful(BaseEntity<String> result) {
                mLlWxHint.setVisibility(View.VISIBLE);
                mTvHint.setText(result.info);
            }

            @Override
            public void onFailed(BaseEntity<String> result) {

            }

        });
    }
    private void loadWithdrawTypes(){
        withdrawRepository.loadWithdrawTypes(new RequestContract.ResultCallback<WithdrawTypeBean>() {
            @Override
            public void onSuccessful(WithdrawTypeBean result) {
                applyWithdrawType(result);
            }

            @Override
            public void onFailed(WithdrawTypeBean result) {
                finish(true);
            }
        });
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // The repositories used by the load and pay methods are built here; returning null means
        // the activity runs without a presenter.
        bannerRepository = new MallRequest(this);
        tipsRepository = new EntityApi(this);
        withdrawRepository=new WithdrawRequest(this);
        payRepository = new MallGoodsApi(this);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openRecharge; the balance is redrawn only when the recharge
        // screen returns a result Intent.
        if (null == data) return;
        if (requestCode == 1)
            refreshBaohufuInfo(); // 用户充值币后，刷新余额
    }

    @SingleClick
    @OnClick({R.id.bt_pay, R.id.rl_weixin, R.id.rl_zfb, R.id.rl_remain_coin, R.id.tv_remain_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:  // 确定购买,爆护符
                // Example: with the grid left at its default index 0, this yields 10; with the
                // custom field active, "12.5" or an empty field yields 0 and the toast below.
                int amount = getSelectedAmount();
                if (amount <= 0) {
                    ToastUtils.showShort("请选择购买数量");
                    return;
                }

                // payType starts at 0, so without a channel tap the coin path with its confirm
                // dialog is used.
                switch (payType) {
                    case 0: // 碧币
                        confirmBuyDialog(amount);
                        break;
                    case 1:
                        // 支付宝支付
                        createRechargeOrder(new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(String.valueOf(rate))).floatValue());
                        break;
                    case 2: // 微信
                        payWithWeixin(new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(String.valueOf(rate))).floatValue());
                        break;
                }

                break;
            case R.id.tv_remain_money:
            case R.id.rl_remain_coin:
                // The three branches keep payType and exactly one checked radio button in step; a
                // new channel must update both.
                payType = 0;
                mRbZhifubao.setChecked(false);
                mRbRemainCoin.setChecked(true);
                mRbWeixin.setChecked(false);
                break;
            case R.id.rl_weixin:
                payType = 2;
                mRbZhifubao.setChecked(false);
                mRbRemainCoin.setChecked(false);
                mRbWeixin.setChecked(true);
                break;
            case R.id.rl_zfb:
                payType = 1;
                mRbZhifubao.setChecked(true);
                mRbRemainCoin.setChecked(false);
                mRbWeixin.setChecked(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initWxApi and releases the WeChat API.
        unregisterReceiver(payResultReceiver);
        wxApi.detach();
        super.onDestroy();
    }

    /**
     * 顶部banner数据
     *
     * @param data
     */
    public void showBannerData(List<BannerBean.ListBean> data) {
        // A null list keeps the previous images and click targets.
        if (data == null) {
            return;
        }
        this.bannerList = data;
        List<String> images = new ArrayList<>();
        int size = bannerList.size();
        for (int i = 0; i < size; i++) {
            images.add(bannerList.get(i).getImgurl());
        }
        mBanner.setImages(images);
        mBanner.start();
    }

    private void confirmBuyDialog(final int amount) {
        // The price is computed as in onClick, e.g. 100 at rate 0.1 gives "10.0" followed by the
        // unit string.
        String desc = "您确定花费" +
                new BigDecimal(String.valueOf(amount))
                        .multiply(new BigDecimal(String.valueOf(rate))).toString() +
                getResources().getString(R.string.unit_bi) + "购买" + amount + "张爆护符吗?";
        DialogHelper.getInstance().showConfirmDialogWithButtons(BuyBaohufuActivity.this, "确认购买", desc, "确定", "取消", ScreenUtils.getScreenWidth(), new DialogClickListener() {
            @Override
            public void onClick(String leftText, String rightText) {
                // Redemption from coins happens only after the user confirms in the dialog.
                buyBaohufu(amount);
            }
        });

    }

    /**
     * 获取服务端当前支付订单的支付状态
     */
    private void queryOrderStatus() {
        // activity comes from the base class; without it the status request is skipped.
        if (activity == null) {
            return;
        }
        String auth_key = SPUtils.getInstance().getString("auth_key", "");
        // Uses the current orderId, which createRechargeOrder or wxPayCallback set before this is
        // reached.
        String url = ApiUrls.getInstance().getOrderStatusUrl(this, auth_key, orderId);
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url,
                new DialogCallbackWrapper(this, coinPayCallback, true));

    }

    /**
     * 充值页面
     */
    private void openRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // Request code 1 is what onActivityResult checks to refresh the balance.
        startActivityForResult(intent, 1);
        smoothEntry();
    }

    private void setupBanner() {
        // 顶部banner
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The banner keeps a fixed aspect: a 1080-pixel-wide screen gives a height of (int)(1080 ×
        // 0.275) = 297.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        mBanner.setLayoutParams(layoutParams);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        // banner点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Relies on showBannerData having stored bannerList before a banner item can be
                // tapped.
                BannerBean.ListBean bannerData = bannerList.get(i);
                AppUtils2.openLinkWithTitle(activity, bannerData.getUrl(),bannerData.getTitle());
            }
        });
    }

    private void refreshBaohufuInfo() {
        baohufuNum = SPUtils.getInstance().getInt("baohufu_num", 0);
        // 获取碧币兑换比例
       rate = SPUtils.getInstance("sp_init").getFloat("BATE_BAOHUFU");
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(String.valueOf(baohufuNum)).setFontSize(20, true)
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .append(" 张")
                .create();
        // Removes the size and color spans just applied, so the count is shown as plain text.
        spannableStringBuilder.clearSpans();
        mTvBaohuNum.setText(spannableStringBuilder);
        // Defaults to "0" when no balance has been stored yet.
        coin = SPUtils.getInstance().getString("coin", "0");
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("余额：")
                .append(coin + "元" + "   ")
                .setForegroundColor(Color.RED)
                .append("去充值>")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openRecharge();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Drops the default underline of the clickable span so only the color
                        // marks the link.
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        mTvRemainMoney.setText(stringBuilder);
        // Without a LinkMovementMethod the ClickableSpan would not receive taps.
        mTvRemainMoney.setMovementMethod(LinkMovementMethod.getInstance());  // 监听span事件
    }

    private void setupInputNum() {
        int width = ScreenUtils.getScreenWidth();
        // Matches the custom field to a grid cell: a 1080-pixel screen gives an item width of
        // (int)(1080 / 3.5) = 308 and a right margin of (1080 / 3 − 308) / 2 = 26.
        int recyclerItemWidth = (int) (width / 3.5);
        int rightPadding = (width / 3 - recyclerItemWidth) / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEtNum.getLayoutParams();
        layoutParams.width = recyclerItemWidth;
        layoutParams.bottomMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = rightPadding;
        mEtNum.setLayoutParams(layoutParams);
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Empty text, for example after deleting all digits, keeps the previous selection
                // and hint.
                if (!TextUtils.isEmpty(str)) {
                    showVoucherHint(Integer.parseInt(str.toString()));
                    // Clearing the grid index and redrawing removes the highlight so the field's
                    // value is the one bought.
                    selectedIndex = -1;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Re-entering a field that already holds digits switches the selection back to it
                // without new typing.
                if (hasFocus) {
                    String numString = mEtNum.getText().toString();
                    if (TextUtils.isEmpty(numString)) return;
                    showVoucherHint(Integer.parseInt(numString));
                    selectedIndex = -1;
                    adapter.notifyDataSetChanged();

                }
            }
        });

        // Covers taps while the field already has focus, when no focus change is reported.
        mEtNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numString = mEtNum.getText().toString();
                if (TextUtils.isEmpty(numString)) return;
                showVoucherHint(Integer.parseInt(numString));
                selectedIndex = -1;
                adapter.notifyDataSetChanged();

            }
        });
    }

    private void setupAmountList() {
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_buy_baohufu) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                // Holders are not reused, so every bind sets the width, margins and colors from
                // scratch.
                helper.setIsRecyclable(false);
                // The layout position is compared with selectedIndex to decide whether this cell
                // is highlighted.
                int pos = helper.getLayoutPosition();
                SuperTextView super_textView = helper.getView(R.id.tv_num);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) super_textView.getLayoutParams();
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 3.5);
                layoutParams.topMargin = SizeUtils.dp2px(5);
                layoutParams.bottomMargin = SizeUtils.dp2px(5);
                super_textView.setLayoutParams(layoutParams);
                // The displayed price uses rate at bind time; a product printed as "5.0" becomes
                // "5" once the ".0" is removed below.
                String coinNum = item * rate + getResources().getString(R.string.unit_bi);
                coinNum = coinNum.replace(".00", "").replace(".0", "");
                super_textView.setText(item + "张\n" + coinNum);
                // Only the cell at selectedIndex gets the filled theme style; with selectedIndex
                // -1 every cell is drawn unselected.
                if (selectedIndex == pos) {
                    super_textView.setSolid(getResources().getColor(R.color.theme_color));
                    super_textView.setStrokeWidth(0);
                    super_textView.setTextColor(Color.WHITE);

                } else {
                    super_textView.setSolid(Color.WHITE);
                    super_textView.setStrokeColor(getResources().getColor(R.color.btn_gray_normal));
                    super_textView.setStrokeWidth(SizeUtils.dp2px(0.8f));
                    super_textView.setTextColor(Color.BLACK);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The custom field keeps its text, but getSelectedAmount ignores it while
                // selectedIndex is not -1.
                selectedIndex = position;
                showVoucherHint(amountOptions[position]);
                // A full refresh rebinds every cell, clearing the previous highlight.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setNewData(Arrays.asList(amountOptions));
        mRecyclerview.setAdapter(adapter);
    }

    private int getSelectedAmount() {
        // -1 is set by the custom field's listeners; any decimal point or an empty field yields 0,
        // which onClick rejects.
        if (selectedIndex == -1) {
            String num = mEtNum.getText().toString().trim();
            if (TextUtils.isEmpty(num) || num.contains("."))
                return 0;
            return Integer.parseInt(num);
        } else
            return amountOptions[selectedIndex];
    }

    private void loadUserCoin() {
        // The reply only updates the stored "coin" value; the balance label is not redrawn here.
        String url = ApiUrls.getInstance().getCoinUrl(this, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url, new DialogCallbackWrapper(this, new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject data) {
                try {
                    String errcode = data.get("errcode").toString();
                    // errcode arrives as any JSON value and is compared as the string "200"; any
                    // read error is ignored.
                    if (errcode.equals("200")) {
                        String coin = data.get("coin").toString();
                        SPUtils.getInstance().put("coin", coin);  // 用户余额
                    } else {
                        String errmsg = data.get("errmsg").toString();
                        ToastUtils.showShort(errmsg);
                    }

                } catch (Exception e) {

                }
            }

        }, false));
    }

    private void createRechargeOrder(float amount) {
        String userId = SPUtils.getInstance().getString("userId", "");

        // The amount is the price in money; a non-positive price stops before an order is created.
        if (amount <= 0) {
            ToastUtils.showShort(getResources().getString(R.string.minimum_prepaid));
            return;
        }
        final AlipayPayment alipayPayment = new AlipayPayment(this, 3, 0, String.valueOf(amount),
                userId);
        alipayPayment.pay(new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object result) {
                // The order id is read back after payment so queryOrderStatus can check it on the
                // server.
                orderId = alipayPayment.getOrderId();
                queryOrderStatus(); // 订单创建成功后，刷新订单状态
            }

            @Override
            public void onFailed(Object result) {
                // An empty orderId marks that no order is waiting to be checked.
                orderId = "";
            }
        });
    }

    private void showVoucherHint(int amount) {
        // Example: a quantity of 7 at rate 0.15 gives 1.05, which ROUND_DOWN to one decimal shows
        // as 1.0.
        String returnId = new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(String.valueOf(rate)))
                .setScale(1, BigDecimal.ROUND_DOWN).toString();
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("送抵用券  ")
                .append(returnId + "元")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .create();
        mTvVoucherReturnHint.setText(stringBuilder);
    }

    private void applyWithdrawType(WithdrawTypeBean withdrawTypeBean) {
        // Called only after the channel request succeeds, so the screen never shows before the
        // enabled channels are known.
        showRootView();
        WithdrawTypeBean.WithdrawAmountInfo info = withdrawTypeBean.getInfo();
        // A flag other than 1 removes that channel's row, so the user cannot select it.
        mRlAliInfo.setVisibility(info.getAlipay() == 1 ? View.VISIBLE : View.GONE);
        mRlWx.setVisibility(info.getTenpay() == 1 ? View.VISIBLE : View.GONE);
    }

    private void buyBaohufu(final int amount) {

        // Checked before the request so an offline tap ends with a toast instead of a request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        // 兑换爆护符
        payRepository.fetchMallGoodsList(4, 0, 0, amount, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean t) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // Same price as shown in the confirm dialog, used to update the stored balance at
                // once before loadUserCoin fetches the server's value.
                String cost = new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(String.valueOf(rate))).toString();
                AppUtils2.getInstance().addOrSubtractCoinString(1, cost);
                loadUserCoin();   // 加载碧币
                AppUtils2.getInstance().showExchangeSuccessDialog(activity, true, amount, new VoidCallback() {
                    @Override
                    public void invoke() {
                        // The activity closes once the user dismisses the success dialog.
                        finish(true);  // 购买成功后返回上一页面
                    }
                });
            }

            @Override
            public void onFailed(BaseBean t) {

                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // The failure reply itself is passed on for the toast text.
                AppUtils2.getInstance().showResultToast(t);
            }
        });
    }

    DialogCallbackWrapper.DataCallback wxPayCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject result) {
            // A null reply means no usable payment data arrived, so the user only gets a toast.
            if (result == null) {
                ToastUtils.showShort("支付异常");
            } else {

                try {
                    PayReq request = new PayReq();
                    // Every field of the payment request comes from the server reply; a missing
                    // key throws and falls to the catch below.
                    request.appId = result.getString("appid");
                    request.partnerId = result.getString("partnerid");
                    request.prepayId = result.getString("prepayid");
                    request.nonceStr = result.getString("noncestr");
                    request.timeStamp = result.getString("timestamp");
                    request.packageValue = result.getString("package");
                    request.sign = result.getString("sign");
                    // Stored so payResultReceiver can later check this order through
                    // queryOrderStatus.
                    orderId = result.getString("orderid");
                    request.extData = "APP";
                    wxApi.registerApp("wx_app_id_placeholder");
                    wxApi.sendReq(request);
                } catch (Exception e) {
                    BaseBean res = null;
                    try {
                        // Parsing the reply as a BaseBean lets the server's own message be shown;
                        // when that parse fails too, the fixed fallback text is used.
                        res = new Gson().fromJson(result.toString(), BaseBean.class);
                    } catch (Exception e2) {
                    }
                    AppUtils2.getInstance().showResultToastWithMessage(res, "微信操作失败!");
                }
            }
            // Restores the button that payWithWeixin disabled, on every outcome of this reply.
            mBtPay.setEnabled(true);
            mBtPay.setText("确认购买");

        }
    };

    /**
     * 支付回调
     */
    DialogCallbackWrapper.DataCallback coinPayCallback = new DialogCallbackWrapper.DataCallback() {

        @Override
        public void execute(JSONObject result) {
            // A null reply skips the redemption and only restores the button.
            if (result != null) {
                try {
                    String errcode = result.get("status").toString();
                    // Only status "2" counts as paid; any other status or a read error clears
                    // orderId.
                    if (errcode.equals("2")) {
                        String coin = result.get("coin").toString();
                        SPUtils.getInstance().put("coin", coin);  // 用户余额
                        SystemClock.sleep(500L);
                        // Reads the selection again at this moment, so the grid or field must
                        // still hold the quantity that was paid for.
                        buyBaohufu(getSelectedAmount());
                    } else {
                        ToastUtils.showShort("购买爆护符失败");
                        orderId = "";
                    }
                } catch (Exception e) {
                    LogUtils.e("MainActivity", e.getLocalizedMessage());
                    orderId = "";
                }
            }
            // Re-enabled whether or not the order was confirmed.
            mBtPay.setEnabled(true);
            mBtPay.setText("确认购买");
        }
    };
    /**
     * 记录订单编号；返回后查询状态
     */
    private String orderId;

    private void payWithWeixin(float amount) {
        String auth_key = SPUtils.getInstance().getString("auth_key", "");

        // A non-positive price returns silently, without disabling the button.
        if (amount <= 0) return;
        String url = ApiUrls.getInstance().getWxPayUrl(this, auth_key, amount + "");
        // Disabled until wxPayCallback runs, blocking repeated taps while the order is being
        // created.
        mBtPay.setEnabled(false);
        mBtPay.setText("正在购买中...");
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url,
                new DialogCallbackWrapper(this, wxPayCallback, true));
    }

    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            // Success is signalled as 0; a missing extra reads as -1 and is treated as failure.
            int result = paramIntent.getIntExtra("result", -1);
            if (result == 0) {
                queryOrderStatus(); // 查询订单结果
            } else {
                // Clearing orderId marks that no payment is waiting to be checked.
                orderId = "";
                String desc = "支付失败";
                ToastUtils.showShort(desc);
            }

        }

    };

}
