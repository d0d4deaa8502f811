/*
 * Pairs a gid with a filepath, both strings that stay null until set; neither setter checks its
 * input.
 */
package com.syrinor.app.entity.passfree;

public class FileUpload {
  
  private String gid;
  private String filepath;
  
  public String getFilepath() {
    return filepath;
  }
  
  public String getGid() {
    return gid;
  }
  
  public void setFilepath(String filepath) {
    this.filepath = filepath;
  }
  
  public void setGid(String gid) {
    this.gid = gid;
  }
}
