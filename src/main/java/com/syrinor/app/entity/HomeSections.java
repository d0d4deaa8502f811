/*
 * Groups five lists that make up the sections, each filled and read through its own accessor pair
 * with no logic between them. The GoodsItem used here is imported from the mall package, not the
 * same-named class in this package, and HomeProduct comes from the award package. Setters keep the
 * caller's lists by reference.
 */
package com.syrinor.app.entity;

import com.syrinor.app.entity.award.HomeProduct;
import com.syrinor.app.entity.mall.GoodsItem;

import java.util.List;

public class HomeSections {

    /**
     * The first three sections hold GoodsItem and the last two HomeProduct; each list is null
     * until set.
     */
    private List<GoodsItem> baokuan;
    private List<GoodsItem> miandan;
    private List<GoodsItem> tejia;
    private List<HomeProduct> hongyun;
    /**
     * hongyun_baohufu is a list separate from hongyun, and setting one does not touch the other.
     */
    private List<HomeProduct> hongyun_baohufu;

    public List<GoodsItem> getBaokuan() {
        return baokuan;
    }

    public List<GoodsItem> getMiandan() {
        return miandan;
    }

    public List<GoodsItem> getTejia() {
        return tejia;
    }

    public List<HomeProduct> getHongyun() {
        return hongyun;
    }

    public List<HomeProduct> getHongyun_baohufu() {
        return hongyun_baohufu;
    }

    public void setBaokuan(List<GoodsItem> baokuan) {
        this.baokuan = baokuan;
    }

    public void setMiandan(List<GoodsItem> miandan) {
        this.miandan = miandan;
    }

    public void setTejia(List<GoodsItem> tejia) {
        this.tejia = tejia;
    }

    public void setHongyun(List<HomeProduct> hongyun) {
        this.hongyun = hongyun;
    }

    public void setHongyun_baohufu(List<HomeProduct> hongyun_baohufu) {
        this.hongyun_baohufu = hongyun_baohufu;
    }
}
