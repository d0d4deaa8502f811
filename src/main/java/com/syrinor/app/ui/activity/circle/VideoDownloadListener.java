/*
 * Receives the outcome of a video download started by DownloadClickListener. Progress updates
 * reach the loading dialog through ProgressRunnable posted to the UI thread. Success and error
 * both dismiss the dialog and show a toast. Success also passes the saved path to the media scan
 * helper.
 */
package com.syrinor.app.ui.activity.circle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppUtils2;

class VideoDownloadListener implements ApkDownloader.DownloadListener2 {
    final DownloadClickListener clickListener;
    final LoadingDialog loadingDialog;

    VideoDownloadListener(DownloadClickListener clickListener, LoadingDialog loadingDialog) {
        super();
        this.clickListener = clickListener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(String path) {
        LoadingDialog dialog = this.loadingDialog;
        // The null check lets the dialog be absent. When it is present, it is dismissed before the
        // toast shows.
        if (dialog != null) {
            dialog.dismiss();
        }

        ToastUtils.showShort("下载完成，存放路径为:" + path);
        AppUtils2.scanMediaFile(path);
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.e(DynamicMediaAdapter.getTag(), "progress: " + progress);
        ((BaseActivity) this.clickListener.fullscreen.mediaAdapter.getAdapterContext()).runOnUiThread(new ProgressRunnable(this, progress));
    }

    @Override
    public void onError(Exception e) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The failure is logged under the adapter's tag before the toast shows.
        LogUtils.e(DynamicMediaAdapter.getTag(), "onDownloadFailed" + e.toString());
        ToastUtils.showShort("");
    }
}
