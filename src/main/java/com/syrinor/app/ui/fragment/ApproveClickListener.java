/*
 * Click handler for a pending row's approve button. It sends code 1 with an empty note for the
 * row's member, and hands itself to ApproveCallback so the reply can update the same bean and
 * position.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import com.syrinor.app.entity.FisherInfoBean;

class ApproveClickListener implements View.OnClickListener {
    final TeamMemberAdapter adapter;
    final FisherInfoBean bean;
    final int position;

    ApproveClickListener(TeamMemberAdapter adapter, FisherInfoBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.teamRequest.submitCatchRecord(adapter.fragment.teamId, bean.getUserid(), 1, "", new ApproveCallback(this));
    }
}
