/*
 * Holds one team entry on top of whatever BaseBean carries: identity and display text, ranking and
 * level values, counts, and three boolean flags. Each accessor reads or writes a single field with
 * no checks, so unset strings stay null, numbers 0 and flags false.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class FishTeamListBean extends BaseBean {
    
    private String name;
    private int rank;
    private String cityname;
    /**
     * num and max_num are stored separately, and nothing here keeps num at or below max_num, so
     * num 12 with max_num 10 is accepted as given.
     */
    private int num;
    private int team_id;
    private String slogan;
    private String logo;
    private String add_time;
    private int status;
    private int userid;
    private int views;
    private String headimg;
    private String nickname;
    /**
     * Stored as given text; nothing here ties it to status.
     */
    private String failure_msg;
    /**
     * rank, level and points are independent ints, and levelname is text set on its own, so
     * changing level does not update levelname.
     */
    private int level;
    private String levelname;
    private int points;
    private int max_num;
    /**
     * These flags use is-prefixed names, so their accessors come out as isIs_favorite,
     * setIs_favorite, isIs_main and setIs_main.
     */
    private boolean is_favorite;
    private boolean is_main;
    /**
     * Unlike the two flags above, the getter here is isTag and the setter is setTag, taking a
     * parameter named tag.
     */
    private boolean isTag;
    
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getRank() {
        return rank;
    }
    
    public void setRank(int rank) {
        this.rank = rank;
    }
    
    public String getCityname() {
        return cityname;
    }
    
    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
    
    public int getNum() {
        return num;
    }
    
    public void setNum(int num) {
        this.num = num;
    }
    
    public int getTeam_id() {
        return team_id;
    }
    
    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }
    
    public String getSlogan() {
        return slogan;
    }
    
    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
    
    public String getLogo() {
        return logo;
    }
    
    public void setLogo(String logo) {
        this.logo = logo;
    }
    
    public String getAdd_time() {
        return add_time;
    }
    
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    
    public boolean isIs_favorite() {
        return is_favorite;
    }
    
    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }
    
    public boolean isIs_main() {
        return is_main;
    }
    
    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public int getUserid() {
        return userid;
    }
    
    public void setUserid(int userid) {
        this.userid = userid;
    }
    
    public int getViews() {
        return views;
    }
    
    public void setViews(int views) {
        this.views = views;
    }
    
    public String getHeadimg() {
        return headimg;
    }
    
    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
    
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public String getFailure_msg() {
        return failure_msg;
    }
    
    public void setFailure_msg(String failure_msg) {
        this.failure_msg = failure_msg;
    }
    
    public int getLevel() {
        return level;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public String getLevelname() {
        return levelname;
    }
    
    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }
    
    public int getPoints() {
        return points;
    }
    
    public void setPoints(int points) {
        this.points = points;
    }
    
    public int getMax_num() {
        return max_num;
    }
    
    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }
    
    public boolean isTag() {
        return isTag;
    }
    
    /**
     * The parameter name tag does not shadow the field isTag, so the assignment needs no this
     * prefix.
     */
    public void setTag(boolean tag) {
        isTag = tag;
    }
}
