/*
 * Holds a list of service items, stored in the list field inherited from BaseBean. Each item
 * carries a title, detail, headimg and userid, plus an itemtype tag that marks placeholder rows
 * for load-more states.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class ServiceBean extends BaseBean<ServiceBean.ServiceItem> {
    public List<ServiceItem> getList() {
        return list;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    public static class ServiceItem {

        private String detail;
        private String headimg;
        private int id;
        private String title;
        private int userid;

        public String getDetail() {
            return detail;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUserid() {
            return userid;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * 用于loadmore的类别辨别，取值见 LoadState
         */
        public  int itemtype;



        /**
         * Leaves itemtype at 0, which equals LoadState.NORMAL.
         */
        public ServiceItem() {
        }

        /**
         * Builds a marker item; for example, new ServiceItem(LoadState.LOADING) yields itemtype 1
         * with all data fields null or 0.
         */
        public ServiceItem(int type) {
            this.itemtype = type;
        }



        /**
         * An inner class, but its constants are compile-time values, so
         * ServiceItem.LoadState.NONET can be read without any instance.
         */
        public class LoadState{
            public static final int NORMAL=0;
            public static final int LOADING=1;
            public static final int NONET=2;
        }
    }
}
