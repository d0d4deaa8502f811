/*
 * Groups one search response across several categories into a single object. Three categories
 * arrive as plain lists, while the others are single beans, some of which wrap their own lists.
 * Every field is null until its setter is called, so callers must check each section before
 * reading it.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.GoodsItem;

import java.util.List;

public class SearchAllListBean extends BaseBean{

    private List<FieldListBean> fishing;    //野钓
    private UserBean user;                  //name头像
    private List<NearbyShopListBean> yujudian;     //渔具店
    private JYQBean ask;                    //钓问
    private SearchclubBean clubnews;                 //俱乐部
    private List<GoodsItem> mall;                     //商城
    /**
     * SmallCircleListBean and ServiceBean each wrap a list of items, so reaching those results
     * takes a second getList call on the returned bean.
     */
    private SmallCircleListBean quanquan;               //圈圈
    private ServiceBean services;                    //服务部

    public List<FieldListBean> getFishing() {
        return fishing;
    }

    public JYQBean getAsk() {
        return ask;
    }

    public SearchclubBean getClubnews() {
        return clubnews;
    }

    public List<GoodsItem> getMall() {
        return mall;
    }

    public SmallCircleListBean getQuanquan() {
        return quanquan;
    }

    public ServiceBean getServices() {
        return services;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Returns the list object held here, not a copy.
     */
    public List<NearbyShopListBean> getYujudian() {
        return yujudian;
    }

    public void setAsk(JYQBean ask) {
        this.ask = ask;
    }

    public void setClubnews(SearchclubBean clubnews) {
        this.clubnews = clubnews;
    }

    public void setFishing(List<FieldListBean> fishing) {
        this.fishing = fishing;
    }

    public void setMall(List<GoodsItem> mall) {
        this.mall = mall;
    }

    public void setQuanquan(SmallCircleListBean quanquan) {
        this.quanquan = quanquan;
    }

    public void setServices(ServiceBean services) {
        this.services = services;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setYujudian(List<NearbyShopListBean> yujudian) {
        this.yujudian = yujudian;
    }
}
