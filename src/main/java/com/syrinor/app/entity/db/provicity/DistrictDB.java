package com.syrinor.app.entity.db.provicity;

import com.syrinor.app.entity.MultiContentItem;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "p_district")
public class DistrictDB extends MultiContentItem {

    @Id
    private Long id;

    @Property(nameInDb = "did")
    private Long did;

    @Property(nameInDb = "name")
    private String name;

    @Property(nameInDb = "shortname")
    private String shortname;

    @Property(nameInDb = "cityid")
    private Long  cityid;

    @Property(nameInDb = "pinyin")
    private String pinyin;

    public Long getCityid() {
        return cityid;
    }

    public void setCityid(Long cityid) {
        this.cityid = cityid;
    }

    public Long getDid() {
        return did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    @Generated(hash = 316594261)
    public DistrictDB(Long id, Long did, String name, String shortname,
            Long cityid, String pinyin) {
        this.id = id;
        this.did = did;
        this.name = name;
        this.shortname = shortname;
        this.cityid = cityid;
        this.pinyin = pinyin;
    }

    @Generated(hash = 1061320864)
    public DistrictDB() {
    }

}
