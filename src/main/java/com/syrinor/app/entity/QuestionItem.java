/*
 * Row model whose public itemtype tells a list adapter which layout to show. It also holds the
 * question-style fields (name, description, counts, author nickname and headimg), a local isFlag,
 * and LoadState codes. Rows made with the int constructor carry only itemtype, while rows made
 * with the no-argument constructor are filled through setters.
 */
package com.syrinor.app.entity;

public class QuestionItem {

	private String description;
	private String headimg;
	private int id;
	private int is_home;
	private int isfav;
	private String name;
	private String nickname;
	private String update_time;
	private int userid;
	private int view_count;
	private int ask_count;

	
	/**
	 * Starts false and changes only through setFlag.
	 */
	private boolean isFlag=false;
	
	/**
	 * Public and read or written directly. The no-argument constructor leaves it 0.
	 */
	public int itemtype;
	/**
	 * 标记adapter中所要显示的层
	 * @param itemtype
	 */
	public QuestionItem(int itemtype) {
		super();
		this.itemtype = itemtype;
	}
	/**
	 * 加载类别的 状态
	 */
	public class LoadState{
		/**
		 * Compile-time int constants, so QuestionItem.LoadState.NORMAL and the others can be used
		 * without any QuestionItem or LoadState instance. They must stay distinct so the three
		 * states can be told apart.
		 */
		public static final int NORMAL = 0;
		public static final int LOADING = 1;
		public static final int NONET = 2;
	}
	
	
	
	

	public int getAsk_count() {
		return ask_count;
	}

	public String getDescription() {
		return description;
	}

	public String getHeadimg() {
		return headimg;
	}

	public int getId() {
		return id;
	}

	public int getIs_home() {
		return is_home;
	}

	public int getIsfav() {
		return isfav;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public int getUserid() {
		return userid;
	}

	public int getView_count() {
		return view_count;
	}

	public boolean isFlag() {
		return isFlag;
	}

	public void setAsk_count(int ask_count) {
		this.ask_count = ask_count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlag(boolean isFlag) {
		this.isFlag = isFlag;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_home(int is_home) {
		this.is_home = is_home;
	}

	public void setIsfav(int isfav) {
		this.isfav = isfav;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setView_count(int view_count) {
		this.view_count = view_count;
	}
	
	/**
	 * Leaves itemtype at 0 and every other field at its default.
	 */
	public QuestionItem() {
	}

	
}
