/*
 * Flat mutable bean for one activity entry. It holds the owner (user_id, nickname, tel), the place
 * (fishing_id, fishing_name, address and coordinates), dates, price, status, title and detail, and
 * an optional video with its cover image and size. It also carries an errmsg string, so one object
 * can hold both the record and a message. Accessors only copy values in and out, and no field is
 * derived from another or checked.
 */
package com.syrinor.app.entity;

public class FishingActivity {
	private int act_type;
	/**
	 * add_time and fy_date are both raw strings, and nothing in this class parses or compares
	 * them.
	 */
	private String add_time;
	private String detail;
	/**
	 * Sits beside the data fields. Nothing here clears it or ties it to status.
	 */
	private String errmsg;
	private int fishing_id;
	private String fishing_name;
	private String fy_date;
	private int id;
	private String location_address;
	/**
	 * Coordinates are kept as strings, so callers must parse them before any numeric use. A
	 * malformed value fails only at that point.
	 */
	private String location_lat;
	private String location_lng;
	private String nickname;
	/**
	 * Price is text here, unlike the float in DayPrice, so it must be parsed before any
	 * arithmetic.
	 */
	private String price;
	private int status;
	private String tel;
	private String title;
	private int user_id;
	private String video;
	/**
	 * Width and height are stored apart from the video string and are not checked against it. Both
	 * stay 0 until set.
	 */
	private int video_height;
	private String video_img;
	private int video_width;
	public int getAct_type() {
		return act_type;
	}
	public String getAdd_time() {
		return add_time;
	}
	public String getDetail() {
		return detail;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public int getFishing_id() {
		return fishing_id;
	}
	public String getFishing_name() {
		return fishing_name;
	}
	public String getFy_date() {
		return fy_date;
	}
	public int getId() {
		return id;
	}
	public String getLocation_address() {
		return location_address;
	}
	public String getLocation_lat() {
		return location_lat;
	}
	public String getLocation_lng() {
		return location_lng;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPrice() {
		return price;
	}
	public int getStatus() {
		return status;
	}
	public String getTel() {
		return tel;
	}
	public String getTitle() {
		return title;
	}
	public int getUser_id() {
		return user_id;
	}
	public String getVideo() {
		return video;
	}
	public int getVideo_height() {
		return video_height;
	}
	public String getVideo_img() {
		return video_img;
	}
	public int getVideo_width() {
		return video_width;
	}
	public void setAct_type(int act_type) {
		this.act_type = act_type;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setFishing_id(int fishing_id) {
		this.fishing_id = fishing_id;
	}
	public void setFishing_name(String fishing_name) {
		this.fishing_name = fishing_name;
	}
	public void setFy_date(String fy_date) {
		this.fy_date = fy_date;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLocation_address(String location_address) {
		this.location_address = location_address;
	}
	public void setLocation_lat(String location_lat) {
		this.location_lat = location_lat;
	}
	public void setLocation_lng(String location_lng) {
		this.location_lng = location_lng;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setVideo_height(int video_height) {
		this.video_height = video_height;
	}
	public void setVideo_img(String video_img) {
		this.video_img = video_img;
	}
	public void setVideo_width(int video_width) {
		this.video_width = video_width;
	}
	
	
}
