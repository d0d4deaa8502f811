/*
 * Handles a tap on the fullscreen player's download icon: shows a loading dialog, then starts
 * downloading the tapped video's source string, handing the dialog to DownloadCallback for
 * progress updates and dismissal.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;

class DownloadButtonClickListener implements View.OnClickListener {
    final VideoFullscreenClickListener fullscreenListener;
    DownloadButtonClickListener(VideoFullscreenClickListener videoFullscreenClickListener) {
        this.fullscreenListener=videoFullscreenClickListener;
    }

    @Override
    public void onClick(final View v2) {
        final LoadingDialog loadingDialog = LoadingDialog.show(fullscreenListener.videoAdapter.getAdapterContext() , "");
        loadingDialog.show();
        ApkDownloader.getInstance().download(fullscreenListener.item,0,new DownloadCallback(this, loadingDialog));
    }
}
