/*
 * Public-field label; the no-argument constructor leaves every field null or 0, and status and
 * infotype are only settable by direct assignment.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class LabelItem implements Serializable {
	public  String name;
	public  String color;
	public  int status;
	public  int infotype;

	public LabelItem(String name,String color){
		this.name=name;
		this.color=color;
	}
	public LabelItem(){
	}
}
