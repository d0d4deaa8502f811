/*
 * Mutable holder for one activity's act_type, activities_id, yujudian_id, title and detail. Each
 * getter returns exactly what its setter last stored, with no checks or conversion, and fields
 * that were never set stay 0 or null.
 */
package com.syrinor.app.entity;

public class ActivityDetail {
	private int act_type;
	private int activities_id;
	private String detail;
	private String title;
	private int yujudian_id;
	public int getAct_type() {
		return act_type;
	}
	public int getActivities_id() {
		return activities_id;
	}
	public String getDetail() {
		return detail;
	}
	public String getTitle() {
		return title;
	}
	public int getYujudian_id() {
		return yujudian_id;
	}
	public void setAct_type(int act_type) {
		this.act_type = act_type;
	}
	public void setActivities_id(int activities_id) {
		this.activities_id = activities_id;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setYujudian_id(int yujudian_id) {
		this.yujudian_id = yujudian_id;
	}
	 
}
