/*
 * Carries an order amount, a string order id and an order number through plain accessors, matching
 * CutPriceBuyBean field for field.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

public class MallCommitOrderBean extends BaseBean {
    private float order_amount;

    /**
     * A String here, whereas MallAfterSalesDetailBean.AfterSalesInfo stores order_id as an int.
     */
    private String order_id;

    private String order_no;

    public float getOrder_amount(){
        return this.order_amount;
    }
    public void setOrder_amount(float order_amount){
        this.order_amount = order_amount;
    }
    public String getOrder_id(){
        return this.order_id;
    }
    public void setOrder_id(String order_id){
        this.order_id = order_id;
    }
    public String getOrder_no(){
        return this.order_no;
    }
    public void setOrder_no(String order_no){
        this.order_no = order_no;
    }

}
