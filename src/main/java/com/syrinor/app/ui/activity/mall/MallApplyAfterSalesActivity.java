/*
 * Lets a user file an after-sales request, either refund only or return plus refund, for one goods
 * line of a mall order. The screen shows the price, refund and voucher figures and collects
 * evidence pictures. initView reads the intent extras and the cached price and voucher data first,
 * then fills the goods card, builds the picture grid and wires the listeners; the quantity field
 * and the return-voucher checkbox both redraw the amounts through refreshRefundAmount. On commit,
 * validateInput gates the request. Pictures are compressed on a pool thread and then uploaded one
 * at a time through mHandler on the main thread; only after the last upload is the request sent
 * with the upload keys. mRefundType, mUploadIndex and mPicList are the state shared by the type
 * chooser, the upload chain and the request.
 */
package com.syrinor.app.ui.activity.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.entity.mall.PriceSummary;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.ui.fragment.PublishRichDynamicFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城订单申请售后
 */
public class MallApplyAfterSalesActivity extends MVPbaseActivity {

    /**
     * The two request codes tell camera and album results apart in onActivityResult. The two
     * message codes drive mHandler's upload chain: MSG_PICS_READY starts it with the compressed
     * list, and MSG_UPLOAD_NEXT advances it after each finished upload.
     */
    private static final int REQUEST_CODE_CAMERA = 10;
    private static final int REQUEST_CODE_ALBUM = 11;
    private static final int MSG_UPLOAD_NEXT = 12;
    private static final int MSG_PICS_READY = 13;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.tv_reason_hint)
    TextView mTvReasonHint;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.tv_upload_pic)
    TextView mTvUploadPic;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mRVPic;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.eiv_goods)
    EaseImageView mEivGoods;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.tv_single_price)
    TextView mTvSinglePrice;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_reduce)
    TextView mTvReduce;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.divide_reason)
    View mViewLineReason;
    @BindView(R.id.const_type)
    ConstraintLayout mConstlType;
    @BindView(R.id.tv_aftersales_return_voucher)
    TextView mTvAftersalesReturnVoucher;
    @BindView(R.id.check_return_voucher)
    CheckBox mCBReturnVoucher;
    @BindView(R.id.tv_already_return_voucher)
    TextView mTvAlreadyReturnVoucher;
    @BindView(R.id.tv_remain_return_voucher)
    TextView mTvRemainReturnVoucher;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.tv_return_voucher)
    TextView mTvReturnVoucher;
    @BindView(R.id.include_aftersales_voucher)
    View mLlRootAftersalesVoucher;
    @BindView(R.id.constl_refund_cash)
    ConstraintLayout mConstlRefundCash;
    @BindView(R.id.tv_refund_cash)
    TextView mTvRefundCash;
    @BindView(R.id.tv_refund_cash_hint)
    TextView mTvRefundCashHint;
    @BindView(R.id.tv_rebate_introduce)
    TextView mTvRebateIntroduce;
    @BindView(R.id.tv_rebate_introduce_voucher)
    TextView mTvRebateIntroduceVoucher;
    @BindView(R.id.tv_voucher_result)
    TextView mTvVoucherResult;
    @BindView(R.id.tv_refund_fee_hint)
    TextView mTvRefundFeeHint;
    /**
     * Goods line passed in by the caller; almost every method reads it, so it must be set once
     * initIntent has run.
     */
    private MallOrderInfoBean.MallOrderGoods mGoodsOrder;
    /**
     * Deduction rate taken from the intent, 0.2 when the extra is absent; the refund-cash block is
     * shown only when it is above zero.
     */
    private float mRebateRate;
    private PublishPicAdapter mPicAdapter;
    private File mCameraFile;
    private Uri mCameraUri;
    private String mUploadKey;
    private String mCameraPath;
    /**
     * Quantity parsed by validateInput and sent with the request; it holds a usable value only
     * after validateInput has returned true.
     */
    private int mBuyNum;
    private MallApi mRefundPresenter;
    private String mOrderId;
    /**
     * Index into mPicList of the next picture to upload; reset to 0 when a chain starts and raised
     * by each finished upload.
     */
    private int mUploadIndex;
    private LoadingDialog mLoadingDialog;
    /**
     * price_to_baohufu from the cached mall config; showRefundCash divides the spent baohufu count
     * by it, so it must be non-zero there.
     */
    private float mBaohufuPrice;
    /**
     * Compressed copies built by uploadPics, each keeping the upload key of its source item; the
     * handler walks this list during the upload chain.
     */
    private List<FileUploadPair> mPicList;
    /**
     * Set when ORDER_TYPE is "miandan"; commit then asks for fee confirmation before submitting.
     */
    private boolean mIsMianDan;
    /**
     * Set only when ORDER_TYPE is an empty but non-null string; such orders show the voucher
     * section and send the return-voucher flag.
     */
    private boolean mIsVoucherOrder;
    /**
     * -1 means no type chosen yet, which validateInput rejects; 0 is refund only and 1 is return
     * plus refund. It starts from the "type" extra and changes in the type chooser.
     */
    private int mRefundType = -1;
    /**
     * Voucher balance taken from the stored coin value, 0 when none is stored; the return-voucher
     * box cannot stay ticked if this is below the voucher amount to return.
     */
    private float mRemainVoucher = 0f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_apply_aftersales;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The MallApi instance is kept for the refund calls; no base presenter is handed back.
        mRefundPresenter = new MallApi(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        // The order matters: initIntent fills mGoodsOrder, mRefundType, mRebateRate and
        // mBaohufuPrice, which every later step reads.
        initIntent();
        showGoodsInfo();
        initPicRecycler();
        initListeners();
        //扣费比例大于0时显示退款金额
        if (mRebateRate > 0)
            showRefundCash();
    }

    @Override
    protected void loadData() {
        // The quantity field gets its first value before its text watcher is attached, so without
        // this call voucher orders would start with an empty breakdown.
        if (mIsVoucherOrder)
            refreshRefundAmount();
    }

    private void initIntent() {
        // Reads the goods line, the rate (0.2 by default), the order id and the preset refund type
        // (-1 by default).
        mGoodsOrder = (MallOrderInfoBean.MallOrderGoods) getIntent().getSerializableExtra("angel_class");
        mRebateRate = getIntent().getFloatExtra(AppConstants.REFUND_PERCENT_KEY, 0.2f);
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        mRefundType = getIntent().getIntExtra("type", -1);
        String mOrderType = getIntent().getStringExtra("ORDER_TYPE");
        if (mGoodsOrder == null) {
            finish(true);
        }

        // For example, "miandan" sets the free-order flag and "" sets the voucher flag; null or
        // any other value leaves both false.
        if ("miandan".equals(mOrderType)) {
            mIsMianDan = true;
        } else {
            if ("".equals(mOrderType)) {
                mIsVoucherOrder = true;
            }
        }
        //获取当前的报护符价格
        String configInfo = SPUtils.getInstance("sp_mall_info").getString("MALL_INFO_CONFIG");
        // Gson maps the cached config JSON onto PriceSummary to pick up the current price.
        mBaohufuPrice = new Gson().fromJson(configInfo, PriceSummary.class).getPrice_to_baohufu();
        //获取当前的抵用券余额
        String coin = AppUtils2.getInstance().getStoredCoin();
        // When no coin value is stored, the balance keeps its initial value of 0.
        if (!TextUtils.isEmpty(coin))
            mRemainVoucher = Float.parseFloat(coin);
    }

    /**
     * 显示余额不足弹窗
     */
    private void showVoucherNotEnoughDialog() {
        DialogHelper.getInstance().showIosHintPopup(this, "", getResources().getString(R.string.apply_afterslate_voucher_no_enough), "", null);
    }

    /**
     * Used only for miandan orders; submit runs only when the dialog reports a click.
     */
    private void showServiceFeeDialog() {
        DialogHelper.getInstance().showChooseTypeDialog(this, "您的退款将扣除20%的服务费用，确定申请吗？", new DialogClickListener() {
            @Override
            public void onClick(String selectedText, String selectedName) {
                submit();
            }
        });
    }

    /**
     * 刷新退款(退货)金额Textview
     */
    @SuppressLint("SetTextI18n")
    private void refreshRefundAmount() {
        // Recomputes every voucher-order figure from the current quantity. Both the quantity text
        // watcher and the checkbox listener call it, and loadData calls it once for the first
        // draw.
        String unit = getResources().getString(R.string.RMB);
        String groupNumText = mEtNum.getText().toString().trim();
        // An empty quantity, for example after the user clears the field, which also fires the
        // watcher, shows a toast and leaves the old figures on screen.
        if (TextUtils.isEmpty(groupNumText)) {
            ToastUtils.showLong("");
            return;
        }
        //售后返回的抵用券(卡密)金额
        BigDecimal returnVoucher = new BigDecimal(String.valueOf(mGoodsOrder.getFan_quan())).divide(new BigDecimal(mGoodsOrder.getGoods_nums()), 10, RoundingMode.DOWN).multiply(new BigDecimal(groupNumText)).setScale(2, 1);
        //申请退款订单应付现金(实付减去抵用券消耗)
        BigDecimal realPay = new BigDecimal(String.valueOf(mGoodsOrder.getReal_price())).multiply(new BigDecimal(groupNumText)).subtract(returnVoucher);
        //已返还的抵用券金额
        SpannableStringBuilder returnBuilder = new SpanUtils().append("本订单已返抵用券：").append(unit + mGoodsOrder.getFan_quan())
                .setForegroundColor(Color.RED).create();
        // Worked example for the two figures above: with fan_quan 10, goods_nums 3 and quantity 2,
        // 10/3 is cut to 3.3333333333 (ten digits, rounded down) and times 2 gives 6.6666666666,
        // which setScale(2, 1) cuts to 6.66 because 1 is the legacy ROUND_DOWN mode. With
        // real_price 20, realPay is 20 × 2 − 6.66 = 33.34.
        mTvAlreadyReturnVoucher.setText(returnBuilder);
        int highlightColor = getResources().getColor(R.color.theme_color);
        //售后申请说明
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("").append("").setForegroundColor(highlightColor)
                .append("").append("").setForegroundColor(highlightColor)
                .append("").append("").setForegroundColor(highlightColor)
                .append("两部分构成；").appendLine()
                .append("2、如下单后退货/款，平台退款前需扣回所返")
                .append("").setForegroundColor(highlightColor)
                .append("").append("").setForegroundColor(highlightColor)
                .append("已被使用，则").append("").setForegroundColor(highlightColor)
                .append("款项无法退款,仅能申请退回")
                .append("").appendLine()
                .append("3、若退款时未勾选").append("").setForegroundColor(highlightColor)
                .append("退款项,此情况下系统仍会赠送对应")
                .append("").setForegroundColor(highlightColor)
                .append("金额10倍数量的爆护符并立即到账。")
                .create();
        // Applies the explanatory text, with its highlighted segments, to the voucher section.
        mTvAftersalesReturnVoucher.setText(stringBuilder);
        //当前订单退款应得现金
        mTvRealPay.setText(unit + realPay.toString());
        //当前订单退货应得抵用券
        mTvReturnVoucher.setText(unit + returnVoucher.toString());
        //抵用券余额
        mTvRemainReturnVoucher.setText("抵用券余额：" + mRemainVoucher);
        // The balance line is always drawn in red, whatever the amount.
        mTvRemainReturnVoucher.setTextColor(Color.RED);
        float fan_quan;
        //未勾选退回抵用券时赠送爆护符
        int baohufuNum;
        // Ticked: the whole returned voucher counts toward what the user gets, and no baohufu is
        // given. Unticked: the voucher counts as 0, and a baohufu count is derived from 10 and the
        // voucher amount by AppUtils2.calculateInt.
        if (mCBReturnVoucher.isChecked()) {
            fan_quan = returnVoucher.floatValue();
            baohufuNum = 0;
        } else {
            fan_quan = 0f;
            baohufuNum = AppUtils2.calculateInt(10f, returnVoucher.floatValue(), 2, 1);
        }
        //退款后总共所得
        float refundHasAmount = AppUtils2.calculateFloat(realPay.floatValue(), fan_quan, 0);
        // The result text joins realPay, the counted voucher and their combined total from
        // AppUtils2.calculateFloat; the baohufu sentence is added below only when that count is
        // positive.
        SpanUtils spanUtils = new SpanUtils()
                .append("您本次退款审核成功后，将获得：")
                .appendLine()
                .append("")
                .append(realPay.floatValue() + "").setForegroundColor(Color.RED)
                .append("，退抵用券金额").append(fan_quan + "").setForegroundColor(Color.RED)
                .append("").append(refundHasAmount + "").setForegroundColor(Color.RED).append("");
        //赠送爆护符需提示的文字
        if (baohufuNum > 0) {
            spanUtils.append("另可获得系统赠送的").append(baohufuNum + "").setForegroundColor(Color.RED).append("");
        }
        mTvVoucherResult.setText(spanUtils.create());
    }

    /**
     * 退款方式选择(仅退款或者退货退款)
     */
    @SuppressLint("SetTextI18n")
    private void showTypeChooser() {
        // Bottom sheet with a dimmed background that lets the user pick between the two refund
        // types.
        EasyPopup easyPopup = new EasyPopup(activity)
                .setContentView(R.layout.item_pop_mall_type_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        easyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = easyPopup.getContentView();
        LinearLayout rebackMoney = contentView.findViewById(R.id.ll_reback_money);
        LinearLayout rebackALL = contentView.findViewById(R.id.ll_reback_all);
        CheckBox cbRebackMoney = contentView.findViewById(R.id.cb_reback_money);
        CheckBox cbRebackAll = contentView.findViewById(R.id.cb_reback_all);
        TextView commitType = contentView.findViewById(R.id.tv_commit);
        // Pre-ticks the box matching the current type; with -1 neither box starts ticked.
        if (mRefundType == 0) {
            cbRebackMoney.setChecked(true);
        } else {
            if (mRefundType == 1) {
                cbRebackAll.setChecked(true);
            }
        }
        // Each row click ticks its own box and clears the other, so at most one box is ticked at a
        // time.
        rebackMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbRebackMoney.setChecked(true);
                cbRebackAll.setChecked(false);
            }
        });
        rebackALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbRebackAll.setChecked(true);
                cbRebackMoney.setChecked(false);
            }
        });
        commitType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund only clears the picked pictures with setNewData(null), because that type
                // hides the grid and validateInput demands pictures only for type 1. If neither
                // box is ticked, the type stays as it was but visibility is still refreshed.
                if (cbRebackMoney.isChecked()) {
                    mEtType.setText("");
                    mRefundType = 0;
                    mPicAdapter.setNewData(null);
                } else if (cbRebackAll.isChecked()) {
                    mEtType.setText("");
                    mRefundType = 1;
                }
                //刷新退款类型，以及选择对应类型后的提示信息
                refreshTypeVisibility(mRefundType);
                easyPopup.dismiss();
            }
        });

    }

    private void initListeners() {
        // When the screen opens as refund only (type 0), the type row container does not react to
        // clicks.
        mConstlType.setClickable(mRefundType != 0);
        if (mRefundType == 0) {
            mEtType.setText("");
        } else {
            if (mRefundType == 1) {
                mEtType.setText("");
            }
        }

        // Non-voucher orders never show the voucher breakdown section.
        if (!mIsVoucherOrder) {
            mLlRootAftersalesVoucher.setVisibility(View.GONE);
        }
        //更新类型显示
        refreshTypeVisibility(mRefundType);
        // The underline marks the two intro texts as tappable links.
        mTvRebateIntroduce.getPaint().setUnderlineText(true);
        mTvRebateIntroduceVoucher.getPaint().setUnderlineText(true);
        //勾选退回抵用券后的逻辑
        mCBReturnVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking recomputes the voucher for the current quantity with the same formula
                // refreshRefundAmount uses; unticking only redraws.
                if (isChecked) {
                    String groupNumText = mEtNum.getText().toString().trim();
                    // With an empty quantity, ticking does nothing more: the box stays ticked and
                    // no redraw happens.
                    if (!TextUtils.isEmpty(groupNumText)) {
                        //售后返回的抵用券金额
                        BigDecimal returnVoucher = new BigDecimal(String.valueOf(mGoodsOrder.getFan_quan())).divide(new BigDecimal(mGoodsOrder.getGoods_nums()), 10, RoundingMode.DOWN).multiply(new BigDecimal(groupNumText)).setScale(2, 1);
                        //抵用券余额不足时取消勾选并提示
                        if (mRemainVoucher < returnVoucher.floatValue()) {
                            // setChecked(false) re-enters this listener with isChecked false,
                            // which redraws the amounts before the dialog opens.
                            mCBReturnVoucher.setChecked(false);
                            showVoucherNotEnoughDialog();
                        } else
                            refreshRefundAmount();
                    }
                } else
                    refreshRefundAmount();
            }
        });
    }

    /**
     * Builds the "add picture" tile for the grid footer. On a 1080 px wide screen at density 3,
     * 1080 / 3.5 = 308.57, minus 30 px for 10 dp, gives a square of about 278 px after the int
     * cast. Padding is set only on the left and top.
     */
    public View addFootView() {
        ImageView footView = new ImageView(activity);
        footView.setImageResource(R.drawable.icon_shangchuangpinzheng);
        LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLP.width = (int) (ScreenUtils.getScreenWidth() / 3.5f - SizeUtils.dp2px(10));
        headerLP.height = (int) (ScreenUtils.getScreenWidth() / 3.5f - SizeUtils.dp2px(10));
        footView.setLayoutParams(headerLP);
        int padding = SizeUtils.dp2px(10);
        footView.setPadding(padding, padding, 0, 0);
        return footView;
    }

    /**
     * One ButterKnife handler for the quantity buttons, the commit button, the type row and the
     * two intro links.
     */
    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_commit, R.id.const_type, R.id.et_type, R.id.tv_rebate_introduce, R.id.tv_rebate_introduce_voucher})
    public void onClick(View v) {
        String url;
        switch (v.getId()) {
            // Both intro links open the same fixed web page through AppUtils2.openLink.
            case R.id.tv_rebate_introduce:
            case R.id.tv_rebate_introduce_voucher:
                url = "https://h5.example/ads/2835.html";
                AppUtils2.openLink(activity, url);
                break;
            case R.id.tv_reduce:
                decreaseBuyNum();
                break;
            case R.id.const_type:
            case R.id.et_type:
                showTypeChooser();
                break;
            case R.id.tv_add:
                increaseNum();
                break;
            // Free-order requests go through the fee confirmation dialog first; every other order
            // submits directly.
            case R.id.tv_commit:
                if (mIsMianDan) {
                    showServiceFeeDialog();
                } else
                    submit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending chain messages and nulls the handler. uploadPics and the upload callback
        // check for null before posting, so results that arrive after the screen closes are
        // ignored.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * An empty field becomes 1. Otherwise the count rises by one up to goods_nums, and beyond that
     * only a toast is shown. Each setText fires the watcher, which redraws the amounts.
     */
    private void increaseNum() {
        String num = mEtNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            mEtNum.setText(String.valueOf(1));
            return;
        }
        //输入购买商品数量，不能多于该笔订单可退货的商品数量；
        int cur = Integer.parseInt(num);
        if (cur < mGoodsOrder.getGoods_nums())
            mEtNum.setText(String.valueOf(cur + 1));
        else
            ToastUtils.showShort("申请数量不能超过购买数量");
    }

    private void showPhotoPopup() {
        // Bottom popup offering a camera shot, a local album pick, or cancel.
        final EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(true)
                .createPopup();
        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View contentView = easyPopup.getContentView();
        TextView tvPhotoTake = contentView.findViewById(R.id.tv_photo_take);
        TextView tvPhotoLocal = contentView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        // The popup is anchored to the picture grid at the bottom of the window.
        easyPopup.showAtLocation(mRVPic, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());

        tvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both the camera and storage permissions, the album only
                // storage; a denied request does nothing further.
                easyPopup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openCamera();
                        }
                    }
                });
            }
        });
        tvPhotoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openAlbumPicker();
                        }
                    }
                });
                easyPopup.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
    }

    /**
     * Validates first and shows a single loading dialog, created once and reused. The dialog stays
     * up until the request or the upload chain ends.
     */
    private void submit() {
        if (validateInput()) {
            if (mLoadingDialog == null)
                mLoadingDialog = LoadingDialog.show(activity, "");
            mLoadingDialog.show();

            // With pictures, compression runs off the main thread and the request is sent later
            // from mHandler. Without pictures the request goes out at once, which validateInput
            // allows only for refund only.
            if (mPicAdapter.getData().size() > 0) {
                ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Holds the PublishRichDynamicFragment class lock, so this compression
                        // never overlaps other code that holds the same lock.
                        synchronized (PublishRichDynamicFragment.class) {
                            uploadPics(mPicAdapter.getData());
                        }
                    }
                });
            } else {
                doRefundRequest();
            }

        }
    }

    /**
     * Runs its checks in order, and the first one that fails shows a toast and returns false. For
     * example, with goods_nums 3 an input of 4 is rejected, and type 1 with no pictures is
     * rejected. As a side effect it stores the parsed quantity in mBuyNum.
     */
    private boolean validateInput() {
        String num = mEtNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort("");
            return false;
        }
        mBuyNum = Integer.parseInt(num);
        if (mBuyNum < 1 || mBuyNum > mGoodsOrder.getGoods_nums()) {
            ToastUtils.showShort("" + mGoodsOrder.getGoods_nums() + "之间申请退货数量");
            return false;
        }
        if (mRefundType < 0) {
            ToastUtils.showShort("");
            return false;
        }
        if (mRefundType == 1 && mPicAdapter.getData().size() == 0) {
            ToastUtils.showShort("");
            return false;
        }
        return true;
    }

    /**
     * Sends the request using the upload keys held by the adapter items; uploadPics keeps those
     * same keys on its compressed copies.
     */
    private void doRefundRequest() {
        String reason = mEtReason.getText().toString().trim();
        StringBuffer stringBuffer = new StringBuffer();
        int picCount = mPicAdapter.getData().size();
        FileUploadPair item;
        // Joins the keys with commas: keys a and b give "a,b", and no pictures gives an empty
        // string.
        for (int i = 0; i < picCount; i++) {
            item = mPicAdapter.getData().get(i);
            if (i > 0)
                stringBuffer.append(",");
            stringBuffer.append(item.uploadFile);
        }
        if (mIsVoucherOrder) {
            //抵用券订单需额外传递是否退回抵用券
            int return_kmcard_stock;
            // The flag is 1 when the return-voucher box is ticked and 0 otherwise.
            return_kmcard_stock = 0;
            if (mCBReturnVoucher.isChecked()) {
                return_kmcard_stock = 1;
            }
            mRefundPresenter.submitValuesWithExtra(mOrderId, mRefundType, mGoodsOrder.getId(), mBuyNum, reason, stringBuffer.toString(), return_kmcard_stock, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    // On failure the toast comes from the result and the dialog closes; the screen
                    // stays open so the user can try again.
                    AppUtils2.getInstance().showResultToast(result);
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    // On success it sets result code 3, posts KeyValueHolder(3) on EventBus for
                    // any subscriber, and closes the screen.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    AppUtils2.getInstance().showResultToastWithMessage(result, "已成功申请售后");
                    setResult(3);
                    EventBus.getDefault().post(new KeyValueHolder(3));
                    finish(true);
                }
            });
        } else {
            // Non-voucher orders use the same callbacks, only without the return-voucher flag.
            mRefundPresenter.submitValues(mOrderId, mRefundType, mGoodsOrder.getId(), mBuyNum, reason, stringBuffer.toString(), new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    AppUtils2.getInstance().showResultToast(result);
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    AppUtils2.getInstance().showResultToastWithMessage(result, "已成功申请售后");
                    setResult(3);
                    EventBus.getDefault().post(new KeyValueHolder(3));
                    finish(true);
                }
            });
        }
    }

    private void openCamera() {
        // The photo file lives in DCIM/Camera under a timestamp name, and mkdir creates only the
        // last missing directory level. The FileProvider URI is passed as EXTRA_OUTPUT so the
        // camera writes the full image there. onActivityResult then checks that the file exists.
        String timestamp = DateUtils.getTimestampStr();
        String fileDir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fileName = timestamp + ".jpg";
        mCameraFile = new File(fileDir, fileName);
        if (!mCameraFile.exists()) {
            mCameraFile.getParentFile().mkdir();
        }
        mCameraUri = AppUtils2.getFileProviderUri(this, mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openAlbumPicker() {
        // The picker allows up to 3 images per session; onActivityResult skips images that are
        // already in the grid.
        int count = 3;
        Matisse.from(MallApplyAfterSalesActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(count)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_CODE_ALBUM);
    }

    @SuppressLint("SetTextI18n")
    private void showRefundCash() {
        mConstlRefundCash.setVisibility(View.VISIBLE);
        float totalRefundAmount = new BigDecimal(String.valueOf(mGoodsOrder.getReal_price()))
                .multiply(new BigDecimal(String.valueOf(mGoodsOrder.getGoods_nums()))).subtract(new BigDecimal(mGoodsOrder.getSpend_baohufu()).divide(new BigDecimal(String.valueOf(mBaohufuPrice)), 2, BigDecimal.ROUND_HALF_UP)).floatValue();

        float serviceFee = AppUtils2.calculateFloatWithScale(totalRefundAmount, mRebateRate, 2, 1);
        float cashRefundAmount = AppUtils2.calculateFloat(totalRefundAmount, serviceFee, 1);

        SpannableStringBuilder builder = new SpanUtils().append("").append(getResources().getString(R.string.RMB) + cashRefundAmount)
                .setForegroundColor(Color.RED).create();
        mTvRefundCash.setText(builder);
        mTvRefundCashHint.setText(String.format("需扣款%s%s服务费用", getResources().getString(R.string.RMB), String.valueOf(serviceFee)));
        //退款扣费提示
        SpannableStringBuilder feeBuilder = new SpanUtils().append("活动商品不支持退换货，如强行退款/退货，需扣除")
                .append(new BigDecimal(String.valueOf(mRebateRate)).multiply(new BigDecimal(100)).toString())
                .append("").create();
        mTvRefundFeeHint.setText(feeBuilder);

    }

    private void showGoodsInfo() {
        // Fills the goods card. The shown price is real_price × goods_nums computed via string
        // BigDecimals, so 19.9 × 2 gives 39.8 without float noise; the baohufu part is appended
        // only when the count is positive.
        mTvTitle.setText(mGoodsOrder.getGoods_name());
        mTvClassify.setText(mGoodsOrder.getGoods_array());
        int baohufuNum = mGoodsOrder.getSpend_baohufu();
        //显示当前金额与报护符
        float price = new BigDecimal(String.valueOf(mGoodsOrder.getReal_price()))
                .multiply(new BigDecimal(String.valueOf(mGoodsOrder.getGoods_nums()))).floatValue();
        String strPrice = "" + price + (baohufuNum > 0 ? "" + baohufuNum + "" : "");
        SpanUtils spanUtils = new SpanUtils().append("").append(strPrice)
                .setForegroundColor(Color.BLACK);
        SpannableStringBuilder builder = spanUtils.create();
        mTvSinglePrice.setText(builder);

        mTvNum.setText("" + mGoodsOrder.getGoods_nums());
        // The field starts at the full bought count. It is set before the watcher is attached, so
        // this first value triggers no redraw.
        mEtNum.setText(String.valueOf(mGoodsOrder.getGoods_nums()));
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //刷新当前订单退款金额
                refreshRefundAmount();
            }
        });
        // Glide loads the goods image as a 150 × 150 bitmap into the round image view.
        Glide.with(activity).load(mGoodsOrder.getImg()).asBitmap().override(150, 150).into(mEivGoods);
    }

    private void initPicRecycler() {
        mRVPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This second layout manager replaces the first, so the grid uses 3 vertical columns.
        mRVPic.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // Cell size is a third-and-a-bit of the screen width: for example, 1080 / 3.5 gives 308
        // px.
        int picSize = (int) (ScreenUtils.getScreenWidth() / 3.5f);
        mPicAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload, 3, picSize);
        mRVPic.setAdapter(mPicAdapter);

        View footView = addFootView();
        mPicAdapter.setFooterView(footView);
        // The footer tile flows as a grid cell after the pictures, and tapping it opens the photo
        // popup.
        mPicAdapter.setFooterViewAsFlow(true);
        mPicAdapter.setHideMainLabel(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
    }

    /**
     * Lowers the count by one but never below 1; an empty field is left alone.
     */
    private void decreaseBuyNum() {
        String num = mEtNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            return;
        }
        int cur = Integer.parseInt(num);
        if (cur > 1) {
            mEtNum.setText(String.valueOf(cur - 1));
        }
    }

    /**
     * 刷新可见组件
     *
     * @param refundType refundType
     */
    private void refreshTypeVisibility(int refundType) {
        //仅退款时，隐藏上传凭证与售后返利内容
        if (refundType == 0) {
            // For non-voucher orders the reason fields keep whatever visibility they already had.
            mTvUploadPic.setVisibility(View.GONE);
            mTvRebateIntroduce.setVisibility(View.GONE);
            mRVPic.setVisibility(View.GONE);
            if (mIsVoucherOrder) {
                mTvReasonHint.setVisibility(View.GONE);
                mEtReason.setVisibility(View.GONE);
            }
        } else {
            // Any type other than 0, including -1, shows the reason, upload label and grid.
            mTvReasonHint.setVisibility(View.VISIBLE);
            mEtReason.setVisibility(View.VISIBLE);
            mTvUploadPic.setVisibility(View.VISIBLE);
            mRVPic.setVisibility(View.VISIBLE);
            //抵用券订单隐藏售后返利说明
            mTvRebateIntroduce.setVisibility(mIsVoucherOrder ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Runs on a pool thread. The cache folder is deleted and recreated each time, so compressed
     * copies from earlier attempts do not pile up.
     */
    private void uploadPics(List<FileUploadPair> imageBeans) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When the screen is closing or there is no network, it returns without posting, so no
        // upload chain starts.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return;
        }
        List<FileUploadPair> newPicList = new ArrayList<>();
        File baseDir = new File(AppUtils2.getCacheDirPath(1, "lediao", activity));
        try {
            FileUtils.delete(baseDir);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            baseDir.mkdirs();
        }
        for (FileUploadPair uploadImageBean : imageBeans) {
            try {
                String originalPath = uploadImageBean.localFile;
                //压缩并保存到本地
                File file = new File(baseDir, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String storePath = file.getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, originalPath, storePath);
                newPicList.add(new FileUploadPair(storePath, uploadImageBean.uploadFile));
            } catch (Exception e) {
                // A failed image closes the dialog and shows a toast, is left out of the new list,
                // and the loop goes on.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                }
                e.printStackTrace();
            }
        }
        // Passes the compressed list to the main-thread handler, which starts the chain with the
        // first item.
        Message message = Message.obtain();
        message.what = MSG_PICS_READY;
        message.obj = newPicList;
        if (mHandler != null) mHandler.sendMessage(message); // null once the screen is gone
    }

    /**
     * Uploads one file under its object key. On success the index rises and MSG_UPLOAD_NEXT is
     * posted. On failure a toast is shown and the dialog closes, and the chain stops because
     * nothing more is posted. A null item closes the dialog and ends the chain; with no network it
     * only shows a toast.
     */
    private void uploadPic(FileUploadPair imageBean) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.network_error));
            return;
        }
        if (imageBean == null) {
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
            return;
        }
        String filePath = imageBean.localFile;
        String objectKey = imageBean.uploadFile;
        try {
            OSSFileUtils.getInstance(activity).uploadFile(filePath, objectKey, new OSSFileUtils.UploadCallback() {
                @Override
                public void onProgress2(String objectKey, int byteCount, int totalSize) {

                }

                @Override
                public void onFinished(String objectKey) {
                    mUploadIndex++;
                    if (mHandler != null) mHandler.sendEmptyMessage(MSG_UPLOAD_NEXT);
                }

                @Override
                public void onMessage(String message, String data) {
                    ToastUtils.showShort("图片上传失败.");
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity on the main thread, so the chain steps and the final request run
     * there. With 3 pictures: item 0 uploads, the index becomes 1, NEXT uploads item 1, then item
     * 2, and when the index reaches 3 it equals the size, so the request is sent.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PICS_READY:
                    // MSG_PICS_READY reads item 0 right away, so it expects a non-empty list.
                    mPicList = (List<FileUploadPair>) msg.obj;
                    mUploadIndex = 0;
                    uploadPic(mPicList.get(mUploadIndex));
                    break;
                case MSG_UPLOAD_NEXT:
                    int size = mPicList.size();
                    if (mUploadIndex < size) {
                        FileUploadPair uploadImageBean = mPicList.get(mUploadIndex);
                        uploadPic(uploadImageBean);
                    } else {
                        //完成所有图片上传，提交表单
                        if (validateInput())
                            doRefundRequest();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either source add nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // A camera shot counts only if its file exists. It gets the key
            // "mall/refund/<timestamp>.jpg", and a media scan broadcast makes the photo visible to
            // gallery apps.
            if (mCameraFile != null && mCameraFile.exists()) {
                mCameraPath = mCameraFile.getAbsolutePath();
                SelectablePath selectablePath = new SelectablePath();
                selectablePath.setChecked(true);
                selectablePath.setOriginalPath(mCameraPath);
                mUploadKey = "mall/refund/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                FileUploadPair imageBean = new FileUploadPair(mCameraPath, mUploadKey);
                mPicAdapter.addItem(imageBean);

                AppUtils2.broadcastMediaScan(mCameraFile);
            } else {
                ToastUtils.showShort("");
            }
        } else if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            List<Uri> selected = Matisse.obtainResult(data);
            int addedCount = 0;
            for (Uri uri : selected) {
                // Album items keep the URI string as their local path; the adapter's local file
                // list is read again for every URI before the duplicate check.
                String originPath = uri.toString();
                List<String> localFiles = mPicAdapter.getLocalFiles(mPicAdapter.getData());
                //跳过已添加的图片
                if (localFiles.contains(originPath))
                    continue;
                addedCount++;
                // The running count makes the keys in one batch differ even when the timestamps
                // match: timestamp T gives T1.jpg, then T2.jpg.
                mUploadKey = "mall/refund/" + OSSFileUtils.getCurrentTimestamp() + (addedCount) + ".jpg";
                FileUploadPair imageBean = new FileUploadPair(originPath, mUploadKey);
                mPicAdapter.addItem(imageBean);
            }
        }
    }

}
