package com.syrinor.app.entity;

/**
 * A district (区县) of a CityBean, as the city picker hands it out.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
