/*
 * Adds public user fields to a BaseBean typed on FisherInfoBean; getList returns the inherited
 * list field as it stands.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

/**
 * @描述：用户
 **/
public class UserBean extends BaseBean<FisherInfoBean> {

    public int userid;
    public String headimg;
    public String nickname;
    public int age;
    public String sex;
    public int is_vip;

    @Override
    public List<FisherInfoBean> getList() {
        return list;
    }
}
