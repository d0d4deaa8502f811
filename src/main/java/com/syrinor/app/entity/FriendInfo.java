/*
 * Public-field holder with no accessors; ints default to 0 and strings to null.
 */
package com.syrinor.app.entity;

public class FriendInfo {
	public int id;
	public int friendid;

	public String headimg;
	public String nickname;
	public String sex;
	public String company;
	public String pro;
}
