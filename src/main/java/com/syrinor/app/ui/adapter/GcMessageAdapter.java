/*
 * Lists question-and-answer messages. When is_privacy is 1, a row shows a fixed anonymous name and
 * avatar; otherwise it shows the sender's nickname and head image. Title and content are rendered
 * with emoji spans sized at 1.5 times each view's text size. Tapping the head opens the sender's
 * profile through FisherDetailActivity unless the post is anonymous. Tapping the title opens
 * DynamicDetailActivity for the question's ask id. The activity passed in must be a BaseActivity,
 * because the head click casts it.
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
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.AskMessageBean;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class GcMessageAdapter extends BaseAdapter {
    /**
     * getCount calls size() directly, so the list must be non-null even though getItem tests for
     * null.
     */
    private List<AskMessageBean> items;
    private Activity activity;
    private LayoutInflater inflater;

    public GcMessageAdapter(List<AskMessageBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // The activity is kept for the inflater, for Glide, for emoji rendering and for starting
        // detail screens.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty or null list yields null instead of throwing; a non-empty list with an
        // out-of-range position still throws.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GcMessageHolder holder = null;
        // Read before the holder branch and declared final, so the click listeners below capture
        // this row's bean.
        final AskMessageBean bean = items.get(position);
        if (convertView == null) {
            holder = new GcMessageHolder();
            convertView = inflater.inflate(R.layout.gc_message_adapter, parent, false);
            holder.headImage = (EaseImageView) convertView.findViewById(R.id.gc_adapter_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.gc_adapter_name);
            holder.stateText = (TextView) convertView.findViewById(R.id.gc_adapter_state);
            holder.timeText = (TextView) convertView.findViewById(R.id.problem_item_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.gc_answer_content);
            holder.titleText = (TextView) convertView.findViewById(R.id.gc_answer_title);
            convertView.setTag(holder);
        } else {
            holder = (GcMessageHolder) convertView.getTag();
        }
        if (bean.getIs_privacy() == 1) {
            //匿名问贴，统一显示匿名用户和默认头像
            holder.nameText.setText("匿名用户");
            // The placeholder is loaded as a resource model rather than set directly, so Glide
            // replaces any request still pending on a recycled view.
            com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.jj_unuser)).placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(holder.headImage);
        } else {
            String form_headimg = bean.getForm_headimg();
            if (form_headimg != null && !form_headimg.isEmpty()) {
                // Remote head images are decoded at 150x150, and the not-logged-in drawable covers
                // both loading and failure.
                com.bumptech.glide.Glide.with(activity).load(form_headimg).override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headImage);
            } else {
                // A null or empty URL loads the same fallback drawable, which clears the previous
                // row's image.
                com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.un_login_head)).override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headImage);
            }
            holder.nameText.setText(bean.getForm_nickname());
        }
        // The listener is attached for every row, including anonymous ones, so the privacy check
        // has to happen inside it.
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time on the captured bean; for an anonymous post the tap does
                // nothing.
                if (!(bean.getIs_privacy() == 1)) {
                    int user_id = bean.getForm_userid();
                    // Throws ClassCastException if the adapter was built with an activity that is
                    // not a BaseActivity.
                    FisherDetailActivity.showActivity((BaseActivity) activity, String.valueOf(user_id));
                }
            }
        });

        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDynamicDetail(activity, bean.getAsk_id());
            }
        });
        holder.stateText.setText(bean.getSubtitle());
        holder.timeText.setText(AppUtils2.formatRelativeTime(bean.getAdd_time()));
        // The emoji size is the text size times 1.5, truncated; for example, 28.5px gives 42.75,
        // which becomes 42.
        holder.contentText.setText(EaseSmileUtils.getSmiledText(activity, bean.getContent(),
                (int) (holder.contentText.getTextSize() * 1.5)),
                TextView.BufferType.SPANNABLE);
        holder.titleText.setText(EaseSmileUtils.getSmiledText(activity, bean.getTitle(),
                (int) (holder.titleText.getTextSize() * 1.5)),
                TextView.BufferType.SPANNABLE);
        return convertView;
    }

    /**
     * 打开问答详情
     */
    private void openDynamicDetail(Activity activity, int ask_id) {
        // Passes the question id as the int extra "ASK_ID"; the detail screen reads it under that
        // key.
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ASK_ID", ask_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public class GcMessageHolder {
        EaseImageView headImage;
        TextView nameText;
        TextView stateText;
        TextView timeText;
        TextView contentText;
        TextView titleText;
    }
}
