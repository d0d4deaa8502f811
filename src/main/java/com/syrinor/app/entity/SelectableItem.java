package com.syrinor.app.entity;

/**
 * Selectable option row with string id, title, coin, list, times and unit, an int infotype, and a
 * selection state that starts false.
 */
public class SelectableItem {
	private String id;
	private String title;
	/**
	 * coin and times are strings here, while CoinInfo holds them as ints, so moving data between
	 * the two needs conversion.
	 */
	private String coin;
	private String list;
	private String times;
	private String unit;
	private int infotype;
	/**
	 * A Boolean object starting at false. setIsSelected(null) is accepted, and callers that unbox
	 * the result would then throw.
	 */
	private Boolean isSelected = false;

	public String getCoin() {
		return coin;
	}
	public String getId() {
		return id;
	}
	public int getInfotype() {
		return infotype;
	}
	public Boolean getIsSelected() {
		return isSelected;
	}
	public String getList() {
		return list;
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
	public void setCoin(String coin) {
		this.coin = coin;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInfotype(int infotype) {
		this.infotype = infotype;
	}
	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setList(String list) {
		this.list = list;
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
	 

	
}
