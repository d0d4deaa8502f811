/*
 * Shows the after-sales refund detail for one mall order. initView reads the order and angel IDs
 * from the launching intent, and loadData passes them to mallApi.fetchAfterSalesDetail. The
 * callback then either fills the labels through showRefundDetail or shows a toast built from the
 * failed result. loadData needs createPresenter and initView to have run first, because it uses
 * mallApi, orderId and angelId. initUtils sets the fixed title bar texts and makes the right-hand
 * area open a chat.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.mall.MallAfterSalesDetailBean;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.utils.AppUtils2;

public class MallRefundDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;
    @BindView(R.id.right_tv)
    TextView mTvRightTitle;

    @BindView(R.id.tv_refund_statues)
    TextView mTvRefundStatues;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_type)
    TextView mTvRefundType;

    @BindView(R.id.tv_goods_statues)
    TextView mTvGoodsStatues;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.tv_statues_hint)
    TextView mTvStatuesHint;


    private MallApi mallApi;

    /**
     * Copied from intent extras; each is null when its extra is absent and is passed to the
     * request unchanged.
     */
    private String orderId, angelId;

    /**
     * Only creates mallApi, which loadData uses. The returned presenter is null.
     */
    @Override
    protected BasePresenter createPresenter() {
        mallApi  = new MallApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_refund_detail;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initView() {
        initIntent();

    }

    private void initIntent() {
        // The two extra keys differ in case, ORDER_ID versus angel_id, so whatever starts this
        // activity must use exactly these keys.
        orderId = getIntent().getStringExtra("ORDER_ID");
        angelId = getIntent().getStringExtra("angel_id");
    }

    @Override
    protected void loadData() {
        mallApi.fetchAfterSalesDetail(orderId, angelId, new RequestContract.ResultCallback<MallAfterSalesDetailBean>() {
            @Override
            public void onFailed(MallAfterSalesDetailBean result) {
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(MallAfterSalesDetailBean result) {
                showRefundDetail(result);
            }
        });
    }

    @Override
    protected void initUtils() {
        super.initUtils();
        // The title reads 退款详情 (refund details) and the right label 联系客服 (contact customer
        // service).
        mTitle.setText("退款详情");
        mTvRightTitle.setText("联系客服");
        mRlRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChatActivity with a fixed string argument that does not depend on this
                // order.
                ChatActivity.showActivity(activity, "wx_service_demo");
            }
        });
    }

    private void showRefundDetail(MallAfterSalesDetailBean result) {
        // Assumes the result carries both info and goods; if either were null, the first getter
        // call on it below would throw.
        MallAfterSalesDetailBean.AfterSalesInfo info = result.getInfo();
        MallOrderInfoBean.MallOrderGoods goods = result.getGoods();

        mTvRefundStatues.setText(result.getStatus_title());
        mTvStatuesHint.setText(info.getDispose_idea());
        // Plain concatenation, so the value appears exactly as getAmount renders it: 12.5 becomes
        // ¥12.5, with no rounding or padding.
        mTvRefundMoney.setText("¥"+ info.getAmount());
        // refund_type 0 shows 退款 (refund only); every other value, for example 1, shows 退货并退款
        // (return and refund).
        mTvRefundType.setText(info.getRefund_type() == 0 ? "退款" : "退货并退款");

        String is_send;
        // Maps the goods shipping code: 1 shipped, 2 signed for, 3 return approved, 4 refunded.
        // Code 0 and any unlisted code, such as 5, fall to default and show 未发货 (not shipped).
        switch (goods.getIs_send()) {
            case 1:
                is_send = "已发货";
                break;
            case 2:
                is_send = "已签收";
                break;
            case 3:
                is_send = "退货已审";
                break;
            case 4:
                is_send = "已退款";
                break;
            default:
                is_send = "未发货";
                break;
        }

        mTvGoodsStatues.setText(is_send);
        // Repeats the same amount, with the same ¥ prefix, in the goods section.
        mTvMoney.setText("¥"+ info.getAmount());
        mTvReason.setText(info.getContent());
        mTvGoodsName.setText(goods.getGoods_name());
        // If the count were passed to setText as an int, Android would look it up as a string
        // resource ID; String.valueOf turns it into text first.
        mTvNum.setText(String.valueOf(info.getGoods_nums()));
        mTvOrderId.setText(info.getOrder_no());
        mTvDate.setText(info.getTime());


    }
}
