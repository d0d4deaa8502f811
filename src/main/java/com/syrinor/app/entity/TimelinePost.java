package com.syrinor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 发布
 */
public class TimelinePost implements Serializable {
    /**
     * add_time is text; nothing in this class keeps year, month and day in step with it.
     */
    public String add_time;//发布时间
    /** 相册编号 */
    public String album_id;
    /**详情*/
    public String detail;
    /**浏览量*/
    public int views;
    /**相册数量*/
    public int album_count;
    /**置顶数量*/
    public int tops;
    public int user_istop;
    /**相册相片列表*/
    public List<String> album_list;
    /**年*/
    public int year;
    /**月*/
    public int month;
    /**日*/
    public int day;

    /**  自定义数据 **/
    public boolean need_top;//是否需要置顶
    public boolean isShowTime;
}
