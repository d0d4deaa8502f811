/*
 * On a tap, asks the outer feed adapter to open the short-video view for the MediaItemAdapter's
 * feed entry.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MediaItemAdapter mediaAdapter;

    ItemClickListener(MediaItemAdapter mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    @Override
    public void onClick(View v) {
        mediaAdapter.outerAdapter.openShortVideo(mediaAdapter.item);
    }
}
