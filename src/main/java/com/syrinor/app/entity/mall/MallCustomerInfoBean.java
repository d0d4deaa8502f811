/*
 * Holds one record of add_time, headimg, nickname, uname, user_id and weixin, each through a plain
 * getter and setter with no checks.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

public class MallCustomerInfoBean extends BaseBean {
    /**
     * Kept as text; nothing here parses it into a date.
     */
    private String add_time;

    private String headimg;

    private String nickname;

    private String uname;

    /**
     * The only numeric field; it reads 0 until setUser_id is called, so 0 cannot mark a real id
     * apart from an unset one.
     */
    private int user_id;

    private String weixin;

    public String getAdd_time(){
        return this.add_time;
    }
    public void setAdd_time(String add_time){
        this.add_time = add_time;
    }
    public String getHeadimg(){
        return this.headimg;
    }
    public void setHeadimg(String headimg){
        this.headimg = headimg;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getUname(){
        return this.uname;
    }
    public void setUname(String uname){
        this.uname = uname;
    }
    public int getUser_id(){
        return this.user_id;
    }
    public void setUser_id(int user_id){
        this.user_id = user_id;
    }
    public String getWeixin(){
        return this.weixin;
    }
    public void setWeixin(String weixin){
        this.weixin = weixin;
    }

}
