/*
 * Handles a tap on one SKU value chip: it swaps the main image when the value has its own image,
 * then settles the selection and redraws the prices. For a one-attribute product the selection is
 * toggled and priced at once. With more attributes, stock is fetched from the server, and
 * SkuStockCallback finishes the work and calls back into updatePriceText. updatePriceText reads
 * the activity's skuKey, selectedSku and flags, and writes the price, sub-price, deduct and coupon
 * texts into views the adapter holds.
 */
package com.syrinor.app.ui.activity.mall;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.utils.AppUtils2;

import java.math.BigDecimal;

/**
 * 点击SKU属性监听
 */
class SkuClickListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final SkuAttribute2 value;
    final SkuAttribute attribute;

    SkuClickListener(SkuAdapter adapter, SkuAttribute2 value, SkuAttribute attribute) {
        this.adapter = adapter;
        this.value = value;
        this.attribute = attribute;
    }

    @Override
    public void onClick(View v) {
        String skuImg = value.getSku_img();

        // An empty image URL keeps the current main image. Otherwise the URL is stored on the
        // activity and loaded as a bitmap into the SKU image view.
        if (!TextUtils.isEmpty(skuImg)) {
            adapter.activity.mainImageUrl = skuImg;
            Glide.with(adapter.activity).load(adapter.activity.mainImageUrl).asBitmap().into(adapter.skuImageView);
        }

        // With one attribute, the key is just this value id wrapped in underscores, e.g. "_12_",
        // so no server lookup is needed. When toggleAttribute returns true, the price is refreshed
        // and the value's stock flag is set from isSkuSelected. Otherwise the selection flags and
        // the classify text are cleared.
        if (adapter.activity.skuAttributes.size() == 1) {
            adapter.activity.skuKey = "_" + value.getValue_id() + "_";
            if (adapter.activity.toggleAttribute(attribute, value)) {
                updatePriceText();
                value.setHasStock(adapter.activity.isSkuSelected);

            } else {
                adapter.activity.isSkuSelected = false;
                adapter.activity.isSkuReady = false;
                adapter.activity.mTvClassify.setText("");
            }

            // Rebinding all rows restyles each chip from the new selection. The return skips the
            // server query used for multi-attribute products.
            adapter.notifyDataSetChanged();
            return;
        }

        // The request is scoped to this attribute and value. The selection is toggled only in the
        // callback's success path, so a failed request changes nothing.
        adapter.activity.goodsPresenter.loadProductSkuList(adapter.activity.goodsId, attribute.getAttribute_id(), value.getValue_id(), new SkuStockCallback(this));
    }

    /**
     * When a price table exists, skuKey must contain this value as "_id_" before matchSkuByKey
     * runs. If it does not, a toast reports no stock and both flags are cleared. Nothing is
     * written when no SKU is resolved or it is not selected.
     */
    void updatePriceText() {
        if (adapter.activity.skuPrices != null && adapter.activity.skuPrices.size() > 0) {
            if (!adapter.activity.skuKey.contains("_" + value.getValue_id() + "_")) {
                ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                adapter.activity.isSkuSelected = false;
                adapter.activity.isSkuReady = false;
                return;
            }

            adapter.activity.matchSkuByKey();
        }

        if (adapter.activity.selectedSku == null || !adapter.activity.isSkuSelected) {
            return;
        }

        // Exactly one of three layouts is written. Group-buy pricing is used when the product is a
        // group deal the user can join. Voucher exchange is used for goods type 2 in exchange
        // mode. Any other case gets the normal price with the deduction and coupon lines.
        if (adapter.activity.isPintuan && adapter.activity.canJoinPintuan) {
            // 拼团价与单买价
            adapter.priceText.setText(adapter.activity.pintuanInfo.getLimit_number() + "人拼团价：¥" + adapter.activity.pintuanInfo.getPrice());

            SpannableStringBuilder mBuilder = new SpanUtils()
                    .append("单买价：")
                    .append("¥" + adapter.activity.selectedSku.getSell_price())
                    .setForegroundColor(Color.BLACK)
                    .create();

            adapter.subPriceText.setText(mBuilder);
        } else if (adapter.activity.goodsType == 2 && adapter.activity.isExchangeMode) {
            String price = String.valueOf(adapter.activity.selectedSku.getSell_price());
            adapter.priceText.setText("¥" + price);

            // 计算使用抵用券
            SpannableStringBuilder subPriceBuilder = new SpanUtils()
                    .append("本次兑换需使用")
                    .append(String.format("%s元", AppUtils2.getInstance().removeTrailingZeros(adapter.activity.selectedSku.getSell_quan())))
                    .setForegroundColor(Color.RED)
                    .append("抵用券")
                    .create();

            adapter.subPriceText.setText(subPriceBuilder);
        } else {
            String price = String.valueOf(adapter.activity.selectedSku.getSell_price());
            adapter.priceText.setText("¥" + price);

            // The protection-item discount is max_baohufu divided by baohufuRatio, rounded half up
            // to two decimals: 5 and 10 give 0.50. The ratio must be non-zero, or the division
            // throws ArithmeticException.
            BigDecimal bghfPrice = new BigDecimal(adapter.activity.selectedSku.getMax_baohufu()).divide(new BigDecimal(String.valueOf(adapter.activity.baohufuRatio)), 2, BigDecimal.ROUND_HALF_UP);

            if (adapter.activity.isReferral) {
                // 购买即可赚金额
                BigDecimal bigPrice = new BigDecimal(price);
                // Earnings are price × referralPct / 100. Dividing by 100 always terminates, so
                // this unscaled divide cannot throw. A price of 99 at 10 percent yields 9.9.
                String earnPrice = bigPrice.multiply(new BigDecimal(adapter.activity.referralPct)).divide(new BigDecimal("100")).toString();
                adapter.activity.deductText = "赚" + earnPrice + "元/佣金" + adapter.activity.referralPct + "%";
            } else {
                // VIP尊享价格
                BigDecimal price1 = new BigDecimal(price);
                BigDecimal price2 = new BigDecimal(price).subtract(bghfPrice);
                // applies deductPercent only to the part of the price beyond bghfPrice, then also
                // subtracts bghfPrice. Price 100, bghfPrice 0.50 and deductPercent 20 give 100 −
                // (99.5 × 20 / 100 + 0.5) = 79.6.
                float vipPrice = price1.subtract(price2.multiply(new BigDecimal(adapter.activity.deductPercent)).divide(new BigDecimal("100")).add(bghfPrice)).floatValue();
                adapter.activity.deductText = "VIP尊享最低价¥" + vipPrice;
            }

            adapter.deductView.setText(adapter.activity.deductText);

            SpannableStringBuilder mBuilder = new SpanUtils()
                    .append("可使用" + adapter.activity.selectedSku.getMax_baohufu() + "张爆护符再优惠" + bghfPrice + "元")
                    .create();

            adapter.subPriceText.setText(mBuilder);

            // The coupon amount is price / 1000 × quan_pct, rounded half up to two decimals. Price
            // 100 with quan_pct 50 gives 5.00.
            String sendQuan = new BigDecimal(price).divide(new BigDecimal("1000")).multiply(new BigDecimal(String.valueOf(adapter.activity.goodsInfo.getQuan_pct()))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            adapter.sendQuanText.setText(String.format("送抵用券%s元", sendQuan));

            // Only goods type 4 with a positive quan shows the return-coupon and protection-item
            // lines. The item count is derived from the coupon amount by AppUtils2.calculateInt.
            if (adapter.activity.goodsType == 4) {
                if (adapter.activity.goodsInfo.getQuan() > 0) {
                    int baoHuFuNum = AppUtils2.calculateInt(Float.parseFloat(sendQuan), 10, 2, 1);

                    adapter.returnQuanText.setVisibility(View.VISIBLE);
                    adapter.sendBaohufuText.setVisibility(View.VISIBLE);

                    adapter.returnQuanText.setText(String.format("返抵用券%s元", AppUtils2.getInstance().removeTrailingZeros(sendQuan)));
                    adapter.sendBaohufuText.setText(String.format("送%d张爆护符", baoHuFuNum));
                }
            }
        }
    }
}
