/*
 * Holds day and price as Strings plus a public isChecked flag, false until set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class VipPayBean extends BaseBean {
public String day;
public String price;
public boolean isChecked;
}
