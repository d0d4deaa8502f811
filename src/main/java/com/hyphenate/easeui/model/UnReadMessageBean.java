package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * Unread counts of the non-chat message boxes: system notices, questions and reviews.
 */
public class UnReadMessageBean implements Serializable {
    private int sys;
    private int ask;
    private int dianping;

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public int getAsk() {
        return ask;
    }

    public void setAsk(int ask) {
        this.ask = ask;
    }

    public int getDianping() {
        return dianping;
    }

    public void setDianping(int dianping) {
        this.dianping = dianping;
    }
}
