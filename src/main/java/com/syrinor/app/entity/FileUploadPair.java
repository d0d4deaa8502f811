/*
 * Pairs a local file path with its upload counterpart. Both are public and mutable.
 */
package com.syrinor.app.entity;

public class FileUploadPair {
	public String  localFile;
	public String  uploadFile;
	public FileUploadPair(String localFile, String uploadFile) {
		super();
		this.localFile = localFile;
		this.uploadFile = uploadFile;
	}
	/**
	 * Resets both to empty strings rather than null, so later string calls on them won't throw.
	 */
	public void clear(){
		this.localFile = "";
		this.uploadFile="";
	}
	public FileUploadPair(){
		
	}
	public void setData(String localFile, String uploadFile) {
		this.localFile = localFile;
		this.uploadFile = uploadFile;
	}
	
}
