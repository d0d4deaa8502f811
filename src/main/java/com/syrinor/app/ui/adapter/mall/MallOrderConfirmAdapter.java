/*
 * Binds each CartItem of an order being confirmed to its row: image, title, spec text, count,
 * price, and one discount line. That line is chosen in a fixed priority: a positive group-buy
 * price first, then a positive per-item voucher, then orderType 4, and otherwise the baohufu path
 * with its VIP and honor-titled discount lines. On that last path binding changes state: it draws
 * from the shared baohufuCount pool and writes the claimed number back into the CartItem, so
 * results depend on the order in which rows are bound. setPintuanPrice and setVip rebind every
 * row, but setUseBaohufu does not, so callers refresh the adapter themselves after it.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;

/***
 *     订单确认页
 */
public class MallOrderConfirmAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {

    private boolean vip;

    private boolean useBaohufu;
    /**
     * Any value above 0 sends every row down the group-buy branch, and each row then shows its
     * sell_price minus this same amount.
     */
    private float pintuanPrice;
    // 爆护符汇率
    private float baohufuRate;
    // 爆护符总数
    private int baohufuCount = 0;
    /**
     * Only the value 4 is tested; it hides both baohufu lines and shows the bare price.
     */
    private int orderType = 0;

    public MallOrderConfirmAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPintuanPrice(float pintuanPrice){
        this.pintuanPrice = pintuanPrice;
        notifyDataSetChanged();
    }

    public void setVip(boolean vip){
        this.vip = vip;
        notifyDataSetChanged();
    }

    /**
     * Supplies the pool size and rate used by the default branch. The one-argument constructor
     * leaves baohufuRate at 0, and the VIP and honor arithmetic divide by it even when no baohufu
     * is used. The default branch therefore needs this constructor with a nonzero rate, since
     * BigDecimal division by zero throws ArithmeticException.
     */
    public MallOrderConfirmAdapter(@LayoutRes int layoutResId, float baohufuRate, int baohufuCount,int orderType) {
        super(layoutResId);
        this.baohufuRate = baohufuRate;
        this.baohufuCount = baohufuCount;
        this.orderType = orderType;
    }

    /**
     * Only stores the flag. Rows already bound keep their claims and text until the adapter is
     * refreshed, and turning it off returns no claimed units to the pool.
     */
    public void setUseBaohufu(boolean useBaohufu) {
        this.useBaohufu = useBaohufu;
    }

