/*
 * Holds one order's goods name, image, status, phase, order amount and miandan_sleep as a mutable
 * bean with plain getters and setters.
 */
package com.syrinor.app.entity.passfree;

public class PassFreeOrder {
  
  private String goods_name;
  private String img;
  private int status;
  private int phase;
  /**
   * Stored as float, so the amount is approximate; round it before showing or comparing.
   */
  private float order_amount;
  /**
   * A plain int; nothing here fixes its unit or range.
   */
  private int miandan_sleep;
  
  public String getGoods_name() {
    return goods_name;
  }
  
  public String getImg() {
    return img;
  }
  
  public int getMiandan_sleep() {
    return miandan_sleep;
  }
  
  public float getOrder_amount() {
    return order_amount;
  }
  
  public int getPhase() {
    return phase;
  }
  
  public int getStatus() {
    return status;
  }
  
  public void setGoods_name(String goods_name) {
    this.goods_name = goods_name;
  }
  
  public void setImg(String img) {
    this.img = img;
  }
  
  public void setMiandan_sleep(int miandan_sleep) {
    this.miandan_sleep = miandan_sleep;
  }
  
  public void setOrder_amount(float order_amount) {
    this.order_amount = order_amount;
  }
  
  public void setPhase(int phase) {
    this.phase = phase;
  }
  
  public void setStatus(int status) {
    this.status = status;
  }
}
