/*
 * Page of point records returned with an errcode and errmsg. PointRecord is a static nested class
 * holding each entry's add_time, infotype, point, points and remark, so it can be built without an
 * outer page. Nothing here ties errcode to whether the list is filled.
 */
package com.syrinor.app.entity;

import java.util.List;

public class PointRecordPage {
	
	private int errcode;
	private String errmsg;
	/**
	 * Null until set. getList hands back this same list, not a copy.
	 */
	private List<PointRecord> list;
	private int pageindex;

	

	public int getErrcode() {
		return errcode;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public List<PointRecord> getList() {
		return list;
	}
	public int getPageindex() {
		return pageindex;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setList(List<PointRecord> list) {
		this.list = list;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public static class PointRecord {
		/**
		 * The time is kept as a raw string and never parsed here.
		 */
		private String add_time;
		private int infotype;
		/**
		 * point and points are separate ints with no relation enforced here. Both default to 0.
		 */
		private int point;
		private int points;
		private String remark;

		
		public String getAdd_time() {
			return add_time;
		}
		public int getInfotype() {
			return infotype;
		}
		public int getPoint() {
			return point;
		}
		public int getPoints() {
			return points;
		}
		public String getRemark() {
			return remark;
		}
		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}
		public void setInfotype(int infotype) {
			this.infotype = infotype;
		}
		public void setPoint(int point) {
			this.point = point;
		}
		public void setPoints(int points) {
			this.points = points;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		 
		
		
	}
}
