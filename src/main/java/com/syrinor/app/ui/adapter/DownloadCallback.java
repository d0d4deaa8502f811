/*
 * Receives the results of one video download. On success or error it dismisses the loading dialog
 * and shows a toast. On progress it posts a ProgressUpdater to the UI thread, because the dialog's
 * views must be changed there.
 */
package com.syrinor.app.ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppUtils2;

class DownloadCallback implements ApkDownloader.DownloadListener2 {
    final DownloadButtonClickListener buttonListener;
    final LoadingDialog loadingDialog;
    DownloadCallback(DownloadButtonClickListener downloadButtonClickListener, LoadingDialog loadingDialog) {
        this.buttonListener=downloadButtonClickListener;
        this.loadingDialog=loadingDialog;
    }

    @Override
    public void onSuccess(String filePath) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("下载完成，存放路径为:"+filePath);
        AppUtils2.scanMediaFile(filePath);
    }
    @Override
    public void onProgress(int percentProgress) {
        ((BaseActivity) buttonListener.fullscreenListener.videoAdapter.getAdapterContext()).runOnUiThread(new ProgressUpdater(this, percentProgress));
    }
    @Override
    public void onError(Exception e) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        LogUtils.e(VideoItemAdapter.getTag(), "onDownloadFailed" + e.toString());
        ToastUtils.showShort("");
    }
}
