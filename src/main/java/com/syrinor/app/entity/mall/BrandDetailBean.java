/*
 * Holds a brand's info, its category list and share data as public fields that callers read and
 * assign directly, with no accessors.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.IdTitleItem;

import java.util.List;

public class BrandDetailBean extends BaseBean{

    public List<IdTitleItem> category;
    public MallIntroducerBean.MallIntroducerShare share;
    public BrandInfoBean info;

}
