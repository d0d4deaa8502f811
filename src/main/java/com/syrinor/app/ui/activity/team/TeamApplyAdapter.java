/*
 * Binds team join applications to list rows. convert fills the name, avatar, level, honor,
 * real-name badge and a relative add time, then picks controls from the item's status: 0 shows
 * approve and reject buttons, 1 and 2 show a status label, and 2 may add the stored rejection
 * reason. Fresh approve and reject listeners are attached on every bind.
 */
package com.syrinor.app.ui.activity.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

class TeamApplyAdapter extends BaseQuickAdapter<FisherInfoBean, BaseViewHolder> {

    /**
     * The owning screen, whose api, adapter and showRejectDialog the click listeners reach through
     * this field.
     */
    final TeamApplyListActivity activity;

    TeamApplyAdapter(TeamApplyListActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FisherInfoBean item) {
        // The layout position is captured at bind time; the listeners later use it to index the
        // adapter data, so it must still point at this row when the click happens.
        int position = helper.getLayoutPosition();
        TextView    tv_name           = (TextView) helper.getView(R.id.tv_name);
        EaseImageView eiv_head          = (EaseImageView) helper.getView(R.id.eiv_head);
        TextView stv_level       = (SuperTextView) helper.getView(R.id.stv_level);
        TextView    stv_fish_honor    = (SuperTextView) helper.getView(R.id.stv_fish_honor);
        TextView    tv_team_grade    = (TextView) helper.getView(R.id.tv_team_grade);
        // The ids are reused for other roles here: stv_remove acts as the approve button and
        // stv_set_manager as the reject button, as the texts and listeners below show.
        TextView    stv_set_manager          = (SuperTextView) helper.getView(R.id.stv_set_manager);
        TextView    stv_remove          = (SuperTextView) helper.getView(R.id.stv_remove);
        TextView    stv_rel_name          = (TextView) helper.getView(R.id.stv_rel_name);
        TextView tv_statues = (TextView) helper.getView(R.id.tv_statues);
        TextView tv_refuse_reason = (TextView) helper.getView(R.id.tv_refuse_reason);


        tv_name.setText(item.getNickname());
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eiv_head);
        stv_level.setText("Lv" + item.getLevel());
        stv_fish_honor.setText(item.getHonor());
        stv_rel_name.setVisibility(item.getReal_cer()==1?View.VISIBLE:View.GONE);
        tv_team_grade.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));

        // Hidden first because rows are recycled; only status 2 with non-empty notes turns it back
        // on, so a reused row does not keep an earlier reason.
        tv_refuse_reason.setVisibility(View.GONE);
        switch (item.getStatus()) {
            /*  未通过*/
            case 0:
                stv_remove.setVisibility(View.VISIBLE);
                stv_set_manager.setVisibility(View.VISIBLE);

                tv_statues.setVisibility(View.GONE);

                stv_remove.setText("通过");
                stv_set_manager.setText("拒绝");
                break;
            case 1:
                stv_remove.setVisibility(View.GONE);
                stv_set_manager.setVisibility(View.GONE);
                tv_statues.setVisibility(View.VISIBLE);

                tv_statues.setText("已通过");
                break;
            case 2:
                stv_remove.setVisibility(View.GONE);
                stv_set_manager.setVisibility(View.GONE);
                tv_statues.setVisibility(View.VISIBLE);
                tv_statues.setText("已拒绝");

                String notes = item.getNotes();
                if (!TextUtils.isEmpty(notes)){
                    tv_refuse_reason.setText("拒绝原因: "+notes);
                    tv_refuse_reason.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Listeners are set for every status even when the buttons are hidden; a new listener per
        // bind keeps the item and position matching the current row.
        stv_remove.setOnClickListener( new ApproveClickListener(this, item, position)
        );
        stv_set_manager.setOnClickListener(new RejectClickListener(this, position));
    }
}
