/*
 * Handles upload events for one picture on behalf of TeamPicManageActivity. A finished upload
 * clears the activity's uploading flag and posts UploadSuccessRunnable to the UI thread to save
 * the picture. A message clears the flag, closes the loading dialog and shows a failure toast.
 */
package com.syrinor.app.ui.activity.team;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.entity.FileUploadPair;
import com.obromex.fish.utils.OSSFileUtils;

class PicUploadCallback implements OSSFileUtils.UploadCallback {

    final TeamPicManageActivity activity;

    final FileUploadPair pair;

    PicUploadCallback(TeamPicManageActivity activity, FileUploadPair pair) {
        this.activity = activity;
        this.pair = pair;
    }


    @Override
    public void onProgress2(String objectKey, int currentSize, int totalSize) {

    }

    @Override
    public void onFinished(String objectKey) {
        activity.uploading = false;
        activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onMessage(String objectKey, String msg) {
        activity.uploading = false;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        ToastUtils.showShort("相册上传失败");
    }
}
