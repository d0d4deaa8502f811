package com.syrinor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Award home config: whether the hongyun tab is switched on, and its sub-categories.
 */
public class AwardSwitchSubCategoryBean extends BaseBean {
    private boolean hongyun_switch;
    private List<AwardSubCategory> class_list;

    public boolean isHongyun_switch() {
        return hongyun_switch;
    }

    public List<AwardSubCategory> getClass_list() {
        return class_list;
    }

    /** Passed to the award fragments in a Bundle, hence Serializable. */
    public static class AwardSubCategory implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
