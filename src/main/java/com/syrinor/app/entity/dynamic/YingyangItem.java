/*
 * Serializable holder of three int values with plain accessors, shaped like DuItem but a distinct
 * type, so the two are not interchangeable.
 */
package com.syrinor.app.entity.dynamic;

import java.io.Serializable;

public class YingyangItem implements Serializable {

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
