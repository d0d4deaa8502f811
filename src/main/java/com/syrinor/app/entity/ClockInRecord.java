/*
 * Records one user's entry at one moment: a long time, a String userid and a boolean isDaka flag.
 * The only constructor sets all three, and setters can change them afterward.
 */
package com.syrinor.app.entity;

/**
 * 打卡记录
 */
public class ClockInRecord {
	
    private long time;
    private String userid;
    private boolean isDaka;

	public ClockInRecord(long time, String userid, boolean daka) {
		super();
		this.time = time;
		this.userid = userid;
		this.isDaka = daka;
	}
	public long getTime() {
		return time;
	}
	public String getUserid() {
		return userid;
	}
	public boolean isDaka() {
		return isDaka;
	}
	public void setDaka(boolean daka) {
		this.isDaka = daka;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
    
	 
}
