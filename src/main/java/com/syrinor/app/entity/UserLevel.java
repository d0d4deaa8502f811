/*
 * Describes one membership level: a level number, a name, a points band from minpoints to
 * maxpoints, a float user_point_rate and a max_num limit. Nothing here checks that minpoints does
 * not exceed maxpoints, or decides whether either bound is inclusive.
 */
package com.syrinor.app.entity;

/**
 * 会员等级
 */
public class UserLevel {

    private int level;
    private String name;
    private int maxpoints;
    private int minpoints;
    /**
     * user_point_rate is a float, so a rate such as 0.1 is stored only approximately.
     */
    private float user_point_rate;
    /**
     * max_num reads 0 until set, like the other ints.
     */
    private int max_num;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getMaxpoints() {
        return maxpoints;
    }

    public int getMinpoints() {
        return minpoints;
    }

    public float getUser_point_rate() {
        return user_point_rate;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaxpoints(int maxpoints) {
        this.maxpoints = maxpoints;
    }

    public void setMinpoints(int minpoints) {
        this.minpoints = minpoints;
    }

    public void setUser_point_rate(float user_point_rate) {
        this.user_point_rate = user_point_rate;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }
}
