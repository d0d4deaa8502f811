/*
 * Exposes a single integer cer_price, read-only since no setter exists.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class SVipPriceListBean<VipPriceBean> extends BaseBean {

    private int cer_price;

    public int getCer_price() {
        return cer_price;
    }

}
