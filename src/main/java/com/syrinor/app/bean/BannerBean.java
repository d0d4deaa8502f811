package com.syrinor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banner/ad reply: the ads come in list, or in banner for the city banner call.
 */
public class BannerBean extends BaseBean<BannerBean.ListBean> {
    private List<ListBean> banner;

    public List<ListBean> getBanner() {
        return banner;
    }

    /** One ad: its picture, title and the link opened on a tap. */
    public static class ListBean implements Serializable {
        private String imgurl;
        private String title;
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
