/*
 * Holds a single user record made only of scalar fields, read and written through getters and
 * setters that store and return values unchanged. Unlike the sibling beans, it must be constructed
 * with an item-type number, which goes into the itemtype field inherited from BaseBean. No method
 * reads one field to set another, so setters may run in any order.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class FisherInfoBean extends BaseBean {
    /**
     * add_time is kept as an unparsed String, so sorting by it or doing date arithmetic requires
     * the caller to parse it first.
     */
    private String add_time;
    private int age;
    private int chuanbo;
    private String cityname;
    private int cnt;
    private String diaoling;
    private String headimg;
    private String honor;
    /**
     * id and userid are separate int fields. Nothing here keeps them equal or derives one from the
     * other.
     */
    private int id;
    private int infotype;
    /**
     * is_fav is the one boolean among the is_-prefixed fields; is_vip beside it is an int. One is
     * therefore read as true or false, the other as a number.
     */
    private boolean is_fav;
    private int is_vip;
    private String labels;
    private int level;
    private String nickname;
    private String notes;
    private int points;
    private int rank;
    private int real_cer;
    private String sex;
    private int status;
    private int team_id;
    private String uname;
    private int userid;
    private String userlevelname;

    public String getAdd_time() {
        return add_time;
    }

    public int getAge() {
        return age;
    }

    public int getChuanbo() {
        return chuanbo;
    }

    public String getCityname() {
        return cityname;
    }

    public int getCnt() {
        return cnt;
    }

    public String getDiaoling() {
        return diaoling;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHonor() {
        return honor;
    }

    public int getId() {
        return id;
    }

    public int getInfotype() {
        return infotype;
    }

    public boolean getIs_fav() {
        return is_fav;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLabels() {
        return labels;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotes() {
        return notes;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public int getReal_cer() {
        return real_cer;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getUname() {
        return uname;
    }

    public int getUserid() {
        return userid;
    }

    public String getUserlevelname() {
        return userlevelname;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChuanbo(int chuanbo) {
        this.chuanbo = chuanbo;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setDiaoling(String diaoling) {
        this.diaoling = diaoling;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReal_cer(int real_cer) {
        this.real_cer = real_cer;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUserlevelname(String userlevelname) {
        this.userlevelname = userlevelname;
    }
    /**
     * This is the only constructor declared, so Java supplies no no-argument one and every
     * instance is created with an item type. For example, new FisherInfoBean(2) sets the inherited
     * itemtype to 2 and leaves every field here at its default: 0, false or null.
     */
    public FisherInfoBean(int itemtype) {
        this.itemtype = itemtype;
    }

}
