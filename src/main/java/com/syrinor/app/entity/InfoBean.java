/*
 * Holds one info item in public fields without accessors; opentype is a String, so compare it as
 * text, not as an int.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class InfoBean implements Serializable{

    public String add_time;
    public String content;
    public int id;
    public String imgurl;
    public int infoid;
    public String opentype; //0. 资讯内容 1：外链网址
    public int showtype;
    public String title;
    public String uname;
    public String url;
}
