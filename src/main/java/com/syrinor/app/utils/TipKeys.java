/*
 * Four string key constants, each value being its constant name in lowercase.
 */
package com.syrinor.app.utils;

public class TipKeys {
      public static final String IM_SWITCH = "im_switch";
      public static final String MALL_PAY_TIPS = "mall_pay_tips";
      public static final String BAOHUFU_PAY_TIPS = "baohufu_pay_tips";
      public static final String MALL_ORDER_TIPS = "mall_order_tips";
}
