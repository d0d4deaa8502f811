/*
 * Runnable that the upload listener posts to the UI thread when the upload finishes; it hands the
 * listener's file pair to the activity's submitClaim.
 */
package com.syrinor.app.ui.activity;

/**
 * 提交认领
 */
 class FieldOrShopBossClaimActivity$SubmitClaimTask implements Runnable {
    final FieldOrShopBossClaimActivity$UploadListener uploadListener;

    FieldOrShopBossClaimActivity$SubmitClaimTask(FieldOrShopBossClaimActivity$UploadListener listener) {
        this.uploadListener = listener;
    }

    @Override
    public void run() {
        uploadListener.activity.submitClaim(uploadListener.pair);
    }
}
