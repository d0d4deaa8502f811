/*
 * Receives the result of a round-image download for PassFreeStartActivity. On success it hands the
 * file path to PathUpdateTask on the UI thread, on error it shows a poor-network toast and closes
 * the screen, and it ignores progress.
 */
package com.syrinor.app.ui.activity.passfree;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.entity.passfree.FileUpload;
import com.syrinor.app.update.ApkDownloader;

class DownloadCallback implements ApkDownloader.DownloadListener2 {

    final PassFreeStartActivity activity;
    final FileUpload fileUpload;

    DownloadCallback(PassFreeStartActivity activity, FileUpload fileUpload) {
        this.activity = activity;
        this.fileUpload = fileUpload;
    }

    @Override
    public void onSuccess(String path) {
        // The thread name is logged because this callback may run off the UI thread, which is why
        // the work is posted through runOnUiThread.
        LogUtils.i(Thread.currentThread().getName());
        activity.runOnUiThread(new PathUpdateTask(this, path));
    }

    @Override
    public void onError(Exception e) {
        ToastUtils.showShort("网络环境差,请稍后重新闯关!");
        LogUtils.e(e);
        activity.finish(true);
    }

    @Override
    public void onProgress(int progress) {

    }
}
