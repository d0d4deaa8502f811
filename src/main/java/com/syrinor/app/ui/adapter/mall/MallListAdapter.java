/*
 * Binds goods entries to list rows, choosing among three binding paths that fill in image, title,
 * sales count, a two-part price and optional voucher, protection-charm and discount hints. The
 * no-argument constructor leaves layoutType at -1, so convert() shows either the big or the plain
 * sub-layout of the combined row depending on whether the item has a big image. Any other
 * layoutType sends every row through bindMultiItem. Both setters change shared state that every
 * later bind reads, so they redraw the whole list. The charm-to-money ratio is read once per
 * adapter from shared preferences, with 0.1 as the default.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;

import java.math.BigDecimal;

public class MallListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    /**
     * Row mode: -1 picks the sub-layout per item in convert(), 1 is the big-image layout and 0 the
     * plain one. The one-argument constructor leaves -1 for any layout it does not recognise.
     */
    private int layoutType = -1;

    /**
     * Divisor in bindMultiItem's discount, which converts a charm count into a money amount.
     */
    private float priceToBaohufu;

    /**
     * 0 shows a buy label; 1 shows an exchange label and hides the discount and voucher views. Any
     * other value leaves the button text as the layout or an earlier binding set it.
     */
    private int buyMode;

    public MallListAdapter() {
        super(R.layout.item_mall_multi_list);
        priceToBaohufu = SPUtils.getInstance("sp_mall_info").getFloat("PRICE_TO_BAOHUFU", 0.1f);
    }

    public void setBuyMode(int buyMode) {
        this.buyMode = buyMode;
        notifyDataSetChanged();
    }

    public void setLayoutType(int type) {
        this.layoutType = type;
        notifyDataSetChanged();
    }

    public MallListAdapter(int iLayoutResId) {
        super(iLayoutResId);
        if (iLayoutResId == R.layout.item_mall_big_list) {
            layoutType = 1;
        } else if (iLayoutResId == R.layout.item_mall_list) {
            layoutType = 0;
        }

        // Both constructors load the ratio from the same stored key.
        SPUtils spUtils = SPUtils.getInstance("sp_mall_info");
        priceToBaohufu = spUtils.getFloat("PRICE_TO_BAOHUFU", 0.1f);
    }


    /**
     * Rows are recycled, so each branch sets both sub-layouts' visibility rather than only the one
     * it shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        if (layoutType != -1) {
            bindMultiItem(helper, item);
        } else {
            View viewContent = helper.getView(R.id.include_root);
            View viewContentBig = helper.getView(R.id.include_root_big);
            if (!TextUtils.isEmpty(item.getBig_img())) {
                viewContent.setVisibility(View.GONE);
                viewContentBig.setVisibility(View.VISIBLE);
                bindBigItem(helper, item);
            } else {
                viewContent.setVisibility(View.VISIBLE);
                viewContentBig.setVisibility(View.GONE);
                bindSimpleItem(helper, item);
            }
        }

    }

    /**
     * Views in a recycled row keep their old state, so each hint view's visibility is set on every
     * path.
     */
    private void bindMultiItem(BaseViewHolder helper, GoodsItem item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDiscountHint = helper.getView(R.id.tv_discount_hint);
        SuperTextView stvDiscount = helper.getView(R.id.stv_discount);
        TextView stvBuy = helper.getView(R.id.stv_buy);
        TextView tvVoucher = helper.getView(R.id.tv_voucher);
        ImageView ivTag = helper.getView(R.id.iv_tag);

        TextView tvReturnVoucher = helper.getView(R.id.tv_return_voucher);
        TextView tvGiveBaohufu = helper.getView(R.id.tv_give_baohufu);

        TextView tvPassfree = helper.getView(R.id.tv_passfree);

        int type = item.getGoods_type();
        // Type 4 hides the plain voucher label and, only when quan > 0, shows the return-voucher
        // and charm labels. Every other type hides those two and shows the plain label only when
        // quan > 0.
        if (type == 4) {
            tvVoucher.setVisibility(View.INVISIBLE);
            if (item.getQuan() > 0) {
                tvReturnVoucher.setText(String.format("返抵用券%s元", AppUtils2.getInstance().removeTrailingZeros(item.getQuan())));
                tvGiveBaohufu.setText(String.format("送爆护符%d张", AppUtils2.calculateInt(item.getQuan(), 10, 2, 1)));
                tvReturnVoucher.setVisibility(View.VISIBLE);
                tvGiveBaohufu.setVisibility(View.VISIBLE);
            } else {
                tvReturnVoucher.setVisibility(View.GONE);
                tvGiveBaohufu.setVisibility(View.GONE);
            }
        } else {
            tvReturnVoucher.setVisibility(View.GONE);
            tvGiveBaohufu.setVisibility(View.GONE);
            if (item.getQuan() > 0) {
                tvVoucher.setVisibility(View.VISIBLE);
                tvVoucher.setText(String.format("送抵用券%s元", String.valueOf(item.getQuan())));
            } else {
                tvVoucher.setVisibility(View.GONE);
            }
        }

        if (type == 3) {
            tvPassfree.setVisibility(View.VISIBLE);
        } else {
            tvPassfree.setVisibility(View.GONE);
        }

        ivTag.setVisibility(item.getGoods_type() == 3 ? View.VISIBLE : View.GONE);
        String url = item.getDeduct_txt();

        String imgUrl = "";

        // In the big layout the image height is tied to screen width. For example, 1080 px × 0.469
        // = 506.52, which is cast down to 506 px.
        if (layoutType == 1) {
            imgUrl = item.getBig_img();
            int screenWidth = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.469f);
            ivImg.setLayoutParams(layoutParams);
        } else {
            imgUrl = item.getImg();
        }

        Glide.with(mContext).load(imgUrl).asBitmap().into(ivImg);

        tvTitle.setText(item.getName());
        tvBuyNum.setText(AppUtils2.formatWanCount(item.getSale()) + "人已买");
        // SpanUtils styles the most recently appended span, so only the market price is light
        // gray, 13 dp and struck through. The sell price keeps the TextView's own style.
        tvPrice.setText(new SpanUtils()
                .append("¥" + AppUtils2.getInstance().removeTrailingZeros(item.getSell_price()))
                .appendSpace(5)
                .append("¥" + AppUtils2.getInstance().removeTrailingZeros(item.getMarket_price()))
                .setForegroundColor(Color.LTGRAY)
                .setFontSize(13, true)
                .setStrikethrough()
                .create());

        // Both operands go through BigDecimal, and the ratio passes through String.valueOf so 0.1f
        // becomes exactly 0.1 rather than its binary float expansion. For example, 5 charms / 0.1
        // = 50.00, rounded half-up to two places. A zero ratio would make divide throw
        // ArithmeticException.
        BigDecimal patchUsed = new BigDecimal(item.getMax_baohufu()).divide(new BigDecimal(String.valueOf(priceToBaohufu)), 2, BigDecimal.ROUND_HALF_UP);
        if (patchUsed.floatValue() > 0) {
            // Only the second span, the discount amount, is colored red.
            tvDiscountHint.setText(new SpanUtils()
                    .append("可使用" + item.getMax_baohufu() + "张爆护符")
                    .append("再优惠" + patchUsed + "元")
                    .setForegroundColor(Color.RED)
                    .create());
            tvDiscountHint.setVisibility(View.VISIBLE);
        } else {
            tvDiscountHint.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(url)) {
            stvDiscount.setVisibility(View.GONE);
        } else {
            stvDiscount.setVisibility(View.VISIBLE);
            stvDiscount.setText(url);
        }
        // This block must run after the hint and voucher views are set, because mode 1 overrides
        // their visibility.
        if (buyMode == 0) {
            stvBuy.setText("立即购买");
        } else if (buyMode == 1) {
            stvBuy.setText("抵用券兑换");
            stvDiscount.setVisibility(View.GONE);
            tvDiscountHint.setVisibility(View.GONE);
            tvVoucher.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike bindMultiItem, prices are printed as raw values without removeTrailingZeros. The
     * discount shown is the item's own dikou_price rather than a figure derived from the stored
     * ratio.
     */
    private void bindSimpleItem(BaseViewHolder helper, GoodsItem item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView stvBuy = helper.getView(R.id.stv_buy);
        TextView tvDiscountHint = helper.getView(R.id.tv_discount_hint);

        ImageView ivTag = helper.getView(R.id.iv_tag);

        // The tag icon appears only for goods type 3, matching the rule in the other two binders.
        ivTag.setVisibility(item.getGoods_type() == 3 ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(item.getImg()).asBitmap().into(ivImg);
        tvTitle.setText(item.getName());
        tvBuyNum.setText(AppUtils2.formatWanCount(item.getSale()) + "人已买");
        tvPrice.setText(new SpanUtils()
                .append("¥" + item.getSell_price())
                .appendSpace(5)
                .append("¥" + item.getMarket_price())
                .setForegroundColor(Color.LTGRAY)
                .setFontSize(13, true)
                .setStrikethrough()
                .create());

        float discountPrice = item.getDikou_price();
        new BigDecimal(String.valueOf(item.getSell_price())).subtract(new BigDecimal(String.valueOf(discountPrice)));
        // The hint stays INVISIBLE rather than GONE when there is no discount, so the row keeps
        // its height.
        if (item.getDikou_price() > 0) {
            tvDiscountHint.setText(new SpanUtils()
                    .append("可使用" + item.getMax_baohufu() + "张爆护符再优惠" + item.getDikou_price() + "元")
                    .create());
            tvDiscountHint.setVisibility(View.VISIBLE);
        } else {
            tvDiscountHint.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Fills the big sub-layout's own views (the *_big ids). The tag icon uses the shared iv_tag
     * id, so helper.getView returns the first view with that id under the row.
     */
    private void bindBigItem(BaseViewHolder helper, GoodsItem item) {
        ImageView ivImgBig = helper.getView(R.id.iv_img_big);
        TextView tvTitleBig = helper.getView(R.id.tv_title_big);
        TextView tvBuyNumBig = helper.getView(R.id.tv_buy_num_big);
        TextView tvPriceBig = helper.getView(R.id.tv_price_big);
        TextView tvDiscountHintBig = helper.getView(R.id.tv_discount_hint_big);

        ImageView ivTag = helper.getView(R.id.iv_tag);

        ivTag.setVisibility(item.getGoods_type() == 3 ? View.VISIBLE : View.GONE);

        String imgbig = item.getBig_img();

        // Same width-to-height rule as bindMultiItem's big layout, so both big-image paths size
        // images alike.
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = ivImgBig.getLayoutParams();
        layoutParams.height = (int) (screenWidth * 0.469f);
        ivImgBig.setLayoutParams(layoutParams);
        Glide.with(mContext).load(imgbig).asBitmap().into(ivImgBig);
        tvTitleBig.setText(item.getName());
        tvBuyNumBig.setText(AppUtils2.formatWanCount(item.getSale()) + "人已买");
        tvPriceBig.setText(new SpanUtils()
                .append("¥" + item.getSell_price())
                .appendSpace(5)
                .append("¥" + item.getMarket_price())
                .setForegroundColor(Color.LTGRAY)
                .setFontSize(13, true)
                .setStrikethrough()
                .create());

        float discountPrice = item.getDikou_price();
        new BigDecimal(String.valueOf(item.getSell_price())).subtract(new BigDecimal(String.valueOf(discountPrice)));
        // Shows the item's dikou_price directly, only when it is positive. Otherwise the view is
        // made INVISIBLE so the layout keeps its space.
        if (item.getDikou_price() > 0) {
            tvDiscountHintBig.setText(new SpanUtils()
                    .append("可使用" + item.getMax_baohufu() + "张爆护符再优惠" + item.getDikou_price() + "元")
                    .create());
            tvDiscountHintBig.setVisibility(View.VISIBLE);
        } else {
            tvDiscountHintBig.setVisibility(View.INVISIBLE);
        }
    }
}
