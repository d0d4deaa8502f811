/*
 * Shows priced service items as list rows with a title, a duration, a price per session, a
 * positive-rating percentage and a buy button whose label and icon depend on the item's info type.
 * getView reuses a tagged holder for recycled rows and rebinds every text from the PriceItem at
 * that position. A buy tap first checks AppUtils2.isAuthKeyEmpty(): when that is true, the visitor
 * login dialog is shown and the tap ends there. Otherwise the position, info type and item go to
 * the OnServiceBuyListener, if one is set.
 */
package com.syrinor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrinor.app.R;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.utils.AppUtils2;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept as an Activity because the login dialog in the click handler takes one; resources and
     * drawables are also read from it.
     */
    private Activity activity;
    private List<FisherDetailBean.PriceItem> services;
    private OnServiceBuyListener listener;

    public ServiceAdapter(Activity activity, List<FisherDetailBean.PriceItem> services) {
        this.activity = activity;
        this.services = services;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;

        final ServiceViewHolder serviceViewHolder;
        if (convertView == null) {
            serviceViewHolder = new ServiceViewHolder();
            // Passing the parent with false applies the parent's layout params to the row without
            // attaching it, and the list attaches it itself.
            convertView = inflater.inflate(R.layout.angel_detail_service_item_new, parent, false);
            // Tagging before the fields are filled is harmless, since the tag is the same holder
            // object that is filled next.
            convertView.setTag(serviceViewHolder);
            serviceViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_angeldetail_service_time);
            serviceViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_angeldetail_service_title);
            serviceViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_angeldetail_service_money);
            serviceViewHolder.onlineView = (TextView) convertView.findViewById(R.id.tv_angeldetail_service_online);
            serviceViewHolder.buyView = (TextView) convertView.findViewById(R.id.tv_angeldetail_service_buynow);
            serviceViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_angeldetail_service_online);
            serviceViewHolder.rateView = (TextView) convertView.findViewById(R.id.haopinglv_tv);
            view = convertView;
        } else {
            serviceViewHolder = (ServiceViewHolder) convertView.getTag();
            view = convertView;
        }

        final FisherDetailBean.PriceItem item = services.get(position);
        serviceViewHolder.titleView.setText(item.getTitle());
        serviceViewHolder.timeView.setText("服务时长:" + item.getUnit());
        // The price is the coin count followed by the unit_bi string and "/次"; for example, coin
        // 30 gives "30", then that unit, then "/次".
        serviceViewHolder.moneyView.setText(item.getCoin() + activity.getResources().getString(R.string.unit_bi) + "/次");
        // For example, a rate of 98 gives "98%好评率".
        serviceViewHolder.rateView.setText(item.getRate() + "%" + "好评率");
        final int infoTyp = item.getInfotype();
        // Info type 1 selects the online icon and labels, and 2 the offline ones. Any other value
        // leaves the icon and both labels as they were.
        if (infoTyp == 1) {
            serviceViewHolder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_online_ser));
            serviceViewHolder.onlineView.setText("线上交流");
            serviceViewHolder.buyView.setText("立即请教");
        } else if (infoTyp == 2) {
            serviceViewHolder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.xianxiayuejian));
            serviceViewHolder.onlineView.setText("线下指导");
            serviceViewHolder.buyView.setText("立即预约");
        }
        // A new listener on each bind captures this row's position, item and info type, so a
        // recycled row reports the item it shows now.
        serviceViewHolder.buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When this check is true, the purchase callback is skipped and the login dialog
                // is shown instead.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                if (listener != null) {
                    listener.onBuyClick(position, infoTyp, item);
                }
            }
        });
        return convertView;
    }

    public void setListener(OnServiceBuyListener listener) {
        this.listener = listener;
    }

    /**
     * type is the item's info type as read at bind time, 1 or 2 for the two labelled kinds.
     */
    public interface OnServiceBuyListener {
        void onBuyClick(int position, int type, FisherDetailBean.PriceItem item);
    }

    public class ServiceViewHolder {
        private TextView timeView;
        private TextView titleView;
        private TextView moneyView;
        private TextView onlineView;
        private ImageView iconView;
        private TextView buyView;
        private TextView rateView;
    }
}
