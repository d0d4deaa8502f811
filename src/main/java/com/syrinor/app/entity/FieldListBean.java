/*
 * Holds one entry of a place listing: name, score, coordinates and distance as strings, address,
 * price, a run of integer flags, image strings and a list of NearbyShopListBean.ActivityItem
 * entries. Each getter returns the stored field and each setter replaces it. Nothing here converts
 * the string coordinates or the distance to numbers, so whoever reads them must do that. The only
 * non-default starting value is isHide, which starts true.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class FieldListBean extends BaseBean {

  private String name;
  /**
   * The score is stored as a float with no rounding and no range check.
   */
  private float score;
  private String tese;
  private String thumb;
  private int fishing_id;
  /**
   * lat and lng are kept as strings, so a value such as "30.5" has to be parsed before any numeric
   * use; a null or malformed string passes through unchanged.
   */
  private String lat;
  private String lng;
  private String update_time;
  private String distance;
  private String address;
  /**
   * The is_ fields from here on are ints, not booleans, and default to 0; the class stores
   * whatever int it is given and gives no meaning of its own to 0 versus 1.
   */
  private int is_fengtang;
  private int is_feitang;
  private int status;
  private int is_pin;
  private int is_red;
  private int is_jindiao;
  private int is_live;
  private int is_new;
  private int is_ads;
  private int admin_id;
  private int is_pay;
  private int is_charge;
  /**
   * Like is_jindiao, this field has a getter, but nothing in this class assigns it, so it keeps
   * its default (null here, 0 there) unless it is written by means other than these accessors.
   */
  private String failure_msg;
  /**
   * The price is a string, not a number, and no parsing or currency handling happens here.
   */
  private String price;
  private int fishing_type;
  /**
   * Both lists start null and are stored and returned by reference, so edits made through a
   * returned list change this object.
   */
  private List<String> comment_attach;
  private List<NearbyShopListBean.ActivityItem> activities;
  /**
   * Unlike every other field, this one starts true, so a new entry reports isHide() as true until
   * setHide(false) is called.
   */
  private boolean isHide =true;
  private int is_tehui;

    public int getIs_tehui() {
        return is_tehui;
    }

    public void setIs_tehui(int is_tehui) {
        this.is_tehui = is_tehui;
    }

    public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public float getScore() {
    return score;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public String getTese() {
    return tese;
  }

  public void setTese(String tese) {
    this.tese = tese;
  }

  public String getThumb() {
    return thumb;
  }

  public void setThumb(String thumb) {
    this.thumb = thumb;
  }

  public int getFishing_id() {
    return fishing_id;
  }

  public void setFishing_id(int fishing_id) {
    this.fishing_id = fishing_id;
  }

  public String getLat() {
    return lat;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public String getLng() {
    return lng;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public int getIs_fengtang() {
    return is_fengtang;
  }

  public void setIs_fengtang(int is_fengtang) {
    this.is_fengtang = is_fengtang;
  }

  public int getIs_feitang() {
    return is_feitang;
  }

  public void setIs_feitang(int is_feitang) {
    this.is_feitang = is_feitang;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getIs_pin() {
    return is_pin;
  }

  public void setIs_pin(int is_pin) {
    this.is_pin = is_pin;
  }

  public int getIs_red() {
    return is_red;
  }

  public void setIs_red(int is_red) {
    this.is_red = is_red;
  }

  public int getIs_jindiao() {
    return is_jindiao;
  }


  public int getIs_live() {
    return is_live;
  }

  public void setIs_live(int is_live) {
    this.is_live = is_live;
  }

  public int getIs_new() {
    return is_new;
  }

  public void setIs_new(int is_new) {
    this.is_new = is_new;
  }

  public int getIs_ads() {
    return is_ads;
  }

  public void setIs_ads(int is_ads) {
    this.is_ads = is_ads;
  }

  public int getAdmin_id() {
    return admin_id;
  }

  public void setAdmin_id(int admin_id) {
    this.admin_id = admin_id;
  }

  public int getIs_pay() {
    return is_pay;
  }

  public void setIs_pay(int is_pay) {
    this.is_pay = is_pay;
  }

  public int getIs_charge() {
    return is_charge;
  }

  public void setIs_charge(int is_charge) {
    this.is_charge = is_charge;
  }

  public String getFailure_msg() {
    return failure_msg;
  }


  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public int getFishing_type() {
    return fishing_type;
  }

  public void setFishing_type(int fishing_type) {
    this.fishing_type = fishing_type;
  }

  public List<String> getComment_attach() {
    return comment_attach;
  }

  public void setComment_attach(List<String> comment_attach) {
    this.comment_attach = comment_attach;
  }

  public List<NearbyShopListBean.ActivityItem> getActivities() {
    return activities;
  }

  public void setActivities(List<NearbyShopListBean.ActivityItem> activities) {
    this.activities = activities;
  }

  public boolean isHide() {
    return isHide;
  }

  public void setHide(boolean hide) {
    isHide = hide;
  }
}
