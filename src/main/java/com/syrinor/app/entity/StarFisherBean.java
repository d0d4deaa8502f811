/*
 * Describes one user entry: nickname, headimg string, city name, honor name, a favorite flag and a
 * video count, plus two extra fields, headIcon and isTag. Everything is read and written through
 * plain accessors.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class StarFisherBean extends BaseBean {

    private String city_name;
    private String headimg;
    private String honor_name;
    /**
     * An int flag, not a boolean; nothing here says which values mean favorited.
     */
    private int is_fav;
    private String nickname;
    private int userid;
    private int video_count;
    /**
     * An int, distinct from the string headimg; both can be set independently, and neither falls
     * back to the other.
     */
    private  int headIcon;
    private  boolean isTag;

    public boolean isTag() {
        return isTag;
    }

    /**
     * Starts false; the setter writes the field by its bare name because the parameter is named
     * tag.
     */
    public void setTag(boolean tag) {
        isTag = tag;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(int headIcon) {
        this.headIcon = headIcon;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHonor_name() {
        return honor_name;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserid() {
        return userid;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }
}
