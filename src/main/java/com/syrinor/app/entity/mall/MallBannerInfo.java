package com.syrinor.app.entity.mall;

/**
 * Counts of the user's VIP cards: all, used and expired.
 */
public class MallBannerInfo {
    private int total;
    private int used;
    private int overdue;

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }

    public int getOverdue() {
        return overdue;
    }
}
