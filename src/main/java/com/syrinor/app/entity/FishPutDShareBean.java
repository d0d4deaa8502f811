/*
 * Pairs a FishingActivity info record with a ShareInfo block on top of BaseBean; its accessors
 * store and return the same references.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public  class FishPutDShareBean extends BaseBean {
    
    private FishingActivity info;
    private ShareInfo share;
    
    public FishingActivity getInfo() {
        return info;
    }
    
    public void setInfo(FishingActivity info) {
        this.info = info;
    }
    
    public ShareInfo getShare() {
        return share;
    }
    
    public void setShare(ShareInfo share) {
        this.share = share;
    }

}
