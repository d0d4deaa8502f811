/*
 * Public-field holder whose ints default to 0 and strings to null until assigned.
 */
package com.syrinor.app.entity;

public class MediaFileInfo {

	public int ID;
	/* 歌曲时长 */
	public int duration;
	/* 文件大小 */
	public int size;
	public String title;
	public String filePath;

}
