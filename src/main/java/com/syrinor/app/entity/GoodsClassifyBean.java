/*
 * Models a category with a name, a value string and a list of nested subcategories, each carrying
 * its own image, name and value. All access is plain get and set with no checks.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsClassifyBean extends BaseBean {

    private String cat_name;
    /**
     * The list reference is stored and returned as is, so edits made through getSublist change
     * this bean's list. It is null until set.
     */
    private List<SubCategory2> sublist;
    private String value;

    public String getCat_name() {
        return cat_name;
    }

    public List<SubCategory2> getSublist() {
        return sublist;
    }

    public String getValue() {
        return value;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setSublist(List<SubCategory2> sublist) {
        this.sublist = sublist;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class SubCategory2 implements Serializable{
        private String img;
        private String name;
        private String value;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
