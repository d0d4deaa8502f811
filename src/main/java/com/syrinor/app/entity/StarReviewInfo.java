/*
 * Holds a userid, nickname, headimg, add_time, desc text and an int star value behind pass-through
 * getters and setters.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class StarReviewInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable across field additions, which read back as
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String add_time;

	private String desc;

	private String headimg;

	private String nickname;

	private int star;

	private int userid;

	public String getAdd_time() {
		return add_time;
	}

	public String getDesc() {
		return desc;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getNickname() {
		return nickname;
	}

	public int getStar() {
		return star;
	}

	public int getUserid() {
		return userid;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Stores any int. Nothing here clamps star to a range, so display code must cope with 0,
	 * negatives or large values.
	 */
	public void setStar(int star) {
		this.star = star;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

}
