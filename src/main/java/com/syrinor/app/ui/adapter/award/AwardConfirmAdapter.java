/*
 * Binds a CartItem row on a confirmation list with its image, name, spec text, sell price and
 * quantity, plus the 鸿运 amount computed as sell_price × hongyun_pct and rounded to two decimals.
 */
package com.syrinor.app.ui.adapter.award;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.CartItem;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;

public class AwardConfirmAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {
    public AwardConfirmAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, CartItem item) {
        EaseImageView eiv_img = holder.getView(R.id.eiv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_classify = holder.getView(R.id.tv_classify);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_hy_price = holder.getView(R.id.tv_hy_price);
        TextView tv_num = holder.getView(R.id.tv_num);

        Glide.with(mContext).load(item.getImg()).into(eiv_img);
        tv_title.setText(item.getName());
        tv_classify.setText(item.getValue_str());
        tv_price.setText(mContext.getResources().getString(R.string.RMB)+item.getSell_price());
        tv_num.setText("X"+item.getGoods_nums());
        // 计算鸿运金额
        BigDecimal p=new BigDecimal(String.valueOf(item.getSell_price()));
        BigDecimal per=new BigDecimal(String.valueOf(item.getHongyun_pct()));
        BigDecimal res=p.multiply(per);
        // HALF_UP to 2 places: a price of 19.9 with a pct of 0.05 gives 0.995, which rounds to
        // 1.00 and becomes the float 1.0.
        float hy=res.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();// 保留2位小数

        // Concatenating the float prints its shortest form, so 1.00 shows as 1.0 and 0.50 shows as
        // 0.5.
        tv_hy_price.setText("计入鸿运金额  ¥"+hy);
    }
}
