/*
 * Describes one level with honorid, honor_name, a level number and a points span given by
 * minpoints and maxpoints, each behind a pass-through getter and setter.
 */
package com.syrinor.app.entity;

public class HonorLevel {

	private String honor_name;
	private int honorid;
	private int level;
	/**
	 * The setters store any pair of values. Nothing here checks that minpoints does not exceed
	 * maxpoints, or whether either end is inclusive.
	 */
	private int maxpoints;
	private int minpoints;

	public String getHonor_name() {
		return honor_name;
	}

	public int getHonorid() {
		return honorid;
	}

	public int getLevel() {
		return level;
	}

	public int getMaxpoints() {
		return maxpoints;
	}

	public int getMinpoints() {
		return minpoints;
	}

	public void setHonor_name(String honor_name) {
		this.honor_name = honor_name;
	}

	public void setHonorid(int honorid) {
		this.honorid = honorid;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaxpoints(int maxpoints) {
		this.maxpoints = maxpoints;
	}

	public void setMinpoints(int minpoints) {
		this.minpoints = minpoints;
	}
}
