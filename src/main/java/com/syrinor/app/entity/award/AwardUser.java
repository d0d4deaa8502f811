/*
 * Holds one user's entry for an award as a plain mutable bean, with user_id, is_vip, nums and
 * state as ints and headimg and nickname as strings. Nothing is validated: unset ints read 0 and
 * unset strings read null. Unlike AwardDetail, it is not Serializable.
 */
package com.syrinor.app.entity.award;

public class AwardUser {
    private int is_vip, nums, state, user_id;
    private String headimg, nickname;

    public String getHeadimg() {
        return headimg;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNums() {
        return nums;
    }

    public int getState() {
        return state;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
