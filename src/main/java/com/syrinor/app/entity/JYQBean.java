/*
 * Binds BaseBean's list to DynamicFeedItem and exposes it through a getter only; no setter is
 * declared here.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;

import java.util.List;

public class JYQBean extends BaseBean<DynamicFeedItem> {
    public List<DynamicFeedItem> getList() {
        return list;
    }
}
