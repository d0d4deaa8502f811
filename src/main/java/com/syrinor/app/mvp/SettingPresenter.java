/*
 * Presenter for the settings screen that only builds a CancelRequest from the activity; loadData
 * is empty.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.presenter.CancelRequest;
import com.syrinor.app.ui.activity.SettingActivity;

/**
 * @desc:设置页请求类。
 */
public class SettingPresenter extends BasePresenter<SettingActivity> {

    CancelRequest settingModel;

    public SettingPresenter(SettingActivity activity) {
        settingModel = new CancelRequest(activity);
    }

    @Override
    public void loadData() {

    }
}
