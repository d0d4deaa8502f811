/*
 * Binds each goods item into a grid cell. It sizes the image view as a square derived from the
 * display width and loads the image at that size. It then fills the title, a styled price line and
 * the second price line, and styles the action button. The button fill depends on buttonStyle,
 * fixed at construction. Button clicks are registered with the holder so the owning adapter's
 * child-click listener receives them.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.GoodsCategory;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

class AwardShowGoodsAdapter2 extends BaseQuickAdapter<GoodsCategory.GoodsItem, BaseViewHolder> {

    public AwardShowGoodsAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Left at 0 by the one-argument constructor, which selects the non-gray button fill.
     */
    private int buttonStyle;

    public AwardShowGoodsAdapter2(int layoutResId, int buttonStyle) {
        super(layoutResId);
        this.buttonStyle = buttonStyle;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCategory.GoodsItem goods) {
        EaseImageView goodsIv = holder.getView(R.id.eiv_img);
        TextView titleTv = holder.getView(R.id.tv_title);
        TextView priceTv = holder.getView(R.id.tv_price);
        TextView hyPriceTv = holder.getView(R.id.tv_hy_price);
        SuperTextView joinCartTv = holder.getView(R.id.stv_join_cart);
        ViewGroup.LayoutParams layoutParams = goodsIv.getLayoutParams();
        // Square side is half of the remainder after taking 36dp off AppConstants.DISPLAY_WIDTH;
        // with 1000 and 36dp = 108px, the side is 446.
        int size = (AppConstants.DISPLAY_WIDTH - SizeUtils.dp2px(36)) / 2;
        layoutParams.width = size;
        layoutParams.height = size;
        goodsIv.setLayoutParams(layoutParams);

        // override(size, size) asks Glide to decode the image at the cell's pixel size instead of
        // the source size.
        Glide.with(mContext).load(goods.getImg()).override(size, size).into(goodsIv);
        // Only the leading label gets black at 12 (true makes it sp); the currency-plus-amount
        // span keeps the TextView's own color and size.
        priceTv.setText(new SpanUtils().append("售价:").setForegroundColor(Color.BLACK).setFontSize(12, true)
                .append(mContext.getResources().getString(R.string.RMB) + goods.getSell_price())
                .create());
        titleTv.setText(goods.getName());
        hyPriceTv.setText("计入鸿运金额  ¥" + goods.getHongyun_price());
        // Any positive buttonStyle greys the button; zero or negative gets the parsed color.
        if (buttonStyle > 0) {
            joinCartTv.setSolid(Color.LTGRAY);
        } else {
            joinCartTv.setSolid(Color.parseColor("#FE7068"));
        }
        // Goods type 1 gets the first label and every other value the second; the getter's value
        // is widened for the comparison with the float literal.
        joinCartTv.setText(goods.getGoods_type() == 1f ? "立即\n购买" : "加入\n购物车");

        // Registered as a child view, so taps go to the item-child click listener rather than the
        // item click listener.
        holder.addOnClickListener(R.id.stv_join_cart);
    }
}
