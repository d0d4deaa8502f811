/*
 * Holds one auction's detail: the item itself, its payment deadline and state, a video string,
 * share data and a list of photo strings. It extends BaseObservable, yet none of its setters send
 * change notifications, so bound views see new values only when the whole object is rebound.
 */
package com.syrinor.app.entity.auction;

import androidx.databinding.BaseObservable;

import com.syrinor.app.entity.ShareInfo;

import java.util.List;

public class AuctionDetailBean extends BaseObservable {

    private AuctionItem paimai;
    private PayInfo payinfo;
    private String video;
    private ShareInfo share;
    /**
     * Photo strings kept in the order they were set; stays null if never set.
     */
    private List<String> photolist;

    public AuctionItem getPaimai() {
        return paimai;
    }

    public void setPaimai(AuctionItem paimai) {
        this.paimai = paimai;
    }

    public PayInfo getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayInfo payinfo) {
        this.payinfo = payinfo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    /**
     * Payment part of the detail; pay_state starts at 0 here, unlike AuctionListBean where it
     * starts at -1.
     */
    public static class PayInfo {

        private String pay_end_time;
        private int pay_state;

        public String getPay_end_time() {
            return pay_end_time;
        }

        public void setPay_end_time(String pay_end_time) {
            this.pay_end_time = pay_end_time;
        }

        public int getPay_state() {
            return pay_state;
        }

        public void setPay_state(int pay_state) {
            this.pay_state = pay_state;
        }
    }
}
