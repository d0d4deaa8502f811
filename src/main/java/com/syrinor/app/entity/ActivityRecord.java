/*
 * Plain mutable record of one activity entry: integer ids and codes, a float amount, a remark and
 * a time string. Setters store values unchanged and getters return them, so no field is checked or
 * derived from another.
 */
package com.syrinor.app.entity;

public class ActivityRecord {
	private int act;
	private int act_type;
	/**
	 * Kept as text, and nothing here parses or checks its format.
	 */
	private String add_time;
	/**
	 * A float, so decimal amounts carry binary rounding.
	 */
	private float amount;
	private int id;
	private int infoid;
	private String remark;
	private int userid;
	public int getAct() {
		return act;
	}
	public int getAct_type() {
		return act_type;
	}
	public String getAdd_time() {
		return add_time;
	}
	public float getAmount() {
		return amount;
	}
	public int getId() {
		return id;
	}
	public int getInfoid() {
		return infoid;
	}
	public String getRemark() {
		return remark;
	}
	public int getUserid() {
		return userid;
	}
	public void setAct(int act) {
		this.act = act;
	}
	public void setAct_type(int act_type) {
		this.act_type = act_type;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	 
}
