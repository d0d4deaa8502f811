package com.syrinor.app.entity.db.provicity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A province row; pid is the province id of assets/provicity.json.
 */
@Entity(nameInDb = "p_province")
public class ProviDB {

    @Id
    private Long id;

    @Property(nameInDb = "pid")
    private Long pid;

    @Property(nameInDb = "name")
    private String name;

    @Property(nameInDb = "shortname")
    private String shortname;

    @Property(nameInDb = "pinyin")
    private String pinyin;

    public ProviDB(Long id, Long pid, String name, String shortname, String pinyin) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.shortname = shortname;
        this.pinyin = pinyin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
