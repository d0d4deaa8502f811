/*
 * Serializable holder of three int values with one getter and one setter each; all start at 0 and
 * nothing here checks their range.
 */
package com.syrinor.app.entity.dynamic;

import java.io.Serializable;

public class DuItem implements Serializable{
	
	private int l;
	private int progress;
	private int s;
	public int getL() {
		return l;
	}
	public int getProgress() {
		return progress;
	}
	public int getS() {
		return s;
	}
	public void setL(int l) {
		this.l = l;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setS(int s) {
		this.s = s;
	}
	
	
}
