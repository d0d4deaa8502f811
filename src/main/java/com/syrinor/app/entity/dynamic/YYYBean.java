/*
 * A BaseBean typed with the static nested YYYUser, which holds plain public user fields; a YYYUser
 * can be created without a YYYBean instance.
 */
package com.syrinor.app.entity.dynamic;

import com.syrinor.app.bean.BaseBean;

public class YYYBean extends BaseBean<YYYBean.YYYUser> {

    public static class YYYUser {
        public String nickname;
        public String headimg;
        public String sex;
        public String pro;
        public String add_time;
        public String company;
        public int age;
        public int userid;
    }
}
