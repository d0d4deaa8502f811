/*
 * Approve-button click handler for one applicant row; its three fields let ApproveCallback update
 * that row after the request succeeds.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;

import com.syrinor.app.entity.FisherInfoBean;

class ApproveClickListener implements View.OnClickListener {

      final TeamApplyAdapter adapter;

      final FisherInfoBean bean;

      final int position;

      ApproveClickListener(TeamApplyAdapter adapter, FisherInfoBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
      }
      /**
       * Action 1 with empty notes approves; the reject dialog in TeamApplyListActivity sends 2
       * with the typed reason through the same call.
       */
      @Override public void onClick(View view) {
        adapter.activity.api.submitCatchRecord(bean.getTeam_id(), bean.getUserid(), 1, "",
            new ApproveCallback(this));
      }
    }
