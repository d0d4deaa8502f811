/*
 * Carries five public fields that are read and written directly, with no accessors or checks.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class PassFreeResultBean extends BaseBean {
    public float amount;
    public int odd_even;
    public int quantity;
    public int status;
    public int user_odd_even;
}
