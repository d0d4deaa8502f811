/*
 * Holds one coin amount and a flag marking whether it can be chosen; until set they are 0 and
 * false.
 */
package com.syrinor.app.entity.dynamic;

public class CoinChoice {
    private int coin;

    private boolean canChoose;//是否可以选择

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }
}
