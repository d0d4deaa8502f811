package com.syrinor.app.bean;

import java.io.Serializable;

/**
 * Reply reward of a post (re_jiangli): status 0 hidden, 1 open, 2 given; the start time and the
 * baohufu amount paid for each chosen reply.
 */
public class ReplyPostInfoBean implements Serializable {
    private int status;
    private String begin_time;
    private int baohufu;

    public int getStatus() {
        return status;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public int getBaohufu() {
        return baohufu;
    }
}
