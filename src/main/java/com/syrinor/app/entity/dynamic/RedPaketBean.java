/*
 * Extends BaseBean with RedPaketUser as its type argument and adds public result fields, tips and
 * a partner object; getcoin and getbaohufu are fields, not methods.
 */
package com.syrinor.app.entity.dynamic;

import com.syrinor.app.bean.BaseBean;

public class RedPaketBean extends BaseBean<RedPaketBean.RedPaketUser> {
    public double getcoin;
    public int  getbaohufu;
    public RedPaketPartner partner;
    public String tips;

    /**
     * Non-static inner class, so each instance needs an enclosing RedPaketBean.
     */
    public class RedPaketPartner{
        public String url;
        public String logo;
        public String img;
        public String name;
    }
    public static class RedPaketUser {
        public String nickname;
        public String headimg;
        public double coin;
        public int is_vip;
        public int userid;
        public String add_time;

        /**
         * Quotes strings and leaves numbers bare under the label CirceListBean; e.g. nickname a,
         * coin 1.5, userid 7 and nothing else set gives CirceListBean{nickname='a',
         * headimg='null', coin=1.5, is_vip=0, userid=7, add_time='null'}.
         */
        @Override
        public String toString() {
            return "CirceListBean{" +
                    "nickname='" + nickname + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", coin=" + coin +
                    ", is_vip=" + is_vip +
                    ", userid=" + userid +
                    ", add_time='" + add_time + '\'' +
                    '}';
        }
    }
}
