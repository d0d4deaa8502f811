/*
 * Models a province with an id, a name and a list of its cities, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step: both
 * handle id, then name, then the city list, in that order.
 */
package com.syrinor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean implements Parcelable {

    private String id;
    private String name;
    private ArrayList<CityBean> city;

    public ArrayList<CityBean> getCityList() {
        return city;
    }

    /**
     * Returns "" instead of null, so callers can compare or display the id without a null check;
     * getName does the same.
     */
    public String getId() {
        return id==null?"":id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.city = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Unlike getName, this returns the raw field, so a province with no name gives null here.
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.city);
    }

    public ProvinceBean() {
    }

    protected ProvinceBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Rebuilds the city list with CityBean's creator; a null list written by writeTypedList
        // comes back as null.
        this.city = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Parcelable.Creator<ProvinceBean> CREATOR = new Parcelable.Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}
