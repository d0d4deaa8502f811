/*
 * Carries a user's SVIP status as an int flag, its end time as a string, and an inviting user's
 * id.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class SVipInfoBean extends BaseBean {

    private int is_svip;
    /**
     * Kept as a string, so any date comparison needs parsing by the caller.
     */
    private String svip_end_time;
    private  int invitation_userid;

    public int getInvitation_userid() {
        return invitation_userid;
    }

    public void setInvitation_userid(int invitation_userid) {
        this.invitation_userid = invitation_userid;
    }
    public int getIs_svip() {
        return is_svip;
    }

    public String getSvip_end_time() {
        return svip_end_time;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    public void setSvip_end_time(String svip_end_time) {
        this.svip_end_time = svip_end_time;
    }
}
