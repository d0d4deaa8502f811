/*
 * Binds a shipping address row with name, phone and full address, and exposes the edit button as a
 * child click.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.ShippingAddress;

public class MyReceiveAddresAdapter extends BaseQuickAdapter<ShippingAddress, BaseViewHolder> {
    public MyReceiveAddresAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddress item) {
        TextView nameTv =  helper.getView(R.id.tv_name);
        TextView phoneTv =  helper.getView(R.id.tv_phone);
        TextView addressTv =  helper.getView(R.id.tv_address);
        nameTv.setText(item.getAccept_name());
        phoneTv.setText(item.getMobile());
        // A default address gets a leading "默认" badge: white text on a light-blue background at
        // 14dp, followed by a 10px gap. The style calls apply only to the badge span, not to the
        // address after it.
        if (item.getIs_default() == 1) {
            addressTv.setText(new SpanUtils()
                    .append("  默认  ")
                    .setFontSize(14, true)
                    .setForegroundColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#7ECEF4"))
                    .appendSpace(10)
                    .append(item.getFull_cityname() + item.getAddress())
                    .create());
        } else {
            addressTv.setText(item.getFull_cityname() + item.getAddress());
        }
        // Edit taps are sent to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_edit_address);
    }
}
