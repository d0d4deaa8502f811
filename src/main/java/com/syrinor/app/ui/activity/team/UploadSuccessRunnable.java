/*
 * Runs on the UI thread after an upload finishes, passing the callback's pair to saveTeamPic.
 */
package com.syrinor.app.ui.activity.team;

class UploadSuccessRunnable implements Runnable {

    final PicUploadCallback callback;


    UploadSuccessRunnable(PicUploadCallback callback) {
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.activity.saveTeamPic(callback.pair);
    }
}
