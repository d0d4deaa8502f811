package com.syrinor.app.entity.db.provicity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A city row; cid is the city id of assets/provicity.json and provid its province's id.
 */
@Entity(nameInDb = "p_city")
public class CityDB {

    @Id
    private Long id;

    @Property(nameInDb = "cid")
    private Long cid;

    @Property(nameInDb = "name")
    private String name;

    @Property(nameInDb = "provid")
    private Long provid;

    @Property(nameInDb = "shortname")
    private String shortname;

    @Property(nameInDb = "pinyin")
    private String pinyin;

    public CityDB(Long id, Long cid, String name, Long provid, String shortname, String pinyin) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.provid = provid;
        this.shortname = shortname;
        this.pinyin = pinyin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getProvid() {
        return provid;
    }

    public void setProvid(Long provid) {
        this.provid = provid;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
