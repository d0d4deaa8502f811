/*
 * Holds one service entry's id, cid, title, detail, coin, unit fields, addtime and status, plus a
 * tag flag and two public ints. Three constructors fill subsets of the string fields. Everything
 * else is set afterwards through setters or by direct assignment to the public fields.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats older written forms as compatible. Added fields
	 * read back as defaults, while incompatible type changes still fail.
	 */
	private static final long serialVersionUID = 1L;

	private String addtime;
	private int status;
	private String coin;
	private String title;
	private String cname;
	private String detail;
	private String id;
	private String cid;
	private String msg;

	private String addUnit;
	private String unit;
	private String times;

	private String[]              unit_arr;

	/**
	 * Starts true, unlike every other field here, so a freshly built instance reports getTag() as
	 * true.
	 */
	private boolean               mTag = true;
	/**
	 * infotype is public and also has a getter and setter, so both routes hit the same field;
	 * is_top has no accessors at all.
	 */
	public int                    infotype;
	public int is_top;


   public  ServiceInfo(){

   }
	/**
	 * Parameters arrive as title, detail, coin, id. All are Strings, so passing them in another
	 * order compiles and silently stores values in the wrong fields.
	 */
	public ServiceInfo(String title, String detail, String coin, String id) {
		this.coin = coin;
		this.detail = detail;
		this.title = title;
		this.id = id;
	}

	/**
	 * Same as the four-argument form plus cid. cname, msg, addtime, the unit fields and times stay
	 * null.
	 */
	public ServiceInfo(String title, String detail, String coin, String id, String cid) {
		this.coin = coin;
		this.detail = detail;
		this.title = title;
		this.id = id;
		this.cid = cid;
	}

	public String getAddUnit() {
		return addUnit;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getCid() {
		return cid;
	}

	public String getCname() {
		return cname;
	}

	public String getCoin() {
		return coin;
	}

	public String getDetail() {
		return detail;
	}

	public String getId() {
		return id;
	}

	public int getInfotype() {
		return infotype;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public boolean getTag() {
		return mTag;
	}

	public String getTimes() {
		return times;
	}

	public String getTitle() {
		return title;
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * Returns the stored array itself, so a caller changing its elements alters this instance.
	 */
	public String[] getUnit_arr() {
		return unit_arr;
	}

	public void setAddUnit(String addunit) {
		this.addUnit = addunit;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfotype(int infotype) {
		this.infotype = infotype;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTag(boolean tag) {
		mTag = tag;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUnit_arr(String[] unit) {
		this.unit_arr = unit;
	}

}
