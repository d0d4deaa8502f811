package com.syrinor.app.entity;

/**
 * Holds a single DiaoyuPayload; getSyrinor returns null until it is set.
 */
public class SyrinorWrapper {

	private DiaoyuPayload syrinor;


	public DiaoyuPayload getSyrinor() {
		return syrinor;
	}

	public void setSyrinor(DiaoyuPayload syrinor) {
		this.syrinor = syrinor;
	}
	
	
}
