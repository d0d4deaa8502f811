package com.syrinor.app.contract;

public interface BaseContract {

    interface ProgressView {
        void showProgress();

        void hideProgress();
    }
}
