/*
 * Binds FishTeamListBean records into team rows with logo, rank, experience, leader avatar and
 * name, slogan, member count, views, city and level icon. The mode field, fixed at construction,
 * decides how the shared label button stv_label_main_team looks and behaves: a set-as-main-team
 * button, a follow button in two styles, or hidden. Each clickable case registers the button with
 * addOnClickListener, so clicks reach the adapter's child click listener and the host handles them
 * there.
 */
package com.syrinor.app.ui.adapter.team;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishTeamListAdapter extends BaseQuickAdapter<FishTeamListBean, BaseViewHolder> {

    /**
     * Only the values 0, 1, 2 and -1 are handled in convert; any other value leaves the label
     * button as the layout or a recycled row left it.
     */
    private int mode;// 0 设为主战队， 1、2 关注， -1 隐藏

    /**
     * This constructor leaves mode at its default of 0, the set-as-main-team behaviour.
     */
    public FishTeamListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public FishTeamListAdapter(@LayoutRes int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, FishTeamListBean item) {
        EaseImageView eivHead = holder.getView(R.id.eiv_head);
        com.syrinor.app.view.SuperTextView stvRank = holder.getView(R.id.stv_rank);
        TextView tvTeamName = holder.getView(R.id.tv_team_name);
        TextView tvTeamExp = holder.getView(R.id.tv_team_exp);
        EaseImageView eivLeaderHead = holder.getView(R.id.eiv_leader_head);
        TextView tvLeaderName = holder.getView(R.id.tv_leader_name);
        TextView tvDeclarateContent = holder.getView(R.id.tv_declarate_content);
        TextView tvTeamNum = holder.getView(R.id.tv_team_num);
        TextView tvViewNum = holder.getView(R.id.tv_view_num);
        TextView tvLocation = holder.getView(R.id.tv_location);
        com.syrinor.app.view.SuperTextView stvLabelMainTeam = holder.getView(R.id.stv_label_main_team);
        SuperTextView stvMainTag = holder.getView(R.id.stv_main_tag);
        ImageView ivTeamLogo = holder.getView(R.id.iv_team_logo);

        tvTeamName.setText(item.getName());
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).placeholder(R.drawable.un_login_head).into(eivLeaderHead);
        Glide.with(mContext).load(item.getLogo()).placeholder(R.drawable.default_bg_zhengfang).into(eivHead);

        stvRank.setText("排名: " + item.getRank());
        tvTeamExp.setText("经验: " + item.getPoints());
        tvLeaderName.setText(item.getNickname());
        tvDeclarateContent.setText(item.getSlogan());
        // Shown as current over maximum members, for example "12/30".
        tvTeamNum.setText(item.getNum() + "/" + item.getMax_num());
        tvViewNum.setText(item.getViews() + "");
        tvLocation.setText(item.getCityname());

        ivTeamLogo.setImageResource(AppUtils2.getInstance().getLevelIcon(item.getLevel()));
        // The base padding is 10dp; with a density of 3 that is 30px, so padding / 2 is 15px,
        // padding / 3 is 10px and padding * 6 is 180px, all by integer division.
        int padding = SizeUtils.dp2px(10);
        if (mode == 0) {
            // A main team shows the tag and hides the button; only a team that is not the main one
            // gets the outlined theme-colour button and a click registration.
            if (item.isIs_main()) {
                stvLabelMainTeam.setVisibility(View.GONE);
                stvMainTag.setVisibility(View.VISIBLE);
            } else {
                stvMainTag.setVisibility(View.GONE);
                stvLabelMainTeam.setVisibility(View.VISIBLE);
                stvLabelMainTeam.setText("设为主战队");
                stvLabelMainTeam.setPadding(padding / 2, padding / 3, padding / 2, padding / 3);
                stvLabelMainTeam.setStrokeWidth(SizeUtils.dp2px(1));
                stvLabelMainTeam.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
                stvLabelMainTeam.setSolid(Color.TRANSPARENT);
                stvLabelMainTeam.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                // Registers the button so the adapter's child click listener receives its taps.
                holder.addOnClickListener(R.id.stv_label_main_team);
            }

        } else if (mode == 1) {
            stvLabelMainTeam.setVisibility(View.VISIBLE);
            stvLabelMainTeam.setStrokeWidth(SizeUtils.dp2px(0.8f));
            stvLabelMainTeam.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            stvLabelMainTeam.setStrokeColor(mContext.getResources().getColor(R.color.color_desc));
            // A team already followed shows "已关注" and is made not clickable; otherwise it shows
            // "+关注", is clickable and is registered for clicks.
            if (item.isIs_favorite()) {
                stvLabelMainTeam.setText("已关注");
                stvLabelMainTeam.setClickable(false);
            } else {
                stvLabelMainTeam.setText("+关注");
                stvLabelMainTeam.setClickable(true);
                holder.addOnClickListener(R.id.stv_label_main_team);
            }
            // Keeps the button at least 60dp wide (padding * 6), so the two labels do not change
            // its width.
            stvLabelMainTeam.setMinWidth(padding * 6);

            stvLabelMainTeam.setPadding(padding, padding / 3, padding, padding / 3);
        } else if (mode == 2) {
            // In this mode the button is clickable in both states, and only its text switches
            // between unfollow and follow; stroke, colour and padding are not set here.
            if (item.isIs_favorite()) {
                stvLabelMainTeam.setText("取消关注");
            } else {
                stvLabelMainTeam.setText("+关注");
            }
            stvLabelMainTeam.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.stv_label_main_team);
        } else if (mode == -1) {
            // Mode -1 only hides the button; no click is registered.
            stvLabelMainTeam.setVisibility(View.GONE);
        }

    }
}
