/*
 * Holds one reply record, the element type of DynamicCommentBean's relist, as plain fields with
 * matching getters and setters. Besides sender and target ids, names and privacy flags, it carries
 * isLastTag and answerCommId, which start at false and 0 until their setters run.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class DynamicRepCommentBean extends BaseBean {

 private String add_time;
 private int comm_id;
 private String content;
 private int is_privacy;
 private int retype;
 private int to_is_privacy;
 private String to_name;
 /**
  * The reply's target is paired with to_name and to_is_privacy; all three are set independently,
  * and nothing keeps them consistent.
  */
 private int to_userid;
 private String user_name;
 private int userid;
 /**
  * This field is read through isLastTag() and written through setLastTag(boolean), in the
  * boolean-property naming form rather than getIsLastTag.
  */
 private boolean isLastTag;
 private int answerCommId;

 public int getAnswerCommId() {
  return answerCommId;
 }

 public boolean isLastTag() {
  return isLastTag;
 }

 public void setLastTag(boolean lastTag) {
  isLastTag = lastTag;
 }

 public void setAnswerCommId(int answerCommId) {
  this.answerCommId = answerCommId;
 }

 public String getAdd_time() {
  return add_time;
 }

 public void setAdd_time(String add_time) {
  this.add_time = add_time;
 }

 public int getComm_id() {
  return comm_id;
 }

 public void setComm_id(int comm_id) {
  this.comm_id = comm_id;
 }

 public String getContent() {
  return content;
 }

 public void setContent(String content) {
  this.content = content;
 }

 public int getIs_privacy() {
  return is_privacy;
 }

 public void setIs_privacy(int is_privacy) {
  this.is_privacy = is_privacy;
 }

 public int getRetype() {
  return retype;
 }

 public void setRetype(int retype) {
  this.retype = retype;
 }

 public int getTo_is_privacy() {
  return to_is_privacy;
 }

 public void setTo_is_privacy(int to_is_privacy) {
  this.to_is_privacy = to_is_privacy;
 }

 public String getTo_name() {
  return to_name;
 }

 public void setTo_name(String to_name) {
  this.to_name = to_name;
 }

 public int getTo_userid() {
  return to_userid;
 }

 public void setTo_userid(int to_userid) {
  this.to_userid = to_userid;
 }

 public String getUser_name() {
  return user_name;
 }

 public void setUser_name(String user_name) {
  this.user_name = user_name;
 }

 public int getUserid() {
  return userid;
 }

 public void setUserid(int userid) {
  this.userid = userid;
 }
}
