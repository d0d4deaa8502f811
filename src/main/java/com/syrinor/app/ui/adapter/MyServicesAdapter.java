/*
 * Binds a list of ServiceInfo records to ListView rows that use two layouts: a service row for
 * each record and, outside manage mode, one tips row after the last record. In manage mode each
 * service row shows edit controls and an audit state from getStatus, and approved entries also get
 * a home-page button. Outside manage mode those controls are hidden. Each bound row gets one click
 * handler that checks the clicked view's id and passes the row position to the
 * OnServiceClickListener given to setOnServiceClickListener. The expand toggle is handled inside
 * the adapter by flipping the record's tag and the intro text's line limit.
 */
package com.syrinor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ServiceInfo;
import com.syrinor.app.view.JJWebView;

import java.util.List;

/**
 *  个人中心的  我的服务 界面  适配器
 */

public class MyServicesAdapter extends BaseAdapter {
    protected static final String TAG = "ListViewAdapter";
    /**
     * Held by reference, not copied. Every service-row position is an index into this list.
     */
    private List<ServiceInfo> items;
    private LayoutInflater inflater=null;
    private Activity activity;
    /**
     * Fixed at construction. It decides whether the tips row exists and whether the edit and audit
     * views are shown.
     */
    private boolean manageMode;
    /**
     * Stays null until setOnServiceClickListener is called. The row handler calls it without a
     * check for delete, revise and home clicks, so it must be set before those buttons can be
     * tapped.
     */
    private OnServiceClickListener listener;


    public MyServicesAdapter(Activity activity, List<ServiceInfo> items, boolean manageMode) {
        this.activity=activity;
        this.items=items;
        this.manageMode=manageMode;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }



