/*
 * Mutable bean for one comment record tied to an ask_id and a comm_id. It holds the author's
 * userid, nickname and headimg, the text content, optional image and sound strings, and three
 * integer flags. Each accessor reads or writes only its own field, so any consistency between
 * fields, such as ask_id pointing at a real entry, is left to callers.
 */
package com.syrinor.app.entity;

public class AnswerComment { 
	private String add_time;
	private int ask_id;
	private int comm_id;
	private String content;
	private String headimg;
	private int id;
	private String imgUrl;//评论附带的图片
	/**
	 * The is_ fields are ints, not booleans. Nothing in this class limits them to 0 or 1, so
	 * callers must agree on the values they use.
	 */
	private int is_adopt;
	private int is_angel;
	private int is_privacy;
	private String nickname;
	/**
	 * Held as a plain string, and no format is checked.
	 */
	private String sound;
	private int userid;
	

	public String getAdd_time() {
		return add_time;
	}

	public int getAsk_id() {
		return ask_id;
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

	public String getImgUrl() {
		return imgUrl;
	}

	public int getIs_adopt() {
		return is_adopt;
	}

	public int getIs_angel() {
		return is_angel;
	}

	public int getIs_privacy() {
		return is_privacy;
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

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIs_adopt(int is_adopt) {
		this.is_adopt = is_adopt;
	}

	public void setIs_angel(int is_angel) {
		this.is_angel = is_angel;
	}

	public void setIs_privacy(int is_privacy) {
		this.is_privacy = is_privacy;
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
