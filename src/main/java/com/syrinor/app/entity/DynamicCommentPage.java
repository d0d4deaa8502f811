/*
 * Serializable result page: an errcode and errmsg plus the DynamicCommentBean list for pageindex.
 * Nothing here links errcode to the list, so callers check the code before trusting the list.
 */
package com.syrinor.app.entity;

import java.io.Serializable;
import java.util.List;

public class DynamicCommentPage  implements Serializable {
	private int errcode;
	private String errmsg;
	/**
	 * Null until set. The getter returns this same list reference, so changes made through it show
	 * here.
	 */
	private List<DynamicCommentBean> list;
	private int pageindex;
	public int getErrcode() {
		return errcode;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public List<DynamicCommentBean> getList() {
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
	public void setList(List<DynamicCommentBean> list) {
		this.list = list;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	 
	
}
