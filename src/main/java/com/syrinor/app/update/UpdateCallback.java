package com.syrinor.app.update;

public interface UpdateCallback {

    /**
     * 开始
     */
    void onStart();

    /**
     * 进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 完成
     *
     * @param updateInfo 升级信息
     */
    void onComplete(UpdateInfo updateInfo, boolean force);

    /**
     * 取消
     */
    void onCancel();

    /**
     * 失败
     */
    void onFailure();
}
