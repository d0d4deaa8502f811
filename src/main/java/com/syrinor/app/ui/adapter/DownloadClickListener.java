/*
 * Handles a tap on the fullscreen player's download button: it opens a loading dialog in the
 * adapter's context and hands the video's URL, together with that dialog, to the shared
 * ApkDownloader.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;

class DownloadClickListener implements View.OnClickListener {
    final FullscreenClickListener fullscreenClickListener;

    DownloadClickListener(final FullscreenClickListener fullscreenClickListener) {
        this.fullscreenClickListener = fullscreenClickListener;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog loadingDialog = LoadingDialog.show(fullscreenClickListener
                .videoAdapter.getAdapterContext(), "");
        loadingDialog.show();
        // The raw item URL is downloaded, not the proxied one played in fullscreen, and the
        // callback holds the dialog so progress can be written into it.
        ApkDownloader.getInstance().download(fullscreenClickListener.url, 0, new DownloadClickCallback(this, loadingDialog));
    }
}
