package com.syrinor.app.contract;

/**
 * Actions of the dynamic detail screen handled by its presenter.
 */
public interface DynamicView {

    interface Callback {
        void sendGiftReply(int tuserid, int gifpoint, int goodId, String content);

        void onCountChanged(int count);
    }
}
