/*
 * Lists selectable service items in a dialog, showing the title, a per-use price, the duration,
 * and an online or offline mode label with a leading icon. Each bind first resets the mode text,
 * icon, colors and background to the online, unselected defaults. It then overrides them for
 * infotype 2, the offline case, and for selected items. The reset is what stops recycled rows from
 * carrying a previous item's offline icon or highlight. The adapter only reads selection from each
 * SelectableItem and never changes it, so a new highlight appears only when rows are rebound.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.SelectableItem;

import java.util.List;

/**
 * 服务项目适配器
 */
public class ServiceDialogAdapter extends BaseAdapter {
    private Context context;
    private List<SelectableItem> services ;
    private LayoutInflater inflater;

    public ServiceDialogAdapter(Context context,List<SelectableItem> services){
        this.context = context;
        this.services = services;
        // The inflater is taken from the same context used for colors and drawables.
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceHolder holder;
        if (convertView == null){
            holder = new ServiceHolder();
            convertView = inflater.inflate(R.layout.dialog_service_adapter,parent,false);
            holder.container = (LinearLayout)convertView.findViewById(R.id.dialog_service_adapter_item_contain);
            holder.coinText = (TextView)convertView.findViewById(R.id.dialog_service_adapter_angel_coin);
            holder.durationText = (TextView)convertView.findViewById(R.id.dialog_service_adapter_angel_jinjing_time);
            holder.titleText = (TextView)convertView.findViewById(R.id.dialog_service_adapter_title);
            holder.onlineText=(TextView)convertView.findViewById(R.id.dialog_service_adapter_online);
            convertView.setTag(holder);
        }else{
            holder = (ServiceHolder)convertView.getTag();
        }
// The online defaults are applied on every bind, before the item is read, so the overrides below
// always start from a known state.
holder.onlineText.setText("线上交流");
        Drawable drawables2 = context.getResources().getDrawable(R.drawable.icon_online_ser);
        // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size is used
        // as its bounds.
        drawables2.setBounds(0, 0, drawables2.getIntrinsicWidth(), drawables2.getIntrinsicHeight());
        holder.onlineText.setCompoundDrawables(drawables2, null, null, null);
        holder.coinText.setTextColor(context.getResources().getColor(R.color.dialog_font));
        holder.titleText.setTextColor(context.getResources().getColor(R.color.dialog_font));
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        SelectableItem item = services.get(position);
        holder.titleText.setText(item.getTitle());
        // For example, a coin value of 30 shows as "30元/次", and the unit is appended after the
        // duration prefix.
        holder.coinText.setText(item.getCoin()+"元/次");
        holder.durationText.setText("服务时长:"+item.getUnit());
        // Only infotype 2 switches to the offline label and icon; every other value keeps the
        // online defaults.
        if (item.getInfotype()==2){
            holder.onlineText.setText("线下指导");
            Drawable drawables = context.getResources().getDrawable(R.drawable.xianxiayuejian);
            drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
            holder.onlineText.setCompoundDrawables(drawables, null, null, null);

        }
        // Selection colors are applied last, so they override the default text colors and
        // background; an unselected row keeps the white background from the reset.
        if (item.getIsSelected()){
            holder.coinText.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.container.setBackgroundColor(Color.parseColor("#FEF5D7"));
        }
        return convertView;
    }


    /**
     * Caches one row's views, which are looked up only when the row is first inflated.
     */
    public  class ServiceHolder{
        TextView coinText;
        TextView durationText;
        LinearLayout container;
        TextView titleText;
        TextView onlineText;
    }
}