    public boolean isUseBaohufu(){
        return useBaohufu;
    }


    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        EaseImageView imageView = helper.getView(R.id.eiv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView needBaohufu = helper.getView(R.id.tv_discount);
        TextView usedBaohufu = helper.getView(R.id.tv_use_baohufu);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvVip = helper.getView(R.id.tv_vip_discount);
        TextView tvDashi = helper.getView(R.id.tv_dashi_discount);
        Glide.with(mContext)
                .load(item.getImg())
                .asBitmap()
                .override(300,300)
                .into(imageView);

        tvTitle.setText(item.getName());
        tvDesc.setText(item.getValue_str());
        tvNum.setText("x"+item.getGoods_nums());
        // Both discount lines are reset to hidden on every bind because holders are reused; only
        // the default branch can show them again.
        tvVip.setVisibility(View.GONE);
        tvDashi.setVisibility(View.GONE);

        if (pintuanPrice > 0) {

            // 拼团活动
            usedBaohufu.setCompoundDrawables(null, null, null,  null );

            // Both operands go through their decimal strings so the difference is exact, e.g. 99.9
            // − 89.9 gives "10.0" with no float rounding artifacts.
            String calculate = new BigDecimal(String.valueOf(item.getSell_price()))
                    .subtract(new BigDecimal(String.valueOf(pintuanPrice))).toString();
            SpannableStringBuilder stringBuilder = new SpanUtils().append("参与拼团，").setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                    .append("-¥" + calculate)
                    .create();
            usedBaohufu.setText(stringBuilder);

            // 商品价格
            tvPrice.setText("¥"+AppUtils2.getInstance().formatFloatString(item.getSell_price()));
        } else if (item.getSell_quan() > 0) {
            tvPrice.setText("¥" + AppUtils2.getInstance().formatFloatString(item.getSell_price()));
            // The voucher total is the per-unit voucher times the quantity, e.g. 5 × 3 gives "15",
            // then passed through removeTrailingZeros for display.
            String total = new BigDecimal(String.valueOf(item.getSell_quan()))
                    .multiply(new BigDecimal(item.getGoods_nums())).toString();
            usedBaohufu.setText(String.format("已使用%s元抵用券", AppUtils2.getInstance().removeTrailingZeros(total) ));
            usedBaohufu.setCompoundDrawables(null, null, null,  null );
        }else if (orderType == 4){
            // INVISIBLE rather than GONE keeps the two lines' layout space in the row.
            usedBaohufu.setVisibility(View.INVISIBLE);
            needBaohufu.setVisibility(View.INVISIBLE);
            float sellPrice = item.getSell_price();
            //商品价格
            tvPrice.setText("¥"+AppUtils2.getInstance().formatFloatString(sellPrice));
        }else {
            //商品价格
            float sellPrice = item.getSell_price();
            tvPrice.setText("¥"+AppUtils2.getInstance().formatFloatString(sellPrice));
            // baohufuCount is a shared pool, drawn down on a row's first bind, so rows bound earlier claim
            // first. For example, a pool of 10 with max 3 × 2 units uses 6 and leaves 4. A next
            // row allowing 5 then gets the remaining 4, and the pool drops to 0.
            if (useBaohufu && baohufuCount > 0 && item.getUseBaohufuNum() == 0) {
                int totalBaohufu = item.getMax_baohufu() * item.getGoods_nums();
                if (baohufuCount >= totalBaohufu) {
                    item.setUseBaohufuNum(totalBaohufu);
                    baohufuCount -= totalBaohufu;
                }
                else {
                    item.setUseBaohufuNum(baohufuCount);
                    baohufuCount = 0;
                }
            }
            // Read after the claim, so a row keeps the amount it got on its first bind; the zero
            // check above stops a rebind from drawing from the pool again.
            int usedBaofuNum = item.getUseBaohufuNum();
            if (usedBaofuNum > 0) {
                usedBaohufu.setText("已使用" + usedBaofuNum + "张爆护符");
            }
            else {
                // With nothing claimed, this shows the row's ceiling, max_baohufu × goods_nums,
                // not what the pool could still give.
                usedBaohufu.setText("可抵用" + item.getMax_baohufu() * item.getGoods_nums() + "张爆护符");
            }

            // Shown for real-name verified users or after setVip(true); the text is written only
            // when deduct_1 is non-empty.
            if (AppUtils2.isRealNameVerified() || vip) {
                tvVip.setVisibility(View.VISIBLE);
                // deduct_1 is a percent string. With sellPrice 50, 2 units, 10 used baohufu and
                // rate 1: 100 − 10.00 = 90, × 90 / 100 = 81, shown as "-¥81.00". Dividing by 100
                // needs no rounding mode because that quotient always terminates.
                if (!TextUtils.isEmpty(item.getDeduct_1())) {
                    //VIP用户尊享折扣 赋值
                    String vipCalculate = new BigDecimal(String.valueOf(sellPrice))
                            .multiply(new BigDecimal(String.valueOf(item.getGoods_nums())))
                            .subtract(new BigDecimal(usedBaofuNum)
                                    .divide(new BigDecimal(String.valueOf(baohufuRate)), 2, BigDecimal.ROUND_HALF_UP))
                            .multiply(new BigDecimal(item.getDeduct_1()))
                            .divide(new BigDecimal("100"))
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString();
                    SpannableStringBuilder stringBuilder = new SpanUtils().append("VIP用户尊享折扣").append(item.getDeduct_1()).append("%，")
                            .append("-¥" + vipCalculate).setForegroundColor(Color.RED)
                            .create();
                    tvVip.setText(stringBuilder);
                }
            } else {
                tvVip.setVisibility(View.GONE);
            }

            //享受大使折扣
            float current_mall_dashi_discount = AppUtils2.getCurrentMallDiscount();
            // The discount is a fraction from AppUtils2, e.g. 0.05, and applies only when it is
            // positive and the item allows deductions. The base is the same as for the VIP line,
            // but the baohufu share is rounded to 3 places: 90 × 0.05 gives 4.50 before
            // removeTrailingZeros. The label shows the fraction times 100.
            if (current_mall_dashi_discount > 0 && item.getEnable_deduct() != 0) {
                tvDashi.setVisibility(View.VISIBLE);
                // The title prefix is read from preferences on each bind.
                String honor = SPUtils.getInstance().getString(AppConstants.PREF_HONOR);
                String deductPrice = new BigDecimal(String.valueOf(sellPrice))
                        .multiply(new BigDecimal(String.valueOf(item.getGoods_nums())))
                        .subtract(new BigDecimal(usedBaofuNum).divide(new BigDecimal(String.valueOf(baohufuRate)), 3, BigDecimal.ROUND_HALF_UP))
                        .multiply(new BigDecimal(String.valueOf(current_mall_dashi_discount)))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toString();
                SpannableStringBuilder stringBuilder = new SpanUtils().append(honor)
                        .append("折扣").append(String.valueOf(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(current_mall_dashi_discount * 100))))
                        .append("%，").append("-¥" + AppUtils2.getInstance().removeTrailingZeros(deductPrice)).setForegroundColor(Color.RED)
                        .create();
                tvDashi.setText(stringBuilder);
            } else {
                tvDashi.setVisibility(View.GONE);
            }

            // Child clicks on the baohufu line are registered only on this branch.
            helper.addOnClickListener(R.id.tv_use_baohufu);
        }
    }

}
