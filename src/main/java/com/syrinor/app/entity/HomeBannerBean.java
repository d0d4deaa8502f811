/*
 * Groups five public fields that are read and written directly, with no accessors. banner,
 * category and topads share the element type BannerBean.ListBean.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class HomeBannerBean extends BaseBean {
    public List<BannerBean.ListBean> banner;
    public List<BannerBean.ListBean> category;
    public List<BannerBean.ListBean> topads;
    public HomeSections mall;
    public WeatherBean weather;

}
