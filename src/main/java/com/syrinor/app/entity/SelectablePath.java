/*
 * Serializable file-path entry with a checked flag. Identity rests on originalPath alone, so two
 * entries with the same path are equal and hash alike whatever their checked state. This lets
 * collections find an entry by its path.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class SelectablePath implements Serializable{
	public SelectablePath(String originalPath) {
		super();
		this.originalPath = originalPath;
	}

	private static final long serialVersionUID = 1L;
	private String originalPath;
	private boolean isChecked;
	
	public SelectablePath(String originalPath, boolean isChecked) {
		super();
		this.originalPath = originalPath;
		this.isChecked = isChecked;
	}
	
	/**
	 * Two null paths count as equal. Otherwise String.equals decides.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(!(obj instanceof SelectablePath))
		{
			return false;
		}
		SelectablePath temp = (SelectablePath)obj;
		if(this.originalPath == null)
		{
			if(temp.originalPath != null)
			{
				return false;
			}
		}
		else if(!this.originalPath.equals(temp.originalPath))
		{
			return false;
		}
		return true;
		
	}

	public String getOriginalPath() {
		return originalPath;
	}
	
	/**
	 * Gives 31 plus the path's hash, or 31 for a null path, which stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result +
				((this.originalPath == null) ? 0 : this.originalPath.hashCode());
				
		return result;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		 // Prints each change to standard output before storing it.
		 System.out.println("checked "+isChecked + " for " + originalPath);
		this.isChecked = isChecked;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}
	public SelectablePath() {
		
	}

	
	
}
