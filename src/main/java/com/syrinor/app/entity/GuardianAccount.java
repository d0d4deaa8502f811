/*
 * Holds three int totals, sendout, received and balance, each 0 until set, plus baohufu, a
 * PointPrice that pairs a float price with an int point count. Values are stored as given, and
 * nothing keeps balance in step with the other two totals.
 */
package com.syrinor.app.entity;

public class GuardianAccount {

    private int sendout;
    private int received;
    private int balance;
    private PointPrice baohufu;

    public int getSendout() {
        return sendout;
    }

    public int getReceived() {
        return received;
    }

    public int getBalance() {
        return balance;
    }

    public PointPrice getBaohufu() {
        return baohufu;
    }

    public void setSendout(int sendout) {
        this.sendout = sendout;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
