/*
 * Pairs hxUserName with a position; the constructor never sets isme, so it starts false until
 * assigned directly.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class ChatUserPosition implements Serializable {
	public int    position;
	public String hxUserName;
	public boolean isme;
	public ChatUserPosition(String name,int pos){
		this.hxUserName=name;
		this.position=pos;
	}
}
