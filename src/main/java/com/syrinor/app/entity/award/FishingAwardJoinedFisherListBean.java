/*
 * Pairs a DynamicFeedItem from the dynamic package with a small HyInfoBean of two strings, each
 * held in one field with a getter and a setter.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;

public class FishingAwardJoinedFisherListBean extends BaseBean {

    private DynamicFeedItem ask_info;
    private HyInfoBean hy_info;

    public DynamicFeedItem getAsk_info() {
        return ask_info;
    }

    public void setAsk_info(DynamicFeedItem ask_info) {
        this.ask_info = ask_info;
    }

    public HyInfoBean getHy_info() {
        return hy_info;
    }

    public void setHy_info(HyInfoBean hy_info) {
        this.hy_info = hy_info;
    }


    public static class HyInfoBean {

        /**
         * nums and create_time are strings stored as given; neither is parsed or checked, and both
         * stay null until set.
         */
        private String nums;
        private String create_time;

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
