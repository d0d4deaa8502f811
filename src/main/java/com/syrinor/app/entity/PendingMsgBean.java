/*
 * Holds a list of pending-message items, each a flat record of a sender's profile data (nickname,
 * sex, age, headimg, company, pro) plus a message text and integer codes for op and is_vip. The
 * outer bean only carries the list. All per-item data lives in the nested static class and is read
 * and written through plain getters and setters with no checks.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class PendingMsgBean extends BaseBean {

    /**
     * Null until setList is called; getList hands back this same list object, so changes made
     * through it show up in this bean.
     */
    private List<PendingMsgItem> list;

    public List<PendingMsgItem> getList() {
        return list;
    }

    public void setList(List<PendingMsgItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be created without an outer PendingMsgBean instance.
     */
    public static class PendingMsgItem{

        private int id;
        private String sex;
        /**
         * op and is_vip are stored as raw ints; nothing here maps them to named states, so callers
         * must know which codes to compare against.
         */
        private int op;
        private int is_vip;
        private String headimg;
        private int age;
        private String company;
        private int userid;
        private String pro;
        private String msg;


        private String nickname;



        public int getAge() {
            return age;
        }

        public String getCompany() {
            return company;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOp() {
            return op;
        }

        public String getPro() {
            return pro;
        }

        public String getSex() {
            return sex;
        }

        public int getUserid() {
            return userid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOp(int op) {
            this.op = op;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Builds one line of name=value pairs for all eleven fields, quoting the string fields; a
         * null string field prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "CirceListBean{" +
                    "id=" + id +
                    ", sex='" + sex + '\'' +
                    ", op=" + op +
                    ", nickname='" + nickname + '\'' +
                    ", is_vip=" + is_vip +
                    ", headimg='" + headimg + '\'' +
                    ", age=" + age +
                    ", company='" + company + '\'' +
                    ", userid=" + userid +
                    ", pro='" + pro + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
