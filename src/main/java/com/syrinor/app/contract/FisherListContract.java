package com.syrinor.app.contract;

import com.syrinor.app.entity.UserInfo;

import java.util.List;

public interface FisherListContract {

    interface FisherListView {
        void showProgress();

        void hideProgress();

        void showFisherList(List<UserInfo> list);
    }
}
