/*
 * Binds shop listing rows: a cover image and seller avatar loaded by Glide, seller name, a
 * formatted count and title, and a red price line built with SpanUtils. Tapping a row opens
 * EquipmentDetailActivity for that shop. The hosting context must be a BaseActivity.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class EquipmentShopListAdapter extends BaseQuickAdapter<ShopListBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public EquipmentShopListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListBean item) {
        EaseImageView eiv_img = baseViewHolder.getView(R.id.eiv_img);
        EaseImageView eiv_head = baseViewHolder.getView(R.id.eiv_head);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_fish_num = baseViewHolder.getView(R.id.tv_fish_num);
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        // Images are decoded as 150 by 150 bitmaps, with a loading placeholder and a separate
        // error image.
        com.bumptech.glide.Glide.with(mContext).load(item.getFile_path())
                .asBitmap().override(150, 150)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(eiv_img);
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg())
                .asBitmap().override(50, 50)
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(eiv_head);
        tv_name.setText(item.getNickname());
        tv_fish_num.setText(AppUtils2.formatWanCount(item.getGrass_count()));
        tv_title.setText(item.getTitle());

        // The listener is set again on every bind, so a recycled view always opens the item it now
        // shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be a BaseActivity; any other context
                // throws here.
                EquipmentDetailActivity.showActivity((BaseActivity) mContext,item.getShop_id());
            }
        });

        String price2 = item.getOrig_price();
        String price1 =  item.getPrice();

        // The price is written only when both strings are present. Otherwise tv_money is
        // cleared.
        if (!TextUtils.isEmpty(price1)&&!TextUtils.isEmpty(price2)){
            // A trailing ".00" or ".0" is cut at its last ".0", so "12.00" and "12.0" both become
            // "12", while "12.50" stays as is.
            if (price1.endsWith(".00")||price1.endsWith(".0")){
                price1 = price1.substring(0,price1.lastIndexOf(".0"));
            }

            if (price2.endsWith(".00")||price2.endsWith(".0")){
                price2 = price2.substring(0,price2.lastIndexOf(".0"));
            }
            // An original price of "0" shows only the current price. A current price of "0" shows
            // only the original. Otherwise, "¥12  ¥20" shows the red current price, two spaces,
            // then the original price struck through.
            if (price2.equals("0")){
                tv_money.setText(new SpanUtils().append("¥"+price1).setFontSize(18, true).setForegroundColor(Color.RED).create());
            }else {
                if (price1.equals("0")){
                    tv_money.setText(new SpanUtils().append("¥"+price2).setFontSize(18, true).setForegroundColor(Color.RED).create());
                }else {
                    tv_money.setText(new SpanUtils().append("¥"+price1).setFontSize(18, true).setForegroundColor(Color.RED)
                            .appendSpace(2)
                            .append("¥"+price2).setStrikethrough()
                            .create());
                }
            }
        }else {
            tv_money.setText("");
        }
    }
}
