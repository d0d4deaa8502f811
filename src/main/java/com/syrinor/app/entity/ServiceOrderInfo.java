/*
 * Public-field record whose constructor sets userID, serviceTitle, coin and serviceID. isme is
 * left false until assigned directly.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class ServiceOrderInfo implements Serializable {
    public String userID;
    public boolean isme;
    public String serviceTitle;
    public String coin;
    public String serviceID;

    public ServiceOrderInfo(String userID,String serviceTitle,String coin,String serviceID){
        this.userID=userID;
        this.serviceTitle=serviceTitle;
        this.coin=coin;
        this.serviceID=serviceID;
    }
}
