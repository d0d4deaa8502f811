/*
 * Holds one record's ids (ask_id, comm_id, id, userid), two text fields (content and askcontent),
 * sound, author nickname and headimg, and the is_adopt and is_angel ints. Each sits behind a
 * pass-through getter and setter.
 */
package com.syrinor.app.entity;

/**
 * Not Serializable, unlike several sibling entities, so Java serialization of an object graph
 * containing it throws NotSerializableException.
 */
public class AskCommentInfo {

	private String add_time;
	private int ask_id;
	private String askcontent;
	private int comm_id;
	private String content;
	private String headimg;
	private int id;
	/**
	 * Both ints default to 0 until set, and nothing here restricts them to 0 or 1.
	 */
	private int is_adopt;
	private int is_angel;
	private String nickname;
	private String sound;
	/**
	 * userid is an int here but a String in QuestionDetail, so code comparing the two must convert
	 * explicitly.
	 */
	private int userid;

	public String getAdd_time() {
		return add_time;
	}

	public int getAsk_id() {
		return ask_id;
	}

	public String getAskcontent() {
		return askcontent;
	}

	public int getComm_id() {
		return comm_id;
	}

	public String getContent() {
		return content;
	}

	public String getHeadimg() {
		return headimg;
	}

	public int getId() {
		return id;
	}

	public int getIs_adopt() {
		return is_adopt;
	}

	public int getIs_angel() {
		return is_angel;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSound() {
		return sound;
	}

	public int getUserid() {
		return userid;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAsk_id(int ask_id) {
		this.ask_id = ask_id;
	}

	public void setAskcontent(String askcontent) {
		this.askcontent = askcontent;
	}

	public void setComm_id(int comm_id) {
		this.comm_id = comm_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_adopt(int is_adopt) {
		this.is_adopt = is_adopt;
	}

	public void setIs_angel(int is_angel) {
		this.is_angel = is_angel;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

}
