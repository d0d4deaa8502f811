/*
 * Binds one order row: the counterpart's avatar, purchase time, service description, unit price,
 * names, order number, service time, total and whether the service is online or offline.
 */
package com.syrinor.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TransactionListBean;

public class OrderManagerAdapter extends BaseQuickAdapter<TransactionListBean, BaseViewHolder> {
    public OrderManagerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TransactionListBean item) {
        int position = baseViewHolder.getLayoutPosition();
        // Dereferenced below for the avatar and names, so every item needs a non-null userinfo.
        final TransactionListBean.TransactionUserInfo userinfo = item.userinfo;
        String transactionOnOff = "";
        // Only the value 1 selects the online label; any other value, including 0, shows the
        // offline label.
        if (item.onoff_line == 1) {
            transactionOnOff = "线上交流";
        } else {
            transactionOnOff = "线下指导";
        }

        com.bumptech.glide.Glide.with(mContext)
                .load(userinfo.headimg).asBitmap()
                .into((ImageView) baseViewHolder.getView(R.id.eiv_head));
        baseViewHolder
                .setText(R.id.tv_buytime, item.add_time)
                .setText(R.id.tv_service_name, item.desc)
                .setText(R.id.tv_service_time_unit, item.unit_price + mContext.getResources().getString(R.string.unit_bi) + "/" + item.unit_txt)
                .setText(R.id.tv_name_company_pro, userinfo.company + userinfo.nickname + "/" + userinfo.pro)
                .setText(R.id.tv_order_code, "订单编号:"+item.orderid)
                .setText(R.id.tv_service_time, item.times_txt)
                .setText(R.id.tv_count_money, "合计:" + item.price)
                .setText(R.id.tv_transaction_online, transactionOnOff);

    }
}
