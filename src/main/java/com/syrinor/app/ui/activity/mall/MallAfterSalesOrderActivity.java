/*
 * Shows one after-sales (refund) order and, for return-and-refund orders, lets the user send back
 * the return parcel's courier and tracking number. initIntent reads the order and angel ids from
 * the launching Intent, loadData asks MallApi for the detail, and bindDetail spreads the result
 * over the goods, refund and return sections. The refund id, refund number, goods id and chosen
 * courier are kept in fields so the click handlers can use them later. submitRefund needs a
 * courier picked through MallExpressCompanyListActivity and a tracking number, typed or scanned
 * through ScanCodeActivity, and both pickers report back through onActivityResult.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.MallAfterSalesDetailBean;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.entity.mall.Freight;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.ScanCodeActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class MallAfterSalesOrderActivity extends MVPbaseActivity {

    /**
     * Request code for the scanner; onActivityResult tests it to read the scanned tracking number.
     */
    private static final int REQUEST_SCAN = 0x111;
    private String angelId;
    private String orderId;
    /**
     * Server id of the after-sales record, set by bindRefundInfo and sent by submitRefund; it
     * stays 0 until the detail has loaded.
     */
    private int refundId;
    /**
     * Shown as the service number and copied by copyOrderNo; null until the detail loads.
     */
    private String refundNo;
    /**
     * Read from the sp_mall_info preferences in initIntent, falling back to 10.00 when the key is
     * absent.
     */
    private float priceToBaohufu;
    /**
     * Set from the loaded goods and passed as the shopid extra when the goods row is tapped.
     */
    private int goodsId;
    /**
     * Courier picked in the express list screen; it is null until a pick comes back, and
     * submitRefund refuses to send while it is null.
     */
    private Freight expressCompany;
    /**
     * Created in createPresenter; every server call made by this screen goes through it.
     */
    private MallApi mallApi;
    @BindView(R.id.title)
    TextView mTitle;


    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;
    @BindView(R.id.right_tv)
    TextView mTvRightTitle;
    @BindView(R.id.tv_statues)
    TextView mTvStatues;


    @BindView(R.id.eiv_goods)
    EaseImageView mEivGoods;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.tv_single_price)
    TextView mTvSinglePrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.tv_apply_id)
    TextView mTvApplyId;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_refund_introduce)
    TextView mTvRefundIntroduce;


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    @BindView(R.id.tv_choose_express)
    EditText mEtChooseExpress;
    @BindView(R.id.et_express_id)
    EditText mEtExpressId;
    @BindView(R.id.constl_type_all)
    ConstraintLayout mConstlTypeAll;


    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.stv_commit)
    SuperTextView mStvCommit;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_return_goods_num)
    TextView mTvReturnGoodsNum;
    @BindView(R.id.tv_return_baohufu_num)
    TextView mTvReturnBaohufuNum;
    @BindView(R.id.group_fee)
    Group mGroupFee;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_return_voucher)
    TextView mTvReturnVoucher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_aftersales;
    }

    /**
     * This override only creates mallApi and returns null, so the base class gets no presenter
     * from here.
     */
    @Override
    protected BasePresenter createPresenter() {
        mallApi = new MallApi(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("售后单");
        mTvRightTitle.setText("联系客服");
        mRlRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the right-hand title opens a chat with a fixed support account.
                ChatActivity.showActivity(activity, "support_account");
            }
        });
    }

    @Override
    protected void initView() {
        // orderId and angelId are read here because loadData sends them in its request.
        initIntent();
    }


    @Override
    protected void loadData() {
        // On success bindDetail fills the whole page; on failure only a toast is shown, and the
        // views keep their layout defaults.
        mallApi.fetchAfterSalesDetail(orderId, angelId, new RequestContract.ResultCallback<MallAfterSalesDetailBean>() {
            @Override
            public void onFailed(MallAfterSalesDetailBean listBaseBean) {
                AppUtils2.getInstance().showResultToast(listBaseBean);
            }

            @Override
            public void onSuccessful(MallAfterSalesDetailBean listBaseBean) {
                bindDetail(listBaseBean);
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The courier picker is recognised by resultCode 32 rather than by its request code 0. The
        // picked Freight arrives as the serializable extra angel_label, is kept for submitRefund
        // and is shown in the courier field.
        if (resultCode == 32 && data != null) {
            expressCompany = (Freight) data.getSerializableExtra("angel_label");
            mEtChooseExpress.setText(expressCompany.getFreight_name());
        }
        // The scanner reports through result_type: 1 carries the text in result_string, 2 means
        // the scan failed, and any other value is ignored.
        if (requestCode == REQUEST_SCAN && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // An empty scan text is treated as a failure instead of clearing the tracking
                // field.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("扫描失败");

                } else {
                    try {
                        mEtExpressId.setText(result);

                    } catch (Exception e) {
                        ToastUtils.showShort("扫描失败");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("扫描失败");
            }
        }
    }

    @OnClick({R.id.stv_copy, R.id.tv_choose_express, R.id.iv_scan, R.id.stv_commit, R.id.tv_refund_introduce, R.id.constl_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.constl_goods:
                gotoGoodsDetail();
                break;
            case R.id.iv_scan:
                // The scanner opens only after the camera and storage permissions are granted; a
                // refusal does nothing.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {//接受申请结果回调
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {

                                if (aBoolean) {
                                    scanCode();
                                }
                            }
                        });

                break;
            case R.id.stv_commit:
                submitRefund();
                break;
            case R.id.stv_copy:
                copyOrderNo();
                break;
            case R.id.tv_choose_express:
                chooseExpress();
                break;
            default:
                break;
        }
    }


    /**
     * Checks the return parcel, then sends it. A courier must both appear in the field and be held
     * in expressCompany, and the trimmed tracking number must be non-empty. Each failed check
     * shows a toast and stops before any request is made.
     */
    private void submitRefund() {
        if (TextUtils.isEmpty(mEtChooseExpress.getText().toString()) || expressCompany == null) {
            ToastUtils.showShort("请选择快递公司");
            return;
        }
        String expressNo = mEtExpressId.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.showShort("请填写运单编号");
            return;
        }

        // The request carries the refund id, the courier's freight id and the tracking number. On
        // success the commit button is disabled and greyed, so the same parcel cannot be sent
        // twice from this page.
        mallApi.fetchByIdAndName(refundId, expressCompany.getFreight_id(), expressNo, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean listBaseBean) {
                AppUtils2.getInstance().showResultToast(listBaseBean);
            }

            @Override
            public void onSuccessful(BaseBean listBaseBean) {
                AppUtils2.getInstance().showResultToastWithMessage(listBaseBean, "您已提交审核，请耐心等待审核结果");
                mStvCommit.setEnabled(false);
                mStvCommit.setSolid(Color.LTGRAY);
            }

        });
    }

    private void copyOrderNo() {
        // Puts the refund number, not the order id, on the clipboard as plain text.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, refundNo));
        ToastUtils.showShort("服务单号复制成功");

    }

    private void chooseExpress() {
        Intent intent = new Intent(activity, MallExpressCompanyListActivity.class);
        // Request code 0 is not checked on return; onActivityResult matches the reply by its
        // result code.
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    private void scanCode() {
        Intent intent = new Intent(activity, ScanCodeActivity.class);

        startActivityForResult(intent, REQUEST_SCAN);
        // Passing 0 for both animations makes the scanner appear without a transition.
        overridePendingTransition(0, 0);
    }

    private void gotoGoodsDetail() {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        intent.putExtra("shopid", goodsId);
        startActivity(intent);
        smoothEntry();
    }

    private void initIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("ORDER_ID");
        angelId = intent.getStringExtra("angel_id");
        SPUtils spUtils = SPUtils.getInstance("sp_mall_info");
        priceToBaohufu = spUtils.getFloat("PRICE_TO_BAOHUFU", 10.00f);

    }

    /**
     * Fills the page from one detail response: the status title first, then the goods card, then
     * the refund and return sections.
     */
    private void bindDetail(MallAfterSalesDetailBean bean) {
        MallOrderInfoBean.MallOrderGoods goods = bean.getGoods();
        MallAfterSalesDetailBean.AfterSalesInfo info = bean.getInfo();
        String status_title = bean.getStatus_title();
        mTvStatues.setText(status_title);
        bindGoods(goods);
        bindRefundInfo(info);
    }

    private void bindRefundInfo(MallAfterSalesDetailBean.AfterSalesInfo info) {
        // The id and number are kept in fields because submitRefund and copyOrderNo use them after
        // binding.
        refundId = info.getId();
        refundNo = info.getRefund_no();
        // refund_type 0 means refund only. Every other value is treated as return-and-refund,
        // which also shows the return section.
        boolean isRefundOnly = info.getRefund_type() == 0;
        String time = info.getTime();
        String content = info.getContent();
        mTvApplyId.setText(refundNo);
        mTvDate.setText(time);
        mTvType.setText(isRefundOnly ? "退款" : "退货退款");
        mTvRefundMoney.setText("¥" + info.getAmount());
        // An empty reason shows a placeholder text instead of a blank.
        mTvReason.setText(TextUtils.isEmpty(content) ? "未填写" : content);
        mTvReturnGoodsNum.setText(String.valueOf(info.getGoods_nums()));
        mTvReturnBaohufuNum.setText(info.getBaohufu() + "张");
        // The voucher and fee rows are only made visible here and never hidden again, so each
        // appears only when its amount is above zero. For example, refund_quan 5 puts the black
        // text 5元 after the label.
        if (info.getRefund_quan() > 0) {

            mTvReturnVoucher.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append("退抵用券：  ")
                    .append(info.getRefund_quan() + "元").setForegroundColor(Color.BLACK)
                    .create();
            mTvReturnVoucher.setText(spannableStringBuilder);
        }

        bindTypeSection(isRefundOnly, info);
        if (info.getRate_amount() > 0) {
            mGroupFee.setVisibility(View.VISIBLE);
            mTvFee.setText(getResources().getString(R.string.RMB) + info.getRate_amount());
        }
    }

    /**
     * Lays out the return section. Refund-only orders hide it along with the commit button.
     * Otherwise the button shows only when pay_status is 3, and the return contact, the courier
     * name and the tracking number are filled in.
     */
    private void bindTypeSection(boolean isRefundOnly, MallAfterSalesDetailBean.AfterSalesInfo info) {
        if (isRefundOnly) {
            mConstlTypeAll.setVisibility(View.GONE);
            mStvCommit.setVisibility(View.GONE);
        } else {
            mConstlTypeAll.setVisibility(View.VISIBLE);
            //回邮信息，地址，若没提交则显示按钮，如果已提交则显示快递信息，同时隐藏按钮
            if (info.getPay_status() == 3) {
                mStvCommit.setVisibility(View.VISIBLE);
            } else {
                mStvCommit.setVisibility(View.GONE);
            }
            mTvName.setText(info.getAccept_name());
            mTvPhone.setText(info.getMobile());
            mTvAddress.setText(info.getAddress());
            String user_delivery_code = info.getUser_delivery_code();
            mEtChooseExpress.setText(info.getUser_freight_name());
            mEtExpressId.setText(user_delivery_code);
            // This runs after the pay_status check, so a tracking number that was already sent
            // hides the button even when pay_status is 3. The fields then show what was submitted.
            if (!TextUtils.isEmpty(user_delivery_code)) {
                mStvCommit.setVisibility(View.GONE);
            }
            // Underlines the refund introduction text and makes a tap open an info page through
            // the app's link handler.
            mTvRefundIntroduce.getPaint().setUnderlineText(true);
            mTvRefundIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.openLink(activity, "https://h5.example/ads/2835.html");
                }
            });
        }
    }


    /**
     * Fills the goods card and stores goodsId for gotoGoodsDetail.
     */
    private void bindGoods(MallOrderInfoBean.MallOrderGoods goods) {
        goodsId = goods.getGoods_id();
        // Loads the goods image as a bitmap resized to 150 by 150 before placing it in the image
        // view.
        Glide.with(activity).load(goods.getImg()).asBitmap().override(150, 150).into(mEivGoods);
        mTvTitle.setText(goods.getGoods_name());
        mTvClassify.setText(goods.getGoods_array());
        int baohufu = goods.getSpend_baohufu();
        // The paid total is real_price times goods_nums, computed in BigDecimal. String.valueOf
        // passes the decimal text of each number rather than its binary value, so 12.5 and 3 give
        // exactly 37.5 before the final floatValue.
        float price = new BigDecimal(String.valueOf(goods.getReal_price()))
                .multiply(new BigDecimal(String.valueOf(goods.getGoods_nums()))).floatValue();
        // A positive spend_baohufu appends the count used to the price, e.g. ¥37.5(含2张爆护符); zero
        // or less appends nothing.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("实付：")
                .append("¥" + price + (baohufu > 0 ? "(含" + baohufu + "张爆护符)" : ""))
                .setForegroundColor(Color.BLACK)
                .create();
        mTvSinglePrice.setText(spannableStringBuilder);
        mTvNum.setText("购买数量：" + goods.getGoods_nums());
    }


}
