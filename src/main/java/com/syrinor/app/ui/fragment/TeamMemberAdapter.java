/*
 * Binds each row of the team member list, choosing text, visibility and click handling from the
 * fragment's mode, the viewer's role and the member's own type or status. In joined mode the two
 * action buttons go through the adapter's child-click mechanism to the fragment's handler. In
 * pending mode they get ApproveClickListener and RejectClickListener directly, which reach back
 * into the fragment through this adapter's fragment field. Binding also reads and writes the
 * fragment's managerName, so a label on one row can depend on rows bound before it.
 */
package com.syrinor.app.ui.fragment;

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

class TeamMemberAdapter extends BaseQuickAdapter<FisherInfoBean, BaseViewHolder> {
    /**
     * Owning fragment: it supplies mode, role, team id, the request object and the shared
     * managerName, and the click listeners reach it through this field.
     */
    final TeamMemberListFragment fragment;

    TeamMemberAdapter(TeamMemberListFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override protected void convert(BaseViewHolder helper, FisherInfoBean item) {
        // Position at bind time; the pending-mode listeners keep this number, so they act on
        // whatever row sits there when clicked.
        int position = helper.getLayoutPosition();
        TextView mNickNameTV = helper.getView(R.id.tv_name);
        EaseImageView mImgItemIV = (EaseImageView) helper.getView(R.id.eiv_head);
        TextView mLvTV = (SuperTextView) helper.getView(R.id.stv_level);
        TextView mTitleTV = (SuperTextView) helper.getView(R.id.stv_fish_honor);
        TextView mInfoTV = helper.getView(R.id.tv_team_grade);
        TextView mShareTV = (SuperTextView) helper.getView(R.id.stv_set_manager);
        TextView mDeleteTV = (SuperTextView) helper.getView(R.id.stv_remove);
        TextView mRelNameTV = helper.getView(R.id.stv_rel_name);
        TextView mStatusTV = helper.getView(R.id.tv_statues);
        TextView mRejectTV = helper.getView(R.id.tv_refuse_reason);

        mNickNameTV.setText(item.getNickname());
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(mImgItemIV);
        mLvTV.setText("Lv" + item.getLevel());
        mTitleTV.setText(item.getHonor());
        // The real-name badge shows only when real_cer equals 1; any other value hides it and
        // frees its space.
        mRelNameTV.setVisibility(item.getReal_cer() == 1 ? View.VISIBLE : View.GONE);
        int info_type = item.getInfotype();
        // Joined mode (fragment.position 1) shows member type and management actions; any other
        // position value takes the pending-review branch below.
        if (fragment.position == 1) {// 已加入
            // Roles above 0 enter this branch, but role 1 still gets both buttons hidden, so only
            // roles of 2 or more ever see remove and promote.
            if (fragment.role > 0) {
                if (info_type == 0) {
                    if (fragment.role == 1) {
                        mInfoTV.setVisibility(View.INVISIBLE);
                        mDeleteTV.setVisibility(View.INVISIBLE);
                        mShareTV.setVisibility(View.INVISIBLE);
                    } else {
                        mInfoTV.setVisibility(View.INVISIBLE);
                        mDeleteTV.setVisibility(View.VISIBLE);
                        mShareTV.setVisibility(View.VISIBLE);
                        mDeleteTV.setText("移除");
                        // Falls back to the default title and stores it on the fragment, so this
                        // label and later promote results use it until a row of another type
                        // overwrites it.
                        if (TextUtils.isEmpty(fragment.managerName)) {
                            fragment.managerName = "管理员";
                        }
                        mShareTV.setText("设为副" + fragment.managerName);
                    }
                } else {
                    mInfoTV.setVisibility(View.VISIBLE);
                    if (info_type == 1) {
                        mInfoTV.setText(item.getUserlevelname());
                    } else {
                        mInfoTV.setText(item.getUserlevelname());
                        // Any type other than 0 and 1 overwrites the shared managerName with this
                        // row's level name; e.g. a type-2 row named X makes type-0 rows bound
                        // after it read "设为副X".
                        fragment.managerName = item.getUserlevelname();
                    }
                    if (fragment.role == 1) {
                        mDeleteTV.setVisibility(View.GONE);
                        mShareTV.setVisibility(View.GONE);
                    } else {
                        // Only type-1 rows can be removed or have their title revoked; after a
                        // promote their name is "副X", so this reads "撤销副X". Other non-zero types
                        // show no actions.
                        if (info_type == 1) {
                            mDeleteTV.setVisibility(View.VISIBLE);
                            mShareTV.setVisibility(View.VISIBLE);
                            mDeleteTV.setText("移除");
                            mShareTV.setText("撤销" + item.getUserlevelname());
                        } else {
                            mDeleteTV.setVisibility(View.GONE);
                            mShareTV.setVisibility(View.GONE);
                        }
                    }
                }
                // Registers both buttons for the fragment's child-click listener, which tells
                // remove from promote by view id.
                helper.addOnClickListener(R.id.stv_set_manager);
                helper.addOnClickListener(R.id.stv_remove);
            } else {
                mDeleteTV.setVisibility(View.GONE);
                mShareTV.setVisibility(View.GONE);
                if (info_type == 0) {
                    mInfoTV.setVisibility(View.INVISIBLE);
                } else {
                    mInfoTV.setVisibility(View.VISIBLE);
                    if (info_type == 1) {
                        mInfoTV.setText(item.getUserlevelname());
                    } else {
                        mInfoTV.setText(item.getUserlevelname());
                    }

                }
            }
        } else {//待审核
            // Pending mode shows the application time in relative form; the reason view is hidden
            // first because a recycled row may still show it from a rejected entry.
            mInfoTV.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
            mRejectTV.setVisibility(View.GONE);
            // Status 0 is undecided, 1 approved and 2 rejected, as the labels show; any other
            // value leaves these views as they were last bound.
            switch (item.getStatus()) {
                case 0:
                    // Only a role above 0 gets approve and reject; other viewers keep the buttons'
                    // space with INVISIBLE.
                    if (fragment.role > 0) {
                        mDeleteTV.setVisibility(View.VISIBLE);
                        mShareTV.setVisibility(View.VISIBLE);
                        mStatusTV.setVisibility(View.GONE);
                        mDeleteTV.setText("通过");
                        mShareTV.setText("拒绝");
                    } else {
                        mDeleteTV.setVisibility(View.INVISIBLE);
                        mShareTV.setVisibility(View.INVISIBLE);
                        mStatusTV.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    //已通过
                    mDeleteTV.setVisibility(View.GONE);
                    mShareTV.setVisibility(View.GONE);
                    mStatusTV.setVisibility(View.VISIBLE);
                    mStatusTV.setText("已通过");
                    break;
                case 2:
                    mDeleteTV.setVisibility(View.GONE);
                    mShareTV.setVisibility(View.GONE);
                    mStatusTV.setVisibility(View.VISIBLE);
                    mStatusTV.setText("已拒绝");
                    String notes = item.getNotes();
                    if (!TextUtils.isEmpty(notes)) {
                        mRejectTV.setText("拒绝原因: " + notes);
                        mRejectTV.setVisibility(View.VISIBLE);
                    }
                    break;

            }
            // Listeners are attached on every pending row whatever its status, though only
            // undecided rows show the buttons to an entitled viewer.
            mDeleteTV.setOnClickListener(new ApproveClickListener(this, item, position));
            mShareTV.setOnClickListener(new RejectClickListener(this, position));
        }
    }
}
