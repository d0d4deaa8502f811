/*
 * Reject-button click handler for one applicant row; it only opens the activity's reason dialog
 * for the stored position, and the request itself is sent from that dialog.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;

class RejectClickListener implements View.OnClickListener {

      final TeamApplyAdapter adapter;

      final int position;

      RejectClickListener(TeamApplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
      }

      @Override public void onClick(View view) {
        adapter.activity.showRejectDialog(position);
      }
    }
