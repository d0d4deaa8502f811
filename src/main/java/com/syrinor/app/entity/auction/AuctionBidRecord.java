package com.syrinor.app.entity.auction;

/**
 * One bid (出价记录) of an auction issue.
 */
public class AuctionBidRecord {
    private String user_id;
    private String nickname;
    private String headimg;
    private String price;
    private String create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getPrice() {
        return price;
    }

    public String getCreate_time() {
        return create_time;
    }
}
