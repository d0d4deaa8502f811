/*
 * Runs on the UI thread: it stores the downloaded image path under the activity's current round,
 * then starts that round.
 */
package com.syrinor.app.ui.activity.passfree;

class PathUpdateTask implements Runnable {

    final DownloadCallback callback;
    final String path;

    PathUpdateTask(DownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        callback.activity.levelImagePaths.put(callback.activity.currentLevel, path);
        callback.activity.startLevel(callback.fileUpload);
    }

}
