/*
 * Binds a list of StarReviewInfo reviews to rows showing star rating, review text, reviewer
 * nickname, time and head image. Inflated rows are reused through an EvaluationHolder kept in the
 * view tag. Tapping either the head image or the nickname opens FieldDetailActivity with the
 * reviewer's user id as the string extra "userId". The list is kept by reference rather than
 * copied, so changes the caller makes to it appear on the next redraw.
 */
package com.syrinor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.StarReviewInfo;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.view.JJRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * 评价列表适配器
 */
public class EvaluationAdapter extends BaseAdapter {
    /**
     * Serves as the context for the inflater and for Glide, and also starts the detail activity on
     * a tap.
     */
    private Activity activity;
    private List<StarReviewInfo> items;
    private LayoutInflater inflater;

    public EvaluationAdapter(Activity activity, List<StarReviewInfo> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow position rather than the review.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationHolder holder = null;
        // A holder is made only for a fresh inflation; a recycled view already carries one in its
        // tag, so the findViewById lookups run once per physical row.
        if (convertView == null) {
            holder = new EvaluationHolder();
            convertView = inflater.inflate(R.layout.personal_cente_mypingjia_adapter, parent, false);
            holder.ratingBar = (JJRatingBar) convertView.findViewById(R.id.hot_angel_details_rating);
            holder.contentText = (TextView) convertView.findViewById(R.id.hot_angel_details_pingjia_content);
            holder.headImage = (EaseImageView) convertView.findViewById(R.id.hot_angel_details_pingjia_touxiang);
            holder.nameText = (TextView) convertView.findViewById(R.id.hot_angel_details_pingjia_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.hot_angel_details_pingjia_time);
            convertView.setTag(holder);
        } else {
            holder = (EvaluationHolder) convertView.getTag();
        }
        // getHeadimg must not return null, because the check below calls isEmpty on it directly.
        StarReviewInfo item = items.get(position);
        holder.ratingBar.setRating(item.getStar());//（评星）
        holder.contentText.setText(item.getDesc());
        holder.nameText.setText(item.getNickname());
        holder.timeText.setText(item.getAdd_time());
        //加载头像
        if (!item.getHeadimg().isEmpty()) {
            // A non-empty URL is decoded at 150x150, and the default square drawable covers both
            // loading and failure.
            com.bumptech.glide.Glide.with(activity).load(item.getHeadimg()).override(150, 150).fitCenter().placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(holder.headImage);
        } else {
            // An empty URL still issues a load, so a recycled row drops the previous reviewer's
            // picture and any request still pending for it.
            com.bumptech.glide.Glide.with(activity).load(R.drawable.default_bg_zhengfang).into(holder.headImage);
        }
        // Copied into a final local so the anonymous listeners capture this row's id; for example,
        // id 42 is sent as "42". The listeners are replaced on every bind, so a recycled row opens
        // its new reviewer.
        final int userId = item.getUserid();
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + userId);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + userId);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views so rebinding skips the lookups; its fields are set only in getView.
     */
    public class EvaluationHolder {
        private JJRatingBar ratingBar;
        private TextView contentText;
        private EaseImageView headImage;
        private TextView nameText;
        private TextView timeText;
    }
}
