/*
 * Opens a video fullscreen from its thumbnail and then shows a download icon on the current
 * player. It keeps the row's adapter, player, data source and URL, so DownloadClickListener can
 * reach the URL and, through mediaAdapter, the context.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.FullScreenVideoPlayer;

import java.lang.ref.WeakReference;

class FullscreenClickListener implements View.OnClickListener {

    final DynamicMediaAdapter mediaAdapter;
    final FullScreenVideoPlayer player;
    final JZDataSource dataSource;
    final String url;

    FullscreenClickListener(DynamicMediaAdapter mediaAdapter, FullScreenVideoPlayer player, JZDataSource dataSource, String url) {
        super();
        this.mediaAdapter = mediaAdapter;
        this.player = player;
        this.dataSource = dataSource;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The adapter context must be a BaseActivity, or this cast throws. The weak reference is
        // read right away, while the adapter still holds the context.
        WeakReference<BaseActivity> reference = new WeakReference<>((BaseActivity) this.mediaAdapter.getAdapterContext());
        // Uses the row player's class, so the fullscreen view is a FullScreenVideoPlayer as well.
        Jzvd.startFullscreenDirectly(reference.get(), this.player.getClass(), this.dataSource);
        ViewGroup content = (ViewGroup) JZUtils.scanForActivity(reference.get()).findViewById(android.R.id.content);
        // CURRENT_JZVD is read after the fullscreen start, so the icon goes on whichever player is
        // current at that point. If none is current, the setup is skipped.
        ViewGroup currentPlayer = Jzvd.CURRENT_JZVD;
        if (currentPlayer != null) {
            // The result is used without a null check, so the current player's layout must contain
            // iv_download.
            ImageView downloadView = (ImageView) currentPlayer.findViewById(R.id.iv_download);
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setOnClickListener(new DownloadClickListener(this));
        }

    }
}
