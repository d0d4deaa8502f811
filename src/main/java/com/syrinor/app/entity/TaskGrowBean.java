/*
 * Wraps a list of entries, each pairing an int infotype with a points value. The info list stays
 * null until setInfo is called.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class TaskGrowBean extends BaseBean {


    private  List<TaskGrowItem>info;

    public List<TaskGrowItem> getInfo() {
        return info;
    }

    public void setInfo(List<TaskGrowItem> info) {
        this.info = info;
    }

    /**
     * Static nested, so entries can be built on their own; both ints default to 0.
     */
    public static class TaskGrowItem{
        private  int infotype;
        private  int points;

        public int getInfotype() {
            return infotype;
        }

        public int getPoints() {
            return points;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
