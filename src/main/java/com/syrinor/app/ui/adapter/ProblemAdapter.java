/*
 * Renders the question list. Each row shows the author (anonymous or real), relative time, and the
 * question text, prefixed by a coin icon and amount when the reward is positive. It also shows
 * labels joined with " | " and a solved or unsolved marker. When the question has a sound
 * attachment, the reward line is replaced by a currency string plus the amount, and the question
 * text moves into the voice layout. The steps in getView depend on their order: the voice branch
 * overwrites the text and color that the reward branch set just before.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.AskQuestion;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.utils.DataTools;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * 问答列表适配器
 */
public class ProblemAdapter extends BaseAdapter {
    private Context context;
    private List<AskQuestion> items;
    private LayoutInflater inflater;

    /**
     * The list is stored as given, and getCount calls size() on it without a null check.
     */
    public ProblemAdapter(List<AskQuestion> items,Context context) {
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty or null list yields null; a non-empty list with an out-of-range position still
        // throws.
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
        ProblemHolder holder = null;
        AskQuestion item = items.get(position);
        if (convertView == null){
            holder = new ProblemHolder();
            convertView = inflater.inflate(R.layout.collection_item,parent,false);
            holder.headImage = (EaseImageView)convertView.findViewById(R.id.problem_item_head_rimg);
            holder.container = (LinearLayout)convertView.findViewById(R.id.problem_item_contain);
            holder.nameText = (TextView)convertView.findViewById(R.id.problem_item_name);
            holder.timeText = (TextView)convertView.findViewById(R.id.problem_item_time);
            holder.coinText = (TextView)convertView.findViewById(R.id.promlem_item_coin);
            holder.voiceLayout = (LinearLayout)convertView.findViewById(R.id.problem_item_voice);
            holder.soundsText = (TextView)convertView.findViewById(R.id.sounds_to_wenzi);
            holder.labelText = (TextView)convertView.findViewById(R.id.problem_item_label);//标签
            holder.labelEditText = (TextView)convertView.findViewById(R.id.problem_item_label_edit);//是否已解决
            convertView.setTag(holder);
        }else{
            holder = (ProblemHolder) convertView.getTag();
        }
        //是否匿名问贴
        if (item.getIs_privacy() == 1){
            holder.nameText.setText("匿名用户");
            // Anonymous avatars are decoded at 100x100, while real ones below use 150x150.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.jj_unuser)).override(100,100).placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(holder.headImage);
        }else{
            holder.nameText.setText(item.getNickname());
            //加载问贴人的头像
            String iconPath = item.getHeadimg();
            // Both branches issue a load, so a recycled row never keeps the previous author's
            // image.
            if (iconPath != null && !iconPath.isEmpty()){
                com.bumptech.glide.Glide.with(context).load(iconPath).override(150,150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headImage);
            }else{
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.un_login_head)).override(150,150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headImage);
            }
        }
        // The time text is derived from add_time by AppUtils2 on every bind.
        holder.timeText.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
        int wealth = item.getCoin();
        String wenti = item.getContent();
        // Only a strictly positive reward gets the icon prefix; zero or a negative value takes the
        // plain branch.
        if (wealth > 0){
            // Image spans draw with the drawable's bounds, so the bounds are set here to a 15sp
            // square converted to pixels.
            Drawable girl = context.getResources().getDrawable(R.drawable.wealth_icon);
            //为这个girl对象定义大小（sp转px）
            girl.setBounds(0,0, DataTools.sp2px(context,15),DataTools.sp2px(context,15));
            // The string is built with fixed offsets so spans can address its parts; for example,
            // a reward of 25 with content "hi" gives "icon 25 hi".
            String allStr = "icon "+wealth+" "+wenti;
            //强制表情大小
            int textSize = (int) (holder.coinText.getTextSize() * 1.5);
            // Emoji spans are applied over the whole string before the icon and color spans are
            // added on top.
            Spannable span = EaseSmileUtils.getSmiledText(context, allStr,textSize);
            //用girl对象替换开头的“icon”（start,end）
            span.setSpan(new CenteredImageSpan(girl), 0,"icon".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //将“金币”数字设置为主题色（直接重新定义一段）
            int start = "icon".length()+1,end = start+(wealth+"").length()+1;
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color))
                    ,start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The base color is set in both branches, so a row that last showed the voice branch's
            // theme color is reset.
            holder.coinText.setTextColor(context.getResources().getColor(R.color.color_title));
            holder.coinText.setText(span, TextView.BufferType.SPANNABLE);
        }else {
            // With no reward, only the content is shown, still with emoji spans at 1.5 times the
            // text size.
            int textSize = (int) (holder.coinText.getTextSize() * 1.5);
            Spannable span = EaseSmileUtils.getSmiledText(context, wenti,textSize);
            holder.coinText.setTextColor(context.getResources().getColor(R.color.color_title));
            holder.coinText.setText(span, TextView.BufferType.SPANNABLE);
        }
        //如果有语音，只展示语音
        if (item.getSound() != null && !item.getSound().isEmpty()){
            // The voice case discards the spannable built above and shows the RMB string followed
            // by the amount and a space; for example, a reward of 0 gives the RMB string plus "0
            // ".
            String mut_zi = context.getResources().getString(R.string.RMB);
            mut_zi+=(wealth+" ");
            holder.coinText.setText(mut_zi);
            holder.coinText.setTextColor(context.getResources().getColor(R.color.theme_color));
            // The voice layout is shown here and hidden in the else branch, so a recycled row
            // cannot keep it visible.
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.soundsText.setText(wenti);
        }else {
            holder.voiceLayout.setVisibility(View.GONE);
        }
        List<String> labels = item.getLabellist();
        // For example, ["a","b","c"] gives "a | b | c" and a single label gives "a" with no
        // separator; a null or empty list hides the view.
        if (labels!=null&&labels.size() >= 1){
            StringBuilder sb = new StringBuilder();
            for (int i = 0;i < labels.size();i++){
                if (i == labels.size()-1){
                    sb.append(labels.get(i));
                }else{
                    sb.append(labels.get(i)+" | ");
                }
            }
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(sb.toString());
        }else{
            holder.labelText.setVisibility(View.GONE);
        }
        //是否已解决
        if (item.getIs_end() == 1 ){
            // Only is_end equal to 1 counts as solved; any other value shows the unsolved text.
            holder.labelEditText.setText("已解决");
        }else{
            holder.labelEditText.setText("未解决");
        }
        return convertView;
    }



    /**
     * Caches one row's views and is filled only when a row is first inflated.
     */
    public  class ProblemHolder{
        EaseImageView headImage;
        LinearLayout container;
        TextView nameText;
        TextView timeText;
        TextView coinText;
        LinearLayout voiceLayout;//语音布局
        TextView soundsText;//自动转换文字
        TextView labelText;
        TextView labelEditText;
    }
}
