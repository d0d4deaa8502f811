/*
 * Holds one shipping address as a Serializable bean whose fields are all ints and strings, so the
 * whole object can go through Java serialization. The region is kept twice: as the province, city
 * and area ints and as the full_cityname string. No setter keeps the two in step.
 */
package com.syrinor.app.entity.mall;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class ShippingAddress implements Serializable {

    private int id;
    private String accept_name;
    private int province;
    private int city;
    private int area;
    private String address;
    private String telphone;
    private String mobile;
    private String zip;
    /**
     * An int flag with no range check; any value is stored.
     */
    private int is_default;
    private String full_cityname;

    public String getAccept_name() {
        return accept_name;
    }

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public int getCity() {
        return city;
    }

    public String getFull_cityname() {
        return full_cityname;
    }

    public int getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvince() {
        return province;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getZip() {
        return zip;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setFull_cityname(String full_cityname) {
        this.full_cityname = full_cityname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
