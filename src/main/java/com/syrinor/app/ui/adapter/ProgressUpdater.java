/*
 * Runnable posted to the UI thread that writes a download percentage into the callback's loading
 * dialog. For example, 42 is shown as "42%".
 */
package com.syrinor.app.ui.adapter;

class ProgressUpdater implements Runnable {
    final int progress;
    final DownloadCallback callback;
    ProgressUpdater(DownloadCallback downloadCallback, int percentProgress) {
        this.callback=downloadCallback;
        this.progress=percentProgress;
    }

    @Override
    public void run() {
        callback.loadingDialog.setMessage(""+ this.progress+"%");
    }
}
