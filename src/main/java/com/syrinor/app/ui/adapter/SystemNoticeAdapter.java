/*
 * Binds InfoBean notices to rows of one layout and picks which sections are visible from showtype
 * and opentype. Showtype 1 is an image card. Showtype 3 with opentype "team_view" is a team join
 * request parsed from JSON, and any other showtype 3 is an image card with agree and refuse links
 * below it. Every other showtype is plain text with clickable URLs. Because one layout is recycled
 * for all these kinds, each branch sets the visibility of the sections that differ between them.
 * Taps go to the OnNoticeActionListener, and the team-details button starts TeamDetailActivity
 * directly.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.InfoBean;
import com.syrinor.app.entity.TeamJoinRecord;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.HttpTextView;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;

import java.util.List;

/**
 *
 * 消息 的 系统消息 界面  适配器
 *
 */
public class SystemNoticeAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getCount dereferences it, so it must be non-null.
     */
    private List<InfoBean> notices;
    private LayoutInflater inflater;
    private OnNoticeActionListener listener;
    private Context context;

    public SystemNoticeAdapter(List<InfoBean> notices, Context context) {
        this.notices = notices;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
    }


    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise the position must be within range.
        if (notices==null || notices.size()==0)
            return null;
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder;
        // The record, showtype and opentype are read before the row is touched because they choose
        // the branch below.
        final InfoBean info = notices.get(position);
        int showtype = info.showtype;
        String opentype = info.opentype;
        // All view lookups happen only at inflation and are cached in the tag. The default text
        // and hidden status layout set here apply only to fresh rows, and the branches below
        // override them on rebind.
        if (convertView == null) {
            holder=new NoticeViewHolder();
            convertView = inflater.inflate(R.layout.system_notice_adapter, parent, false);

            holder.contentText = convertView.findViewById(R.id.sys_notice_content);
            holder.timeText=  convertView.findViewById(R.id.sys_notice_time);
            holder.lookButton=  convertView.findViewById(R.id.iv_lookinfo);
            holder.summaryText=  convertView.findViewById(R.id.tv_cv_content1);
            holder.detailText=  convertView.findViewById(R.id.tv_cv_detail);
            holder.cardView=  convertView.findViewById(R.id.cv_system_notify);
            holder.container=  convertView.findViewById(R.id.ll_container);
            holder.image=  convertView.findViewById(R.id.iv_cv);
            holder.lookButton.setText("查看详情");

            holder.statusLayout = convertView.findViewById(R.id.fl_status);
            holder.statusText = convertView.findViewById(R.id.tv_status);
            holder.agreeButton = convertView.findViewById(R.id.stv_agree);
            holder.disagreeButton = convertView.findViewById(R.id.stv_disagree);
            holder.statusLayout.setVisibility(View.GONE);

            holder.bottomContainer = convertView.findViewById(R.id.ll_bottom_container_field);
            holder.bottomAgreeText = convertView.findViewById(R.id.tv_agree);
            holder.bottomRefuseText = convertView.findViewById(R.id.tv_refuse);
            convertView.setTag(holder);
        }else{
            holder=(NoticeViewHolder)convertView.getTag();
        }
        // The time label is derived from add_time on every bind, in every branch.
        holder.timeText.setText(AppUtils2.formatRelativeTime(info.add_time));
        // Showtype 1 is a card with the image and detail text. The text container and bottom
        // agree/refuse bar are hidden.
        if (showtype == 1) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            holder.bottomContainer.setVisibility(View.GONE);
            holder.detailText.setVisibility(View.VISIBLE);
            holder.summaryText.setText(info.content);
            // Image width is AppConstants.DISPLAY_WIDTH minus 32dp, and height is 0.4375 of the
            // width. For a width of 984 px the height is (int) 430.5 = 430.
            int width =  AppConstants.DISPLAY_WIDTH-SizeUtils.dp2px(32f);
            // Glide loads the image at the computed pixel size with fitCenter, and the request is
            // tied to the adapter's context.
            com.bumptech.glide.Glide.with(context).load(info.imgurl).override(
                    width,
                    (int) (width * 0.4375)
            ).fitCenter().into(holder.image);
            // The card click forwards the position and record, but only if a listener has been
            // set.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onClick(position, info);
                    }
                }
            });
        } else if (showtype == 3) {
            //showtype等于3
            if ("team_view".equals(opentype)) {
                // The team branch shows the text container with its status area. It first hides
                // the status text and both buttons so that the state switch reveals only the
                // control that matches.
                holder.cardView.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.disagreeButton.setVisibility(View.GONE);
                holder.lookButton.setText("查看战队详情");
                holder.lookButton.setVisibility(View.VISIBLE);

                // content holds a TeamJoinRecord as JSON. When it is empty, the parsing, text and
                // all three click handlers are skipped for this bind.
                if (!TextUtils.isEmpty(info.content)) {
                    Gson gson = new Gson();
                    TeamJoinRecord joinRecord = gson.fromJson(info.content, TeamJoinRecord.class);
                    holder.contentText.setText(joinRecord.getContent());

                    // State 0 shows the agree and disagree buttons, 1 shows a grey agreed label,
                    // and 2 shows a red refused label. Any other state shows none of them.
                    switch (joinRecord.getState()) {
                        case 0: {
                            holder.agreeButton.setVisibility(View.VISIBLE);
                            holder.disagreeButton.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 1: {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText("已同意");
                            holder.statusText.setTextColor(context.getResources().getColor(R.color.color_desc));
                            break;
                        }
                        case 2: {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText("已拒绝");
                            holder.statusText.setTextColor(Color.RED);
                            break;
                        }
                    }

                    holder.agreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Passes the notice id together with the join points from the
                                // parsed record, so the listener gets both without parsing the
                                // JSON again.
                                listener.onTeamAgreeClick(info.id, joinRecord.getJoin_points());
                            }
                        }
                    });
                    holder.disagreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onTeamRefuseClick(info.id, joinRecord.getJoin_points());
                            }
                        }
                    });

                    holder.lookButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the team details screen, passing the parsed team id under the
                            // key team_id.
                            Intent intent = new Intent(context, TeamDetailActivity.class);
                            intent.putExtra("team_id", joinRecord.getTeam_id());
                            context.startActivity(intent);
                        }
                    });
                }

            } else {
                // Any other showtype 3 uses the card without detail text but shows the bottom
                // agree/refuse bar. Its image uses the same sizing as showtype 1.
                holder.cardView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                holder.detailText.setVisibility(View.GONE);
                holder.bottomContainer.setVisibility(View.VISIBLE);
                holder.summaryText.setText(info.content);
                int width = AppConstants.DISPLAY_WIDTH - SizeUtils.dp2px(32f);
                com.bumptech.glide.Glide.with(context).load(info.imgurl)
                        .override(
                                width,
                                (int) (width * 0.4375)
                        )
                        .fitCenter().into(holder.image);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(position, info);
                        }
                    }
                });

                holder.bottomAgreeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This calls the listener without a null check, unlike the card click, so
                        // a listener must be set before the bottom links can be tapped.
                        listener.onAgreeClick(info.id,info.infoid);
                    }
                });

                holder.bottomRefuseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRefuseClick(info.id,info.infoid);
                    }
                });
            }
        } else {
            // Every other showtype uses the text container and hides the card and status area. The
            // look button's handler and clickability are cleared, so it acts only as a label.
            holder.cardView.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.lookButton.setText("查看详情");
            holder.lookButton.setOnClickListener(null);
            holder.lookButton.setClickable(false);
            // Showtype 0 hides the look button and 2 shows it. Any other value keeps the
            // visibility the recycled row had.
            if (showtype == 0) {
                holder.lookButton.setVisibility(View.GONE);
            } else if (showtype == 2) {
                holder.lookButton.setVisibility(View.VISIBLE);
            }

            // The second argument is 1.5 times the current text size, truncated to an int. For
            // example, 42 px gives 63.
            holder.contentText.setHttpText(info.content, (int) (holder.contentText.getTextSize() * 1.5));
            holder.contentText.setUrlClickListener(new HttpTextView.OnUrlClickListener() {
                @Override
                public void urlClick(String url) {
                    // Links found in the text open in JJWebView. The cast requires that the
                    // adapter was built with a BaseActivity context.
                    JJWebView.show((BaseActivity) context, url);
                }
            });

            // Tapping the text container forwards the position and record, but only if a listener
            // is set.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onClick(position, info);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Filled once at inflation and stored in the row's tag. Each bind only changes the contents
     * and visibility of these views.
     */
    public class NoticeViewHolder{
        TextView timeText,lookButton,summaryText,detailText;
        HttpTextView contentText;
        ImageView image;
        LinearLayout container,bottomContainer;
        CardView cardView;//cv_system_notify
        FrameLayout statusLayout;
        SuperTextView agreeButton,disagreeButton;
        TextView statusText;
        TextView bottomAgreeText,bottomRefuseText;
    }

    /**
     * 设置回调
     * @param listener
     */
    public void setOnNoticeActionListener(OnNoticeActionListener listener){
        this.listener = listener;
    }

    /**
     * onClick receives the position and record. The team callbacks receive the notice id and join
     * points, and onAgreeClick and onRefuseClick receive the notice id and infoid.
     */
    public interface OnNoticeActionListener{
        void onClick(int position, InfoBean info);

        void onTeamAgreeClick(int noticeId, int joinPoints);

        void onTeamRefuseClick(int noticeId, int joinPoints);

        void onAgreeClick(int noticeId, int id);

        void onRefuseClick(int noticeId, int id);
    }
}
