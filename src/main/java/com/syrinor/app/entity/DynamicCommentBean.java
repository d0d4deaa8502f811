/*
 * Holds one comment record as plain fields with getters and setters: ids, text, a time string,
 * integer flags and counts, poster details and a nested list of DynamicRepCommentBean replies. No
 * method computes or checks anything; each getter returns the stored value and each setter
 * overwrites it, so whatever fills the object decides its contents. The class extends BaseBean
 * parameterized with itself, while the reply type extends the raw BaseBean.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class DynamicCommentBean extends BaseBean<DynamicCommentBean> {

    /**
     * The time is kept as the raw string it was given, and nothing here parses or checks its
     * format.
     */
    private String add_time;
    private int ask_id;
    private int comm_id;
    private String content;
    private int debate;
    /**
     * This field is public with no accessor, like nickname, so callers read and write it directly,
     * and it starts as null.
     */
    public String headimg;
    /**
     * Int flag fields such as this one default to 0 until a setter runs, and no range is enforced,
     * so any int is stored.
     */
    private int is_adopt;
    private int is_privacy;
    private int is_re_jiangli;
    /**
     * This boolean defaults to false and is read through is_select(), while setIs_select writes
     * it.
     */
    private boolean is_select;
    private int is_top;
    /**
     * Holds the replies to this comment and is null until setRelist runs; getRelist and setRelist
     * pass the same list reference, so changes made through either side show in this object.
     */
    private List<DynamicRepCommentBean> relist;
    private int replys;
    private int shop_id;
    private int tops;
    private String user_sex;
    private int userid;
    private FisherInfoBean userinfo;
    public String nickname;

    public String getAdd_time() {
        return add_time;
    }

    public int getAsk_id() {
        return ask_id;
    }

    public int getComm_id() {
        return comm_id;
    }

    public String getContent() {
        return content;
    }

    public int getDebate() {
        return debate;
    }

    public int getIs_adopt() {
        return is_adopt;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public int getIs_re_jiangli() {
        return is_re_jiangli;
    }

    public int getIs_top() {
        return is_top;
    }

    public List<DynamicRepCommentBean> getRelist() {
        return relist;
    }

    public int getReplys() {
        return replys;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getTops() {
        return tops;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public int getUserid() {
        return userid;
    }

    public FisherInfoBean getUserinfo() {
        return userinfo;
    }

    public boolean is_select() {
        return is_select;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAsk_id(int ask_id) {
        this.ask_id = ask_id;
    }

    public void setComm_id(int comm_id) {
        this.comm_id = comm_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDebate(int debate) {
        this.debate = debate;
    }

    public void setIs_adopt(int is_adopt) {
        this.is_adopt = is_adopt;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setIs_re_jiangli(int is_re_jiangli) {
        this.is_re_jiangli = is_re_jiangli;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setRelist(List<DynamicRepCommentBean> relist) {
        this.relist = relist;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setTops(int tops) {
        this.tops = tops;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUserinfo(FisherInfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
