/*
 * Groups the data of one team: the team record, lists of members, managers and viewers, photo and
 * ask lists, share data and the flags in LoginUserInfo. Each part is a nested static class with
 * private fields and plain accessors, so the outer bean only holds references and adds no logic.
 * Lists are stored and returned by reference, and any part left unset reads as null, so callers
 * check before dereferencing. Among the nested classes, only TeamInfo implements Serializable.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TeamDetailBean extends BaseBean {

    /**
     * asklist and photolist hold plain Strings, not item objects, so each entry is one text value.
     */
    private List<String> asklist;
    private LoginUserInfo loginuserinfo;
    private List<String> photolist;
    /**
     * share and loginuserinfo are single objects rather than lists and, like every reference field
     * here, start as null.
     */
    private ShareInfo share;
    /**
     * team_info is null until setTeam_info runs, so getTeam_info().getName() throws
     * NullPointerException on a fresh bean.
     */
    private TeamInfo team_info;
    /**
     * user_list and user_manages use two classes with identical fields, so an item of one cannot
     * be assigned to the other without copying each field.
     */
    private List<UserListItem> user_list;
    private List<UserManageItem> user_manages;
    /**
     * viewuserlist entries carry only headimg and userid, with no nickname or level name.
     */
    private List<ViewUserItem> viewuserlist;

    public List<String> getAsklist() {
        return asklist;
    }

    public LoginUserInfo getLoginuserinfo() {
        return loginuserinfo;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public ShareInfo getShare() {
        return share;
    }

    public TeamInfo getTeam_info() {
        return team_info;
    }

    public List<UserListItem> getUser_list() {
        return user_list;
    }

    public List<UserManageItem> getUser_manages() {
        return user_manages;
    }

    public List<ViewUserItem> getViewuserlist() {
        return viewuserlist;
    }

    public void setAsklist(List<String> asklist) {
        this.asklist = asklist;
    }

    public void setLoginuserinfo(LoginUserInfo loginuserinfo) {
        this.loginuserinfo = loginuserinfo;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setTeam_info(TeamInfo team_info) {
        this.team_info = team_info;
    }

    public void setUser_list(List<UserListItem> user_list) {
        this.user_list = user_list;
    }

    public void setUser_manages(List<UserManageItem> user_manages) {
        this.user_manages = user_manages;
    }

    public void setViewuserlist(List<ViewUserItem> viewuserlist) {
        this.viewuserlist = viewuserlist;
    }

    /**
     * ViewUserItem is the smallest member shape: an image string and an id, with userid reading 0
     * when never set.
     */
    public static class ViewUserItem {
        private String headimg;
        private int userid;

        public String getHeadimg() {
            return headimg;
        }

        public int getUserid() {
            return userid;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

    /**
     * UserListItem and UserManageItem below match field for field but are distinct types; changing
     * one shape does not change the other, so keep them in step by hand where both must match.
     */
    public static class UserListItem {
        private String headimg;
        private String nickname;
        private int userid;
        private String userlevelname;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserid() {
            return userid;
        }

        public String getUserlevelname() {
            return userlevelname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUserlevelname(String userlevelname) {
            this.userlevelname = userlevelname;
        }
    }

    public static class UserManageItem {
        private String headimg;
        private String nickname;
        private int userid;
        private String userlevelname;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserid() {
            return userid;
        }

        public String getUserlevelname() {
            return userlevelname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUserlevelname(String userlevelname) {
            this.userlevelname = userlevelname;
        }
    }

    /**
     * LoginUserInfo mixes an int infotype with two booleans; the booleans read false when unset.
     */
    public static class LoginUserInfo {
        private int infotype;
        private boolean is_favorite;
        private boolean is_qiandao;

        public int getInfotype() {
            return infotype;
        }

        /**
         * The getter name is "is" plus the field name is_favorite; JavaBeans introspection strips
         * the prefix and decapitalizes the rest, so it reports the property as is_favorite.
         */
        public boolean isIs_favorite() {
            return is_favorite;
        }

        public boolean isIs_qiandao() {
            return is_qiandao;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setIs_qiandao(boolean is_qiandao) {
            this.is_qiandao = is_qiandao;
        }
    }

    /**
     * ShareInfo holds six Strings, including a miniweixin_appid and miniweixin_url pair next to
     * the general url; all read null until set.
     */
    public static class ShareInfo {
        private String img;
        private String miniweixin_appid;
        private String miniweixin_url;
        private String text;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getMiniweixin_appid() {
            return miniweixin_appid;
        }

        public String getMiniweixin_url() {
            return miniweixin_url;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMiniweixin_appid(String miniweixin_appid) {
            this.miniweixin_appid = miniweixin_appid;
        }

        public void setMiniweixin_url(String miniweixin_url) {
            this.miniweixin_url = miniweixin_url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * TeamInfo implements Serializable and has only String and int fields, so it can be serialized
     * on its own, apart from the outer bean.
     */
    public static class TeamInfo implements Serializable{
        private String add_time;
        private int cityid;
        private String cityname;
        private String coverimg;
        /**
         * group_id is a String while team_id, cityid and provinceid are ints, so compare group_id
         * with equals, not ==.
         */
        private String group_id;
        private String intro;
        private int join_points;
        private int level;
        private String levelname;
        private String logo;
        /**
         * Nothing here ties num to max_num, points to level, or rank to anything; each value is
         * stored exactly as set, so a num above max_num is accepted.
         */
        private int max_num;
        private String name;
        private String notice;
        private int num;
        private int points;
        /**
         * provinceid is held only as an id, while the city has both cityid and cityname.
         */
        private int provinceid;
        private int rank;
        private String slogan;
        /**
         * status is a bare int with no named values here, so its meaning rests with the code that
         * sets it.
         */
        private int status;
        private int team_id;
        private int userid;
        /**
         * views is an int, so a count past 2147483647 cannot be held.
         */
        private int views;

        public String getAdd_time() {
            return add_time;
        }

        public int getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getIntro() {
            return intro;
        }

        public int getJoin_points() {
            return join_points;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getLogo() {
            return logo;
        }

        public int getMax_num() {
            return max_num;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public int getNum() {
            return num;
        }

        public int getPoints() {
            return points;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public int getRank() {
            return rank;
        }

        public String getSlogan() {
            return slogan;
        }

        public int getStatus() {
            return status;
        }

        public int getTeam_id() {
            return team_id;
        }

        public int getUserid() {
            return userid;
        }

        public int getViews() {
            return views;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setCoverimg(String coverimg) {
            this.coverimg = coverimg;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setJoin_points(int join_points) {
            this.join_points = join_points;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }
}
