/*
 * Serializable pair of a headimg string and a userid string, both mutable through setters and
 * unchecked.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class UserHeadInfo implements Serializable{
	private String headimg;
	private String userid;
	public String getHeadimg() {
		return headimg;
	}
	public String getUserid() {
		return userid;
	}
	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	 
}
