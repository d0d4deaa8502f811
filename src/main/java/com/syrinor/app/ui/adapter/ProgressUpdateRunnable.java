/*
 * Writes a download percentage into the callback's loading dialog when run, so a progress of 42
 * shows as "42%".
 */
package com.syrinor.app.ui.adapter;

class ProgressUpdateRunnable implements Runnable {
    final DownloadClickCallback downloadCallback;
    final int progress;

    ProgressUpdateRunnable(DownloadClickCallback downloadCallback, int progress) {
        this.downloadCallback = downloadCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        downloadCallback.loadingDialog.setMessage("" + progress + "%");
    }
}
