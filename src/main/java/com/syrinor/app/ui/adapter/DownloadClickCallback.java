package com.syrinor.app.ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppUtils2;

class DownloadClickCallback implements ApkDownloader.DownloadListener2 {
    final DownloadClickListener downloadClickListener;
    final LoadingDialog loadingDialog;

    DownloadClickCallback(DownloadClickListener downloadClickListener, LoadingDialog loadingDialog) {
        this.downloadClickListener = downloadClickListener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(String data) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.showShort("下载完成，存放路径为:" + data);
        AppUtils2.scanMediaFile(data);
    }

    @Override
    public void onProgress(int progress) {
        ((BaseActivity) downloadClickListener
                .fullscreenClickListener.videoAdapter.getAdapterContext()).runOnUiThread(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public void onError(Exception e) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        LogUtils.e(VideoDynamicAdapter.logTag(), "onDownloadFailed" + e.toString());
        ToastUtils.showShort("");
    }
}
