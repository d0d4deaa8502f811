/*
 * Binds one goods line of an order: image, name, unit price, spec text and quantity. It adds an
 * optional charm-deduction line, an optional VIP discount line with its percentage, and a refund
 * status tip. The charm deduction worked out first is subtracted from the base used for the VIP
 * percentage, so the two steps must run in this order. The order passed to the constructor is
 * stored, and its id is read only when the order is non-null.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;

public class MallOrderManageItemAdapter extends BaseQuickAdapter<MallOrderInfoBean.MallOrderGoods, BaseViewHolder> {
    private MallOrderInfoBean.MallOrderInfo orderInfo;
    private String orderId;

    public MallOrderManageItemAdapter(int layoutResId, MallOrderInfoBean.MallOrderInfo orderInfo) {
        super(layoutResId);
        this.orderInfo = orderInfo;
        if (orderInfo != null) {

            orderId = orderInfo.getOrder_id();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallOrderInfoBean.MallOrderGoods item) {
        EaseImageView ivImg = helper.getView(R.id.eiv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvFee = helper.getView(R.id.tv_fee);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvTips = helper.getView(R.id.tv_statues);
        TextView tvMastDiscount = helper.getView(R.id.tv_mast_discount);
        TextView tvHintDiscount = helper.getView(R.id.tv_hint_discount);
        TextView tvVipDiscountHint = helper.getView(R.id.tv_vip_discount_hint);
        TextView tvVipDiscount = helper.getView(R.id.tv_vip_discount);
        // Loaded as a bitmap scaled to 300×300.
        Glide.with(mContext).load(item.getImg()).asBitmap().override(300, 300).into(ivImg);
        tvTitle.setText(item.getGoods_name());
        tvFee.setText("¥" + item.getGoods_price());
        tvClassify.setText(item.getGoods_array());
        tvNum.setText("x" + item.getGoods_nums());
        // Stays 0 when no charms were used, so the VIP base below is then the full price ×
        // quantity.
        float brokenGuardFeevalue = 0f;
        if (item.getSpend_baohufu() > 0) {
            SPUtils spUtils = SPUtils.getInstance("sp_mall_info");
            // The rate defaults to 0.1 when it is not stored. Deduction = count / rate, so 3 / 0.1
            // = 30. The quotient is rounded half-up to 2 places; a zero rate throws
            // ArithmeticException.
            float gurdFee = spUtils.getFloat("PRICE_TO_BAOHUFU", 0.1f);
            brokenGuardFeevalue = new BigDecimal(String.valueOf(item.getSpend_baohufu())).divide(new BigDecimal(String.valueOf(gurdFee)), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            tvMastDiscount.setText("已使用" + item.getSpend_baohufu() + "张爆护符  -¥" + brokenGuardFeevalue);
            tvMastDiscount.setTextColor(Color.RED);
            tvMastDiscount.setVisibility(View.VISIBLE);
            tvHintDiscount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the lines' space, so rows keep the same height with
            // or without a discount.
            tvMastDiscount.setVisibility(View.INVISIBLE);
            tvHintDiscount.setVisibility(View.INVISIBLE);
        }

        float referralPromotions = item.getReferral_promotions();
        if (referralPromotions > 0) {
            tvVipDiscount.setVisibility(View.VISIBLE);
            tvVipDiscountHint.setVisibility(View.VISIBLE);
            tvVipDiscountHint.setVisibility(View.VISIBLE);
            tvVipDiscount.setVisibility(View.VISIBLE);
            // Rate = referral ÷ (price × quantity − charm deduction), rounded half-up to 2 places,
            // then × 100. Example: price 50, quantity 2, deduction 30 and referral 7 give 7 ÷ 70 =
            // 0.10, so the text shows 10. A zero denominator throws ArithmeticException.
            float vipDiscountRate = new BigDecimal(referralPromotions).divide(new BigDecimal(String.valueOf(item.getGoods_price())).multiply(new BigDecimal(item.getGoods_nums())).subtract(new BigDecimal(String.valueOf(brokenGuardFeevalue))), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).floatValue();
            tvVipDiscountHint.setText("VIP尊享折扣" + formatPrice(vipDiscountRate) + "%");
            tvVipDiscount.setText("-¥" + referralPromotions);
        } else {
            tvVipDiscount.setVisibility(View.INVISIBLE);
            tvVipDiscountHint.setVisibility(View.INVISIBLE);
        }

        MallOrderInfoBean.MallOrderRefund refundInfo = item.getRefund_info();
        // It ends up holding the refund record's pay_status, or −1 when there is no refund record.
        int refundType = -1;
        if (refundInfo != null) {
            refundType = refundInfo.getRefund_type();
            int payStatus = refundInfo.getPay_status();
            refundType = payStatus;
        }
        int is_send = item.getIs_send();
        // A refund pay_status of 1 takes precedence over is_send. is_send 3 and 4 map to refunding
        // and refunded. Any other case clears the tip so a recycled row drops the old text.
        if (refundType == 1) {
            tvTips.setText("拒绝退款");
        } else if (is_send == 3) {
            tvTips.setText("退款中");
        } else if (is_send == 4) {
            tvTips.setText("退款成功");
        } else {
            tvTips.setText("");
        }
    }

    /**
     * Drops a trailing ".0" or ".00", so 10.0f gives "10". Any other value with a decimal point,
     * such as 12.5f, is passed to truncateDecimalsFloat with 2 places.
     */
    public String formatPrice(float price) {
        String s = String.valueOf(price);
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        if (s.endsWith(".00")) {
            s = s.replace(".00", "");
        } else if (s.endsWith(".0")) {
            s = s.replace(".0", "");
        } else if (s.contains(".")) {
            s = AppUtils2.getInstance().truncateDecimalsFloat(price, 2);
        }
        return s;
    }

}
