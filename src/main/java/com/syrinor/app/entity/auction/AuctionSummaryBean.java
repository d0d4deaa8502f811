/*
 * Plain data holder for an auction's brief: goods name, issue id, market price, nickname and
 * price, with no observation or binding logic, so it is filled and read only through its getters
 * and setters.
 */
package com.syrinor.app.entity.auction;

public class AuctionSummaryBean {

    private String goods_name;
    private int issue_id;
    private String market_price;
    private String nickname;
    /**
     * Kept as a string like market_price; nothing here parses or validates either value.
     */
    private String price;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getIssue_id() {
        return issue_id;
    }

    public void setIssue_id(int issue_id) {
        this.issue_id = issue_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
