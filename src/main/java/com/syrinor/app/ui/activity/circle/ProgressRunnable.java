/*
 * Writes a download percentage into the loading dialog on the UI thread. For example, progress 42
 * shows "42%". VideoDownloadListener posts one of these for each progress report.
 */
package com.syrinor.app.ui.activity.circle;

class ProgressRunnable implements Runnable {
    final VideoDownloadListener callback;
    final int progress;

    ProgressRunnable(VideoDownloadListener callback, int progress) {
        super();
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.callback.loadingDialog.setMessage("" + this.progress + "%");
    }
}
