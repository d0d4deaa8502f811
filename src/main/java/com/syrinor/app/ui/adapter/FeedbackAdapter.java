/*
 * Shows a user's feedback entries, each with its content and submit time, plus a reply block that
 * is hidden when the reply text is empty. A boolean tag on each entry picks between the theme
 * color and the line color for a background strip. Rows are recycled through a FeedbackHolder in
 * the view tag. Both the visibility and the color are set on every branch, so a recycled row never
 * keeps the previous entry's state.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.FeedBackDate;

import java.util.List;

/**
 * 意见反馈适配器
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    private List<FeedBackDate> feedbacks ;
    private LayoutInflater inflater;
    private LayoutInflater serviceInflater;

    public FeedbackAdapter(Context context, List<FeedBackDate> feedbacks){
        this.serviceInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.feedbacks = feedbacks;
        // getView inflates through this inflater.
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return feedbacks.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackHolder holder;
        if (convertView == null){
            holder = new FeedbackHolder();
            // Inflated without a parent, so the root element's layout_ attributes do not become
            // LayoutParams; the list view gives the row default ones.
            convertView =inflater.inflate(R.layout.personalcenter_feedback_adapter,null);
            holder.container = (LinearLayout)convertView.findViewById(R.id.personalcenter_feedback_adapter_guanli_layouut);
            holder.replyContentText = (TextView)convertView.findViewById(R.id.personalcenter_feedback_adapter_guangli_neirong);//回复内容
            holder.replyTimeText = (TextView)convertView.findViewById(R.id.personalcenter_feedback_adapter_guangli_shijian);
            holder.feedbackTimeText = (TextView)convertView.findViewById(R.id.personalcenter_feedback_adapter_fankui_shijian);
            holder.contentText = (TextView)convertView.findViewById(R.id.personalcenter_feedback_adapter_fankui_neirong);
            holder.backgroundView = convertView.findViewById(R.id.personalcenter_feedback_adapter_beijing);
            convertView.setTag(holder);
        }else{
            holder = (FeedbackHolder) convertView.getTag();
        }
        FeedBackDate feedback = feedbacks.get(position);
        // getReply_content must not be null. An empty string hides the whole reply container,
        // though its text views are still filled below.
        if (feedback.getReply_content().isEmpty()){
            holder.container.setVisibility(View.GONE);
        }else{
            holder.container.setVisibility(View.VISIBLE);
        }
        // true selects theme_color and false selects adjust_line; both are resolved on every bind.
        if (feedback.getTag()){
            holder.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.theme_color));
        }else{
            holder.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.adjust_line));
        }
        // Texts are written even into a hidden container, so showing it later needs only a
        // visibility change.
        holder.replyContentText.setText(feedback.getReply_content());
        holder.replyTimeText.setText(feedback.getReply_time());
        holder.feedbackTimeText.setText(feedback.getAdd_time());
        holder.contentText.setText(feedback.getContent());
        return convertView;
    }

    /**
     * Caches one row's views. Its fields are package-private and are filled only in getView.
     */
    public class FeedbackHolder{
        LinearLayout container;
        TextView replyContentText;
        TextView replyTimeText;
        TextView feedbackTimeText;
        TextView contentText;
        View backgroundView;
    }
}
