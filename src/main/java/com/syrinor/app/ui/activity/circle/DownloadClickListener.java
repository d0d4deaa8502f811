/*
 * Downloads the fullscreen video when its download icon is tapped. A loading dialog is shown
 * first; VideoDownloadListener then updates it with progress and dismisses it on success or error.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;

import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;

class DownloadClickListener implements View.OnClickListener {
    final FullscreenClickListener fullscreen;

    DownloadClickListener(FullscreenClickListener fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void onClick(View view) {
        LoadingDialog dialog = LoadingDialog.show(this.fullscreen.mediaAdapter.getAdapterContext(), "");
        dialog.show();
        // The URL is the adapter row item that the fullscreen listener was built with.
        ApkDownloader.getInstance().download(this.fullscreen.url, 0, new VideoDownloadListener(this, dialog));
    }
}
