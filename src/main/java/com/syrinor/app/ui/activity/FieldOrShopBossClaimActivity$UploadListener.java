/*
 * Callback for one image upload, holding the activity and the file pair being sent. onMessage and
 * onFinished both clear the activity's uploading flag and close its dialog. Only onFinished goes
 * on to post a SubmitClaimTask, while progress reports are posted to the UI thread as
 * ProgressUpdater runs.
 */
package com.syrinor.app.ui.activity;

import com.syrinor.app.entity.FileUploadPair;
import com.obromex.fish.utils.OSSFileUtils;

/**
 * 上传监听器
 */
 class FieldOrShopBossClaimActivity$UploadListener implements OSSFileUtils.UploadCallback {

    final FieldOrShopBossClaimActivity activity;
    final FileUploadPair pair;

    FieldOrShopBossClaimActivity$UploadListener(FieldOrShopBossClaimActivity act, FileUploadPair filePair) {
        this.activity = act;
        this.pair = filePair;
    }

    @Override
    public void onMessage(String action, String message) {
        // Clearing the flag lets the user submit again, because uploadImage returns early while
        // the flag is set.
        activity.uploading = false;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFinished(String finishUri) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.uploading = false;

        // runOnUiThread moves the claim request onto the UI thread, because submitClaim shows
        // toasts and finishes the screen.
        activity.runOnUiThread(new FieldOrShopBossClaimActivity$SubmitClaimTask(this));
    }

    @Override
    public void onProgress2(String uploadFile, int uploadSize, int totalSize) {
        activity.runOnUiThread(new FieldOrShopBossClaimActivity$ProgressUpdater(this, uploadSize, totalSize));

    }
}
