/*
 * Holds one group record: an id, two counts, a state code, a ShareInfo and a list of UserBriefInfo
 * entries, each with a plain getter and setter. joined and limit_number are stored separately.
 * Nothing here checks that joined stays at or below limit_number or matches the list size, so for
 * example joined 3 with limit_number 2 is kept as given.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.UserBriefInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 商城拼团 队伍 数据解析
 */

public class MallPintuanGroup implements Serializable {
    private int group_id;
    private int joined;
    private int limit_number;

    /**
     * These share accessors sit above the field they use; member order in the class body does not
     * change behavior.
     */
    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    private ShareInfo share;
    private int state;
    private List<UserBriefInfo> userlist;

    public int getGroup_id() {
        return group_id;
    }

    public int getJoined() {
        return joined;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public int getState() {
        return state;
    }

    public List<UserBriefInfo> getUserlist() {
        return userlist;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public void setLimit_number(int limit_number) {
        this.limit_number = limit_number;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserlist(List<UserBriefInfo> userlist) {
        this.userlist = userlist;
    }
}
