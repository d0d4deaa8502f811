/*
 * Reacts to a tap on a DynamicMediaAdapter video thumbnail by asking the parent
 * HomeCircleDynamicAdapter to open the short-video scroll for the feed item.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.syrinor.app.widget.FullScreenVideoPlayer;

class VideoPlayClickListener implements View.OnClickListener {
    final DynamicMediaAdapter mediaAdapter;
    final FullScreenVideoPlayer player;

    VideoPlayClickListener(DynamicMediaAdapter dynamicMediaAdapter, FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.mediaAdapter = dynamicMediaAdapter;
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onClick(View v) {
        int state = player.state;
        // Only player states 0 and 6 trigger the scroll; in any other state the tap does nothing.
        if (state == 0
                || state == 6) {
            mediaAdapter.homeAdapter.openShortVideoScroll(mediaAdapter.feedItem);
        }
    }
}
