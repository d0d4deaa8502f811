/*
 * Binds one GoodsCategory.GoodsItem into a square grid cell of voucher exchange goods: image,
 * name, struck-through guide price and voucher price. The cell size is worked out from the screen
 * width on every bind, and the image is loaded at that same size.
 */
package com.syrinor.app.ui.adapter.mall;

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
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class VoucherExchangeAdapter extends BaseQuickAdapter<GoodsCategory.GoodsItem, BaseViewHolder> {

    public VoucherExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory.GoodsItem item) {
        EaseImageView eivImg = (EaseImageView) helper.getView(R.id.eiv_img);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView stvExchange = (TextView) helper.getView(R.id.stv_exchange);
        TextView tvVoucher = (TextView) helper.getView(R.id.tv_voucher);

        // The cell is square: its side is AppConstants.DISPLAY_WIDTH / 2 minus 18dp. The same size
        // goes to Glide so the decoded bitmap fits the view.
        int size = AppConstants.DISPLAY_WIDTH / 2 - SizeUtils.dp2px(18);
        // The view's own layout params are changed and set back on every bind, so recycled views
        // always get the current size.
        ViewGroup.LayoutParams layoutParams = eivImg.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        eivImg.setLayoutParams(layoutParams);

        Glide.with(mContext).load(item.getImg()).override(size, size).into(eivImg);
        tvTitle.setText(item.getName());
        SpanUtils spanUtils = new SpanUtils();
        // SpanUtils applies setStrikethrough to the text appended just before it, so only the
        // currency sign and the market price are struck through and the label is not.
        tvPrice.setText(spanUtils.append("厂家指导价：")
                .append(mContext.getResources().getString(R.string.RMB)+item.getMarket_price()).setStrikethrough().create());
        // The sell_quan value is passed through Float.valueOf and then
        // AppUtils2.removeTrailingZeros before it is put into the voucher label.
        tvVoucher.setText(String.format("抵用券：%s", AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getSell_quan()))));
    }

}
