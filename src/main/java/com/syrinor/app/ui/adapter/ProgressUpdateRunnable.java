package com.syrinor.app.ui.adapter;

class ProgressUpdateRunnable implements Runnable {
    final DownloadCallback downloadCallback;
    final int progress;

    ProgressUpdateRunnable(DownloadCallback downloadCallback, int progress) {
        this.downloadCallback = downloadCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        downloadCallback.loadingDialog.setMessage("" + progress + "%");
    }
}
