/*
 * Serializable holder of three float values, debate_0 to debate_2, plus an int debate_my, each
 * read through a getter and written through a setter.
 */
package com.syrinor.app.entity.dynamic;

import java.io.Serializable;

public class DebateInfo implements Serializable{
	private float debate_0;
	private float debate_1;
	private float debate_2;
	
	private int debate_my;

	public float getDebate_0() {
		return debate_0;
	}

	public float getDebate_1() {
		return debate_1;
	}

	public float getDebate_2() {
		return debate_2;
	}

	public int getDebate_my() {
		return debate_my;
	}

	/**
	 * The setters take int and widen it to float, so setDebate_0(3) reads back as 3.0f; no setter
	 * here stores a fraction.
	 */
	public void setDebate_0(int debate_0) {
		this.debate_0 = debate_0;
	}

	public void setDebate_1(int debate_1) {
		this.debate_1 = debate_1;
	}

	public void setDebate_2(int debate_2) {
		this.debate_2 = debate_2;
	}

	public void setDebate_my(int debate_my) {
		this.debate_my = debate_my;
	}
	
}
