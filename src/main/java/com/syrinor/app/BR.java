package com.syrinor.app;

/**
 * Data-binding variable ids. The values are the ids compiled into the binding classes'
 * setVariable; several variables of different layouts share id 2.
 */
public class BR {
    public static final int _all = 0;
    public static final int auctionDetail = 1;
    public static final int view = 2;
    public static final int boundView = 2;
    public static final int fightLog = 2;
    public static final int auctionListBean = 2;
    public static final int awardInfo = 2;
    public static final int auctionBid = 2;
    public static final int goods = 2;
    public static final int address = 3;
    public static final int paimai = 4;
    public static final int bidPrice = 6;
    public static final int passFree = 7;
}
