/*
 * Binds the goods of one placed order into detail rows. For each row it maps orderType to a
 * discount display, sets the after-sales status text, and builds a horizontal list of action
 * buttons from the goods' button_list. A button click either starts a log, logistics or
 * after-sales screen with orderId and the goods, or calls the OrderActionListener given to
 * setListener. The order info passed to setOnOrderActionListener, not a listener, supplies the
 * refund percentage for the after-sales screens, and honorLevel decides whether honor discounts
 * show. setOrderType and setHideReturnVoucher do not refresh, so they belong before data is set.
 */
package com.syrinor.app.ui.adapter.mall;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.ui.activity.mall.MallAfterSalesOrderActivity;
import com.syrinor.app.ui.activity.mall.MallApplyAfterSalesActivity;
import com.syrinor.app.ui.activity.mall.MallLogisticsActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeLogActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallOrderDetailAdapter extends BaseQuickAdapter<MallOrderInfoBean.MallOrderGoods, BaseViewHolder> {

    /**
     * Sent to the log, after-sales and refund screens; view_trace sends the goods id instead.
     */
    private String orderId;
    private OrderActionListener listener;
    /**
     * Matched against four literals in convert; any other value, including this empty default,
     * selects the regular discount display. It must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    private String orderType = "";
    /**
     * Passed unchanged to onReview; null when the two-argument constructor is used.
     */
    private String extraInfo;

    /**
     * Callbacks for the two buttons that the host handles instead of a screen start: confirm_goods
     * and pingjia.
     */
    public interface OrderActionListener{

        void onReview(MallOrderInfoBean.MallOrderGoods order, String extraInfo);

        void onConfirmGoods(MallOrderInfoBean.MallOrderGoods order);

    }

    /**
     * 0.8dp in pixels; also the unit for button padding and left margin, at 10 × this value.
     */
    private final int strokeWidth;

    /**
     * 20dp in pixels: the button height and, at 0.6 ×, its corner radius.
     */
    private final int buttonHeight;

    /**
     * A positive value is needed before the honor line shows; the value also picks the title
     * through AppUtils2.getHonorName.
     */
    private int honorLevel;

    /**
     * Read by the refund_goods and refund_money clicks for its refund percentage; those clicks
     * dereference it, so it must be set before such a button can be tapped.
     */
    private MallOrderInfoBean.MallOrderInfo order;

    /**
     * Checked only in the fan_quan branch.
     */
    private boolean hideReturnVoucher;

    public void setHideReturnVoucher(boolean hideReturnVoucher){
        this.hideReturnVoucher = hideReturnVoucher;
    }

    /**
     * Stores the order info and rebinds every row; the listener itself comes from setListener.
     */
    public void setOnOrderActionListener(MallOrderInfoBean.MallOrderInfo orderInfo){
        this.order = orderInfo;
        notifyDataSetChanged();
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Both constructors compute the same pixel sizes once from the display density.
     */
    public MallOrderDetailAdapter(@LayoutRes int layoutResId, String orderId) {
        super(layoutResId);
        this.orderId = orderId;
        strokeWidth = SizeUtils.dp2px(0.8F);
        buttonHeight = SizeUtils.dp2px(20);
    }

    /**
     * Same as above, plus the extraInfo later handed to onReview.
     */
    public MallOrderDetailAdapter(@LayoutRes int layoutResId, String orderId, String extraInfo) {
        super(layoutResId);
        this.orderId = orderId;
        this.extraInfo = extraInfo;
        strokeWidth = SizeUtils.dp2px(0.8F);
        buttonHeight = SizeUtils.dp2px(20);
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderInfoBean.MallOrderGoods item) {
        EaseImageView imageView = helper.getView(R.id.eiv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView fandiscount = helper.getView(R.id.tv_hint_discount);
        TextView tvFee = helper.getView(R.id.tv_fee);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvStatues = helper.getView(R.id.tv_statues);
        TextView tvMastDiscount = helper.getView(R.id.tv_mast_discount);
        TextView tvVipDiscount = helper.getView(R.id.tv_vip_discount);
        TextView tvHonor = helper.getView(R.id.tv_honor_discount);
        RecyclerView recyclerButton = helper.getView(R.id.recycler_button);
        TextView tvReturnVoucher = helper.getView(R.id.tv_return_voucher);
        TextView tvReturnVoucherHint = helper.getView(R.id.tv_return_voucher_hint);
        // The return-voucher lines start hidden on each bind because holders are reused; only the
        // fan_quan branch shows them.
        tvReturnVoucher.setVisibility(View.GONE);
        tvReturnVoucherHint.setVisibility(View.GONE);
        Glide.with(mContext)
                .load(item.getImg())
                .asBitmap()
                .override(300,300)
                .into(imageView);

        // The main discount color is reset on each bind because the voucher branch turns it red.
        tvMastDiscount.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        // Stays -1 for any unmatched orderType, which falls to the default branch.
        int discountType = -1;
        switch (orderType){
            case "fan_quan":
                discountType = 0;
                break;
            case "mall_quan":
                discountType = 1;
                break;
            case "groupon":
                discountType = 2;
                break;
            case "kan":
                discountType = 3;
                break;
        }

        switch (discountType) {
            case 3:
                tvTitle.setText(new SpanUtils()
                        .appendImage(R.drawable.icon_cut_price_tag, SpanUtils.ALIGN_BASELINE)
                        .append(item.getGoods_name())
                        .create());
                // 砍价
                float deductedPrice = new BigDecimal(String.valueOf(item.getGoods_price()))
                        .subtract(new BigDecimal(String.valueOf(item.getReal_price())))
                        .floatValue();

                // The amount is the list price minus the paid price, printed through the float's
                // toString, e.g. 100 − 79.9 shows "-¥20.1".
                tvMastDiscount.setText(new SpanUtils().append("砍价成功，")
                        .append("-¥" + deductedPrice)
                        .setForegroundColor(Color.RED)
                        .create());
                tvMastDiscount.setVisibility(View.VISIBLE);

                tvVipDiscount.setVisibility(View.GONE);
                tvHonor.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText(new SpanUtils().appendImage(R.drawable.icon_pintuan, SpanUtils.ALIGN_BASELINE)
                        .appendSpace(SizeUtils.dp2px(3))
                        .append(item.getGoods_name()).create());
                // 拼团
                String calculate = new BigDecimal(String.valueOf(item.getGoods_price()))
                        .subtract(new BigDecimal(String.valueOf(item.getReal_price()))).toString();
                // The BigDecimal string keeps the decimal scale, e.g. 99.9 − 89.9 shows "-¥10.0".
                SpannableStringBuilder stringBuilder = new SpanUtils().append("参与拼团，")
                        .append("-¥" + calculate)
                        .setForegroundColor(Color.RED)
                        .create();
                tvMastDiscount.setText(stringBuilder);
                break;
            case 1:
                // 抵用券
                tvVipDiscount.setVisibility(View.GONE);
                tvHonor.setVisibility(View.GONE);
                tvMastDiscount.setText(String.format("已使用%s元抵用券", String.valueOf(item.getYong_quan())));
                tvMastDiscount.setTextColor(Color.RED);
                tvTitle.setText(item.getGoods_name());
                break;
            case 0:
                // 全返  不显示 折扣

                tvMastDiscount.setVisibility(View.GONE);
                tvVipDiscount.setVisibility(View.GONE);
                tvHonor.setVisibility(View.GONE);
                fandiscount.setVisibility(View.GONE);

                tvTitle.setText(item.getGoods_name());
                // The flag hides both the voucher amount and its hint; fan_quan rows show no
                // discount lines either way.
                if (!hideReturnVoucher) {
                    tvReturnVoucher.setVisibility(View.VISIBLE);
                    tvReturnVoucherHint.setVisibility(View.VISIBLE);

                    // The baohufu count sent with the return voucher is derived by
                    // AppUtils2.calculateInt from fan_quan and 10.
                    int sendBaohufu = AppUtils2.calculateInt(item.getFan_quan(), 10.0F, 2, 1);

                    tvReturnVoucher.setText(new SpanUtils()
                            .append("返抵用券").append(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getFan_quan())) + "元").setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                            .appendLine()
                            .append("送爆护符").append(sendBaohufu + "张").setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                            .create());

                }
                break;
            default:
                // 普通订单：爆护符、VIP 及称号折扣
                tvTitle.setText(item.getGoods_name());
                // This is the rate of baohufu per currency unit, read on each bind, falling back
                // to 0.1 when unset. It must be nonzero, because the division below throws on
                // zero.
                float baohufuRate = SPUtils.getInstance("sp_mall_info").getFloat("PRICE_TO_BAOHUFU", 0.1F);
                float baohufuDeduct;
                if (item.getSpend_baohufu() > 0) {
                    // This is the money value of the spent baohufu to 2 places, e.g. 10 spent at
                    // rate 0.1 gives 100.00.
                    baohufuDeduct = new BigDecimal(String.valueOf(item.getSpend_baohufu()))
                            .divide(new BigDecimal(String.valueOf(baohufuRate)), 2, BigDecimal.ROUND_HALF_UP)
                            .floatValue();
                    tvMastDiscount.setText(new SpanUtils().append("已使用")
                            .append(String.valueOf(item.getSpend_baohufu()))
                            .append("张爆护符，").append("-¥" + baohufuDeduct)
                            .setForegroundColor(Color.RED)
                            .create());
                    tvMastDiscount.setVisibility(View.VISIBLE);
                } else {
                    tvMastDiscount.setText("未使用爆护符");
                    // Zero leaves the percent bases below at the plain goods total.
                    baohufuDeduct = 0.0F;
                }

                // referral_promotions is the VIP discount amount itself; the displayed percent is
                // derived back from it.
                float referral_promotions = item.getReferral_promotions();
                if (referral_promotions > 0) {
                    tvVipDiscount.setVisibility(View.VISIBLE);
                    // The percent of the amount left after baohufu is rounded down to 1 decimal.
                    // For example, 4.5 × 100 / (50 × 2 − 10) gives 5.0. A zero remainder throws
                    // ArithmeticException. referral_promotions enters through its string, as the
                    // honor percent does.
                    float vipPercent = new BigDecimal(String.valueOf(referral_promotions)).multiply(new BigDecimal("100"))
                            .divide(new BigDecimal(String.valueOf(item.getGoods_price()))
                                    .multiply(new BigDecimal(item.getGoods_nums()))
                                    .subtract(new BigDecimal(String.valueOf(baohufuDeduct))), 1, BigDecimal.ROUND_DOWN)
                            .floatValue();
                    tvVipDiscount.setText(new SpanUtils().append("VIP用户尊享折扣")
                            .append(formatAmount(vipPercent)).append("%，").append("-¥" + referral_promotions)
                            .setForegroundColor(Color.RED)
                            .create());
                } else {
                    tvVipDiscount.setVisibility(View.GONE);
                }

                // honor_zk is the honor discount amount. Its percent uses the same base as VIP:
                // e.g. 9 × 100 / (50 × 2 − 10) gives 10.0, shown as "10".
                float honor_zk = item.getHonor_zk();
                tvHonor.setVisibility(honor_zk > 0 && honorLevel > 0 ? View.VISIBLE : View.GONE);
                // Without a positive honorLevel the row is hidden and its text is not set here.
                if (honor_zk > 0) {
                    if (honorLevel > 0) {
                        String honorTitle = AppUtils2.getHonorName(honorLevel);
                        float honorPercent = new BigDecimal(String.valueOf(honor_zk))
                                .multiply(new BigDecimal("100"))
                                .divide(new BigDecimal(String.valueOf(item.getGoods_price()))
                                        .multiply(new BigDecimal(item.getGoods_nums()))
                                        .subtract(new BigDecimal(String.valueOf(baohufuDeduct))), 1, BigDecimal.ROUND_DOWN)
                                .floatValue();
                        tvHonor.setText(new SpanUtils().append(honorTitle).append("折扣").append(formatAmount(honorPercent))
                                .append("%，").append("-¥" + honor_zk).setForegroundColor(Color.RED)
                                .create());
                    }
                }
                break;
        }

        // The list price is concatenated as is, without formatting.
        tvFee.setText("¥"+item.getGoods_price());
        tvClassify.setText(item.getGoods_array());
        tvNum.setText("x"+item.getGoods_nums());

        // 售后状态

        MallOrderInfoBean.MallOrderRefund refundInfo = item.getRefund_info();
        // A missing refund_info counts as -1, so only is_send decides the status.
        int pay_status = refundInfo != null ? refundInfo.getPay_status() : -1;

        int is_send = item.getIs_send();

        // A refused refund (pay_status 1) overrides is_send. Any is_send other than 3 or 4 clears
        // the text, so a reused holder shows nothing stale.
        if (pay_status == 1){
            tvStatues.setText("拒绝退款");
        }else {
            switch (is_send) {
                case 3:
                    // 退款申请中
                    tvStatues.setText("退款中");
                    break;
                case 4:

                    tvStatues.setText("退款成功");
                    break;
                default:
                    tvStatues.setText("");
                    break;
            }
        }


        // A new layout manager and adapter are made on every bind. reverseLayout anchors the
        // buttons at the right; with the list reversed below, they read left to right in
        // button_list order, e.g. [A, B, C] becomes [C, B, A] and displays as A B C.
        recyclerButton.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));
        // Inside this adapter, item is the button; the click listener further down still sees the
        // outer goods item.
        BaseQuickAdapter<MallOrderInfoBean.MallOrderButton, BaseViewHolder> buttonAdapter = new BaseQuickAdapter<MallOrderInfoBean.MallOrderButton, BaseViewHolder>(R.layout.item_simple_textview_wrap) {
            @Override
            protected void convert(BaseViewHolder helper, MallOrderInfoBean.MallOrderButton item) {
                SuperTextView superTextView = helper.getView(R.id.tv_text);
                superTextView.setText(item.getText());
                superTextView.setTextSize(11);

                superTextView.setCorner(buttonHeight * 0.6F);
                superTextView.setStrokeWidth(strokeWidth);
                superTextView.setPadding(10*strokeWidth, 0, 10 * strokeWidth, 0);

                // The cast requires the parent of tv_text in item_simple_textview_wrap to be a
                // FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) superTextView.getLayoutParams();
                layoutParams.height = buttonHeight;
                layoutParams.leftMargin = 10 * strokeWidth;
                superTextView.setLayoutParams(layoutParams);

                superTextView.setGravity(Gravity.CENTER);
                int color;
                if (!TextUtils.isEmpty(item.getColor())) {
                    // The server color is hex without '#', e.g. "FF5500"; Color.parseColor throws
                    // IllegalArgumentException on text it cannot parse. Text and stroke share
                    // whichever color results.
                    color = Color.parseColor("#" + item.getColor());
                }
                else {
                    color = mContext.getResources().getColor(R.color.color_desc);
                }
                superTextView.setTextColor(color);
                superTextView.setStrokeColor(color);

            }
        };
        recyclerButton.setAdapter(buttonAdapter);
        // 按单品展示按钮，倒序排列
        List<MallOrderInfoBean.MallOrderButton> button_list = item.getButton_list();

        List<MallOrderInfoBean.MallOrderButton> buttonList = new ArrayList<>();
        // button_list must not be null; an empty list yields no buttons.
        for (int i = button_list.size() - 1; i >= 0; i--) {
            buttonList.add(button_list.get(i));
        }
        buttonAdapter.setNewData(buttonList);
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's reversed data, so the position matches the tapped
                // button. A null btn_type throws in the switch, and unknown types do nothing.
                String btn_type = buttonAdapter.getData().get(position).getBtn_type();
                switch (btn_type) {
                    case "miandan_log":
                        // Every screen start casts mContext to BaseActivity for smoothEntry, so
                        // the adapter needs a BaseActivity context.
                        Intent intent1 = new Intent(mContext, PassFreeLogActivity.class);
                        intent1.putExtra("ORDER_ID", orderId);
                        mContext.startActivity(intent1);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    case "view_trace":
                        // 跳转物流信息
                        Intent intent2 = new Intent(mContext, MallLogisticsActivity.class);
                        intent2.putExtra("ORDER_ID", String.valueOf(item.getId()));
                        mContext.startActivity(intent2);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    case "refund_goods":
                        // 跳转申请售后
                        Intent intent = new Intent(mContext, MallApplyAfterSalesActivity.class);
                        // refund_goods and refund_money open the same screen and differ only in
                        // type, 1 versus 0; both pass the goods as angel_class.
                        intent.putExtra("angel_class",item);
                        intent.putExtra("ORDER_ID", orderId);
                        intent.putExtra("type", 1);
                        intent.putExtra("ORDER_TYPE", orderType);
                        intent.putExtra(AppConstants.REFUND_PERCENT_KEY, order.getRefund_percentage());
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    case "refund_money":
                        // 跳转申请退款

                        Intent intent_goods = new Intent(mContext, MallApplyAfterSalesActivity.class);
                        intent_goods.putExtra("angel_class",item);
                        intent_goods.putExtra("ORDER_ID", orderId);
                        intent_goods.putExtra("type", 0);
                        intent_goods.putExtra("ORDER_TYPE", orderType);
                        intent_goods.putExtra(AppConstants.REFUND_PERCENT_KEY, order.getRefund_percentage());
                        mContext.startActivity(intent_goods);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    case "confirm_goods":
                        // With no listener set, confirm_goods and pingjia taps are ignored.
                        if (listener != null) {
                            listener.onConfirmGoods(item);
                        }
                        break;
                    case "pingjia":

                        if (listener != null) {
                            listener.onReview(item,extraInfo);
                        }

                        break;
                    case "refund_edit":
                        // refund_edit and refund_view start identical intents, keyed by orderId
                        // and the goods id.
                        Intent intentRefundEdit = new Intent(mContext, MallAfterSalesOrderActivity.class);
                        intentRefundEdit.putExtra("ORDER_ID", orderId);
                        intentRefundEdit.putExtra("angel_id", String.valueOf(item.getId()));
                        mContext.startActivity(intentRefundEdit);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    case "refund_view":
                        Intent intentRefundView = new Intent(mContext, MallAfterSalesOrderActivity.class);
                        intentRefundView.putExtra("ORDER_ID", orderId);
                        intentRefundView.putExtra("angel_id", String.valueOf(item.getId()));
                        mContext.startActivity(intentRefundView);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    default:
                        break;


                }


            }
        });
    }

    public void setListener(OrderActionListener listener){
        this.listener = listener;
    }




    /**
     * Formats a percent for the discount labels. For example, 5.0f becomes "5.0", matches ".0" and
     * returns "5"; 12.35f has a dot and goes to truncateDecimalsFloat with 2 places.
     */
    public String formatAmount(float price){
        String priceStr = String.valueOf(price);
        if(TextUtils.isEmpty(priceStr)){
            return "0";
        }
        if (priceStr.endsWith(".00")){
            priceStr = priceStr.replace(".00","");
        } else if (priceStr.endsWith(".0")){
            priceStr = priceStr.replace(".0", "");
        } else if (priceStr.contains(".")){
            priceStr = AppUtils2.getInstance().truncateDecimalsFloat(price,2);
        }

        return priceStr;
    }

}
