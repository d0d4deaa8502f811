/*
 * Runnable that the upload listener posts to the UI thread. It turns a done/total count into a
 * percentage and writes it into the activity's progress dialog, e.g. 50 of 200 becomes "25.00%"
 * after the uploading label.
 */
package com.syrinor.app.ui.activity;

import com.syrinor.app.R;

import java.text.DecimalFormat;

/**
 * 更新进度条
 */
 class FieldOrShopBossClaimActivity$ProgressUpdater implements Runnable {
    final FieldOrShopBossClaimActivity$UploadListener uploadListener;
    final int done;
    final int total;

    FieldOrShopBossClaimActivity$ProgressUpdater(FieldOrShopBossClaimActivity$UploadListener listener, int done, int total) {
        this.uploadListener = listener;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        // Casting before dividing keeps the fraction, since int division would give 0 for any
        // partial upload.
        double percent = (double) done / total * 100;
        DecimalFormat df0 = new DecimalFormat("###.00");
        String s_process = uploadListener.activity.getString(R.string.uploading) + df0.format(percent) + "%";
        uploadListener.activity.progressDialog.setMessage(s_process);
    }
}
