/*
 * Opens a tapped feed video directly in the fullscreen player with its prepared data source. It
 * then shows the download icon on that player and wires it to DownloadButtonClickListener, which
 * reuses this listener's adapter context and video string. The player is reached through
 * Jzvd.CURRENT_JZVD, so the icon is set up only if the library holds a current player after
 * starting.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.FullScreenVideoPlayer;

import java.lang.ref.WeakReference;

class VideoFullscreenClickListener implements View.OnClickListener {
    final VideoItemAdapter videoAdapter;
    final FullScreenVideoPlayer videoplayer;
    final JZDataSource jzDataSource;
    final String item;
    public VideoFullscreenClickListener(VideoItemAdapter videoItemAdapter, FullScreenVideoPlayer videoplayer, JZDataSource jzDataSource, String item) {
        this.videoAdapter=videoItemAdapter;
        this.videoplayer = videoplayer;
        this.jzDataSource=jzDataSource;
        this.item=item;
    }

    @Override
    public void onClick(final View v) {
        // The activity is read back right after wrapping, so the weak reference does not change
        // what gets passed.
        final WeakReference<BaseActivity> ctx = new WeakReference<BaseActivity>((BaseActivity) videoAdapter.getAdapterContext());
        Jzvd.startFullscreenDirectly(ctx.get( ), videoplayer.getClass(),
                jzDataSource);

        final ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(ctx
                .get()).findViewById(Window.ID_ANDROID_CONTENT);
                // With no current player there is no view in which to find the download icon, so
                // the method stops here.
                if (null == Jzvd.CURRENT_JZVD) {
                    return;
        }
        ImageView iv_download = Jzvd.CURRENT_JZVD
                .findViewById(R.id.iv_download);
        iv_download.setVisibility(View.VISIBLE);
        iv_download.setOnClickListener(new DownloadButtonClickListener(this));
    }
}
