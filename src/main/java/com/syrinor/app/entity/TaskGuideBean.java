/*
 * Groups a titled, typed guide section with a list of items, each holding an item title and a
 * content string. The outer type and the list are set independently, and the list is null until
 * setItemList is called.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class TaskGuideBean extends BaseBean {

    private  String title;
    private  List<TaskGuideItem>itemList;
    private  int type;

    public List<TaskGuideItem> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setItemList(List<TaskGuideItem> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class holding just two strings, so it can be built and filled without an outer
     * TaskGuideBean.
     */
    public static class  TaskGuideItem{
        private  String itemTitle;
        private  String itemContent;

        public String getItemContent() {
            return itemContent;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }
    }
}
