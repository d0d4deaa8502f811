/*
 * Click handler for a pending row's reject button; it only opens the fragment's reject-reason
 * dialog for the row position kept when the row was bound.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
    final TeamMemberAdapter adapter;
    final int position;

    RejectClickListener(TeamMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showRejectDialog(position);
    }
}