    @Override
    public int getCount() {
        // The count is the record count, plus one for the tips row outside manage mode. For
        // example, 3 records outside manage mode give 4 rows, while an empty list gives 0, so the
        // tips row never appears alone.
        int size = items.size();
        if (!manageMode && size > 0){
            size = size + 1;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so only positions below items.size() are valid here.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, the ListView recycles service rows and tips rows separately, so
        // getView never receives a convertView of the other layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The tips row is the index one past the last record. For example, with 3 records,
        // position 3 is type 1. In manage mode getCount never reaches that index, so only type 0
        // occurs.
        return position == items.size() ? 1 : 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type){
            case 0:
                final MyServicesViewHolder holder;
                // The row is inflated only when nothing is recycled, and its holder is cached in
                // the view tag so later binds skip the view lookups.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.personal_cente_myservices_adapter, parent, false);
                    holder=new MyServicesViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder=(MyServicesViewHolder)convertView.getTag();
                }
                final ServiceInfo w_info = items.get(position);
                int infotype = w_info.getInfotype();
                // Only infotype 1 and 2 set a label. Any other value leaves whatever text the
                // recycled row last had.
                if(infotype == 1){
                    holder.onlineText.setText("线上");
                }else if(infotype == 2){
                    holder.onlineText.setText("线下");
                }
                final int is_top = w_info.is_top;


                // A new handler is made on each bind and captures this bind's position, record and
                // holder. One instance serves the delete, revise, expand and home views, which it
                // tells apart by view id.
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.personal_cente_myservices_adapter_delete:
                                MyServicesAdapter.this.listener.onDeleteClick(position);
                                break;
                            case R.id.personal_cente_myservices_adapter_revise:
                                MyServicesAdapter.this.listener.onRevampClick(position);
                                break;
                            case R.id.personal_cente_myservices_adapter_yidong:
                                // A true tag marks the collapsed state. A click then removes the
                                // ellipsis and line limit and stores false. A false tag restores
                                // two ellipsized lines and stores true.
                                boolean tag = w_info.getTag();
                                if(tag){
                                    holder.introText.setEllipsize(null);
                                    holder.introText.setSingleLine(false);
                                    w_info.setTag(false);
                                    holder.expandIcon.setImageResource(R.drawable.hot_details_up);
                                }else{
                                    holder.introText.setEllipsize(TextUtils.TruncateAt.END);
                                    w_info.setTag(true);
                                    holder.introText.setLines(2);
                                    holder.expandIcon.setImageResource(R.drawable.hot_details_down);
                                }
                                break;
                            case R.id.personal_shoye:
                                MyServicesAdapter.this.listener.onShouYe(position);
                                break;
                            default:
                                break;
                        }
                    }
                };
                if (manageMode){
                    holder.editLayout.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);

                    // The reason and audit views are hidden before the status switch because a
                    // recycled row may still show them from a failed entry. Only status 2 shows
                    // them again.
                    holder.reasonText.setVisibility(View.GONE);
                    holder.auditText.setVisibility(View.GONE);
                    // Status 0 shows pending, 1 shows approved with the home button, and 2 shows
                    // failed. Other values leave stateText and homeButton as the recycled row had
                    // them.
                    switch (w_info.getStatus()){
                        case 0:
                            holder.stateText.setText("正在审核");
                            holder.stateText.setVisibility(View.VISIBLE);
                            holder.homeButton.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.stateText.setText("审核成功");
                            holder.stateText.setVisibility(View.VISIBLE);
                            holder.homeButton.setVisibility(View.VISIBLE);
                            // When is_top is 0, the button is styled as an action and receives the
                            // row handler. When it is 1, the button uses the yellow style and its
                            // click listener is cleared, so tapping it does nothing.
                            switch (is_top){
                                case 0:
                                    holder.homeButton.setTextColor(ContextCompat.getColor(activity, R.color.color_desc));
                                    holder.homeButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.round_shape_myservices));
                                    holder.homeButton.setText("设为首页");
                                    holder.homeButton.setOnClickListener(listener);
                                    break;
                                case 1:
                                    holder.homeButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                    holder.homeButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.round_shape_myservices_yellow));
                                    holder.homeButton.setText("首页");
                                    holder.homeButton.setOnClickListener(null);
                                    break;
                            }
                            break;
                        case 2:
                            holder.stateText.setText("审核失败");
                            holder.stateText.setVisibility(View.VISIBLE);
                            holder.homeButton.setVisibility(View.GONE);
                            // getMsg must be non-null here. An empty message keeps reasonText
                            // hidden from the reset above.
                            if (!w_info.getMsg().isEmpty()) {
                                holder.reasonText.setVisibility(View.VISIBLE);
                                SpannableString reasonString = new SpannableString("失败原因:" + w_info.getMsg());
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.adjust_red));
                                // The colour span covers only the prefix. The prefix is 5
                                // characters long, so characters 0 to 5 are red and the message
                                // after them keeps the default colour.
                                reasonString.setSpan(colorSpan, 0, "失败原因:".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                holder.reasonText.setText(reasonString, TextView.BufferType.SPANNABLE);
                            }
                            holder.auditText.setVisibility(View.VISIBLE);

                            holder.auditText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens a fixed page in JJWebView. The cast requires that the
                                    // activity passed to the constructor is a BaseActivity.
                                    JJWebView.show(((BaseActivity)activity),"http://m.app-host.example/app/xsmj/single.html","发布攻略");
                                }
                            });
                            break;
                    }
                } else {
                    // Outside manage mode the edit, divider, state, audit and reason views are all
                    // hidden, leaving a read-only row.
                    holder.editLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);

                    holder.stateText.setVisibility(View.GONE);
                    holder.auditText.setVisibility(View.GONE);
                    holder.reasonText.setVisibility(View.GONE);
                }
                holder.titleText.setText(w_info.getTitle());
                holder.timeText.setText("服务时长:" + w_info.getUnit());
                // The price is the coin amount, the unit string resource and a per-time suffix
                // joined together.
                holder.priceText.setText(w_info.getCoin() + activity.getResources().getString(R.string.unit_bi)+"/次");
                holder.introText.setText(w_info.getDetail());
                // Delete and revise always get the shared handler. The home button gets it only
                // for approved entries whose is_top is 0.
                holder.deleteButton.setOnClickListener(listener);
                holder.reviseButton.setOnClickListener(listener);
                break;
            case 1:
                // The tips row has no bound data, so a recycled view is returned unchanged.
                if (convertView == null){
                    convertView = inflater.inflate(R.layout.angel_service_tips,parent, false);
                }
                break;
        }
        return convertView;
    }


    /**
     * Holds the row's views, which are looked up once when the row is inflated and then reused on
     * every rebind of that row.
     */
    public class MyServicesViewHolder {

        private LinearLayout itemLayout;
        private TextView deleteButton,reviseButton,timeText,titleText,priceText,introText,stateText,auditText,reasonText,homeButton,onlineText;
        private RelativeLayout editLayout;
        private View divider;
        private ImageView expandIcon;


        public MyServicesViewHolder(View itemView){
            itemLayout= itemView.findViewById(R.id.personal_cente_myservices_adapter_layot);
            deleteButton=  itemView.findViewById(R.id.personal_cente_myservices_adapter_delete);
            reviseButton= itemView.findViewById(R.id.personal_cente_myservices_adapter_revise);
            timeText= itemView.findViewById(R.id.personal_cente_myservices_adapter_time);
            titleText=  itemView.findViewById(R.id.personal_cente_myservices_adapter_title);
            priceText= itemView.findViewById(R.id.personal_cente_myservices_adapter_jiage);
            introText= itemView.findViewById(R.id.personal_cente_myservices_adapter_jieshao);
            editLayout= itemView.findViewById(R.id.personal_cente_myservices_adapter_editlayout);
            divider = itemView.findViewById(R.id.personal_cente_myservices_adapter_line);
            stateText= itemView.findViewById(R.id.personal_cente_myservices_adapter_state);
            auditText= itemView.findViewById(R.id.personal_cente_myservices_adapter_shenghe);
            reasonText= itemView.findViewById(R.id.personal_cente_myservices_adapter_diss);
            homeButton= itemView.findViewById(R.id.personal_shoye);
            onlineText= itemView.findViewById(R.id.tv_myservice_online);
        }
    }

    /**
     * 设置回调接口
     * @param listener
     */
    public void setOnServiceClickListener(OnServiceClickListener listener){
        this.listener = listener;
    }

    /**
     * Each callback receives the adapter position, which is also the record's index in the items
     * list.
     */
    public interface OnServiceClickListener{
        void onDeleteClick(int pos);

        void onRevampClick(int pos);

        void onShouYe(int pos);
    }
}
