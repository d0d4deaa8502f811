/*
 * On a video thumbnail tap in VideoDynamicAdapter, this listener starts Jzvd fullscreen playback
 * of the prepared data source, using the player's own class. It then looks up the player Jzvd now
 * reports as current and reveals that player's download button. The button gets a
 * DownloadClickListener, which later reads this listener's url and adapter. That way the bind
 * step, fullscreen and download all share these fields.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.FullScreenVideoPlayer;

import java.lang.ref.WeakReference;

class FullscreenClickListener implements View.OnClickListener {
    final VideoDynamicAdapter videoAdapter;
    final FullScreenVideoPlayer player;
    final JZDataSource dataSource;
    /**
     * The un-proxied item URL, kept for downloading; the data source holds the proxied address
     * used for playback.
     */
    final String url;

    FullscreenClickListener(VideoDynamicAdapter videoDynamicAdapter, FullScreenVideoPlayer fullScreenVideoPlayer, JZDataSource jzDataSource, String url) {
        this.videoAdapter = videoDynamicAdapter;
        this.player = fullScreenVideoPlayer;
        this.dataSource = jzDataSource;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        final WeakReference<BaseActivity> weakReference = new WeakReference<>((BaseActivity) videoAdapter.getAdapterContext());
        Jzvd.startFullscreenDirectly(weakReference.get(), player.getClass(), dataSource);
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(weakReference.get()).findViewById(Window.ID_ANDROID_CONTENT);
        // When Jzvd reports no current player, the method returns here and no download button is
        // wired.
        if (Jzvd.CURRENT_JZVD == null) return;
        ImageView iv_download = ((ImageView) Jzvd.CURRENT_JZVD.findViewById(R.id.iv_download));
        iv_download.setVisibility(View.VISIBLE);
        iv_download.setOnClickListener(new DownloadClickListener(this));
    }
}
