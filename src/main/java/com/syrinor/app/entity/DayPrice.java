/*
 * Holds one day string with its float price and title, kept private behind accessors.
 */
package com.syrinor.app.entity;

public class DayPrice {
	private String day;
	private float price;
	private String title;
	
	/**
	 * Public and outside the accessors, so any holder can flip it directly. It defaults to false.
	 */
	public boolean isChecked;
	public String getDay() {
		return day;
	}
	public float getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
 
	
	
}
