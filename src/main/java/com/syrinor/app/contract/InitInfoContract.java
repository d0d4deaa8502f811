package com.syrinor.app.contract;

public interface InitInfoContract {

    /** Gets the init config, or null when loading it failed. */
    interface InitInfoView<T> {
        void showInitInfoData(T data);
    }
}
