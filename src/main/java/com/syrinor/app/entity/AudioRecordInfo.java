/*
 * Stores a file name, a length and two time strings, with setTime turning epoch milliseconds into
 * formatted text.
 */
package com.syrinor.app.entity;

import java.text.SimpleDateFormat;

public class AudioRecordInfo {

	public  String filename;
	public  int    fileLen;
	public  String start_time;
	public  String time;


	public String getStart_time() {
		return start_time;
	}

	public String getTime() {
		return time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
   /**
    *
    * @param time  millis
    */
	public void setTime(long time) {
		// A fresh formatter per call avoids sharing a non-thread-safe SimpleDateFormat. It uses
		// the default time zone, so 0 yields 1970-01-01 00:00:00 only under UTC.
		SimpleDateFormat mFormatBuilder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d1=mFormatBuilder.format(time);
		this.time=d1;
	}
}
