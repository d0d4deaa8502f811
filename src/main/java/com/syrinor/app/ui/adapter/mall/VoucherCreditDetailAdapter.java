/*
 * Binds each OrderGoods record into one row of a voucher credit detail list: order number, product
 * image, voucher amount, title, goods_array text, amount paid, date, quantity and an order status
 * label. The numeric status is mapped to a Chinese label in a switch before it is shown.
 */
package com.syrinor.app.ui.adapter.mall;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.OrderGoods;
import com.hyphenate.easeui.widget.EaseImageView;

public class VoucherCreditDetailAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

    public VoucherCreditDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoods item) {
        TextView tvOrderId = (TextView) helper.getView(R.id.tv_order_id);
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
        EaseImageView eivImg = (EaseImageView) helper.getView(R.id.eiv_img);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvClassify = (TextView) helper.getView(R.id.tv_classify);
        TextView tvPay = (TextView) helper.getView(R.id.tv_pay);
        TextView tvTradeState = (TextView) helper.getView(R.id.tv_trade_state);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        tvOrderId.setText("订单号：" + item.getOrder_no());
        // The image is decoded at a fixed 300 by 300 pixels, whatever size the view has.
        Glide.with(mContext).load(item.getImg()).override(300, 300).into(eivImg);
        // Appending "" turns the fan_quan value into text of any type, so an amount of 5 is shown
        // as "+5元".
        tvMoney.setText(String.format("+%s元", item.getFan_quan() + ""));
        tvTitle.setText(item.getGoods_name());
        tvClassify.setText(item.getGoods_array());
        tvPay.setText(String.format("实际支付了  ¥%s", item.getReal_price() + ""));
        tvDate.setText(item.getCreate_time());
        tvNum.setText("x"+item.getGoods_nums());

        /**
         * 订单状态
         * 1生成订单
         * 2支付订单
         * 3取消订单
         * 4作废订单
         * 5完成订单
         * 6退款
         * 7部分退款
         * 8交易完成
         */
        String tradeState = "";
        // A status outside 1 to 8 matches no case and leaves tradeState empty.
        switch (item.getStatus()) {
            case 1:
                tradeState = "生成订单";
                break;
            case 2:
                tradeState = "支付订单";
                break;
            case 3:
                tradeState = "取消订单";
                break;
            case 4:
                tradeState = "作废订单";
                break;
            case 5:
                tradeState = "完成订单";
                break;
            case 6:
                tradeState = "退款";
                break;
            case 7:
                tradeState = "部分退款";
                break;
            case 8:
                tradeState = "交易完成";
                break;
        }
        // The label is written on every bind, even when empty, so a recycled row never keeps the
        // previous order's status.
        tvTradeState.setText(tradeState);

    }


}
